/*
 * Shows the user's vehicles that can have their ETC device transferred and, on tap, resumes each
 * vehicle's transfer at the step its record's state calls for. reloadData loads the list through
 * TransferETCViewModel.queryCarList into viewModel.listCar, which getCount and onBindView read.
 * nextStep fetches the transfer record and routes it by state to an examine screen, an address
 * picker, a fee query and cashier, or an activation flow. The picker's answer comes back through
 * onActivityResult, paired with the record stored in selectAddressRecord just before launch. For
 * two ETC type ids, activation goes through getIssueState, whose result reaches the LiveData
 * observer set up in initListener.
 */
package com.zalvarex.module.advance.activity.etc_transfer;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseActivity;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.activity.etc_activation.zs.SMSVerificationActivity;
import com.zalvarex.module.advance.activity.etc_activation.zs.UploadCarImageActivity;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.bean.TransferETCCarBean;
import com.zalvarex.module.advance.bean.TransferETCRecord;
import com.zalvarex.module.advance.databinding.AdvItemActivityTransferEtcListBinding;
import com.zalvarex.module.advance.viewmodel.etcJump.ETCOperationJumpFactory;
import com.zalvarex.module.advance.viewmodel.etcJump.ETCOperationJumpInterface;
import com.zalvarex.module.advance.viewmodel.transferETC.TransferETCViewModel;
import com.zalvarex.module.advance.viewmodel.zsEtcActvation.ETCActvationViewModel;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/Advance/ACTIVITY_TRANSFER_ETC_LIST")
public class TransferETCListActivity extends BaseTitleListActivity {
    /**
     * Request code for the address picker opened in nextStep for state 6; onActivityResult acts
     * only on this code.
     */
    public static final int REQ_ADDRESS = 1;
    /**
     * Assigned in initData; reloadData, the adapter callbacks and every query method dereference
     * it, so they rely on initData having run first.
     */
    TransferETCViewModel viewModel;
    /**
     * Its issue-state LiveData is observed once in initListener, and goActivation feeds it with
     * getIssueState calls.
     */
    ETCActvationViewModel etcActvationViewModel;
    /**
     * Set only in nextStep's state 6 branch, before the picker opens; changeAdderss later reads
     * its id for the address change and passes it on to the pay page.
     */
    TransferETCRecord selectAddressRecord;

    @Override
    protected void initView() {
        super.initView();
        // The right-hand title text opens the transfer record list through onRightClick.
        setTitleDate("选择车辆", R.drawable.icon_back,"换车记录");
        setRightTextColor(getResources().getColor(R.color.mainColor));
        // Converts 10dp to pixels for top padding only, so the first card sits below the title
        // bar.
        int padding = DensityUtil.dip2px(mContext, 10);
        rvData.setPadding(0, padding, 0, 0);
        setRefresh(true);
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(TransferETCViewModel.class);
        etcActvationViewModel=getViewModel(ETCActvationViewModel.class);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // First load; reloadData shows the full-page loading view only while the list is still
        // empty.
        reloadData(rvData);
    }

    @Override
    protected void initListener() {
        super.initListener();
       // Receives results of the getIssueState calls made in goActivation; the tag is the map
       // built there, so the keys "obuHandle" and "record" must match on both sides.
       etcActvationViewModel.getIssueStateResLiveData().observe(this, issueStateBeanResponseResult -> {
                    // Closes the loading dialog opened in goActivation before any branch, so
                    // failures close it too.
                    hideDialog();
                    if(!issueStateBeanResponseResult.isSuccess()){
                        showToast(issueStateBeanResponseResult.getMessage());
                        return;
                    }
                    if(issueStateBeanResponseResult.getData()==null){
                        showToast("获取卡签信息失败");
                        return;
                    }
                    Map<String,Object> data= (Map<String, Object>) issueStateBeanResponseResult.getTag();
                    OBUHandle obuHandle= (OBUHandle) data.get("obuHandle");
                    TransferETCRecord record= (TransferETCRecord) data.get("record");
                    // The next screen's bundle starts from this activity's own extras; removing
                    // isActivation and isSuccess keeps those two incoming flags from being passed
                    // on.
                    Bundle bundle = getIntent().getExtras();
                    bundle.remove("isActivation");
                    bundle.remove("isSuccess");
                    // The handle travels as its ordinal, so the receiver has to map it back by
                    // enum order, and reordering the OBUHandle constants would change its meaning.
                    bundle.putInt("obuhandle", obuHandle.ordinal());
                    bundle.putString("etcOrderId", record.newOrderId);// 订单ID
                    bundle.putString("etcTypeId", record.getEtcTypeId()); // 订单类型ID
                    bundle.putString("vehiclePlate",record.newPlateNumber);// 车牌号码
                    bundle.putString("vehiclePlateColor", record.newColor);// 车牌颜色
                    bundle.putString("orderNo", issueStateBeanResponseResult.getData().getObuOrderNo());// 卡签订单号
                    bundle.putString("phone", issueStateBeanResponseResult.getData().getTel());
                    bundle.putString("obuOrderId", issueStateBeanResponseResult.getData().obuOrderId);
                    // In this file goActivation only supplies ZSActivation or ZSTruckActivation.
                    switch (obuHandle){
                        case ZSActivation:
                        case ZSTruckActivation:
                            {
                                // When obuOrderFlag is true the activation process opens directly;
                                // otherwise a config query in nextSMSVerification chooses between
                                // SMS verification and photo upload.
                                if(issueStateBeanResponseResult.getData().obuOrderFlag){
                                        ActivityJumpUtil.startActivity((Activity) mContext, OBUActivationProcessActivity.class,bundle);
                                }else{
                                    nextSMSVerification(record.getEtcTypeId(),bundle);
                                }

                            }
                            break;
                        case ZSReActivation:
                        case ZSTruckReActivation:
                            {
                                ActivityJumpUtil.startActivity((Activity) mContext, UploadCarImageActivity.class,bundle);
                            }
                            break;
                    }
                }
        );
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        ActivityJumpUtil.startActivity(this, TransferETCRecordActivity.class);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from any screen started here triggers a pull-to-refresh, so each card reflects
        // its latest state.
        viewRefreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the address picker counts, and the chosen address id is read from
        // the "id" extra.
        if (requestCode == REQ_ADDRESS && resultCode == Activity.RESULT_OK) {
            String address = data.getStringExtra("id");
            // With no record stored, the address id is dropped and no request is sent.
            if (selectAddressRecord != null) {
                changeAdderss(address);
            }
        }
    }

    @Override
    public int getCount() {
        // The list is null until the first successful load, so the adapter shows no rows.
        if (viewModel.listCar == null) {
            return 0;
        }
        return viewModel.listCar.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_transfer_etc_list;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        TransferETCCarBean item = viewModel.listCar.get(position);
        AdvItemActivityTransferEtcListBinding binding = (AdvItemActivityTransferEtcListBinding) viewBind;
        binding.setItem(item);

        // A new transformation is created on every bind and applied to the plate colour text.
        ColorTransformationMethod transformationMethod = new ColorTransformationMethod();
        binding.tvLicensePlateColor.setTransformationMethod(transformationMethod);

        binding.btnTransferETC.setOnClickListener(v -> {
            // An exist value of 1 hands item.id to nextStep, which resumes the transfer by its
            // state; any other value opens the explain screen with type id, order id and plate
            // number.
            if (item.exist == 1) {
                nextStep(item.id);
            } else {
               ActivityJumpUtil.startActivity( this,TransferETCExplainActivity.class,"etcTypeId",item.etcTypeId,"etcOrderId",item.etcOrderId,"plateNumber",item.plateNumber);
            }
        });
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // The full-page loading view appears only when there is nothing to show; otherwise the
        // refresh indicator covers progress.
        if (StringUtils.isListEmpty(viewModel.listCar)) {
            showLoadingView();
        }
        viewModel.queryCarList().observe(this, result -> {
            if (result.isSuccess()) {
                finishRefresh(true);
                // A null or empty result shows the no-data view without replacing listCar.
                if (result.getData() == null || result.getData().size() == 0) {
                    showNoDataView();
                } else {
                    viewModel.listCar = result.getData();
                    showSuccess();
                    notifyDataSetChanged();
                }
            } else {
                // Ends the refresh indicator as failed, then shows the error view.
                finishRefresh(false);
                showErrorView();
            }
        });
    }

    /**
     * Looks up the transfer record by id and chooses the next screen from its state code; a state
     * not listed in the switch leaves the screen as it is.
     */
    public void nextStep(String transferId) {
        showLoadingDialog();
        viewModel.queryTransferETCRrecord(transferId).observe(this, result -> {
            hideDialog();
            if (!result.isSuccess()) {
                showToast(result.getMessage());
                return;
            }
            TransferETCRecord transferRecord = result.getData();
            // Every branch starts from these common keys, with the whole record parcelled under
            // "record".
            Bundle bundle = new Bundle();
            bundle.putString("etcTypeId", transferRecord.getEtcTypeId());
            bundle.putString("etcOrderId", transferRecord.newOrderId);
            bundle.putString("transferId", transferRecord.id);
            bundle.putParcelable("record", transferRecord);
            switch (transferRecord.state) {
                case 1:
                    // State 1 also passes the record under "transferType", and the target class
                    // comes from TransferETCJumpFactory for the record's type id and the value 2.
                    bundle.putParcelable("transferType", transferRecord);
                    ActivityJumpUtil.startActivity(this, TransferETCJumpFactory.getTransferCarClass(transferRecord.getEtcTypeId(), 2), bundle);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 13:
                case 12:
                    ActivityJumpUtil.startActivity(this, TransferETCExamineActivity.class, bundle);
                    break;
                case 6:
                    //选择地址
                    selectAddressRecord = transferRecord;
                    // Opens the address list route for a result with isSelect set to true; the
                    // answer arrives in onActivityResult under REQ_ADDRESS.
                    ActivityJumpUtil.myStartActivity(this, "/app/AddressListActivity", null, REQ_ADDRESS, "isSelect", true);
                    break;
                case 7:
                    queryFee(transferRecord);
                    break;
                case 8:
                case 9:
                    // In states 8 and 9, car-type transfers go to the examine screen and every
                    // other type starts activation.
                    if (transferRecord.type == TransferETCRecord.TRANSGER_TYPE_CAR) {
                        ActivityJumpUtil.startActivity(this, TransferETCExamineActivity.class, bundle);
                    } else {
                        goActivation(transferRecord);
                    }
                    break;
            }

        });
    }

    /**
     * Sends the chosen address for selectAddressRecord, then opens the pay page with the "fee"
     * from the response map, so state 6 ends at the same cashier as state 7.
     */
    public void changeAdderss(String addressId) {
        showLoadingDialog();
        viewModel.changeTransferAddress(selectAddressRecord.id, addressId).observe(this, result -> {
            hideDialog();
            if (result.isSuccess()) {
                goPayPage(result.getData().get("fee"), selectAddressRecord);
            } else {
                showToast(result.getMessage());
            }
        });
    }

    public void queryFee(TransferETCRecord record) {
        showLoadingDialog();
        // Fetches the fee by record id and, on success, opens the same cashier that changeAdderss
        // uses.
        viewModel.queryFee(record.id).observe(this, result -> {
            hideDialog();
            if (result.isSuccess()) {
                goPayPage(result.getData().get("fee"), record);
            } else {
                showToast(result.getMessage());
            }
        });
    }

    /**
     * The cashier receives the new vehicle's order, plate and colour fields, with the colour given
     * both as a code and as a description.
     */
    public void goPayPage(String fee, TransferETCRecord record) {
        Bundle bundle = new Bundle();
        bundle.putString("fee", fee);
        bundle.putString("transferId", record.id);
        bundle.putString("etcOrderId", record.newOrderId);
        bundle.putString("etcTypeId", record.getEtcTypeId());
        bundle.putString("plateNumber", record.newPlateNumber);
        bundle.putString("colorCode",record.newColor);
        bundle.putString("color", record.newColorDesc);
        ActivityJumpUtil.startActivity(this, TransherCashierActivity.class, bundle);
    }

    /**
     * 跳转到激活流程
     */
    public void goActivation(TransferETCRecord transferETCRecord) {
        // Type ids 54014 and 54013 use the issue-state path; the result continues in the
        // initListener observer, which also closes this loading dialog.
        if ("54014".equals(transferETCRecord.getEtcTypeId()) || "54013".equals(transferETCRecord.getEtcTypeId())) {
            showLoadingDialog();
            OBUHandle obuHandle=null;
            if("54014".equals(transferETCRecord.getEtcTypeId())){
                obuHandle=OBUHandle.ZSActivation;
            }else if("54013".equals(transferETCRecord.getEtcTypeId())){
                obuHandle=OBUHandle.ZSTruckActivation;
            }
            // This map is sent with the request and comes back as the result's tag, which is how
            // the observer recovers the record and handle.
            Map<String,Object> data=new HashMap<>();
            data.put("record",transferETCRecord);
            data.put("obuHandle",obuHandle);
            etcActvationViewModel.getIssueState(
                    obuHandle,
                    transferETCRecord.newOrderId,
                    transferETCRecord.newPlateNumber,
                    transferETCRecord.newColor, data);
        }else if("52012".equals(transferETCRecord.getEtcTypeId())){
            // Type id 52012 uses the GZActivation handle and all other types use Activation; both
            // jump through ETCOperationJumpFactory with null and 0.
            ETCOperationJumpInterface operationJump = ETCOperationJumpFactory.getETCOperationJump((BaseActivity) mContext, transferETCRecord.getEtcTypeId(), OBUHandle.GZActivation);
            ETCOperationJumpFactory.jump(mContext, operationJump, transferETCRecord.getEtcTypeId(), transferETCRecord.newOrderId, null, 0);
        } else {
            ETCOperationJumpInterface operationJump = ETCOperationJumpFactory.getETCOperationJump((BaseActivity) mContext, transferETCRecord.getEtcTypeId(), OBUHandle.Activation);
            ETCOperationJumpFactory.jump(mContext, operationJump, transferETCRecord.getEtcTypeId(), transferETCRecord.newOrderId, null, 0);
        }
    }
    /**
     * 去SMS验证，还是上传照片
     */
    public void nextSMSVerification(String etcTypeId,Bundle bundle){
        // An "isExcute" of "0" opens photo upload and "1" opens SMS verification; any other value,
        // missing data or a failed call ends in a toast.
        etcActvationViewModel.queryIsExcuteService(etcTypeId).observe(this,result->{
            if (result.isSuccess()) {
                if (result.getData() == null || result.getData().get("isExcute") == null) {
                    showToast("未获取到配置信息");
                } else {
                    if (result.getData().get("isExcute").equals("0")) {
                        //上传照片流程
                        ActivityJumpUtil.startActivity((Activity) mContext, UploadCarImageActivity.class,bundle);
                    } else if (result.getData().get("isExcute").equals("1")) {
                        //SMS验证
                        ActivityJumpUtil.startActivity((Activity) mContext, SMSVerificationActivity.class,bundle);
                    } else {
                        showToast("获取配置信息错误");
                    }
                }
            } else showToast(result.getMessage());
        });
    }
}
