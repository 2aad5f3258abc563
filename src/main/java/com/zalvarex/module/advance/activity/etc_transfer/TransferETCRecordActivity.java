/*
 * Lists the user's ETC transfer records (vehicle changes and plate changes) and moves each record
 * on to its next step. reloadData loads the list into viewModel.listRecordCar, which getCount and
 * onBindView both read. onBindView picks a binder by record.type, and the binder shows buttons
 * according to record.state. A button click calls nextStep, which fetches that one record again
 * and branches on its state: review screens, the address picker (whose result flows through
 * onActivityResult and changeAdderss to the cashier), a fee query, or activation. For type ids
 * 54014 and 54013, activation is finished by the observer registered in initListener, and
 * cancelling may lead to a wx binding check.
 */
package com.zalvarex.module.advance.activity.etc_transfer;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseActivity;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.util.DensityUtil;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.StringUtils;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.activity.etc_activation.zs.SMSVerificationActivity;
import com.zalvarex.module.advance.activity.etc_activation.zs.UploadCarImageActivity;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.bean.TransferETCRecord;
import com.zalvarex.module.advance.databinding.AdvItemActivityTransferEtcRecordBinding;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.viewmodel.WxJumpViewModel;
import com.zalvarex.module.advance.viewmodel.etcJump.ETCOperationJumpFactory;
import com.zalvarex.module.advance.viewmodel.etcJump.ETCOperationJumpInterface;
import com.zalvarex.module.advance.viewmodel.transferETC.TransferETCViewModel;
import com.zalvarex.module.advance.viewmodel.zsEtcActvation.ETCActvationViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Router path under which other modules open this screen without referring to the class.
 */
@Route(path = "/Advance/ACTIVITY_TRANSFER_ETC_RECORD_LIST")
public class TransferETCRecordActivity extends BaseTitleListActivity {

    /**
     * Owns listRecordCar, the single list behind getCount and onBindView; it is null until the
     * first successful load.
     */
    TransferETCViewModel viewModel;

    @Override
    protected void initView() {
        super.initView();
        setTitleDate("换车记录");
        // 10dp converted to pixels and used as top padding on the list.
        int add = DensityUtil.dip2px(mContext, 10);
        rvData.setPadding(0, add, 0, 0);
        // Turns on pull-to-refresh; onRestart triggers autoRefresh on the same layout.
        setRefresh(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // initListener, reloadData and the click handlers dereference these view models, so they
        // depend on this assignment having run.
        viewModel = getViewModel(TransferETCViewModel.class);
        etcActvationViewModel = getViewModel(ETCActvationViewModel.class);
        wxJumpViewModel=getViewModel(WxJumpViewModel.class);
    }

    ETCActvationViewModel etcActvationViewModel;


    @Override
    protected void initViewData() {
        super.initViewData();
        // First load of the list; the same method also serves later refreshes.
        reloadData(rvData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // One observer handles every getIssueState result requested by goActivation. The request's
        // tag carries the map built there, so the record and the OBU handle come back with the
        // server answer.
        etcActvationViewModel.getIssueStateResLiveData().observe(this,(data)->{
            hideDialog();
            if(!data.isSuccess())
            {
                showToast(data.getMessage());
                return;
            }
            if(data.getData()==null)
            {
                showToast("获取卡签信息失败");
                return;
            }
            // The unchecked casts rely on goActivation having put "obuHandle" and "record" into
            // this tag map.
            Map<String,Object> map= (Map<String, Object>) data.getTag();
            OBUHandle handle=(OBUHandle)map.get("obuHandle");
            TransferETCRecord record=(TransferETCRecord)map.get("record");
            // The activity's own launch extras are reused as the base bundle, with the
            // isActivation and isSuccess flags removed so the next screen does not receive them.
            Bundle bundle=getIntent().getExtras();
            bundle.remove("isActivation");
            bundle.remove("isSuccess");
            bundle.putInt("obuhandle",handle.ordinal());
            bundle.putString("etcOrderId",record.newOrderId);
            bundle.putString("etcTypeId",record.getEtcTypeId());
            bundle.putString("vehiclePlate",record.newPlateNumber);
            bundle.putString("vehiclePlateColor",record.newColor);
            bundle.putString("orderNo",data.getData().getObuOrderNo());
            bundle.putString("phone",data.getData().getTel());
            bundle.putString("obuOrderId",data.getData().obuOrderId);
            // goActivation only sends ZSActivation or ZSTruckActivation here, so the reactivation
            // cases and any other handle are not reached from this screen.
            switch(handle){
                case ZSActivation:
                case ZSTruckActivation:
                    // If obuOrderFlag is true, the user goes to the activation process screen.
                    // Otherwise nextSMSVerification asks the server which of two screens comes
                    // next.
                    if(data.getData().obuOrderFlag)
                    {
                        ActivityJumpUtil.startActivity((Activity) mContext, OBUActivationProcessActivity.class, bundle);
                    }else{
                        nextSMSVerification(record.getEtcTypeId(),bundle);
                    }
                    break;
                case ZSReActivation:
                case ZSTruckReActivation:
                    ActivityJumpUtil.startActivity((Activity) mContext, UploadCarImageActivity.class, bundle);
                    break;
            }

        });

    }

    /**
     * The record whose delivery address is being picked. nextStep sets it in state 6, and
     * onActivityResult and changeAdderss read it after the address list returns.
     */
    TransferETCRecord selectAddressRecord;
    /**
     * Request code passed to the address list; onActivityResult acts only on this code together
     * with RESULT_OK.
     */
    public static final int REQ_ADDRESS = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_ADDRESS && resultCode == Activity.RESULT_OK) {
            String addressId = data.getStringExtra("id");
            // Skips the update when nextStep has not stored a record.
            if (selectAddressRecord != null) {
                changeAdderss(addressId);
            }

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes each time the user comes back, so record states changed on other screens
        // appear here.
        viewRefreshLayout.autoRefresh();
    }

    @Override
    public int getCount() {
        // listRecordCar is null before the first successful load; returning 0 keeps the list
        // empty.
        if (viewModel.listRecordCar == null) {
            return 0;
        }
        return viewModel.listRecordCar.size();
    }


    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_transfer_etc_record;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        // position indexes listRecordCar directly, so the count must come from the same list, as
        // getCount does.
        TransferETCRecord record = viewModel.listRecordCar.get(position);
        AdvItemActivityTransferEtcRecordBinding bind = (AdvItemActivityTransferEtcRecordBinding) viewBind;
        bind.setItem(record);
        bind.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
        // Every type other than TRANSGER_TYPE_CAR, including TRANSGER_TYPE_PLATE, is drawn as a
        // plate change.
        if (record.type == TransferETCRecord.TRANSGER_TYPE_CAR) {
            //换车
            onBindViewChangeCar(record, viewBind);
        } else {
            //换牌
            onBindViewChangeNumber(record, viewBind);
        }
    }

    //换车
    public void onBindViewChangeCar(TransferETCRecord record, ViewDataBinding viewBind) {
        AdvItemActivityTransferEtcRecordBinding bind = (AdvItemActivityTransferEtcRecordBinding) viewBind;
        bind.tvType.setText("更新车辆信息");
        bind.tvText1.setText("原车辆识别代码");
        bind.tvText2.setText("新车辆识别代码");
        bind.tvTextData1.setText(TextHandleUtil.etcNoTextHandle(record.oldVin));
        bind.tvTextData2.setText(TextHandleUtil.etcNoTextHandle(record.vin));
        bind.tvReason.setText("失败原因:" + record.remark);
        // All buttons and the reason row are hidden first because item views are reused; each
        // state then shows only what it needs.
        bind.btnTransferETC.setVisibility(View.GONE);
        bind.btnMail.setVisibility(View.GONE);
        bind.btnCancel.setVisibility(View.GONE);
        bind.llReason.setVisibility(View.GONE);
        bind.btnDetails.setVisibility(View.GONE);
        // States 13 and 9 both show the activate button. In nextStep, state 13 opens
        // TransferETCExamineActivity, and state 9 does the same for a vehicle-change record.
        if (record.state == 13) {
//            审核成功
            bind.btnTransferETC.setVisibility(View.VISIBLE);
            bind.btnTransferETC.setText("去激活");
        }
        if (record.state == 9) {
            bind.btnTransferETC.setVisibility(View.VISIBLE);
            bind.btnTransferETC.setText("去激活");
        } else if (record.state == 14) {
//            审核失败
            bind.llReason.setVisibility(View.VISIBLE);
        }else if (record.state == 2) {
            bind.btnCancel.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind, so each lambda captures this row's record rather
        // than one left over from a reused view.
        bind.btnTransferETC.setOnClickListener((v) -> {
            nextStep(record.id);
        });
        bind.btnCancel.setOnClickListener((v)->{
            // Only the positive button cancels; any other choice just closes the dialog.
            DialogBaseManager.showTitleYesNoDialog(mContext, "提示", "是否确认取消更换订单?", "确定取消", "暂不取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            cancelOrder(record);
                            break;
                        default:
                            break;
                    }
                }
            });
        });
    }

    //换牌
    public void onBindViewChangeNumber(TransferETCRecord record, ViewDataBinding viewBind) {
        AdvItemActivityTransferEtcRecordBinding bind = (AdvItemActivityTransferEtcRecordBinding) viewBind;
        bind.tvType.setText("更换车牌");
        bind.tvText1.setText("更换前使用");
        bind.tvText2.setText("更换后使用");
        bind.tvTextData1.setText(record.oldPlateNumber);
        bind.tvTextData2.setText(record.newPlateNumber);
        // Reset for reused views, as in onBindViewChangeCar.
        bind.btnTransferETC.setVisibility(View.GONE);
        bind.btnMail.setVisibility(View.GONE);
        bind.btnCancel.setVisibility(View.GONE);
        bind.llReason.setVisibility(View.GONE);
        bind.btnDetails.setVisibility(View.GONE);
        // Each label here matches a branch in nextStep: 1 opens the factory-chosen transfer
        // screen, 4 and 5 open the review screen, 6 opens the address picker, 7 queries the fee,
        // and 8 and 9 start activation for plate records.
        if (record.state == 1) {
//            待提交
            bind.btnTransferETC.setVisibility(View.VISIBLE);
            bind.btnCancel.setVisibility(View.VISIBLE);
            bind.btnTransferETC.setText("继续提交");


        } else if (record.state == 2) {
//            待审核查验
            bind.btnCancel.setVisibility(View.VISIBLE);
        } else if (record.state == 3) {
//            审核未通过
            bind.tvReason.setText("失败原因:" + record.remark);
            bind.llReason.setVisibility(View.VISIBLE);
            bind.btnDetails.setVisibility(View.VISIBLE);
        } else if (record.state == 4) {
//            签署用户协议
            bind.btnTransferETC.setVisibility(View.VISIBLE);
            bind.btnCancel.setVisibility(View.VISIBLE);
            bind.btnTransferETC.setText("签用户协议");
        } else if (record.state == 5) {
//            待签约
            bind.btnTransferETC.setVisibility(View.VISIBLE);
            bind.btnCancel.setVisibility(View.VISIBLE);

            bind.btnTransferETC.setText("去签约");
        } else if (record.state == 6) {
//            待填写地址
            bind.btnTransferETC.setVisibility(View.VISIBLE);
            bind.btnCancel.setVisibility(View.VISIBLE);
            bind.btnTransferETC.setText("填写收货地址");
        } else if (record.state == 7) {
//            待支付
            bind.btnTransferETC.setVisibility(View.VISIBLE);
            bind.btnCancel.setVisibility(View.VISIBLE);
            bind.btnTransferETC.setText("去支付");
        } else if (record.state == 8) {
            if (TextUtils.isEmpty(record.sendNumber)) {
                bind.btnMail.setVisibility(View.VISIBLE);
            }
            bind.btnTransferETC.setVisibility(View.VISIBLE);
            bind.btnMail.setVisibility(View.VISIBLE);
            bind.btnTransferETC.setText("去激活");

        } else if (record.state == 9) {
//            待激活
            bind.btnTransferETC.setVisibility(View.VISIBLE);
            bind.btnMail.setVisibility(View.VISIBLE);
            bind.btnTransferETC.setText("去激活");
        } else if (record.state == 11) {
//            已取消
            bind.tvReason.setText("失败原因:" + record.notes);
            // The reason row appears only when notes is non-empty. A record cancelled locally
            // through cancelOrder keeps whatever notes it already had.
            bind.llReason.setVisibility(TextUtils.isEmpty(record.notes) ? View.GONE : View.VISIBLE);
        }
        // Details and the main button both call nextStep; for state 3, nextStep opens
        // TransferETCExamineActivity.
        bind.btnDetails.setOnClickListener((v) -> {
            nextStep(record.id);
        });
        bind.btnTransferETC.setOnClickListener((v) -> {
            nextStep(record.id);
        });
        bind.btnCancel.setOnClickListener((v) -> {
            DialogBaseManager.showTitleYesNoDialog(mContext, "提示", "是否确认取消更换订单?", "确定取消", "暂不取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            cancelOrder(record);
                            break;
                        default:
                            break;
                    }
                }
            });
        });
        bind.btnMail.setOnClickListener((v) -> {
            // The whole record is handed to the mail screen under the key "record".
            ActivityJumpUtil.startActivity((Activity) mContext, TransferETCMailIntoActivity.class, "record", record);
        });

    }


    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // The full-screen loading view is shown only when nothing is on screen yet; during a
        // refresh the current list stays visible.
        if (StringUtils.isListEmpty(viewModel.listRecordCar)) {
            showLoadingView();
        }
        viewModel.queryCarRecordList().observe(this, (data) -> {
            if (data.isSuccess()) {
                finishRefresh(true);
                // A null or empty answer shows the no-data view but leaves listRecordCar
                // unchanged.
                if (data.getData() == null || data.getData().size() == 0) {
                    showNoDataView();
                } else {
                    viewModel.listRecordCar = data.getData();
                    showSuccess();
                    notifyDataSetChanged();
                }
            } else {
                finishRefresh(false);
                showErrorView();
            }
        });
    }

    //下一步
    public void nextStep(String transferId) {

        showLoadingDialog();
        // Fetches the record again instead of using the bound copy, so the branch follows the
        // server's current state.
        viewModel.queryTransferETCRrecord(transferId).observe(this, (data) -> {
            hideDialog();
            if (!data.isSuccess()) {
                showToast(data.getMessage());
                return;
            }
            TransferETCRecord record = data.getData();
            Bundle bundle = new Bundle();
            bundle.putString("etcTypeId", record.getEtcTypeId());
            bundle.putString("etcOrderId", record.newOrderId);
            bundle.putString("transferId", record.id);
            bundle.putParcelable("record", record);
            // States with no case here, such as 2, 10, 11 and 14, only hide the dialog.
            switch (record.state) {
                case 1:
                        // The same record is also stored under "transferType", and 2 is passed as
                        // the second argument to getTransferCarClass.
                        bundle.putParcelable("transferType", record);
                        ActivityJumpUtil.startActivity(this, TransferETCJumpFactory.getTransferCarClass(record.getEtcTypeId(), 2), bundle);
                    break;
                case 3:
                    ActivityJumpUtil.startActivity(this, TransferETCExamineActivity.class, bundle);
                    break;
                case 4:
                    //签契约
                    ActivityJumpUtil.startActivity(this, TransferETCExamineActivity.class, bundle);
                    break;
                case 5:
                    //签合同
                    ActivityJumpUtil.startActivity(this, TransferETCExamineActivity.class, bundle);
                    break;

                case 6:
                    //待地址
                    selectAddressRecord = record;
                    // Opens the address list by router path for a result, with isSelect set to
                    // true. The chosen id returns through onActivityResult with REQ_ADDRESS.
                    ActivityJumpUtil.myStartActivity(this, "/app/AddressListActivity", null, REQ_ADDRESS, new Object[]{"isSelect", true});
                    break;
                case 7:
                    //待支付
                    queryFee(record);
                    break;
                case 9:
                case 8:
                    // In states 8 and 9, vehicle-change records go to the review screen and
                    // plate-change records go to goActivation.
                    if(record.type==TransferETCRecord.TRANSGER_TYPE_CAR) {
                        ActivityJumpUtil.startActivity(this, TransferETCExamineActivity.class, bundle);
                    }
                    else {
                        goActivation(record);
                    }
                    break;
                case 13:
                case 12:
                    ActivityJumpUtil.startActivity(this, TransferETCExamineActivity.class, bundle);
                    break;
                default:
                    break;

            }
        });
    }


    public void changeAdderss(String addressId) {
        showLoadingDialog();
        // Saves the chosen address for selectAddressRecord. The reply's "fee" entry goes straight
        // to the cashier page, just as in queryFee.
        viewModel.changeTransferAddress(selectAddressRecord.id, addressId).observe(this, (data) -> {
            hideDialog();
            if (data.isSuccess()) {
                goPayPage(data.getData().get("fee"), selectAddressRecord);
            } else {
                showToast(data.getMessage());
            }
        });
    }

    /**
     * Used for state 7: reads the "fee" entry of the reply map and opens the cashier with it.
     */
    public void queryFee(TransferETCRecord record) {
        showLoadingDialog();
        viewModel.queryFee(record.id).observe(this, (data) -> {
            hideDialog();
            if (data.isSuccess()) {
                goPayPage(data.getData().get("fee"), record);
            } else {
                showToast(data.getMessage());
            }
        });
    }

    /**
     * The cashier bundle combines the fee and ids with the record's new plate number, color code
     * and color description.
     */
    public void goPayPage(String fee, TransferETCRecord record) {
        Bundle bundle = new Bundle();
        bundle.putString("fee", fee);
        bundle.putString("transferId", record.id);
        bundle.putString("etcOrderId", record.newOrderId);
        bundle.putString("etcTypeId", record.getEtcTypeId());
        bundle.putString("plateNumber", record.newPlateNumber);
        bundle.putString("colorCode", record.newColor);
        bundle.putString("color", record.newColorDesc);
        ActivityJumpUtil.startActivity(this, TransherCashierActivity.class, bundle);

    }

    public void goActivation(TransferETCRecord record) {
        // Type ids 54014 and 54013 go through the server issue-state check, whose answer arrives
        // in the initListener observer. 52012 uses the GZActivation handle, and every other id
        // uses Activation.
        if ("54014".equals(record.getEtcTypeId()) || "54013".equals(record.getEtcTypeId())) {
            showLoadingDialog();
            // handle is always set inside this branch, because the outer condition admits only
            // these two ids.
            OBUHandle handle = null;
            if ("54014".equals(record.getEtcTypeId())) {
                handle = OBUHandle.ZSActivation;
            } else if ("54013".equals(record.getEtcTypeId())) {
                handle = OBUHandle.ZSTruckActivation;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("record", record);
            map.put("obuHandle", handle);
            // The map is passed as the tag so the observer can recover the record and the handle;
            // that observer also hides the loading dialog.
            etcActvationViewModel.getIssueState(handle, record.newOrderId, record.newPlateNumber, record.newColor, map);
        } else if ("52012".equals(record.getEtcTypeId())) {
            ETCOperationJumpInterface etcOperationJumpInterface= ETCOperationJumpFactory.getETCOperationJump((BaseActivity) mContext,record.getEtcTypeId(), OBUHandle.GZActivation);
            // The factory jump is called with null and 0 as its last two arguments, in the same
            // way as in the final branch.
            ETCOperationJumpFactory.jump(mContext,etcOperationJumpInterface,record.getEtcTypeId(),record.newOrderId,null,0);

        } else {
            ETCOperationJumpInterface etcOperationJumpInterface=ETCOperationJumpFactory.getETCOperationJump((BaseActivity) mContext,record.getEtcTypeId(), OBUHandle.Activation);
            ETCOperationJumpFactory.jump(mContext,etcOperationJumpInterface,record.getEtcTypeId(),record.newOrderId,null,0);
        }
    }

    public void nextSMSVerification(String etcTypeId,Bundle bundle) {
        // An isExcute value of "0" leads to UploadCarImageActivity and "1" to
        // SMSVerificationActivity. Any other value or a missing entry only shows a toast.
        etcActvationViewModel.queryIsExcuteService(etcTypeId).observe(this, (data) -> {
            if (!data.isSuccess()) {
                showToast(data.getMessage());
            } else {
                if (data.getData() != null && data.getData().get("isExcute") != null) {
                    if (data.getData().get("isExcute").equals("0")) {
                        ActivityJumpUtil.startActivity((Activity) mContext, UploadCarImageActivity.class, bundle);
                    } else if (data.getData().get("isExcute").equals("1")) {
                        ActivityJumpUtil.startActivity((Activity) mContext, SMSVerificationActivity.class, bundle);
                    } else {
                        showToast("获取配置信息错误");
                    }
                } else {
                    showToast("未获取到配置信息");
                }
            }
        });
    }

    public void cancelOrder(TransferETCRecord record)
    {
        showLoadingDialog();
        viewModel.request(HttpManage.createApi(AdvApi.class).cancelTransferOrder(record.id)).observe(this,(data)->{
            hideDialog();
            if(data.isSuccess())
            {
                // The record is changed in place instead of reloading the list. The rebind then
                // takes the state 11 branch, for example showing the cancelled state with no
                // action buttons.
                record.state=11;
                record.stateDesc="已取消";
                notifyDataSetChanged();
                // Only plate-change cancellations check the wx user state, using the new plate,
                // the type id and the new color code.
                if(record.type==TransferETCRecord.TRANSGER_TYPE_PLATE)
                {
                    queryWxStatus(record.newPlateNumber,record.getEtcTypeId(),record.newColor);
                }
            }
            else {
                showToast(data.getMessage());
            }
        });
    }
    public void queryWxStatus(String vehicleplate,String etcTypeId,String colorCode)
    {
        showLoadingDialog();
        viewModel.request(HttpManage.createApi(AdvApi.class).queryUserWXState(vehicleplate,etcTypeId,colorCode)).observe(this,(data)->{
            hideDialog();
            if(data.isSuccess())
            {
                // The unchecked cast assumes the reply data is a String map containing
                // "wxUserState".
                String res=((Map<String, String>) data.getData()).get("wxUserState");
                boolean isWxExist=false;
                // NORMAL or OPENED counts as an existing binding. Any other value, including null,
                // shows no dialog.
                if("NORMAL".equals(res)||"OPENED".equals(res))
                {
                    isWxExist=true;
                }
                if(isWxExist)
                {
                    String msg = getString(R.string.adv_cancel_wx_bind_message);
                    DialogBaseManager.showTitleYesNoDialog(mContext, "提示", msg, "去删除绑定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    // A false return from wxJumpWXOwnerService means the jump did
                                    // not happen, so a toast reports it.
                                    if(!wxJumpViewModel.wxJumpWXOwnerService())
                                    {
                                        showToast("跳转到微信车主服务小程序失败");
                                    }
                                    break;
                            }
                        }
                    });
                }
            }
            else
            {
                // In the shown code this method runs only after cancelOrder has succeeded, so a
                // failed state query still reports the cancellation as successful.
                showToast("取消订单成功");
            }
        });
    }
    /**
     * Used by the dialog in queryWxStatus; assigned in initData.
     */
    WxJumpViewModel wxJumpViewModel;

}
