/*
 * Shows where the new ETC device is being mailed for a transfer and, once one exists, its tracking
 * number. The record comes in the intent under "record" and is drawn at once. It is then fetched
 * again by id and redrawn on success. An empty sendNumber hides the tracking row and shows a
 * waiting message; otherwise the number is shown and can be copied.
 */
package com.zalvarex.module.advance.activity.etc_transfer;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.base.library.util.StringUtils;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.TransferETCRecord;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcMailIntoBinding;
import com.zalvarex.module.advance.viewmodel.transferETC.TransferETCViewModel;

public class TransferETCMailIntoActivity extends BaseTitleActivity {

    AdvActivityTransferEtcMailIntoBinding binding;
    TransferETCViewModel transferETCViewModel;

    TransferETCRecord transferETCRecord;
    String transferId;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_transfer_etc_mail_into;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityTransferEtcMailIntoBinding) getViewDataBinding();
        setTitleDate("快递信息", R.drawable.icon_back_white, 0);
        setTitleColor(getResources().getColor(R.color.mainColor));
        setTitleTextColor(Color.WHITE);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The intent must carry the record under "record", because transferId is read from it
        // straight away.
        transferETCRecord = intent.getParcelableExtra("record");
        transferId = transferETCRecord.id;
    }

    @Override
    protected void initData() {
        transferETCViewModel = getViewModel(TransferETCViewModel.class);
    }

    @Override
    protected void initViewData() {
        // Only a successful query replaces the record; on failure the intent copy stays on screen.
        transferETCViewModel.queryTransferETCRrecord(transferId).observe(this, result -> {
            if (result.isSuccess()) {
                transferETCRecord = result.getData();
                changeMailView();
            }
        });

        // Draws the intent copy right away; the observer above redraws when the fresh record
        // arrives.
        changeMailView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnCopyMail.setOnClickListener(v -> {
            // Copies only when a tracking number is shown, so an empty field copies nothing.
            if (binding.tvMailNo.getText().length() != 0) {
                StringUtils.copyText(this, binding.tvMailNo.getText().toString());
                showToast("复制成功");
            }
        });
    }

    public void changeMailView() {
        if (transferETCRecord == null) return;
        binding.tvName.setText(transferETCRecord.receiver);
        binding.tvPhone.setText(transferETCRecord.receiverPhone);
        // Commas are stripped from the stored address, so "A,B,C" shows as "ABC".
        binding.tvAddress.setText(transferETCRecord.receiverAddress.replace(",", ""));
        // A null or empty sendNumber means nothing has been sent yet, so the tracking row is
        // hidden.
        if (TextUtils.isEmpty(transferETCRecord.sendNumber)) {
            binding.rlMailNum.setVisibility(View.GONE);
            binding.tvMessage.setText("请等待公司邮寄新设备。收到新设备如有安装疑问，请联系客服指导安装激活。");
        } else {
            binding.rlMailNum.setVisibility(View.VISIBLE);
            binding.tvMailNo.setText(transferETCRecord.sendNumber);
            binding.tvMessage.setText("公司已将新设备寄出，请注意查收。收到新设备如有安装疑问，请联系客服指导安装激活。");
        }
    }
}
