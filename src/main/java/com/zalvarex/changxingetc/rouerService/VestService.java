/*
 * Registers this class as an ARouter service that returns the vest configuration held by Config.
 * init does nothing and initPageEvent returns null.
 */
package com.zalvarex.changxingetc.rouerService;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;

import com.zalvarex.changxingetc.config.Config;
import com.zalvarex.common.bean.VestConfig;
import com.zalvarex.common.service.IVestService;

import java.util.Map;

/**
 * Other modules look this service up through ARouter by this path string.
 */
@Route(path = "/Vest/VestService")
public class VestService implements IVestService {
    @Override
    public VestConfig getVestConfig() {
        return Config.getVestConfig();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public Map<String, String> initPageEvent() {
        return null;
    }
}
