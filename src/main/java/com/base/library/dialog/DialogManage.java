package com.base.library.dialog;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue of an activity's pop-up dialogs. One is shown at a time: the one with the highest
 * priority first, the next when it is dismissed. Equal priorities keep their order of arrival.
 */
public class DialogManage {
    private final Activity activity;
    private final List<Dialog> dialogs = new ArrayList<>();
    private final List<Integer> priorities = new ArrayList<>();
    private Dialog showing;

    public DialogManage(Activity activity) {
        this.activity = activity;
    }

    public void addDialog(Dialog dialog, int priority) {
        int index = 0;
        while (index < priorities.size() && priorities.get(index) >= priority) {
            index++;
        }
        dialogs.add(index, dialog);
        priorities.add(index, priority);
        dialog.setOnDismissListener(d -> {
            if (showing == d) {
                showing = null;
            }
            showNext();
        });
        showNext();
    }

    private void showNext() {
        if (showing != null || dialogs.isEmpty() || activity.isFinishing()) {
            return;
        }
        showing = dialogs.remove(0);
        priorities.remove(0);
        if (!showing.isShowing()) {
            showing.show();
        }
    }

    /**
     * Drops the queued dialogs and closes the one showing.
     */
    public void clear() {
        dialogs.clear();
        priorities.clear();
        Dialog current = showing;
        showing = null;
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
    }
}
