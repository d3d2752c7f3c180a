/*
 * Generic DialogFragment base that keeps a handler of type K in a BaseDialogViewModel, which is
 * scoped to this fragment and survives configuration changes. It also gives every dialog a
 * titleless window with a transparent background. setHandler must be called before onCreate,
 * because onCreate copies the handler into the view model only once. After recreation the field is
 * null and the view model's stored copy is left untouched.
 */
package com.talsatec.b2b.ui.base.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

/**
 * Для диалоговых окон
 */
abstract class BaseDialogFragment<K> : DialogFragment() {

    private var dialogHandler: K? = null
    protected lateinit var viewModel: BaseDialogViewModel<K>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //прозрачный фон окна диалога
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // provideViewModel must run first, because initViewModel reads the lateinit viewModel.
        provideViewModel()
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must happen before the dialog's content is set, which is why it is called
        // right after creation.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private fun provideViewModel() {
        // The cast is unchecked: K is erased at runtime, so one view model instance serves this
        // fragment whatever K is.
        viewModel =
            ViewModelProvider(this).get(BaseDialogViewModel::class.java) as BaseDialogViewModel<K>
    }
    private fun initViewModel() {
        // When no handler was set, for example after recreation, this is skipped and any handler
        // already in the view model is kept.
        dialogHandler?.let { viewModel.setHandler(it) }
    }

    fun setHandler(handler: K){
        dialogHandler = handler
    }

    /*Избежание: java.lang.IllegalStateException: Fragment already added*/
    override fun show(manager: FragmentManager, tag: String?) {
        // A second show on an instance that is already added is ignored instead of being added
        // again.
        if (!isAdded)
            super.show(manager, tag)
    }

}
