package com.zalvarex.app.item;

import com.base.library.adapter.DefaultAdapter;
import com.zalvarex.app.BR;
import com.zalvarex.app.R;
import com.zalvarex.app.bean.VipCardInfo;

/**
 * One right of a recommended card, in the card's four-column grid.
 */
public class VipCardEquityItemV3 extends DefaultAdapter.BaseItem {

    public VipCardEquityItemV3(VipCardInfo.VipPackageRightsResponse bean) {
        super(R.layout.item_activity_vip_card_equity, bean, BR.item);
    }
}
