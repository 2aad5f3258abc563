/*
 * Modal dialog that asks for a line of text, assembled by Builder.create() from an optional title,
 * hint, extra text, input type and up to two buttons. Either button hides the keyboard, copies the
 * field's text into strEditText and then calls its listener with the dialog. The shown code never
 * dismisses the dialog on a tap, so the listeners must do that. show() raises the soft keyboard
 * for the text field shortly after the dialog is displayed.
 */
package com.base.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.base.library.R;

public class InputDialog extends Dialog {
    /**
     * Null until a button is tapped, then refreshed on each tap just before the listener runs, so
     * listeners can read it from the dialog they receive.
     */
    public String strEditText;
    /**
     * Set only by Builder.create(), and show() reads it, so any dialog that is shown needs to come
     * from the builder.
     */
    View layout;

    public InputDialog(Context context, int Style) {
        super(context, Style);
    }

    public static void hideKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    public static void showKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(v, 2);
        }
    }

    @Override
    public void show() {
        super.show();
        // Waits 300 ms after the window is shown before asking for the keyboard on etEditText.
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(getContext(),layout.findViewById(R.id.etEditText));
            }
        },300);
    }

    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener
                positiveButtonClickListener, negativeButtonClickListener;
        /**
         * Title fills tvDialogText1 and editHide becomes the field's hint; a null button label
         * leaves that button gone.
         */
        String Title, editHide, strbtn1, strbtn2;

        /**
         * The default of zero keeps the layout's own input type.
         */
        int InputType;
        /**
         * Text for tvDialogText3, which is left untouched when this is null.
         */
        String hide;

        public Builder(Context context) {
            this.context = context;
        }

        public void setEditHide(String editHide) {
            this.editHide = editHide;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setHide(String hide) {
            this.hide = hide;
        }

        public void setInputType(int InputType) {
            this.InputType = InputType;
        }

        public void setPositiveButton(String btnString,
                                      DialogInterface.OnClickListener listener) {
            strbtn1 = btnString;
            positiveButtonClickListener=listener;
        }

        public void setNegativeButton(String btnString,
                                      DialogInterface.OnClickListener listener) {
            strbtn2 = btnString;
            negativeButtonClickListener=listener;
        }

        /**
         * Each call inflates and wires a fresh dialog with style R.style.Dialog, using the values
         * set so far.
         */
        public InputDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final InputDialog dialog = new InputDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_input_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tvDialogText1 = (TextView) layout
                    .findViewById(R.id.tvDialogText1);
            TextView tvDialogText3 = (TextView) layout
                    .findViewById(R.id.tvDialogText3);
            final EditText etEditText = (EditText) layout
                    .findViewById(R.id.etEditText);
            if(InputType!=0){
                etEditText.setInputType(InputType);
                // Both calls take the same value, and setRawInputType sets the type without
                // changing other state of the field.
                etEditText.setRawInputType(InputType);
            }
            TextView btn1 = (TextView) layout.findViewById(R.id.btn1);
            TextView btn2 = (TextView) layout.findViewById(R.id.btn2);

            if (Title != null) {
                tvDialogText1.setText(Title);
            }
            if (editHide != null) {
                etEditText.setHint(editHide);
            }
            if (hide != null) {
                tvDialogText3.setText(hide);
            }

            if (strbtn1 != null) {
                btn1.setVisibility(View.VISIBLE);
                btn1.setText(strbtn1);
                // A button with a label but no listener still shows, yet does nothing when tapped.
                if (positiveButtonClickListener != null) {
                    btn1.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The keyboard is hidden and the text saved before the listener runs,
                            // so the listener sees the final text.
                            hideKeyboard(dialog.getContext(), etEditText);
                            dialog.strEditText = etEditText.getText().toString();
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                btn1.setVisibility(View.GONE);
            }
            if (strbtn2 !=null) {
                btn2.setVisibility(View.VISIBLE);
                btn2.setText(strbtn2);
                // Unlike on the positive button, this click handler is always set, so the text is
                // saved even when there is no listener.
                btn2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        hideKeyboard(dialog.getContext(), etEditText);
                        dialog.strEditText = etEditText.getText().toString();
                        if (negativeButtonClickListener != null) {
                            negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }
                });
            } else {
                // if no cancel button just set the visibility to GONE
                btn2.setVisibility(View.GONE);
            }
            // Back presses and outside touches do not close it, so only code, such as a listener,
            // can dismiss it.
            dialog.setCancelable(false);
            dialog.layout=layout;
            return dialog;
        }
    }
}
