package com.base.library.util;

import android.content.Context;
import android.content.DialogInterface;

import com.base.library.dialog.MyDialog;

/**
 * Two-button dialogs. The yes button reports BUTTON_POSITIVE and the no button BUTTON_NEGATIVE;
 * a null text hides that button. Either button closes the dialog before the listener runs.
 */
public class DialogBaseManager {

    public static MyDialog showYesNoDialog(Context context, CharSequence message, CharSequence yes, CharSequence no,
                                           DialogInterface.OnClickListener listener) {
        return showTitleYesNoDialog(context, null, message, yes, no, listener);
    }

    public static MyDialog showTitleYesNoDialog(Context context, CharSequence title, CharSequence message, CharSequence yes,
                                                CharSequence no, DialogInterface.OnClickListener listener) {
        DialogInterface.OnClickListener onClick = (dialog, which) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(dialog, which);
            }
        };
        MyDialog dialog = new MyDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes, onClick)
                .setNegativeButton(no, onClick)
                .create();
        dialog.show();
        return dialog;
    }
}
