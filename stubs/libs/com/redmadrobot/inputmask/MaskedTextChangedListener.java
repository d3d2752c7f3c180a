// Stand-in for the input mask library's MaskedTextChangedListener (not served by any registry here).
// A TextWatcher that formats what is typed into its field by a mask such as "+7 ([000]) [000]-[00]-[00]":
// characters in brackets are slots ("0" or "9" takes a digit, any other a letter or digit), the rest is
// written as is. With autocomplete on, the fixed characters that follow the last filled slot are
// written too.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher {
    private final String format;
    private final EditText field;
    private boolean autocomplete = true;
    private boolean editing = false;

    public MaskedTextChangedListener(String format, EditText field) {
        this.format = format;
        this.field = field;
    }

    public boolean getAutocomplete() {
        return autocomplete;
    }

    public void setAutocomplete(boolean autocomplete) {
        this.autocomplete = autocomplete;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) return;
        String text = s.toString();
        int cursor = field.getSelectionEnd() < 0 ? text.length() : Math.min(field.getSelectionEnd(), text.length());
        StringBuilder out = new StringBuilder();
        StringBuilder pending = new StringBuilder();
        int next = 0;
        int newCursor = 0;
        boolean inSlot = false;
        for (int i = 0; i < format.length(); i++) {
            char m = format.charAt(i);
            if (m == '[') { inSlot = true; continue; }
            if (m == ']') { inSlot = false; continue; }
            if (!inSlot) {
                // A fixed character already in its place (text formatted before) is taken as such.
                if (next == out.length() + pending.length() && next < text.length() && text.charAt(next) == m) next++;
                pending.append(m);
                continue;
            }
            while (next < text.length() && !fits(m, text.charAt(next))) next++;
            if (next >= text.length()) break;
            out.append(pending).append(text.charAt(next));
            pending.setLength(0);
            next++;
            if (next <= cursor) newCursor = out.length();
        }
        if (autocomplete && out.length() > 0) {
            out.append(pending);
            if (newCursor == out.length() - pending.length()) newCursor = out.length();
        }
        String formatted = out.toString();
        if (formatted.equals(text)) return;
        editing = true;
        s.replace(0, s.length(), formatted);
        editing = false;
        field.setSelection(Math.min(newCursor, s.length()));
    }

    private static boolean fits(char slot, char c) {
        if (slot == '0' || slot == '9') return Character.isDigit(c);
        return Character.isLetterOrDigit(c);
    }
}
