package com.zalvarex.app.activity.vip_card;

import android.content.Intent;

import com.zalvarex.common.config.BaseConfigUrl;
import com.zalvarex.common.http.UrlConfig;

/**
 * A bought card (extra "vipOrderId"), shown by the card's H5 page with the same bridges as the
 * purchase page.
 */
public class VipCardDetailsActivity extends VipWebActivity {

    @Override
    protected void initIntent(Intent intent) {
        // The web page reads its url from the intent.
        intent.putExtra("url", BaseConfigUrl.getVipCardBuyUrl() + "?vipOrderId=" + intent.getStringExtra("vipOrderId") + "&env=" + UrlConfig.getENV());
        super.initIntent(intent);
    }
}
