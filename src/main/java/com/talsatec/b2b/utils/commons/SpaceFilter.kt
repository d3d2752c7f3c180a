package com.talsatec.b2b.utils.commons

import android.text.InputFilter
import android.text.Spanned

/**
 * [InputFilter] personalizzato per limitare l'inserimento di spazi:
 * non è consentito inserire spazi all'inizio del campo di testo o quando il campo è vuoto,
 * e blocca l'inserimento di più spazi consecutivi.
 */
class SpaceFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // Any whitespace inserted at position 0 drops the whole insertion, so pasting "a b" at the
        // start of the field is rejected.
        for (i in start until end) {
            if (Character.isWhitespace(source[i]) && dstart == 0) return ""
        }

        val currentText = dest?.toString()
        // Only a single typed space is checked; pasted text containing double spaces passes
        // unchanged.
        if (source.toString() == " ") {
            if (currentText.isNullOrEmpty()) return ""
            // Rejects a space next to an existing space on either side.
            if (dstart > 0 && currentText[dstart - 1] == ' ' || (currentText.length > dstart && currentText[dstart] == ' ')) return ""
            if (dstart == 0) return ""
        }

        return source

    }

}
