/*
 * Test page that cycles a notice view: every 5 s it clears the notices, increments index, sets a
 * short or a longer text depending on whether index is odd, plays the animation and schedules
 * itself again. onStop cancels the pending runnable and stops the animation, and onStart
 * reschedules the cycle once post has run before.
 */
package com.zalvarex.app.activity;

import com.base.library.base.BaseActivity;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ActivityTestBinding;

/*测试页面*/
public class TestActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_test;
    }

    ActivityTestBinding binding;

    @Override
    protected void initView() {
        binding = (ActivityTestBinding) getViewDataBinding();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

        // Schedules the first update.
        post();
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.viewNotice.startAnim();
        // run is non-null only after post has run once, so this reschedules a page returning from
        // onStop.
        if (run != null)
            post();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.viewNotice.stopAnim();
        // Removing the pending runnable pauses the cycle while the page is hidden.
        binding.viewNotice.removeCallbacks(run);
    }

    Runnable run;
    /**
     * Counts the updates; for example index 1 selects the short text and index 2 the longer one.
     */
    int index = 0;

    public void post() {
        // Cancelling the earlier runnable keeps two loops from running at once, as would happen
        // when onStart calls post again.
        if (run != null)
            binding.viewNotice.removeCallbacks(run);
        // The assignment inside the call stores the new runnable, so later removeCallbacks calls
        // can cancel it.
        binding.viewNotice.postDelayed(run = new Runnable() {
            @Override
            public void run() {
                binding.viewNotice.removeAllNotice();
                index++;
                if (index % 2 == 1)
                    binding.viewNotice.setDefaultString(index + "测试测试测试测试" + index);
                else
                    binding.viewNotice.setDefaultString(index + "\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u6d4b\u8bd5\u6d4b\u8bd5\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5" + index);
                binding.viewNotice.playAnim();
                // Each run posts a fresh runnable 5000 ms later, which keeps the loop going until
                // onStop removes it.
                post();
            }
        }, 5000);
    }
}
