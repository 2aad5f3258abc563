/*
 * Rebuilds the bottom tab bar of the base main activity for a given app type. onCreate and onStart
 * only defer to the base class. changeType swaps the first fragment in the inherited listFragment
 * for the one that matches the type, then re-creates the bar items over that shared list and calls
 * showLifeMark.
 */
package com.zalvarex.app.flavors.ui;

import android.os.Bundle;

import com.zalvarex.app.R;

public class MainActivity extends com.zalvarex.app.activity.MainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void changeType(int appType) {
        // Only -1, 1, 2 and 9 are handled; any other value returns before the bar is cleared, so
        // the current tabs stay as they were.
        if (appType != -1 && appType != 1 && appType != 2 && appType != 9) {
            return;
        }
        // The bar is cleared and re-initialised with the fragment manager and the R.id.fragment
        // container before any addItem call, so each accepted call builds its tab set from
        // scratch.
        binding.bottomBar.clear();
        binding.bottomBar.init(getSupportFragmentManager(), R.id.fragment);
        // Removing index 0 and then inserting at index 0 replaces only the home slot; entries 1 to
        // 3 stay in place and are reused by the tabs built below.
        listFragment.remove(0);
        switch (appType) {
            case -1:
                // The -1 case differs from cases 1 and 2 only in its first fragment and its first
                // tab label.
                listFragment.add(0, NotCardHomeFragment);
                binding.bottomBar
                        .addItem("办卡", getResources().getDrawable(R.drawable.selector_bottom_tab_etc), null, listFragment.get(0),true)
                        .addItem("服务", getResources().getDrawable(R.drawable.selector_bottom_tab_service), null, listFragment.get(1),true)
                        .addItem("车生活", getResources().getDrawable(R.drawable.selector_bottom_tab_life), null, listFragment.get(2),true)
                        .addItem("我的", getResources().getDrawable(R.drawable.selector_bottom_tab_me), null, listFragment.get(3),true)
                        .create(0);
                break;
            case 1:
                listFragment.add(0, stSvcHomeFragment);
                binding.bottomBar
                        .addItem("首页", getResources().getDrawable(R.drawable.selector_bottom_tab_etc), null, listFragment.get(0),true)
                        .addItem("服务", getResources().getDrawable(R.drawable.selector_bottom_tab_service), null, listFragment.get(1),true)
                        .addItem("车生活", getResources().getDrawable(R.drawable.selector_bottom_tab_life), null, listFragment.get(2),true)
                        .addItem("我的", getResources().getDrawable(R.drawable.selector_bottom_tab_me), null, listFragment.get(3),true)
                        .create(0);
                break;
            case 9:
                // Type 9 builds three tabs from listFragment entries 0, 2 and 3; index 1 is
                // skipped, so there is no service tab, although its fragment stays in the list.
                listFragment.add(0, butOutHomeFrgment);
                binding.bottomBar
                        .addItem("首页", getResources().getDrawable(R.drawable.selector_bottom_tab_etc), null, listFragment.get(0),true)
                        .addItem("车生活", getResources().getDrawable(R.drawable.selector_bottom_tab_life), null, listFragment.get(2),true)
                        .addItem("我的", getResources().getDrawable(R.drawable.selector_bottom_tab_me), null, listFragment.get(3),true)
                        .create(0);
                break;
            case 2:
                listFragment.add(0, debitHomeFragment);
                binding.bottomBar
                        .addItem("首页", getResources().getDrawable(R.drawable.selector_bottom_tab_etc), null, listFragment.get(0),true)
                        .addItem("服务", getResources().getDrawable(R.drawable.selector_bottom_tab_service), null, listFragment.get(1),true)
                        .addItem("车生活", getResources().getDrawable(R.drawable.selector_bottom_tab_life), null, listFragment.get(2),true)
                        .addItem("我的", getResources().getDrawable(R.drawable.selector_bottom_tab_me), null, listFragment.get(3),true)
                        .create(0);
                break;
        }
        // Runs for every accepted type, after the new bar has been created.
        showLifeMark();
    }
}
