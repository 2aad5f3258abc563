/*
 * Repayment-anomaly help page. After the base setup it shows one entry on what follows from unpaid
 * arrears, and the left button keeps the base customer-service action.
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
 *     desc   : 还款异常
 * </pre>
 */
public class UseProblemRepaymentActivity extends BaseUseProblemActivity {

    @Override
    protected void initView() {
        super.initView();
        setTitleDate("还款异常",
                R.mipmap.icon_back_white, 0);
    }

    @Override
    protected void initViewData() {
        // Needed for the left button's customer-service listener, which this page does not
        // replace.
        super.initViewData();

        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("还款异常", "欠费超过4小时未还款，车辆会被加入高速黑名单，影响车辆的高速通行使用。欠费超过30天未还款，根据交通部、人民银行的联合规定，会影响个人征信黑名单。如果还款遇到问题，请及时联系人工客服解决。"));

        DefaultAdapter adapter = new DefaultAdapter(this);
        adapter.setList(list, R.layout.service_item_activity_use_problem, BR.item);
        binding.rvData.setAdapter(adapter);
    }
}
