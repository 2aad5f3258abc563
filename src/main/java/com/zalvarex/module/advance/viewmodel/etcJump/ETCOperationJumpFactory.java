/*
 * Picks the jump view model for an operator type id and OBU operation, and runs the shared
 * prepare-then-navigate flow. The three getters map etcTypeId strings and OBUHandle values to a
 * view model obtained from the activity, returning null for any pair they do not cover. jump
 * registers a single observer on the view model's prepare LiveData and then calls
 * operationPrepare. When a result is posted, the observer hides the dialog and either reports
 * errors by toast and listener or calls goOperation on success.
 */
package com.zalvarex.module.advance.viewmodel.etcJump;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.base.library.base.BaseActivity;
import com.base.library.http.model.ResponseData;
import com.base.library.livedata.OptionalMutableLiveData;
import com.base.library.util.ToastUtil;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.viewmodel.etcActivation.GZETCReActvationViewModel;

/**
 * OBU操作跳转工厂
 */
public class ETCOperationJumpFactory {

    /**
     * 根据obu操作类型和ETC识别的ETC类型id,获取需要跳转的ViewModel
     *
     * @param activity
     * @param etcTypeId 识别的ETCTypeId
     * @param from      操作类型
     * @return
     */
    public static ETCOperationJumpInterface getETCOperationJump(BaseActivity activity, String etcTypeId, OBUHandle from) {
        // Each operator branch switches only on the operations it supports; any other OBUHandle
        // leaves the switch and reaches the null return. When etcTypeId matches, from must be
        // non-null, since switching on a null enum throws NullPointerException.
        if ("52012".equals(etcTypeId)) {
            switch (from) {
                case GZActivation:
                    return activity.getViewModel(GZETCActvationJumpViewModel.class);
                case GZReActivation:
                    return activity.getViewModel(GZETCReActvationViewModel.class);
                case GZChangeObu:
                case GZChangeCard:
                case GZChangeCardtag:
                    return activity.getViewModel(GZETCChangeCardtagJumpVM.class);
            }
        } else if ("54014".equals(etcTypeId) || "54013".equals(etcTypeId) || "5401".equals(etcTypeId)) {
            // The ids 54014, 54013 and 5401 share the ZS view model, and only the ZS-prefixed
            // operations are accepted here.
            switch (from) {
                case ZSChangeObu:
                case ZSChangeCard:
                case ZSChangeCardtag:
                    return activity.getViewModel(ZSETCChangeCardtagJumpVM.class);
            }
        } else if ("43012".equals(etcTypeId)) {
            switch (from) {
                // Changing the OBU, card or card tag all fall through to the same change view
                // model.
                case ChangeObu:
                case ChangeCard:
                case ChangeCardtag:
                    return activity.getViewModel(HNETCChangeCardtagJumpVM.class);
                case Activation:
                    return activity.getViewModel(HNETCActvationJumpVM.class);
                case ReActivation:
                    return activity.getViewModel(HNETCReActvationJumpVM.class);
            }
        } else if ("13022".equals(etcTypeId) || "13021".equals(etcTypeId)) {
            switch (from) {
                case ChangeObu:
                case ChangeCard:
                case ChangeCardtag:
                    return activity.getViewModel(HBJTETCChangeCardtagJumpVM.class);
                case Activation:
                    return activity.getViewModel(HBJTETCActvationJumpVM.class);
                case ReActivation:
                    return activity.getViewModel(HBJTETCReActvationJumpVM.class);
                // Only the 13022/13021 branch handles correctVehicle.
                case correctVehicle:
                    return activity.getViewModel(HBJTETCCorrectVehicleJumpVM.class);
            }
        }

        // Null covers unknown ids and unsupported operations; jump turns it into an update-the-app
        // toast.
        return null;
    }

    /**
     * ETC重新激活跳转
     *
     * @param activity
     * @param etcTypeId
     * @return
     */
    public static ETCOperationJumpInterface getReActivationJump(BaseActivity activity, String etcTypeId) {
        // Chooses by etcTypeId alone with no operation check; any other id, including the ZS ids,
        // returns null.
        if ("52012".equals(etcTypeId)) {
            return activity.getViewModel(GZETCReActvationViewModel.class);
        } else if ("43012".equals(etcTypeId)) {
            return activity.getViewModel(HNETCReActvationJumpVM.class);
        } else if ("13022".equals(etcTypeId) || "13021".equals(etcTypeId)) {
            return activity.getViewModel(HBJTETCReActvationJumpVM.class);
        }
        return null;
    }

    /**
     * 获取OBU操作密码短信验证码跳转
     *
     * @param activity
     * @param etcTypeId
     * @param from
     * @return
     */
    public static ETCOperationJumpInterface getETCSMSJump(BaseActivity activity, String etcTypeId, OBUHandle from) {
        // Returns the view model used after SMS verification; 43012, 13022 and 13021 all share
        // DefaultETCChangeCardtagSmsJumpVM for the unprefixed change operations.
        if ("52012".equals(etcTypeId)) {
            switch (from) {
                case GZChangeObu:
                case GZChangeCard:
                case GZChangeCardtag:
                    return activity.getViewModel(GZETCChangeCardtagSmsJumpVM.class);
            }
        } else if ("54014".equals(etcTypeId) || "54013".equals(etcTypeId) || "5401".equals(etcTypeId)) {
            switch (from) {
                case ZSChangeObu:
                case ZSChangeCard:
                case ZSChangeCardtag:
                    return activity.getViewModel(ZSETCChangeCardtagSmsJumpVM.class);
            }
        } else if ("43012".equals(etcTypeId)
                || "13022".equals(etcTypeId) || "13021".equals(etcTypeId)
        ) {
            switch (from) {
                case ChangeObu:
                case ChangeCard:
                case ChangeCardtag:
                    return activity.getViewModel(DefaultETCChangeCardtagSmsJumpVM.class);
            }
        }
        return null;
    }

    /**
     * 跳转
     *
     * @param context   Activity
     * @param jumpVM           跳转VM
     * @param etcTypeId 运营商ID
     * @param etcOrderId    订单ID
     * @param businessId
     */
    public static void jump(final Context context,
                            ETCOperationJumpInterface jumpVM,
                            String etcTypeId,
                            String etcOrderId,
                            String businessId) {
        // Convenience overload with no tag and no listener.
        jump(context, jumpVM, etcTypeId, etcOrderId, businessId, null);
    }

    public static void jump(final Context context,
                            ETCOperationJumpInterface jumpVM,
                            String etcTypeId,
                            String etcOrderId,
                            String businessId,
                            Object tag) {
        // Adds a tag, still without a listener.
        jump(context, jumpVM, etcTypeId, etcOrderId, businessId, tag, null);
    }

    /**
     * 跳转
     *
     * @param context   Activity
     * @param jumpVM           跳转VM
     * @param etcTypeId 运营商ID
     * @param etcOrderId    订单ID
     */
    public static void jump(final Context context,
                            ETCOperationJumpInterface jumpVM,
                            String etcTypeId,
                            String etcOrderId,
                            String businessId,
                            Object tag,
                            ETCJumpListener listener) {
        // A null jumpVM only shows a toast. Otherwise context must be a LifecycleOwner and
        // getPrepareLD must return an OptionalMutableLiveData, or the casts fail. Existing
        // observers are removed before adding one, so repeated jumps through the same view model
        // do not stack callbacks. The observer is attached before operationPrepare runs, so the
        // result that prepare posts reaches it.
        if (null == jumpVM) {
            ToastUtil.showToast(context, "跳转失败,请更新App到最新版本");
        } else {
            //精确注册一次
            jumpVM.getPrepareLD().removeObservers((LifecycleOwner) context);
            ((OptionalMutableLiveData<ResponseData>) jumpVM.getPrepareLD()).observeNoStick((LifecycleOwner) context, new Observer<ResponseData>() {
                @Override
                public void onChanged(ResponseData responseData) {
                    // The dialog is hidden on every outcome, including when prepare returned false
                    // and no dialog was shown.
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).hideDialog();
                    }
                    // A null posted value is treated as a failure to load order information.
                    if (null == responseData) {
                        ToastUtil.showToast(context, "获取订单信息失败");

                        if (listener != null) {
                            listener.onError("获取订单信息失败");
                        }
                        return;
                    }
                    // On success goOperation receives businessId as its third argument, not
                    // etcOrderId; the listener is told only after navigation has been started.
                    if (responseData.isSuccess()) {
                        jumpVM.goOperation(context, etcTypeId, businessId);

                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else {
                        // Errors use the server message when present and a generic failure text
                        // otherwise; the toast and the listener receive the same string.
                        if (!TextUtils.isEmpty(responseData.message)) {
                            ToastUtil.showToast(context, responseData.message);

                            if (listener != null) {
                                listener.onError(responseData.message);
                            }
                        } else {
                            ToastUtil.showToast(context, "跳转失败");

                            if (listener != null) {
                                listener.onError("跳转失败");
                            }
                        }
                    }
                }
            });
            // operationPrepare returns true when its result will arrive later, so a loading dialog
            // is shown only then, and only for a BaseActivity.
            if (jumpVM.operationPrepare(etcTypeId, etcOrderId, businessId, tag)) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showLoadingDialog();
                }
            }
        }
    }

    /**
     * Optional callback for callers that need the outcome; onError gets the same text as the
     * toast.
     */
    public interface ETCJumpListener {

        void onSuccess();

        void onError(String msg);
    }

}
