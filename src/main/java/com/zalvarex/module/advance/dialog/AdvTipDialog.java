/*
 * Full-screen tip dialog built through a nested Builder. The caller sets the title, message,
 * button labels and listeners, close-icon visibility and style, then create() fills the
 * dialog_adv_tip layout and returns a dialog that is not cancelable. If the Builder was given an
 * AdvTipDialog that is already showing, create() rewrites that dialog's existing layout instead of
 * inflating a new one, so repeated tips reuse one window. A button appears only when its label is
 * non-empty. The close icon calls dismiss when no close listener is set.
 */
package com.zalvarex.module.advance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvarex.module.advance.R;

/**
 * TipsDialog
 */
public class AdvTipDialog extends Dialog {

    Builder builder;
    Context context;
    /**
     * Kept so a later Builder can find and rewrite this dialog's views.
     */
    View layout;

    public AdvTipDialog(Context context, int theme, View layout) {
        super(context, theme);
        this.context = context;
        this.layout = layout;
        Window window = getWindow();
        // From API 21 the status bar is made transparent and the content laid out behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Translucent status must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
            // setStatusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    /**
     * Unset fields give no title, both buttons hidden, the close icon hidden and the layout's
     * default title styling.
     */
    public static class Builder {
        CharSequence title;
        CharSequence message;
        CharSequence strBtn1;
        CharSequence strBtn2;

        /**
         * Only the value 1 is acted on in create(); any other value keeps the layout's title
         * styling.
         */
        int style;
        /**
         * 0 means keep the layout's size, so a size of 0 cannot be requested.
         */
        int titleTextSize;

        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener closeButtonClickListener;
        boolean isClose;
        Context context;
        Dialog oldDialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, Dialog dialog) {
            this.context = context;
            // The old dialog is kept only if it is an AdvTipDialog that is showing; otherwise
            // create() inflates a new one.
            if(dialog != null && dialog instanceof AdvTipDialog && dialog.isShowing()) {
                this.oldDialog = dialog;
            }
        }

        /**
         * Sets only the listener; btn1 stays hidden unless strBtn1 is set too.
         */
        public Builder setPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButtonClickListener(String strButton1, DialogInterface.OnClickListener listener) {
            this.strBtn1 = strButton1;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButtonClickListener(String strButton2, DialogInterface.OnClickListener listener) {
            this.strBtn2 = strButton2;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setCloseButtonClickListener(DialogInterface.OnClickListener closeButtonClickListener) {
            this.closeButtonClickListener = closeButtonClickListener;
            return this;
        }

        /**
         * These setters return void, so they cannot be chained like the listener setters.
         */
        public void setClose(boolean close) {
            isClose = close;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMessage(CharSequence message) {
            this.message = message;
        }

        public void setStrBtn1(String strBtn1) {
            this.strBtn1 = strBtn1;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
        }

        public AdvTipDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            View layout;
            AdvTipDialog dialog;
            // Reuse path: the same instance is returned with its texts, visibility and click
            // listeners overwritten.
            if (oldDialog != null) {
                dialog = (AdvTipDialog) oldDialog;
                layout = ((AdvTipDialog) oldDialog).layout;
            } else {
                // Inflated without a parent, so the MATCH_PARENT params are supplied on
                // setContentView.
                layout = inflater.inflate(R.layout.dialog_adv_tip, null);
                dialog = new AdvTipDialog(context, R.style.UpdateAppDialog, layout);
                dialog.setContentView(layout,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView tvTitle = layout.findViewById(R.id.tvTitle);
            TextView tvMessage = layout.findViewById(R.id.tvMessage);
            TextView btn1 = layout.findViewById(R.id.btn1);
            TextView btn2 = layout.findViewById(R.id.btn2);
            ImageView ivClose = layout.findViewById(R.id.ivClose);

            // TextUtils.isEmpty treats null and "" alike, so either hides the title row.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }
            tvMessage.setText(message);

            // Copied into a final local so the anonymous listeners can capture it.
            AdvTipDialog finalDialog = dialog;
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (closeButtonClickListener != null) {
                        // The close listener receives 0 as its button id and must dismiss the
                        // dialog itself if that is wanted.
                        closeButtonClickListener.onClick(finalDialog, 0);
                    } else {
                        finalDialog.dismiss();
                    }
                }
            });

            // E.g. strBtn1 "OK" with no listener shows the button, but a click does nothing and
            // the dialog stays open.
            if (!TextUtils.isEmpty(strBtn1)) {
                btn1.setText(strBtn1);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (positiveButtonClickListener != null) {
                            // The dialog is not dismissed here; the listener must close it.
                            positiveButtonClickListener.onClick(finalDialog, Dialog.BUTTON_POSITIVE);
                        }
                    }
                });
                btn1.setVisibility(View.VISIBLE);
            } else {
                btn1.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(strBtn2)) {
                btn2.setText(strBtn2);
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (negativeButtonClickListener != null) {
                            negativeButtonClickListener.onClick(finalDialog, Dialog.BUTTON_NEGATIVE);
                        }
                    }
                });
                btn2.setVisibility(View.VISIBLE);
            } else {
                btn2.setVisibility(View.GONE);
            }

            ivClose.setVisibility(isClose ? View.VISIBLE : View.GONE);

            // Back press and outside taps never close it; only the buttons or the close icon can.
            dialog.setCancelable(false);
            dialog.setBuilder(this);

            // Style 1 sets the title to 18sp, centered with zero margins, replacing its layout
            // params from the XML.
            if (style == 1) {
                tvTitle.setTextSize(18);
                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                titleParams.setMargins(0, 0, 0, 0);
                titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                tvTitle.setLayoutParams(titleParams);
            }
            // Applied after the style, so style 1 with titleTextSize 20 ends at 20sp.
            if (titleTextSize != 0) {
                tvTitle.setTextSize(titleTextSize);
            }
            return dialog;
        }
    }
}
