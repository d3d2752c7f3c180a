/*
 * Shows one product photo in a dialog with a transparent background. newInstance stores the URL in
 * the arguments, and onCreate reads it back into photoUrl. onCreateView starts a Glide load into
 * imageIv, showing the progress indicator and hiding the close button until Glide reports either
 * success or failure. onCreateDialog removes the title bar and clears the window background.
 */
package com.talsatec.b2b.ui.catalog_model_card.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talsatec.b2b.databinding.DialogCardModelImageSliderBinding
import com.talsatec.b2b.parseToGlideUrlWithHeaders

class CatalogModelCardImageSliderDialog : DialogFragment() {

    private var _binding: DialogCardModelImageSliderBinding? = null
    /**
     * Throws if used while _binding is null, that is, before onCreateView or after onDestroy.
     */
    private val binding get() = _binding!!

    var photoUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the dialog was created without newInstance, and that null is still handed to
        // the Glide load.
        photoUrl = arguments?.getString(PHOTOS_KEY)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCardModelImageSliderBinding.inflate(inflater, container, false)

        binding.btnCloseClick.setOnClickListener {
            dialog?.dismiss()
        }

        // The close button stays hidden until the load ends one way or the other, so the user sees
        // only the spinner meanwhile.
        binding.btnCloseClick.visibility = View.GONE

        binding.progress.visibility = View.VISIBLE

        Glide.with(this)
            .load(photoUrl.parseToGlideUrlWithHeaders())
            .listener(object : RequestListener<Drawable?> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progress.visibility = View.GONE
                    binding.btnCloseClick.visibility = View.VISIBLE
                    // Returning false lets Glide go on with its own failure handling for the
                    // target after the spinner is hidden.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.btnCloseClick.visibility = View.VISIBLE
                    binding.progress.visibility = View.GONE
                    // Returning false lets Glide still place the drawable into imageIv itself.
                    return false
                }

            })
            .into(binding.imageIv)


        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be requested before content is added to the window, which this
        // hook does by running before the view is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        const val PHOTOS_KEY = "PHOTOS_KEY"
        /**
         * Use this instead of the constructor so the URL travels in the arguments and survives
         * recreation.
         */
        fun newInstance(url: String): CatalogModelCardImageSliderDialog {
            val catalogModelCardImageSliderDialog = CatalogModelCardImageSliderDialog()
            val bundle = Bundle()
            bundle.putString(PHOTOS_KEY, url)
            catalogModelCardImageSliderDialog.arguments = bundle
            return catalogModelCardImageSliderDialog
        }
    }
}
