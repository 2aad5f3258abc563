/*
 * Implements the shared ads service by switching the BeiZi SDK's personalized-ad support on or
 * off. init does nothing and initPageEvent returns null.
 */
package com.zalvarex.ads.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beizi.fusion.BeiZis;
import com.zalvarex.common.service.IAdsService;

import java.util.Map;

@Route(path = "/Ads/AdsService")
public class ThirdAdsService implements IAdsService {


    @Override
    public void turnOnAds() {
        BeiZis.setSupportPersonalized(true);
    }

    @Override
    public void turnOffAds() {
        BeiZis.setSupportPersonalized(false);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public Map<String, String> initPageEvent() {
        return null;
    }
}
