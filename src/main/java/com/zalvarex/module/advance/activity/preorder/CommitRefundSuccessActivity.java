/*
 * Confirmation screen shown after a return request is submitted. initView sets the title and binds
 * the activity to the layout. initData builds a two-paragraph notice whose '\r' markers get extra
 * paragraph spacing, sized at 1.2 times 18sp, and whose menu path to the order list is shown in
 * the main color.
 */
package com.zalvarex.module.advance.activity.preorder;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import com.base.library.util.DensityUtil;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.databinding.AdvActivityCommitRefundSuccessBinding;

public class CommitRefundSuccessActivity extends YXTBaseTitleActivity {
    private AdvActivityCommitRefundSuccessBinding binding;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_commit_refund_success;
    }

    @Override
    protected void initView() {
        setTitleDate("退货申请");

        binding = (AdvActivityCommitRefundSuccessBinding) getViewDataBinding();
        binding.setActivity(this);
    }

    @Override
    protected void initData() {
        SpannableString spannableString = new SpannableString("1、提交后，您可在【我的】——【订单】——【自助售卖机和临牌订单】查看提交后的处理进度。" + "\n\r" +
                "2、待提交审核通过后，请务必填写您回寄设备的快递单号。平台将基于您填写的回寄快递单号跟踪设备的物流进度。");
        //段落直接设置空行
        TextSpanUtil.setSpaceSpan(spannableString, '\r', (int) (DensityUtil.sp2px(mContext, 18) * 1.2));
        // Only a color span is applied here; no click span is attached to the menu path.
        TextSpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.mainColor), "【我的】——【订单】——【自助售卖机和临牌订单】");
        binding.tvTips.setText(spannableString);
        binding.tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTips.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected void initViewData() {

    }

}
