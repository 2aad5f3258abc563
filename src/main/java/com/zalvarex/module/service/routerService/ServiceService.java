/*
 * Routes cross-module requests for customer service, road rescue and warranty pages to the right
 * screen, after a backend check where one is needed. Each jump method takes the caller's Activity
 * as ViewModel owner and lifecycle owner, starts a query, and decides inside the result callback
 * or observer which screen to open or which error to show. Overloads without appid pass null, and
 * most paths store a null appid as "" in the extras. Results reach the caller only through the
 * optional OnServiceCallback, and only in the warranty flows.
 */
package com.zalvarex.module.service.routerService;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseActivity;
import com.base.library.dialog.MyDialog;
import com.base.library.http.model.IResultData;
import com.base.library.util.ToastUtil;
import com.zalvarex.common.config.ConfigUrl;
import com.zalvarex.common.http.CommonApi;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.IServiceService;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.viewmodel.SysConfigViewModel;
import com.zalvarex.module.service.activity.etc_cancellation.CancelCashierActivity;
import com.zalvarex.module.service.activity.function.WarrantyActivity;
import com.zalvarex.module.service.activity.road_rescue.RoadRescueActivity;
import com.zalvarex.module.service.activity.road_rescue.RoadRescueSuccessActivity;
import com.zalvarex.module.service.fragment.ServiceHomeFragment;
import com.zalvarex.module.service.viewmodel.RoadRescueViewModel;
import com.zalvarex.module.service.viewmodel.WarrantyViewModel;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/Service/Service")
public class ServiceService implements IServiceService {

    @Override
    public void init(Context context) {

    }

    /**
     * Maps screen class names to event codes; the two warranty-related activities share one code
     * and the service home fragment has its own.
     */
    @Override
    public Map<String, String> initPageEvent() {
        Map<String, String> map = new HashMap<>();
        map.put(WarrantyActivity.class.getName(), "event_3");
        map.put(CancelCashierActivity.class.getName(), "event_3");
        map.put(ServiceHomeFragment.class.getName(), "event_6");
        return map;
    }

    @Override
    public void JumpCustomerService(final Activity context) {
        JumpCustomerService(context, null);
    }

    @Override
    public void JumpCustomerService(final Activity context, String appid) {
        // A user who is not logged in gets no jump and no message.
        final IUserService userService = ServiceManage.getInstance().getUserService();
        if (!userService.isLogin()) return;

        // The cast requires the Activity to also be a ViewModelStoreOwner, or it throws
        // ClassCastException before any request is sent.
        SysConfigViewModel viewModel = ServiceManage.getInstance().getViewModel((ViewModelStoreOwner) context, SysConfigViewModel.class);
        // Any request error only shows a failure toast, so the user stays on the current screen.
        HttpManage.request(HttpManage.createApi(CommonApi.class).querySysConfig("customer_service"), viewModel, false, new HttpManage.ResultListener<String>() {
            @Override
            public void success(String data) {

                // any value other than "0" or "1" falls back to "1"
                if ("0".equals(data) || "1".equals(data)) {

                } else {
                    data = "1";
                }

                // Unlike the other jumps, this one passes appid unchanged, possibly null, under
                // its own extra key.
                ActivityJumpUtil.startActivity(
                        context,
                        "/app/WebActivity",
                        "url",
                        ConfigUrl.getCustomerServiceUrl(data, userService.getUserId(), userService.getUserName(), userService.getUserPhone()),
                        "JUMP_UNMP_APPID_KEY",
                        appid);

            }

            @Override
            public void error(int code, String message) {
                ToastUtil.showToast(context, "获取客服信息失败");
            }
        });

    }

    @Override
    public void JumpRoadRescue(final Activity context, final String plateNumber) {
        JumpRoadRescue(context, plateNumber, null);
    }

    @Override
    public void JumpRoadRescue(final Activity context, final String plateNumber, final String appid) {

        // The loading dialog is shown only for BaseActivity callers and is hidden again in the
        // observer before any branch runs.
        if (context instanceof BaseActivity)
            ((BaseActivity) context).showLoadingDialog();

        RoadRescueViewModel roadRescueViewModel = ServiceManage.getInstance().getViewModel((ViewModelStoreOwner) context, RoadRescueViewModel.class);

        // The observer is tied to the Activity lifecycle, so no result is delivered while the
        // Activity is stopped or after it is destroyed.
        roadRescueViewModel.queryRoadRescue(plateNumber).observe((LifecycleOwner) context, data -> {

            if (context instanceof BaseActivity)
                ((BaseActivity) context).hideDialog();


            if (data.isSuccess()) {
                // A successful query with no data, or with status 0, opens the rescue request form
                // for the plate; any other status shows the existing record.
                if (data.getData() == null || data.getData().status == 0) {
                    ActivityJumpUtil.startActivity(context, RoadRescueActivity.class,
                            "plateNumber", plateNumber,
                            "UNMP_APPID_KEY", appid == null ? "" : appid);
                } else {

                    // The whole record travels as an extra along with its separate fields, so the
                    // success screen can read either one.
                    ActivityJumpUtil.startActivity(context, RoadRescueSuccessActivity.class,
                            "status", data.getData().status,
                            "reason", data.getData().reason,
                            "plateNumber", data.getData().plateNumber,
                            "roadRescueInfo", data.getData(),
                            "UNMP_APPID_KEY", appid == null ? "" : appid);
                }
            } else {
                ToastUtil.showToast(context, "查询道路救援信息失败");
            }
        });
    }


    @Override
    public void JumpWarranty(Activity context, String etcOrderId, String etcTypeId, String plateNumber, ServiceManage.OnServiceCallback callback) {
        JumpWarranty(context, etcOrderId, etcTypeId, plateNumber, null, callback);
    }

    @Override
    public void JumpWarranty(Activity context, String etcOrderId, String etcTypeId, String plateNumber, String appid, ServiceManage.OnServiceCallback callback) {
        // JumpWarranty shows the loading dialog first, while JumpWarrantyPay does not show one but
        // still hides it.
        if (context instanceof BaseActivity)
            ((BaseActivity) context).showLoadingDialog();

        WarrantyViewModel warrantyViewModel = ServiceManage.getInstance().getViewModel((ViewModelStoreOwner) context, WarrantyViewModel.class);
        warrantyViewModel.queryIsWarranty(etcOrderId, etcTypeId).observe((LifecycleOwner) context, new Observer<IResultData<Boolean>>() {
            @Override
            public void onChanged(IResultData<Boolean> res) {
                if (context instanceof BaseActivity)
                    ((BaseActivity) context).hideDialog();

                if (res.isSuccess()) {
                    // appendQueryParameter encodes each value, so plate numbers with non-ASCII
                    // characters stay intact in the web URL.
                    Uri.Builder builder = Uri.parse("https://service.example/h5/qualityPayment/index.html").buildUpon();
                    builder.appendQueryParameter("address", "pay");
                    builder.appendQueryParameter("etcOrderId", etcOrderId);
                    builder.appendQueryParameter("etcTypeId", etcTypeId);
                    builder.appendQueryParameter("plateNumber", plateNumber);
                    String webUrl = builder.build().toString();
                    ActivityJumpUtil.startActivity(context, "/app/WebActivity", "url", webUrl, "UNMP_APPID_KEY", appid == null ? "" : appid);

                    // Both the success and the failure branch report CALLBACK_SUCCESS; the isJump
                    // flag in the bundle tells the caller whether a screen was opened.
                    if (callback != null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isJump", true);
                        callback.callback(ServiceManage.CALLBACK_SUCCESS, null, bundle);
                    }

                } else {
                    // On failure the server's message appears in a dialog, and the caller hears
                    // nothing until the user taps the positive button.
                    MyDialog.Builder builder = new MyDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage(res.getMessage());
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            if (callback != null) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isJump", false);
                                // Only the failure bundle carries the appid, again stored as ""
                                // when it is null.
                                bundle.putString("UNMP_APPID_KEY", appid == null ? "" : appid);
                                callback.callback(ServiceManage.CALLBACK_SUCCESS, null, bundle);
                            }
                        }
                    });
                    builder.create().show();
                }


            }
        });


    }

    @Override
    public void JumpWarrantyPay(Activity context, String etcOrderId, String etcTypeId, String plateNumber, ServiceManage.OnServiceCallback callback) {
        JumpWarrantyPay(context, etcOrderId, etcTypeId, plateNumber, null, callback);
    }

    @Override
    public void JumpWarrantyPay(Activity context, String etcOrderId, String etcTypeId, String plateNumber, String appid, ServiceManage.OnServiceCallback callback) {

        // Uses the same warranty query as JumpWarranty, but on success opens the in-app warranty
        // screen by route instead of a web page.
        WarrantyViewModel warrantyViewModel = ServiceManage.getInstance().getViewModel((ViewModelStoreOwner) context, WarrantyViewModel.class);
        warrantyViewModel.queryIsWarranty(etcOrderId, etcTypeId).observe((LifecycleOwner) context, new Observer<IResultData<Boolean>>() {
            @Override
            public void onChanged(IResultData<Boolean> res) {
                if (context instanceof BaseActivity)
                    ((BaseActivity) context).hideDialog();

                if (res.isSuccess()) {
                    // The order and type IDs and the plate are passed on as extras, so the
                    // warranty screen can work with the same order without querying it again.
                    ActivityJumpUtil.startActivity(context, "/Service/WarrantyActivity",
                            "etcOrderId", etcOrderId,
                            "etcTypeId", etcTypeId,
                            "plateNumber", plateNumber,
                            "UNMP_APPID_KEY", appid == null ? "" : appid);

                    // As in JumpWarranty, the callback runs right after the jump starts, with
                    // isJump true.
                    if (callback != null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isJump", true);
                        callback.callback(ServiceManage.CALLBACK_SUCCESS, null, bundle);
                    }

                } else {
                    // The failure dialog and its callback behave the same as in JumpWarranty:
                    // isJump is false and the callback waits for the user to tap the positive
                    // button.
                    MyDialog.Builder builder = new MyDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage(res.getMessage());
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            if (callback != null) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isJump", false);
                                bundle.putString("UNMP_APPID_KEY", appid == null ? "" : appid);
                                callback.callback(ServiceManage.CALLBACK_SUCCESS, null, bundle);
                            }
                        }
                    });
                    builder.create().show();
                }


            }
        });

    }
}
