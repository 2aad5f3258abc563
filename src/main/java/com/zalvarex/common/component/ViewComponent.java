/*
 * A component that also supplies the View a host places in its layout.
 */
package com.zalvarex.common.component;

import android.view.View;

/**
 * View组件
 */
public interface ViewComponent extends UIComponent  {
    View getView();
}
