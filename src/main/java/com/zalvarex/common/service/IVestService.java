/*
 * Returns the VestConfig; ServiceManage.getVestService fetches this service through
 * RouterVest.SERVICE_VEST.
 */
package com.zalvarex.common.service;

import com.zalvarex.common.bean.VestConfig;

public interface IVestService extends IService {
    VestConfig getVestConfig();
}
