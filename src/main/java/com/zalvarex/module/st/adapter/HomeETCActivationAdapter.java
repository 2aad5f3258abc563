/*
 * Lists ETC recharge orders on the home screen and routes each row's action button by order
 * status. onBindViewHolder formats each order (amount in yuan, masked card number,
 * status-dependent date and button) and stores the order as the button's tag. The click listener,
 * set once per holder in onCreateViewHolder, reads that tag and opens either the offline bank
 * payment screen or PaySucessActivity for card writing. Order amounts are integer strings in
 * hundredths of a yuan.
 */
package com.zalvarex.module.st.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.TimeUtil;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.activity.pay.ABCBankActivity;
import com.zalvarex.module.st.activity.pay.PaySucessActivity;
import com.zalvarex.module.st.bean.OrderInfo;
import com.zalvarex.module.st.bean.PayTypeBean;
import com.zalvarex.module.st.databinding.ItemFragmentHomeEtcActivationBinding;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;

import java.util.List;

public class HomeETCActivationAdapter extends RecyclerView.Adapter<DefaultViewHolder> {
    List<OrderInfo> list;
    Activity context;

    public HomeETCActivationAdapter(Activity context, List<OrderInfo> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFragmentHomeEtcActivationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fragment_home_etc_activation, parent, false);
        DefaultViewHolder holder = new DefaultViewHolder(binding.getRoot());
        // One listener per holder serves every order that holder later shows, because it reads the
        // current order from the view tag instead of capturing one.
        binding.btnActivation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderInfo orderInfo = (OrderInfo) v.getTag();
                try {
                    int amount = Integer.parseInt(orderInfo.amount);
                    // Mirrors the button setup in onBindViewHolder: status 1 acts only for
                    // bank-offline payments, 2, 4 and 5 lead to card writing, and other statuses
                    // have no visible button; an exception from parsing or lookups ends the click
                    // with no navigation.
                    switch (orderInfo.orderStatus) {
                        case 1:
                            if (PayTypeBean.isBankOffline("" + orderInfo.payChannel)) {
                                ActivityJumpUtil.startActivity(context, ABCBankActivity.class, "orderNo", orderInfo.orderNo, "amount", amount
                                        ,"plateNumber",orderInfo.plateNumber);
                            }
                            break;
                        case 2:
                        case 4:
                        case 5:
                            // The plate comes from the default card, not from the order, and the
                            // amount is converted to yuan as a float, e.g. 1500 becomes 15.0,
                            // which PaySucessActivity reads with getFloatExtra.
                            String plateNumber  = DefaultCardLiveData.getInstance().getValue().plateNumber;
                            ActivityJumpUtil.startActivity(context, PaySucessActivity.class, "orderNo", orderInfo.orderNo
                                    ,"plateNumber",plateNumber
                                    ,"amount",amount*0.01f);
                            break;

                    }
                } catch (Exception e) {
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        ItemFragmentHomeEtcActivationBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setOrder(list.get(position));
        // The click listener in onCreateViewHolder reads this tag, so it must be set on every
        // bind.
        binding.btnActivation.setTag(list.get(position));
        OrderInfo cardInfoBean = list.get(position);
        // Whole-yuan amounts drop the decimals, e.g. 1500 gives 15.0 and "¥15", while 1550 gives
        // 15.5 and "¥15.50".
        float amountYuan = Float.parseFloat(cardInfoBean.amount) / 100f;
        //判断amountYuan是整数还是小数
        if (amountYuan == (int)amountYuan){
            //整数
            binding.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.0f", amountYuan)));
        }else {
            //小数
            binding.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.2f", amountYuan)));
        }
        String etcNo=cardInfoBean.etcNo;
        // Numbers longer than eight characters keep the first and last four with four asterisks
        // between them, e.g. a 20-character number shrinks to 12; shorter numbers are shown whole.
        if(etcNo.length()>8){
            etcNo=etcNo.substring(0, 4)+"****"+etcNo.substring(etcNo.length()-4, etcNo.length());
        }
        binding.tvCardID.setText(cardInfoBean.cardName + ":" + TextHandleUtil.etcNoTextHandle(etcNo));
        // The yellow default is reset on every bind because a recycled holder may still carry the
        // other status colour.
        binding.tvStatus.setTextColor(context.getResources().getColor(R.color.yellow));
        // Button text, visibility and date are set in every branch, again because holders are
        // reused; status 1 shows the creation time and the others show the payment success time.
        switch (cardInfoBean.orderStatus) {
            case 1:
                if (PayTypeBean.isBankOffline("" + cardInfoBean.payChannel)) {
                    binding.btnActivation.setText("查看");
                    binding.btnActivation.setVisibility(View.VISIBLE);
                } else {
                    binding.btnActivation.setVisibility(View.GONE);
                }
                binding.tvDate.setText(TimeUtil.getTimeText(cardInfoBean.createTime, "yyyy-MM-dd HH:mm"));
                break;
            case 2:
            case 4:
            case 5:
                binding.tvDate.setText(TimeUtil.getTimeText(cardInfoBean.paySuccessTime, "yyyy-MM-dd HH:mm"));
                binding.btnActivation.setText("写卡");
                binding.btnActivation.setVisibility(View.VISIBLE);
                break;
            default:
                binding.tvStatus.setTextColor(context.getResources().getColor(R.color.mainColor));
                binding.btnActivation.setVisibility(View.GONE);
                binding.tvDate.setText(TimeUtil.getTimeText(cardInfoBean.paySuccessTime, "yyyy-MM-dd HH:mm"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
