/*
 * Shows why an ETC card is blacklisted and offers the actions that the query's result type allows.
 * initIntent copies the card's id, etcNo, color and plateNumber into RemoveBlackVM. reloadData,
 * run on every onStart, queries the block details with these values and sets the visible buttons.
 * Repayment tries one channel and falls back to a second. A successful lift opens
 * RemoveBlacklistResultActivity and closes this screen.
 */
package com.zalvarex.module.service.activity.etc_blacklist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceActivityRemoveBlacklistBinding;
import com.zalvarex.module.service.routerService.ServiceService;
import com.zalvarex.module.service.viewmodel.RemoveBlackVM;

public class RemoveBlacklistActivity extends BaseTitleActivity {


    ServiceActivityRemoveBlacklistBinding binding;
    /**
     * Set in initIntent. reloadData and the click handlers use it, so initIntent must have run
     * before onStart reloads.
     */
    RemoveBlackVM vm;

    @Override
    protected int getLayoutID() {

        return R.layout.service_activity_remove_blacklist;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityRemoveBlacklistBinding) getViewDataBinding();
        setTitleDate("黑名单查询");
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        vm = getViewModel(RemoveBlackVM.class);
        // A missing extra leaves the matching view model field null.
        vm.id = intent.getStringExtra("id");
        vm.etcNo = intent.getStringExtra("etcNo");
        vm.color = intent.getStringExtra("color");
        vm.plateNumber = intent.getStringExtra("plateNumber");

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from screens opened here, so the reason and
        // buttons follow the latest query.
        reloadData(null);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnRmoveBlacklist.setOnClickListener(v -> {
           showLoadingDialog();
           // The dialog is hidden whatever the outcome. On success the returned tips and status go
           // to the result screen, and this one closes.
           vm.relieveBlacklist().observe(this, data -> {
               hideDialog();
               if (data.isSuccess()) {
                   ActivityJumpUtil.startActivity((Activity) mContext, RemoveBlacklistResultActivity.class, "tips", data.getData().tips, "status", data.getData().status);
                   finish();
               } else {
                   showToast(data.getMessage());
               }
           });
        });
        binding.btnRepayment.setOnClickListener(v -> goRepayment());
        binding.btnCustomerService.setOnClickListener(v -> ((ServiceService) ServiceManage.getInstance().getServiceService()).JumpCustomerService((Activity) mContext));
        binding.btnSign.setOnClickListener(v -> ActivityJumpUtil.startActivity((Activity) mContext, "/Advance/BindWXListActivity"));
    }

    /**
     * The loading dialog shown here stays up through the fallback. Whichever callback ends the
     * chain hides it.
     */
    public void goRepayment() {
        showLoadingDialog();
        ServiceManage.getInstance().getAdvService().goRepayment(mContext, new ServiceManage.OnServiceCallback() {
            @Override
            public void callback(int status, String message, Bundle data) {
                // Fall back to the other repayment channel when the first one fails
                if (status != ServiceManage.CALLBACK_SUCCESS) {
                    goClsRepayment();
                } else {
                    hideDialog();
                }
            }
        });
    }

    public void goClsRepayment() {
        ServiceManage.getInstance().getAdvService().goClsRepayment(mContext, new ServiceManage.OnServiceCallback() {
            @Override
            public void callback(int status, String message, Bundle data) {
                hideDialog();
                // The user sees only the second channel's failure message; the first channel's
                // message is dropped.
                if (status != ServiceManage.CALLBACK_SUCCESS) {
                    showToast(message);
                }
            }
        });
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // All buttons and their row are hidden first and then revealed by type: 1 shows lift, 2
        // repay, 3 customer service, and 5 sign plus customer service. Any other type leaves the
        // row hidden.
        vm.queryBlackData().observe(this, queryBlackResultResult -> {
            if (queryBlackResultResult.isSuccess()) {
                binding.tvBlacklistReason.setText(queryBlackResultResult.getData().tips);
                binding.btnRmoveBlacklist.setVisibility(View.GONE);
                binding.btnRepayment.setVisibility(View.GONE);
                binding.btnCustomerService.setVisibility(View.GONE);
                binding.btnSign.setVisibility(View.GONE);
                binding.llBtn.setVisibility(View.GONE);
                if (queryBlackResultResult.getData().type == 1) {
                    binding.llBtn.setVisibility(View.VISIBLE);
                    binding.btnRmoveBlacklist.setVisibility(View.VISIBLE);
                } else if (queryBlackResultResult.getData().type == 2) {
                    binding.llBtn.setVisibility(View.VISIBLE);
                    binding.btnRepayment.setVisibility(View.VISIBLE);
                } else if (queryBlackResultResult.getData().type == 3) {
                    binding.llBtn.setVisibility(View.VISIBLE);
                    binding.btnCustomerService.setVisibility(View.VISIBLE);
                } else if (queryBlackResultResult.getData().type == 5) {
                    binding.llBtn.setVisibility(View.VISIBLE);
                    binding.btnSign.setVisibility(View.VISIBLE);
                    binding.btnCustomerService.setVisibility(View.VISIBLE);
                }
            } else {
                // A failed query shows its message and closes the screen.
                showToast(queryBlackResultResult.getMessage());
                finish();
            }
        });
    }
}
