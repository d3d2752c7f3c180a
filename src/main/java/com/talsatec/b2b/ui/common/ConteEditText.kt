/*
 * Shows an edit field with the active background while it has focus or carries edited, non-empty
 * text, and with the normal background otherwise. After every edit the text watcher calls
 * checkOnChange, which updates fieldChanged and previousValue and then sets the background. On
 * focus loss the focus listener restores the normal background only while fieldChanged is false.
 */
package com.talsatec.b2b.ui.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.talsatec.b2b.R

class ConteEditText : AppCompatEditText {
    var fieldChanged = false
    var previousValue = ""

    val focusChangeListener = OnFocusChangeListener { view: View?, onFocus: Boolean ->
        if (onFocus) {
            background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_bg_active, null)
        } else if (!onFocus && !fieldChanged) {
            background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_bg, null)
        }
    }
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            checkOnChange()
        }
    }

    fun saveCurrentValue() {
        previousValue = text.toString()
    }

    /**
     * Each constructor calls this after the property initializers have run, so both listeners
     * already exist.
     */
    private fun initListeners() {
        addTextChangedListener(textWatcher)
        onFocusChangeListener = focusChangeListener
    }

    constructor(context: Context) : super(context) {
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initListeners()
    }

    // A field counts as changed while its current text differs from the last saved value and is not empty
    fun checkOnChange() {
        if (!text.toString().equals(previousValue)) {
            fieldChanged = text.toString().length > 0
            saveCurrentValue()
        }
        changeViewStyle()
    }

    private fun changeViewStyle() {
        if (fieldChanged) {
            background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_bg_active, null)
        } else {
            background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_bg, null)
        }
    }
}
