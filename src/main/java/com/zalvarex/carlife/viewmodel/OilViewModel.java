package com.zalvarex.carlife.viewmodel;

import com.zalvarex.common.viewmodel.BaseViewModel;

/**
 * 加油订单
 */
public class OilViewModel extends BaseViewModel {
}
