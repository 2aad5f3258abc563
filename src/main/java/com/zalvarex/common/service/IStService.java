/*
 * ST module contract reached through ServiceManage.getSTService; it covers obu setup and
 * default-card state.
 */
package com.zalvarex.common.service;

import android.content.Context;

public interface IStService extends IService {
    void initObuInterface(Context context);
    boolean isBindCard();

    void clearDefaultCard();

}
