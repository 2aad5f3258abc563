package com.base.library.viewListener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Removes from the field's text everything that matches the regex, e.g. "[^A-Za-z0-9]" keeps only
 * letters and digits.
 */
public class LimitInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final String regex;

    public LimitInputTextWatcher(EditText editText, String regex) {
        this.editText = editText;
        this.regex = regex;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String limited = text.replaceAll(regex, "");
        if (!text.equals(limited)) {
            // setText calls this watcher again; the text then matches and nothing changes.
            editText.setText(limited);
            editText.setSelection(limited.length());
        }
    }
}
