package com.zalvarex.module.service.viewmodel;

import com.zalvarex.common.viewmodel.BaseViewModel;

/**
 * Description :客服服务
 */
public class CustomerServiceViewModel extends BaseViewModel {

}
