/*
 * Base activity for list screens with a title bar that reports how long each visit lasts. onStart
 * stores the start time and onStop uploads the elapsed milliseconds when the page name maps to a
 * statistics event.
 */
package com.zalvarex.common.base;

import android.text.TextUtils;

import com.base.library.base.BaseTitleListActivity;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.viewmodel.StatisticsViewModel;

public abstract class YXTBaseTitleListActivity extends BaseTitleListActivity {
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
        // Every stop is reported as long as the page has an event, with no minimum duration.
        uploadPageStatistics(time);
    }

    public void uploadPageStatistics(long time) {
        String pageName = getUMPageName();
        String event = ConfigStatistics.getPageEvent(pageName);
        // An empty or null event for this page name means nothing is uploaded.
        if (!TextUtils.isEmpty(event)) {
            StatisticsViewModel.getInstance()
                    .netPageStatistics("Android_" + event, (int) time);
        }
    }
}
