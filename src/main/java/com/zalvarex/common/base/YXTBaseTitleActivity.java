/*
 * Base activity with a title bar that reports visible time for each page. onStart records the
 * clock, and onStop sends the difference in milliseconds to the statistics view model if
 * ConfigStatistics has an event for the page name.
 */
package com.zalvarex.common.base;

import android.text.TextUtils;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.viewmodel.StatisticsViewModel;

public abstract class YXTBaseTitleActivity extends BaseTitleActivity {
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
        // Every stop reports its time as long as an event exists; unlike the fragment base, there
        // is no minimum duration.
        uploadPageStatistics(time);
    }

    public void uploadPageStatistics(long time) {
        String pageName = getUMPageName();
        String event = ConfigStatistics.getPageEvent(pageName);
        if (!TextUtils.isEmpty(event)) {
            // The event is sent with an "Android_" prefix, and the time is cast to int.
            StatisticsViewModel.getInstance()
                    .netPageStatistics("Android_" + event, (int) time);
        }
    }
}
