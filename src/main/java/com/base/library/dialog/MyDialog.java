/*
 * Builds a dialog that cannot be cancelled, from one inflated layout with a title, a message, a
 * third text line and up to two buttons. The Builder collects texts, listeners and colors, and
 * each create() call fills a new dialog from what it holds at that moment. Buttons without text
 * are hidden, along with the divider between them. Colors are applied only when they are non-zero.
 * Clicking a button does not close the dialog: its listener receives the dialog and the button id,
 * and must dismiss it itself.
 */
package com.base.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.library.R;

public class MyDialog extends Dialog {

    /**
     * theme is a style resource id; create() always passes R.style.Dialog.
     */
    public MyDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        private Context context;
        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;
        /**
         * strbtn1 is the positive button's text and strbtn2 the negative one's; create() hides a
         * button whose text is null.
         */
        CharSequence strbtn1, strbtn2;
        CharSequence Title, Message, hide;
        /**
         * The colors stay 0 until set, and create() reads 0 as "not set" and keeps the layout's
         * color. A color whose int value is 0 therefore cannot be applied through these fields.
         */
        int titleTextColor;
        int messageTextColor;
        int hideTextColor;
        int btn1TextColor;
        int btn2TextColor;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Sets all three texts at once, the same as calling setTitle, setMessage and setHide.
         */
        public Builder(Context context, CharSequence Title, CharSequence Message, CharSequence hide) {
            this.context = context;
            this.Title = Title;
            this.Message = Message;
            this.hide = hide;
        }

        public Builder setMessage(CharSequence Message) {
            this.Message = Message;
            return this;
        }

        public Builder setTitle(CharSequence Title) {
            this.Title = Title;
            return this;
        }

        public Builder setHide(CharSequence hide) {
            this.hide = hide;
            return this;
        }

        public Builder setPositiveButton(CharSequence btnString, OnClickListener listener) {
            this.strbtn1 = btnString;
            this.positiveButtonClickListener = listener;
            return this;
        }


        public Builder setNegativeButton(CharSequence btnString, OnClickListener listener) {
            this.strbtn2 = btnString;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * The color setters return void, so unlike the text setters they cannot be chained.
         */
        public void setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
        }

        public void setMessageTextColor(int messageTextColor) {
            this.messageTextColor = messageTextColor;
        }

        public void setPositiveTextColor(int btn1TextColor) {
            this.btn1TextColor = btn1TextColor;
        }

        public void setNegativeButtonTextColor(int btn2TextColor) {
            this.btn2TextColor = btn2TextColor;
        }

        public void setHideTextColor(int hideTextColor) {
            this.hideTextColor = hideTextColor;
        }

        /**
         * Each call inflates a fresh layout and a new dialog, so one builder can create several
         * dialogs.
         */
        public MyDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final MyDialog dialog = new MyDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_view_layout, null);

            // The layout fills the dialog window's width, and its height follows its content.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tvTitle = (TextView) layout.findViewById(R.id.tvDialogText1);
            TextView tvMessage = (TextView) layout.findViewById(R.id.tvDialogText2);
            TextView tvHide = (TextView) layout.findViewById(R.id.tvDialogText3);
            TextView Btn1 = (TextView) layout.findViewById(R.id.btn1);
            TextView Btn2 = (TextView) layout.findViewById(R.id.btn2);
            View viewDiving = layout.findViewById(R.id.viewDiving);

            // LinkMovementMethod makes link spans in the text clickable. The title and the third
            // line are made visible only when set, while the message view's visibility is left as
            // the layout defines it.
            if (Title != null) {
                tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(Title);

            }
            if (Message != null) {
                tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                tvMessage.setText(Message);
            }
            if (hide != null) {
                tvHide.setMovementMethod(LinkMovementMethod.getInstance());
                tvHide.setText(hide);
                tvHide.setVisibility(View.VISIBLE);
            }

            // The divider between the buttons shows only when both buttons have text. With one
            // button or none it is GONE.
            if (strbtn1 != null && strbtn2 != null) {
                viewDiving.setVisibility(View.VISIBLE);
            } else {
                viewDiving.setVisibility(View.GONE);
            }

            if (strbtn1 != null) {
                Btn1.setVisibility(View.VISIBLE);
                Btn1.setText(strbtn1);
                // Without a listener the positive button is shown but gets no click handler. With
                // one, the click passes the dialog and BUTTON_POSITIVE to it.
                if (positiveButtonClickListener != null) {
                    Btn1.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                Btn1.setVisibility(View.GONE);
            }

            if (strbtn2 != null) {
                Btn2.setVisibility(View.VISIBLE);
                Btn2.setText(strbtn2);
                // Unlike the positive button, this handler is always set and checks for the
                // listener at click time, so a null listener makes the click do nothing.
                Btn2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (negativeButtonClickListener != null) {
                            negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }
                });
            } else {
                // if no cancel button just set the visibility to GONE
                Btn2.setVisibility(View.GONE);
            }

            if (titleTextColor != 0) {
                tvTitle.setTextColor(titleTextColor);
            }
            if (messageTextColor != 0) {
                tvMessage.setTextColor(messageTextColor);
            }
            if (hideTextColor != 0) {
                tvHide.setTextColor(hideTextColor);
            }
            if (btn1TextColor != 0) {
                Btn1.setTextColor(btn1TextColor);
            }
            if (btn2TextColor != 0) {
                Btn2.setTextColor(btn2TextColor);
            }

            // With cancelable off, the Back key does not close the dialog, so the caller's button
            // listeners must dismiss it.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
