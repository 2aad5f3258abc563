/*
 * Shows the current stage of a vehicle-change ETC transfer record and moves the user on to the
 * next step. The record either arrives as a parcelable extra or is fetched by its transfer id
 * through TransferETCViewModel. initRecordView maps the record's state to a title, a status image,
 * message texts and which of the two buttons is visible. onNextClick switches on the same state to
 * resubmit, open the e-signing or withholding-signing dialog, start reactivation through
 * ETCActvationViewModel, or pick an address that leads to the cashier. After the e-signing web
 * page, onStart checks the sign status and reloads the record, and queryRecord then offers
 * withholding signing if the state is 5.
 */
package com.zalvarex.module.advance.activity.etc_transfer;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.SystemUtil;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.MyClickableSpan;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_activation.zs.UploadCarImageActivity;
import com.zalvarex.module.advance.activity.withholding.SelectWithholdingSignActivity;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.bean.TransferETCRecord;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcExamineBinding;
import com.zalvarex.module.advance.dialog.AdvTipDialog;
import com.zalvarex.module.advance.res.SSQApplyBean;
import com.zalvarex.module.advance.viewmodel.SSQViewModel;
import com.zalvarex.module.advance.viewmodel.etcJump.ETCOperationJumpFactory;
import com.zalvarex.module.advance.viewmodel.etcJump.ETCOperationJumpInterface;
import com.zalvarex.module.advance.viewmodel.transferETC.TransferETCViewModel;
import com.zalvarex.module.advance.viewmodel.zsEtcActvation.ETCActvationViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered under this ARouter path; callers supply a "transferId" string and, optionally, a
 * "record" parcelable.
 */
@Route(path = "/Advance/ACTIVITY_TRANSFER_ETC_EXAMINE")
public class TransferETCExamineActivity extends BaseTitleActivity {
    /**
     * Id of the transfer. initViewData closes the page when it is empty. It is reused to reload
     * the record, resubmit, change the address, and as the tag passed to withholding signing.
     */
    String transferId;
    /**
     * Currently loaded record. Its state field decides both what initRecordView shows and what
     * onNextClick does. It is replaced on every successful queryRecord.
     */
    TransferETCRecord transferETCRecord;
    /**
     * Result of the last e-sign request. Non-null means the user was sent to the signing page, so
     * onStart rechecks the sign status; queryRecord clears it after one reload.
     */
    SSQApplyBean ssqApplyBean;

    TransferETCViewModel viewModel;
    SSQViewModel ssqViewModel;
    ETCActvationViewModel etcActvationViewModel;

    /**
     * Kept so that showSSQDialog can dismiss an earlier instance and applySSQ can close it once
     * the request returns.
     */
    AdvTipDialog SSQDialog;
    AdvTipDialog WxDialog;

    AdvActivityTransferEtcExamineBinding binding;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_transfer_etc_examine;
    }

    @Override
    protected void initView() {
        // The title starts blank; initRecordView sets it from the record state.
        setTitleDate("");
        setTitleColor(getResources().getColor(R.color.bg_color));
        binding = (AdvActivityTransferEtcExamineBinding) getViewDataBinding();
    }

    @Override
    protected void initData() {
        binding = (AdvActivityTransferEtcExamineBinding) getViewDataBinding();
        // The three view models are obtained here; initListener and the query methods use them, so
        // they must be set before those run.
        viewModel = getViewModel(TransferETCViewModel.class);
        ssqViewModel = getViewModel(SSQViewModel.class);
        etcActvationViewModel = getViewModel(ETCActvationViewModel.class);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // When "record" is absent, initViewData fetches the record by transferId instead.
        transferId = intent.getStringExtra("transferId");
        transferETCRecord = intent.getParcelableExtra("record");
    }

    @Override
    protected void initViewData() {
        // Without a transfer id no record can be loaded or reloaded, so the page closes with a
        // toast.
        if (TextUtils.isEmpty(transferId)) {
            showToast("获取换车记录失败");
            finish();
            return;
        }
        if (transferETCRecord == null) {
            queryRecord(transferId);
        } else {
            initRecordView();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This is null on the first start, so nothing is queried. It is non-null only after
        // applySSQ opened the signing page, so coming back triggers a sign-status check.
        if (ssqApplyBean != null) {
            querySSQStatus(ssqApplyBean.contractId);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Receives the result of the getIssueState call started by onNextClick for state 13. The
        // map passed there comes back as the result tag, carrying the OBUHandle.
        etcActvationViewModel.getIssueStateResLiveData().observe(this, result -> {
            hideDialog();
            if (!result.isSuccess()) {
                showToast(result.getMessage());
                return;
            }
            if (result.getData() == null) {
                showToast("获取卡签信息失败");
                return;
            }
            Map tag = (Map) result.getTag();
            OBUHandle obuHandle = (OBUHandle) tag.get("obuHandle");
            // Reuses this activity's own extras, minus the two activation flags, and adds the new
            // order, plate, colour and OBU order data for the image-upload page.
            Bundle extras = getIntent().getExtras();
            extras.remove("isActivation");
            extras.remove("isSuccess");
            extras.putInt("obuhandle", obuHandle.ordinal());
            extras.putString("etcOrderId", transferETCRecord.newOrderId);
            extras.putString("etcTypeId", transferETCRecord.getEtcTypeId());
            extras.putString("vehiclePlate", transferETCRecord.newPlateNumber);
            extras.putString("vehiclePlateColor", transferETCRecord.newColor);
            extras.putString("orderNo", result.getData().getObuOrderNo());
            extras.putString("phone", result.getData().getTel());
            extras.putString("obuOrderId", result.getData().obuOrderId);
            // Only the two ZS reactivation handles navigate. onNextClick passes only
            // ZSReActivation, so that is the path taken.
            switch (obuHandle) {
                case ZSTruckReActivation:
                case ZSReActivation:
                    ActivityJumpUtil.startActivity(this, UploadCarImageActivity.class, extras);
                    finish();
                    break;
            }
        });
    }

    /**
     * Request code shared by the address-list start in onNextClick and the check in
     * onActivityResult.
     */
    public static final int REQ_ADDRESS = 1;

    /**
     * Renders the view for transferETCRecord.state and requires a non-null record. Both
     * initViewData and queryRecord call it.
     */
    public void initRecordView() {
        // Follow-up steps text, shown for states 4 and 5. The heading is bolded and enlarged 1.1
        // times.
        SpannableString spannableString = new SpannableString("后续流程：\n1、请仔细阅读用户协议并进行签署。\n2、原车牌办理时的用户权益将在新车牌ETC\n上延续，请阅读查看。\n3、新车牌绑定车主服务签约微信代扣。\n4、请支付新设备寄出的相关费用。 \n5、使用新设备进行安装激活。");
        TextSpanUtil.setSpanStyle(spannableString, "后续流程", new StyleSpan(Typeface.BOLD));
        TextSpanUtil.setRelativeSizeSpan(spannableString, 1.1f, "后续流程");

        // Reinstallation steps, shown for state 9 car transfers and for state 13 records whose
        // type id is not 13022. The final phrase is made clickable and coloured.
        SpannableString removeSpannableString = new SpannableString("1、取下安装在原车辆上的ETC设备。\n2、将该设备安装在新的车辆上相同位置。\n3、重新激活ETC设备。\n\n" + "拆卸教程与问题解决？");
        TextSpanUtil.setSpanClick(removeSpannableString, "拆卸教程与问题解决？", new MyClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The dismantle course page gets isChangeCardtag false only for ETC type id 13022.
                // It gets true otherwise, including when no record is loaded.
                boolean isChangeCardtag = true;
                if (transferETCRecord != null && "13022".equals(transferETCRecord.etcTypeId)) {
                    isChangeCardtag = false;
                }
                ActivityJumpUtil.startActivity((Activity) mContext, TransferETCDismantleCourseActivity.class, "isChangeCardtag", isChangeCardtag);
            }
        });
        TextSpanUtil.setSpanColor(removeSpannableString, getResources().getColor(R.color.mainColor), "拆卸教程与问题解决？");

        // A transparent highlight and LinkMovementMethod let the clickable span in tvOtherInfo
        // receive taps without a coloured press flash.
        binding.tvOtherInfo.setHighlightColor(getResources().getColor(android.R.color.transparent));
        binding.tvOtherInfo.setMovementMethod(LinkMovementMethod.getInstance());

        // Both texts and both buttons are reset first, so re-rendering after queryRecord keeps
        // nothing from the previous state. Each case then turns on only what it uses.
        binding.tvMessage.setText("");
        binding.tvOtherInfo.setText("");

        binding.btnNext.setVisibility(View.GONE);
        binding.btnBack.setVisibility(View.GONE);
        switch (transferETCRecord.state) {
            case 6://待填写地址
                setTitleDate("待填写收货地址");
                binding.ivStatus.setImageResource(R.mipmap.image_review);
                binding.tvStatus.setText("待填写收货地址");
                binding.tvMessage.setText("请填写收货地址");
                binding.tvOtherInfo.setText("");

                binding.btnNext.setVisibility(View.VISIBLE);
                binding.btnNext.setText("填写收货地址");
                break;
            // For other transfer types, state 9 keeps the reset view with no button.
            case 9:
                // For transfer type 1, state 9 is shown as "to activate".
                if (transferETCRecord.type == TransferETCRecord.TRANSGER_TYPE_CAR) {
                    setTitleDate("待激活");
                    binding.ivStatus.setImageResource(R.mipmap.image_review);
                    binding.tvStatus.setText("待激活");
                    binding.tvMessage.setText("请重新激活设备");
                    binding.tvOtherInfo.setText(removeSpannableString);
                    binding.btnNext.setVisibility(View.VISIBLE);
                    binding.btnNext.setText("去激活");
                }

                break;
            // State 1 closes the page with a toast saying the order state is abnormal.
            case 1:
                showToast("订单状态异常");
                finish();
                break;
            case 2://审核中
                setTitleDate("审核中");
                binding.ivStatus.setImageResource(R.mipmap.image_review);
                binding.tvStatus.setText("审核中");
                break;
            case 3://审核未通过
                setTitleDate("审核未通过");
                binding.ivStatus.setImageResource(R.mipmap.image_fail);
                binding.tvStatus.setText("审核未通过");

                binding.tvMessage.setText(transferETCRecord.remark);

                binding.btnNext.setVisibility(View.VISIBLE);
                binding.btnNext.setText("重新提交");
                break;
            // States 4 and 5 share this view. onNextClick tells them apart: 4 opens the e-sign
            // dialog and 5 the withholding dialog.
            case 4:
            case 5://审核成功（待签约）
                setTitleDate("审核成功");
                binding.ivStatus.setImageResource(R.mipmap.image_sucess);
                binding.tvStatus.setText("审核成功");
                binding.tvOtherInfo.setText(spannableString);

                binding.btnNext.setVisibility(View.VISIBLE);
                binding.btnNext.setText("下一步");
                break;
            case 13://更新成功
                setTitleDate("更新成功");
                binding.ivStatus.setImageResource(R.mipmap.image_sucess);
                binding.tvStatus.setText("更新成功");
                // Type id 13022 gets no button here. So the state 13 branch in onNextClick is
                // reached only by other types, and of those only 54014 proceeds.
                if ("13022".equals(transferETCRecord.getEtcTypeId())) {
                    binding.tvMessage.setText("车辆信息已更新");
                } else {
                    binding.tvMessage.setText("车辆信息已更新，请使用原设备重新激活");

                    binding.tvOtherInfo.setText(removeSpannableString);
                    binding.btnNext.setVisibility(View.VISIBLE);
                    binding.btnNext.setText("去激活");
                }
                break;
            // State 12 shows only the back button, which just finishes the page.
            case 12://待更新
                setTitleDate("待更新");
                binding.ivStatus.setImageResource(R.mipmap.image_review);
                binding.tvStatus.setText("提交成功");
                binding.tvMessage.setText("请等待客服更新车辆信息");

                binding.btnBack.setVisibility(View.VISIBLE);

                break;
        }
    }

    public void onNextClick(View v) {
        // Switches on the same state values as initRecordView; states with no case here do
        // nothing.
        switch (transferETCRecord.state) {
            case 3://审核未通过,重新提交
                // Resubmission passes the ids, the transfer type and the whole record to the class
                // chosen by TransferETCJumpFactory from the type id and transfer type, then closes
                // this page.
                Bundle bundle = new Bundle();
                bundle.putString("etcTypeId", transferETCRecord.getEtcTypeId());
                bundle.putString("etcOrderId", transferETCRecord.newOrderId);
                bundle.putInt("transferType", transferETCRecord.type);
                bundle.putString("transferId", transferId);
                bundle.putParcelable("record", transferETCRecord);
                ActivityJumpUtil.startActivity(this, TransferETCJumpFactory.getTransferCarClass(transferETCRecord.getEtcTypeId(), transferETCRecord.type), bundle);
                finish();
                break;
            case 4://电签
                showSSQDialog();
                break;
            case 5://授权签约微信
                showWxSignDialog();
                break;
            case 9:

                // Only type id 13022 continues, through the correctVehicle operation jump with the
                // old order id; other types stay on the page.
                if ("13022".equals(transferETCRecord.getEtcTypeId())) {
                    ETCOperationJumpInterface etcOperationJumpInterface = ETCOperationJumpFactory.getETCOperationJump((BaseActivity) mContext, transferETCRecord.getEtcTypeId(), OBUHandle.correctVehicle);
                    ETCOperationJumpFactory.jump(mContext, etcOperationJumpInterface, transferETCRecord.getEtcTypeId(), transferETCRecord.oldOrderId, transferId);
                    finish();
                }
                break;
            case 13:
                // Only type id 54014 starts the issue-state lookup. Its result arrives in the
                // observer registered in initListener, which reads the handle back from this map.
                if ("54014".equals(transferETCRecord.getEtcTypeId())) {
                    OBUHandle obuHandle = OBUHandle.ZSReActivation;
                    Map map = new HashMap();
                    map.put("obuHandle", obuHandle);
                    showLoadingDialog();
                    etcActvationViewModel.getIssueState(obuHandle, transferETCRecord.oldOrderId, transferETCRecord.newPlateNumber, transferETCRecord.newColor, map);
                } else {
                    showToast("请升级APP至最新版本");
                }
                break;
            case 6://待填写地址
                // Opens the address list in select mode, expecting a result under REQ_ADDRESS.
                ActivityJumpUtil.myStartActivity(this, "/app/AddressListActivity", null, REQ_ADDRESS, "isSelect", true);
                break;
        }
    }

    public void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_ADDRESS:
                // A cancelled selection leaves the page unchanged. On RESULT_OK the returned "id"
                // extra is sent as the new address.
                if (resultCode == RESULT_OK) {
                    String adderssId = data.getStringExtra("id");
                    changeAdderss(adderssId);
                }
                break;
        }
    }

    /**
     * Reloads the record and re-renders it. When returning from e-signing, ssqApplyBean is cleared
     * so the follow-up runs once, and the withholding dialog is offered only if the state has
     * reached 5.
     */
    public void queryRecord(String transferId) {
        showLoadingDialog();
        viewModel.queryTransferETCRrecord(transferId).observe(this, result -> {
            hideDialog();
            if (!result.isSuccess()) {
                showToast(result.getMessage());
                return;
            }
            transferETCRecord = result.getData();
            initRecordView();
            if (ssqApplyBean != null) {//去电签返回
                ssqApplyBean = null;
                if (transferETCRecord.state == 5) {//审核成功（待签约）
                    showWxSignDialog();
                }
            }
        });
    }

    public void querySSQStatus(String contractId) {
        showLoadingDialog();
        // The sign-status result itself is not inspected. Whatever comes back, the record is
        // reloaded and its state decides what follows; the loading dialog is hidden by
        // queryRecord's callback.
        ssqViewModel.querySignStatus(contractId).observe(this, result -> {
            queryRecord(transferId);
        });
    }

    public void showSSQDialog() {
        // An earlier e-sign dialog is dismissed first, so only one is held at a time.
        if (SSQDialog != null) {
            SSQDialog.dismiss();
            SSQDialog = null;
        }
        // The plate is formatted by licensePlateTextHandle, and the same formatted text is then
        // searched for to colour it. Three fee and rule phrases are coloured red.
        String messageText = "\t特别提醒您仔细阅读会员综合权益费返还规则，保理及综合服务费收取规则，以及注销规则条款,充分理解并同意协议内容后，请对" + TextHandleUtil.licensePlateTextHandle(transferETCRecord.newPlateNumber).toString() + "进行产品签约，签约视为知晓并同意协议全部内容。";
        SpannableString textSpannableString = new SpannableString(messageText);
        TextSpanUtil.setSpanColor(textSpannableString, getResources().getColor(R.color.mainColor), TextHandleUtil.licensePlateTextHandle(transferETCRecord.newPlateNumber).toString());
        TextSpanUtil.setSpanColor(textSpannableString, getResources().getColor(R.color.red), "会员综合权益费");
        TextSpanUtil.setSpanColor(textSpannableString, getResources().getColor(R.color.red), "保理及综合服务费");
        TextSpanUtil.setSpanColor(textSpannableString, getResources().getColor(R.color.red), "注销规则");

        AdvTipDialog.Builder builder = new AdvTipDialog.Builder(this);
        builder.setTitle("签订" + SystemUtil.getAppName(MainApplication.appContext) + "ETC使用协议");
        builder.setMessage(textSpannableString);
        builder.setStyle(1);
        builder.setPositiveButtonClickListener("去签约", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Signing requires login. Otherwise the dialog is closed, the field is cleared and
                // the view model handles the expired login.
                if (ServiceManage.getInstance().getUserService().isLogin()) {
                    applySSQ();
                } else {
                    dialog.dismiss();
                    SSQDialog = null;
                    viewModel.showLoginExpires();
                }
            }
        });
        SSQDialog = builder.create();
        // The e-sign and withholding dialogs are both handed to the dialog manager with the same
        // value, 10001.
        getDialogManage().addDialog(SSQDialog, 10001);
    }

    public void applySSQ() {
        // Requests a signing contract for the new order. With a short URL it opens the web page;
        // otherwise it reloads the record.
        showLoadingDialog();
        String userId = ServiceManage.getInstance().getUserService().getUserId();
        ssqViewModel.applySign(transferETCRecord.getEtcTypeId(), transferETCRecord.newOrderId, userId).observe(this, result -> {
            hideDialog();
            if (SSQDialog != null) {
                SSQDialog.dismiss();
                SSQDialog = null;
            }
            // The bean is stored before the URL check, so onStart queries the sign status after
            // returning from the web page. A null result only hides the loading dialog and closes
            // the e-sign dialog.
            ssqApplyBean = result;
            if (ssqApplyBean != null && !TextUtils.isEmpty(result.shortUrl)) {
                Bundle bundle = new Bundle();
                // The web page receives the listed hosts to intercept and an intercept delay of 2.
                bundle.putStringArray("intercept", new String[]{"www.service.example", "h5.service.example"});
                bundle.putString("url", ssqApplyBean.shortUrl);
                bundle.putInt("interceptDelay", 2);
                ActivityJumpUtil.startActivity(this, "/app/WebActivity", bundle);
            } else {
                if (ssqApplyBean != null) {
                    // A bean without a URL triggers a "busy" toast and a reload. queryRecord then
                    // clears the stored bean.
                    showToast("协议签约繁忙，后续系统将再次发起签约");
                    queryRecord(transferId);
                }
            }
        });
    }

    public void showWxSignDialog() {
        // The plate is highlighted in the main colour, in the same way as in the e-sign dialog.
        String text = "请对" + TextHandleUtil.licensePlateTextHandle(transferETCRecord.newPlateNumber).toString() + "进行代扣签约。";
        SpannableString spannableString = new SpannableString(text);
        TextSpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.mainColor), TextHandleUtil.licensePlateTextHandle(transferETCRecord.newPlateNumber).toString());

        AdvTipDialog.Builder builder = new AdvTipDialog.Builder(this);
        builder.setTitle("代扣签约提醒");
        builder.setMessage(spannableString);
        builder.setStyle(1);
        builder.setPositiveButtonClickListener("去签约", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // goAuthorized finishes this activity before the dialog is dismissed.
                goAuthorized();
                dialog.dismiss();
            }
        });
        WxDialog = builder.create();
        getDialogManage().addDialog(WxDialog, 10001);
    }

    public void goAuthorized() {
        // Withholding signing gets the type id, the new order id, signScene 3, and a nested "tag"
        // bundle that carries transferId.
        Bundle bundle = new Bundle();
        bundle.putString("etcTypeId", transferETCRecord.getEtcTypeId());
        bundle.putString("etcOrderId", transferETCRecord.newOrderId);
        bundle.putInt("signScene", 3);
        Bundle tagBundle = new Bundle();
        tagBundle.putString("transferId", transferId);
        bundle.putBundle("tag", tagBundle);//传参
        ActivityJumpUtil.startActivity((Activity) mContext, SelectWithholdingSignActivity.class, bundle);
        finish();
    }



    public void changeAdderss(String addressId) {
        showLoadingDialog();
        // On success, the server's "fee" value and the new plate and colour are added to this
        // page's extras, minus three flags, and passed to TransherCashierActivity; this page then
        // closes. On failure a toast is shown and the page stays.
        viewModel.changeTransferAddress(transferId, addressId).observe(this, result -> {
            hideDialog();
            if (result.isSuccess()) {
                String fee = result.getData().get("fee");
                Bundle extras = getIntent().getExtras();
                extras.remove("isSuccess");
                extras.remove("isAllowSkipWx");
                extras.remove("isSkipWx");
                extras.putString("plateNumber", transferETCRecord.newPlateNumber);
                extras.putString("color", transferETCRecord.newColorDesc);
                extras.putString("colorCode", transferETCRecord.newColor);
                extras.putString("fee", fee);
                ActivityJumpUtil.startActivity(this, TransherCashierActivity.class, extras);
                finish();
            } else {
                showToast(result.getMessage());
            }
        });
    }
}
