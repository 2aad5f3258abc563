/*
 * Explains the rules for applying to cancel an ETC account and then sends the user on to the list
 * of ETC entries they can cancel. initView binds the layout and sets the title, initViewData fills
 * in the rules text, and initListener wires the next button. Both initViewData and initListener
 * use the binding, so they need initView to have run first.
 */
package com.zalvarex.module.service.activity.etc_cancellation;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.SystemUtil;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceActivityCancelExplainBinding;

@Route(path = "/Service/CancelExplainActivity")
public class CancelExplainActivity extends BaseTitleActivity {

    /**
     * Null until initView casts the base class's data binding into it.
     */
    ServiceActivityCancelExplainBinding binding;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_cancel_explain;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityCancelExplainBinding) getViewDataBinding();
        setTitleColor(getResources().getColor(R.color.bg_color));
        setTitleDate("注销申请");

    }

    @Override
    protected void initViewData() {

        // The numbered rules are joined with newlines into one string. The app's display name is
        // looked up at run time through the application context and put into the refund rule.
        binding.tvIllustrate.setText("1.只支持在本平台办理的ETC进行注销申请，非本平台办理请勿提交；" +
                " \n2.用户提交注销材料后，工作人员会进行材料整理并提交高速进行注销；" +
                " \n3.有欠费和黑名单不支持注销，需要先还款解黑后方可注销；" +
                " \n4.客车用户，注销周期为3个工作日,货车用户注销，注销周期为7个工作日；       " +
                " \n5.货车免费注销条件为您使用ETC设备满3年且通行消费满30万元,客车免费注销条件为您使用满60个使用月。若注销时不满足上述条件，您需要向平台支付ETC卡注销相关的服务费,具体费用根据具体产品确定；" +
                "\n6.余额退费说明，记账卡注销后，如果ETC账户中有余额，您可以在"+SystemUtil.getAppName(MainApplication.appContext)+"APP提交退款提现申请，平台将把余额退还至您预留的银行账户；储值卡注销时，我们会在收到高速退款后在为您退款，一般在45个工作日内能完成退款；" +
                " \n7.系统将根据输入车牌号自动判断产品类型确定注销费用；" +
                " \n8.注销流程不可取消，请你知悉。");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        super.initListener();

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtil.startActivity(CancelExplainActivity.this, CancelEtcListActivity.class);
                // Closing this page after starting the list means pressing back from the list
                // skips these rules.
                finish();
            }
        });
    }
}
