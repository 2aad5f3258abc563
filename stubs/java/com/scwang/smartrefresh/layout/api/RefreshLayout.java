// Stand-in for SmartRefreshLayout 1.x (not served): the refresh-layout type handed to headers, footers and listeners.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    ViewGroup getLayout();
}
