/*
 * Base fragment that measures how long it is on screen and reports that time as a page event.
 * Timing starts in onStart or when the fragment is shown again. The time is reported when the
 * fragment is hidden, or when it stops while still visible. Periods under 500 ms are dropped.
 */
package com.zalvarex.common.base;

import android.text.TextUtils;

import com.base.library.base.BaseFragmnet;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.viewmodel.StatisticsViewModel;

public abstract class YXTBaseFragment extends BaseFragmnet {
    protected long startTimeStatistics;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            startTimeStatistics = System.currentTimeMillis();
        } else {
            // A value of 0 means timing never started, so nothing is reported.
            if (startTimeStatistics != 0) {
                long time = System.currentTimeMillis() - startTimeStatistics;
                uploadPageStatistics(time);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startTimeStatistics = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A fragment that is hidden has already reported its time when it was hidden, so it is
        // skipped here to avoid counting that time twice.
        if (startTimeStatistics != 0 && !isHidden()) {
            long time = System.currentTimeMillis() - startTimeStatistics;
            uploadPageStatistics(time);
        }
    }

    public void uploadPageStatistics(long time) {
        // For example, 499 ms is dropped and 500 ms is sent.
        if (time < 500) return;
        String pageName = getUMPageName();
        String event = ConfigStatistics.getPageEvent(pageName);
        if (!TextUtils.isEmpty(event)) {
            StatisticsViewModel.getInstance()
                    .netPageStatistics("Android_" + event, (int) time);
        }
    }
}
