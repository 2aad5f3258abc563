/*
 * Base activity that times each visible period from onStart to onStop. When the page name maps to
 * a statistics event, it reports the elapsed milliseconds under that event name with "Android_" in
 * front.
 */
package com.zalvarex.common.base;

import android.text.TextUtils;

import com.base.library.base.BaseActivity;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.viewmodel.StatisticsViewModel;

public abstract class YXTBaseActivity extends BaseActivity {
    protected long startTimeStatistics;

    @Override
    protected void onStart() {
        super.onStart();
        startTimeStatistics = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long time = System.currentTimeMillis() - startTimeStatistics;
        // There is no minimum duration, so even a very short visit is sent whenever an event
        // exists.
        uploadPageStatistics(time);
    }

    public void uploadPageStatistics(long time) {
        String pageName = getUMPageName();
        String event = ConfigStatistics.getPageEvent(pageName);
        // A page without a configured event, whose name gives an empty or null event, uploads
        // nothing.
        if (!TextUtils.isEmpty(event)) {
            StatisticsViewModel.getInstance()
                    .netPageStatistics("Android_" + event, (int) time);
        }
    }
}
