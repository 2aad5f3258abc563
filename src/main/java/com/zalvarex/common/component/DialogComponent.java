/*
 * A component shown as a dialog, coordinated by DialogManage and ordered by priority.
 */
package com.zalvarex.common.component;

import com.base.library.dialog.DialogManage;

/**
 *窗体组件
 */
public interface DialogComponent extends UIComponent {
    void setDialogManage(DialogManage dialogManage);
    void setDialogPriority(int index);
}
