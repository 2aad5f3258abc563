/*
 * Shows one ETC order in the cancellation list and routes its two buttons. The bound EtcOrder's
 * etcTypeId decides whether the transfer button appears and which cancellation check screen the
 * cancel button opens. The cancel path forwards the order's type id, phone, ETC number, plate,
 * plate color and strategy id as extras. The row itself is left without a click listener, so only
 * the buttons act.
 */
package com.zalvarex.module.service.item;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.activity.etc_cancellation.CheckCancellationActivity;
import com.zalvarex.module.service.activity.etc_cancellation.CheckCancellationV2Activity;
import com.zalvarex.module.service.bean.EtcOrder;
import com.zalvarex.module.service.databinding.ServiceItemActivityCancelEtcListBinding;

public class CancelEtcListItem extends DefaultAdapter.BaseItem {

    public CancelEtcListItem(Object bean) {
        super(R.layout.service_item_activity_cancel_etc_list, bean, BR.item);
    }

    public CancelEtcListItem(Object bean, View.OnClickListener onClickListener) {
        super(R.layout.service_item_activity_cancel_etc_list, bean, BR.item, onClickListener);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
        super.onBindViewHolder(holder, viewBind, position);
        // Clears any row listener set by the base bind, such as one given to the second
        // constructor, so a tap on the row body does nothing.
        viewBind.getRoot().setOnClickListener(null);
        ServiceItemActivityCancelEtcListBinding bind = (ServiceItemActivityCancelEtcListBinding) viewBind;
        // The bean is cast to EtcOrder, so every item of this type must be built with one. Three
        // listed type ids show the transfer button, and every other id hides it. A switch on a
        // null string throws, so etcTypeId must be set.
        switch (((EtcOrder) bean).etcTypeId) {
            case "43012":
            case "13022":
            case "54014":
                bind.btnTransferETC.setVisibility(View.VISIBLE);
                break;
            default:
                bind.btnTransferETC.setVisibility(View.GONE);
        }
        // The double-click guard stops a quick repeat tap from opening the transfer list twice.
        // The target is a route path string rather than an activity class.
        bind.btnTransferETC.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                ActivityJumpUtil.startActivity(((Activity) v.getContext()), "/Advance/ACTIVITY_TRANSFER_ETC_LIST");
            }
        });
        //判断进入那个标准化流程
        bind.btnCancelETC.setOnClickListener(v -> {
            EtcOrder etcOrder = (EtcOrder) bean;
            // Only type id 52012 goes to the V2 check screen. Both branches send the same six
            // extras, so a new extra has to be added to each one.
            if ("52012".equals(etcOrder.etcTypeId)) {
                ActivityJumpUtil.startActivity(
                        (Activity) v.getContext(), CheckCancellationV2Activity.class,
                        "etcTypeId", etcOrder.etcTypeId, "phone", etcOrder.mobileNumber,
                        "etcNo", etcOrder.etcNo,
                        "vehiclePlate", etcOrder.plateNumber,
                        "vehiclePlateColor", etcOrder.colorCode,
                        "strategyId", etcOrder.strategyId);
            } else {
                ActivityJumpUtil.startActivity(
                        (Activity) v.getContext(), CheckCancellationActivity.class,
                        "etcTypeId", etcOrder.etcTypeId, "phone", etcOrder.mobileNumber,
                        "etcNo", etcOrder.etcNo,
                        "vehiclePlate", etcOrder.plateNumber,
                        "vehiclePlateColor", etcOrder.colorCode,
                        "strategyId", etcOrder.strategyId);
            }
        });
    }

}
