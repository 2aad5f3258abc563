/*
 * Lists the user's device-change records under a fixed header row that opens a process dialog.
 * Each record row shows action buttons chosen from its status, replaceWay, state, sendNumber and
 * etcTypeId. The buttons lead to mailing, activation, progress, a new change (after a server
 * check) or cancellation. reloadData asks the view model for the list, and the LiveData observer
 * redraws it. Reloads also run on restart and after a successful cancel through autoRefresh. The
 * right title text opens the change-record screen.
 */
package com.zalvarex.module.service.activity.etc_change_cardtag;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.dialog.MyDialog;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.IAdvanceService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.ChangeCardtagBean;
import com.zalvarex.module.service.databinding.ServiceItemActivityChangeCardtagListBinding;
import com.zalvarex.module.service.databinding.ServiceItemActivityChangeCardtagProcessBinding;
import com.zalvarex.module.service.dialog.ChangeCardtagProcessDialog;
import com.zalvarex.module.service.http.ServiceAPI;
import com.zalvarex.module.service.viewmodel.ChangeCardtagViewModel;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/Service/ChangeCardtagListActivity")
public class ChangeCardtagListActivity extends YXTBaseTitleListActivity {

    ChangeCardtagViewModel viewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_change_cardtag_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleDate("设备更换", R.drawable.icon_back, "更换记录");
        setRightTextColor(getResources().getColor(R.color.text_color_hint));
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(ChangeCardtagViewModel.class);
        setRefresh(true);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        reloadData(rvData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Every list update passes through the base class's netProcessing before the rows are
        // redrawn.
        viewModel.getLdChangeCardtagList().observe(this, data -> {
            netProcessing(null, data, true);
            notifyDataSetChanged();
        });
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        ActivityJumpUtil.startActivity((Activity) mContext, ChangeCardtagRecordActivity.class);
    }

    @Override
    public int getCount() {
        if (viewModel.getLdChangeCardtagList().getValue() == null)
            return 0;
        return viewModel.getLdChangeCardtagList().getValue().size() + 1;
    }

    @Override
    public int getItemLayout(int viewType) {
        if (viewType == 0)
            return R.layout.service_item_activity_change_cardtag_process;
        return R.layout.service_item_activity_change_cardtag_list;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding bind) {
        // The header row binds no record; its only job is to open the process dialog.
        if (getItemType(position) == 0) {
            ServiceItemActivityChangeCardtagProcessBinding viewBind = (ServiceItemActivityChangeCardtagProcessBinding)bind;
            viewBind.tvProcess.setOnClickListener(view -> {
                new ChangeCardtagProcessDialog.Builder(mContext)
                        .create().show();
            });
            return;
        }

        ServiceItemActivityChangeCardtagListBinding viewBind = (ServiceItemActivityChangeCardtagListBinding) bind;
        // The index is shifted by one because the header takes position 0, so position 1 reads
        // record 0.
        ChangeCardtagBean changeCardtagBean = viewModel.getLdChangeCardtagList().getValue().get(position - 1);
        viewBind.setItem(changeCardtagBean);

        //默认隐藏
        viewBind.btnMail.setVisibility(View.GONE);
        viewBind.btnCancelChange.setVisibility(View.GONE);
        viewBind.btnActivation.setVisibility(View.GONE);
        viewBind.btnStatus.setVisibility(View.GONE);
        viewBind.btnChangeCardtag.setVisibility(View.GONE);

        // All five buttons are first reset to GONE because row holders are reused. The status then
        // decides: 0, 3, 5 and 6 show change; 1 shows cancel and progress; 2 and 4 show
        // activation, plus mail when replaceWay is 2. Other statuses show none.
        switch (changeCardtagBean.status) {
            case 0:
            case 3:
            case 5:
            case 6:
                viewBind.btnChangeCardtag.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (changeCardtagBean.replaceWay == 2) {
                    viewBind.btnCancelChange.setVisibility(View.VISIBLE);
                }
                viewBind.btnCancelChange.setVisibility(View.VISIBLE);
                viewBind.btnStatus.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 4:
                if (changeCardtagBean.replaceWay == 2) {
                    viewBind.btnMail.setVisibility(View.VISIBLE);
                }
                viewBind.btnActivation.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        //用户选择邮寄
        if (changeCardtagBean.replaceWay == 2) {
            // Mailing rows with no sendNumber and a status other than 6 or 0 get the cancel button
            // overridden. It is hidden when etcTypeId is "52012" and shown otherwise. For example,
            // status 2, replaceWay 2, an empty sendNumber and another etcTypeId show activation,
            // mail and cancel. When the condition fails, the switch's choice stands.
            if (TextUtils.isEmpty(changeCardtagBean.sendNumber)
                    && changeCardtagBean.status != 6 && changeCardtagBean.status != 0) {
                if ("52012".equals(changeCardtagBean.etcTypeId)) {
                    viewBind.btnCancelChange.setVisibility(View.GONE);
                } else {
                    viewBind.btnCancelChange.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // For other replaceWay values, the override applies when state is not 3 or 4 and
            // status is not 0, 5 or 6. For example, status 1, state 0 and etcTypeId "52012" hide
            // cancel even though the switch showed it; the progress button remains.
            if (changeCardtagBean.state != 3 && changeCardtagBean.state != 4
                    && changeCardtagBean.status != 6 && changeCardtagBean.status != 5
                    && changeCardtagBean.status != 0) {
                if ("52012".equals(changeCardtagBean.etcTypeId)) {
                    viewBind.btnCancelChange.setVisibility(View.GONE);
                } else {
                    viewBind.btnCancelChange.setVisibility(View.VISIBLE);
                }
            }
        }

        //流程中
        viewBind.btnStatus.setOnClickListener(view -> {
            // isMail is true only for replaceWay 2, matching the flag the cashier passes to the
            // same screen.
            ActivityJumpUtil.startActivity((Activity) mContext, ExamineActivity.class, "isMail", changeCardtagBean.replaceWay == 2 ? true : false, "id", changeCardtagBean.changeId);
        });

        //更换设备
        viewBind.btnChangeCardtag.setOnClickListener(view -> checkChange(changeCardtagBean));

        //邮寄
        viewBind.btnMail.setOnClickListener(view -> {
            // With no sendNumber yet, the bean goes to MailOutActivity; once one exists, it goes
            // to MailIntoActivity.
            if (TextUtils.isEmpty(changeCardtagBean.sendNumber)) {
                ActivityJumpUtil.startActivity((Activity) mContext, MailOutActivity.class, "changeCardtagBean", changeCardtagBean);
            } else {
                ActivityJumpUtil.startActivity((Activity) mContext, MailIntoActivity.class, "changeCardtagBean", changeCardtagBean);
            }
        });

        //更换设备中 点击取消
        viewBind.btnCancelChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelDialog(changeCardtagBean.changeId);
            }
        });
        //激活
        viewBind.btnActivation.setOnClickListener(view -> {
            // Activation is handed to the advance service; if none is registered, the tap does
            // nothing.
            IAdvanceService activityService = ServiceManage.getInstance().getAdvService();
            if (activityService != null) {
                activityService.goActivationChangeCardtag(this, changeCardtagBean.etcTypeId, changeCardtagBean.etcOrderId, changeCardtagBean.changeId);
            }
        });
    }

    public void checkChange(ChangeCardtagBean changeCardtagBean) {
        // The record's order id, old card, plate and plate colour are checked on the server first.
        // Only on success does step 1 of the change open with the same bean; otherwise the server
        // message is shown.
        showLoadingDialog();
        Map<String, String> body = new HashMap();
        body.put("etcOrderId", changeCardtagBean.etcOrderId);
        body.put("oldEtcCard", changeCardtagBean.oldEtcCard);
        body.put("plateNumber", changeCardtagBean.plateNumber);
        body.put("color", changeCardtagBean.color);
        viewModel.request(HttpManage.createApi(ServiceAPI.class).checkChangeCardtag(body)).observe(this, iResultData -> {
            hideDialog();
            if (iResultData.isSuccess()) {
                ActivityJumpUtil.startActivity((Activity) mContext, ChangeCardtagStep1Activity.class, "changeCardtagBean", changeCardtagBean);
            } else {
                showToast(iResultData.getMessage());
            }
        });
    }

    public void activationForZS(String id) {
        // Picks an activation screen from the record's replaceType and state. The replaceType maps
        // to handleType as 1→7, 2→6, 3 or 4→8, and anything else keeps 7. The phone, ids, plate
        // and colour travel in the bundle.
        viewModel.queryCardObuInfo(id).observe(this, iResultData -> {
            hideDialog();
            if (iResultData.isSuccess()) {
                ChangeCardtagBean changeCardtagBean = iResultData.getData().etcObuChange;
                int handleType = 7;
                switch (changeCardtagBean.replaceType) {
                    case 1:
                        handleType = 7;
                        break;
                    case 2:
                        handleType = 6;
                        break;
                    case 3:
                    case 4:
                        handleType = 8;
                        break;
                    default:
                        break;
                }
                // State 2 keeps this default process path.
                String activationPath = "/Advance/ACTIVITY_ACTIVATION_PROCESS";
                Bundle bundle = new Bundle();
                bundle.putInt("obuhandle", handleType);
                bundle.putString("phone", changeCardtagBean.userPhone);
                bundle.putString("etcTypeId", changeCardtagBean.etcTypeId);
                bundle.putString("etcOrderId", changeCardtagBean.etcOrderId);
                bundle.putString("vehiclePlate", changeCardtagBean.plateNumber);
                bundle.putString("vehiclePlateColor", changeCardtagBean.color);
                bundle.putString("id", changeCardtagBean.id);
                switch (changeCardtagBean.state) {
                    case 0: {
                        activationPath = "/Advance/ACTIVITY_ACTIVATION_SMS";
                    }
                    break;
                    //上传照片
                    case 1: {
                        activationPath = "/Advance/ACTIVITY_ACTIVATION_IMAGE";
                    }
                    break;
                    case 2: {
                        //进度界面
                    }
                    break;
                    case 3: {
                        // State 3 with replaceType 2 toasts that the device is activated and
                        // refreshes, yet still navigates to the SMS path; other replaceTypes use
                        // the process path.
                        if (changeCardtagBean.replaceType == 2) {
                            activationPath = "/Advance/ACTIVITY_ACTIVATION_SMS";
                            showToast("设备已经激活");
                            viewRefreshLayout.autoRefresh();
                        }
                    }
                    break;
                    case 4: {
                        //成功
                        showToast("设备已经激活");
                        // State 4 means the device is already activated: the list refreshes and no
                        // screen opens.
                        viewRefreshLayout.autoRefresh();
                        return;
                    }
                    default: {
                        // Any unlisted state goes to the SMS path.
                        activationPath = "/Advance/ACTIVITY_ACTIVATION_SMS";
                    }
                }
                ActivityJumpUtil.startActivity((Activity) mContext, activationPath, bundle);
            } else {
                showToast(iResultData.getMessage());
            }
        });
    }

    public void showCancelDialog(String changeId) {
        MyDialog.Builder dialog = new MyDialog.Builder(mContext, "提示", "确定要取消设备更换申请吗？", null);
        dialog.setPositiveButton("确定取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The dialog is dismissed before the request; on success, autoRefresh reloads the
                // list so the cancelled record shows its new status.
                showLoadingDialog();
                dialogInterface.dismiss();
                viewModel.request(HttpManage.createApi(ServiceAPI.class).cancelChangeCardtag(changeId)).observe(ChangeCardtagListActivity.this, iResultData -> {
                    hideDialog();
                    if (iResultData.isSuccess()) {
                        viewRefreshLayout.autoRefresh();
                        showToast("取消成功");
                    } else {
                        showToast(iResultData.getMessage());
                    }
                });
            }
        });
        dialog.setPositiveTextColor(getResources().getColor(R.color.mainColor));
        dialog.setNegativeButton("暂不取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.create().show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The list is reloaded whenever the activity returns from a stopped state, so statuses
        // changed on other screens appear.
        reloadData(rvData);
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // The full loading view appears only when no rows are shown yet; a refresh of an existing
        // list keeps its rows visible.
        if (StringUtils.isListEmpty(viewModel.getLdChangeCardtagList().getValue()))
            showLoadingView();
        viewModel.queryChangeCardtagList();
    }

    @Override
    public int getItemType(int position) {
        // Only position 0 is the header type; every other position is a record row.
        if (position == 0)
            return 0;
        return 1;
    }
}
