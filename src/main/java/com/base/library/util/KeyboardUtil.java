/*
 * Binds two XML keyboards to a KeyboardView and edits the EditText directly at its cursor. Each
 * key press inserts or deletes one character. selectKeyboard then picks the layout by whether the
 * text is empty, so the first character comes from the province keyboard and the rest from the
 * letter keyboard. hideSoftInputMethod keeps the system keyboard from opening over this one.
 */
package com.base.library.util;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.base.library.R;

/**
 * The licence plate keyboard on a KeyboardView: the province abbreviations while the field is
 * empty, letters and digits after that.
 */
public class KeyboardUtil {

    private final Activity activity;
    private final EditText editText;
    private final KeyboardView keyboardView;
    private final Keyboard provinceKeyboard;
    private final Keyboard letterKeyboard;

    public KeyboardUtil(Activity activity, EditText editText, KeyboardView keyboardView) {
        this.activity = activity;
        this.editText = editText;
        this.keyboardView = keyboardView;
        // Each key's code in these layouts is inserted as a character.
        provinceKeyboard = new Keyboard(activity, R.xml.keyboard_province);
        letterKeyboard = new Keyboard(activity, R.xml.keyboard_letter);
        keyboardView.setPreviewEnabled(false);
        // Field initializers run before the constructor body, so the listener is already set here.
        keyboardView.setOnKeyboardActionListener(listener);
    }

    private final KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            // Only the selection start is used, so a selected range is not replaced or deleted as
            // a whole.
            int start = editText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // Nothing to delete at position 0.
                if (start > 0) {
                    editable.delete(start - 1, start);
                }
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                // Returns before selectKeyboard because the text did not change.
                hideKeyboard();
                return;
            } else {
                // The key code is cast to char, so the codes in the XML must be the characters'
                // Unicode values.
                editable.insert(start, Character.toString((char) primaryCode));
            }
            // Runs after every edit; e.g. deleting the only character brings the province keyboard
            // back.
            selectKeyboard();
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    private void selectKeyboard() {
        // Compared by identity so that setKeyboard is skipped when that layout is already shown.
        Keyboard keyboard = editText.getText().length() == 0 ? provinceKeyboard : letterKeyboard;
        if (keyboardView.getKeyboard() != keyboard) {
            keyboardView.setKeyboard(keyboard);
        }
    }

    public void showKeyboard() {
        // Picks the layout for the current text first, since the text may have changed while the
        // keyboard was hidden.
        selectKeyboard();
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * Keeps the system input method closed while the field still takes focus and a cursor.
     */
    public void hideSoftInputMethod() {
        // Stops the system keyboard opening when the field gains focus; the next lines close one
        // that is already open.
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
