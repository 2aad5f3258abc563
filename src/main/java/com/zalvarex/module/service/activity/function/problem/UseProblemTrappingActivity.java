/*
 * Card-loading anomaly help page. After the base setup it shows one entry on writing a paid top-up
 * to the card, and the left button keeps the base customer-service action.
 */
package com.zalvarex.module.service.activity.function.problem;

import androidx.databinding.library.baseAdapters.BR;

import com.base.library.adapter.DefaultAdapter;
import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.module.service.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 圈存异常
 * </pre>
 */
public class UseProblemTrappingActivity extends BaseUseProblemActivity {

    @Override
    protected void initView() {
        super.initView();
        setTitleDate("圈存异常",
                R.mipmap.icon_back_white, 0);
    }

    @Override
    protected void initViewData() {
        // Needed for the left button's customer-service listener, which this page leaves in place.
        super.initViewData();

        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("圈存异常", "当日的订单支付成功之后，请及时写卡；如果当日未完成写卡，系统会自动发起退款，资金原路退回。在写卡过程中，请勿关闭蓝牙，否则容易导致写卡失败，该笔充值订单会进入异常流程。如果充值遇到问题，请及时联系人工客服解決。"));

        DefaultAdapter adapter = new DefaultAdapter(this);
        adapter.setList(list, R.layout.service_item_activity_use_problem, BR.item);
        binding.rvData.setAdapter(adapter);
    }
}
