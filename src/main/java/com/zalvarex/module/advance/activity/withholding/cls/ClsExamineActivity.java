/*
 * Shows the review progress of one order's signing by asking ClsViewModel for a status code and
 * rendering the matching title, status text, icon and message. initViewData first renders the
 * field's starting value of 0, the in-review layout, before the query answers. The response then
 * replaces status, with a failed response falling back to 0, and initStatus renders again.
 */
package com.zalvarex.module.advance.activity.withholding.cls;

import android.content.Intent;
import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.databinding.AdvActivityClsExamineBinding;
import com.zalvarex.module.advance.viewmodel.ClsViewModel;

public class ClsExamineActivity extends BaseTitleActivity {

    AdvActivityClsExamineBinding binding;

    ClsViewModel clsViewModel;

    //保理签约审核状态(0:审核中 1：审核拒绝 2:审核通过 3:未签约完成)
    int status;

    //etc订单ID
    String etcOrderId;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_cls_examine;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityClsExamineBinding)getViewDataBinding();
        setTitleDate("审核进度");
    }

    @Override
    protected void initData() {
        clsViewModel = getViewModel(ClsViewModel.class);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        etcOrderId = intent.getStringExtra("etcOrderId");
    }

    @Override
    protected void initViewData() {
        initStatus();
        queryClsExamine();
    }

    public void initStatus(){
        switch (status){
            // Case 0 sets no message text, so a message written for an earlier status stays on
            // screen.
            case 0:{
                setTitleDate("审核中");
                binding.tvStatus.setText("审核中");
                binding.ivStatus.setImageResource(R.mipmap.image_review);
            }break;
            case 1:{
                setTitleDate("审核拒绝");
                binding.tvStatus.setText("审核拒绝");
                binding.ivStatus.setImageResource(R.mipmap.image_fail);

                binding.tvMessage.setText("您的保理签约已拒绝，请联系客服取消订单");
            }break;
            case 2:{
                setTitleDate("审核通过");
                binding.tvStatus.setText("审核通过");
                binding.ivStatus.setImageResource(R.mipmap.image_sucess);

                binding.tvMessage.setText("审核通过，请进入首页“我的ETC”激活设备");
            }break;
            case 3:{
                setTitleDate("未签约完成");
                binding.tvStatus.setText("未签约完成");
                binding.ivStatus.setImageResource(R.mipmap.image_review);

                binding.tvMessage.setText("保理签约未完成，请返回继续签约");
            }break;
        }
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * 获取审核状态
     */
    public void queryClsExamine(){
        // Each call observes a new LiveData; only its result changes status, and then the whole
        // status block is redrawn.
        clsViewModel.queryClsExamine(etcOrderId).observe(this,data->{
            if(data.isSuccess()){
                status = data.getData();
            }else status = 0;

            initStatus();
        });
    }
}
