package com.zalvarex.module.st.activity.etc_function;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.dialog.MyDialog;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.st.BR;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.activity.etc_activation.CardReadingActivity;
import com.zalvarex.module.st.bean.CardInfo;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.ActivitySwitchBinding;
import com.zalvarex.module.st.databinding.ItemActivitySwitchEtcBinding;
import com.zalvarex.module.st.viewmodel.SwitchETCViewModel;

import java.util.List;

public class SwitchETCActivity extends YXTBaseTitleListActivity {

    public static final int BIND_CARD_REQ = 100;
    List<CardInfo> listCard;
    ActivitySwitchBinding viewBind;
    SwitchETCViewModel viewModel;
    CardInfo changeCard;
    String oldEtcNo;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_switch;
    }

    @Override
    protected void initView() {
        viewBind = (ActivitySwitchBinding) getViewDataBinding();
        super.initView();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        oldEtcNo = intent.getStringExtra("etcNo");
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(SwitchETCViewModel.class);
        setTitleDate("更换车辆");
        setTitleColor(getResources().getColor(R.color.bg_color));
        setInterval(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 12));
        setRefresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewBind.btnAdd.setOnClickListener(view -> {
            view.setEnabled(false);
            ActivityJumpUtil.startActivityForResult(this, CardReadingActivity.class,
                    BIND_CARD_REQ, "obuhandle", OBUHandle.getCardInfo.ordinal());
        });
        viewModel.getLiveDataSwitchCard().observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                Intent intent = new Intent();
                intent.putExtra("card", changeCard);
                setResult(RESULT_OK, intent);
                finish();
            }else {
                showToast(data.getMessage());
            }
        });
        viewModel.getLiveDataCard().observe(this, data -> {
            if (data.isSuccess()) {
                showSuccess();
                listCard = data.getData();
                if (listCard == null) {
                    showNoDataView();
                }
                notifyDataSetChanged();
                finishRefresh(true);
            } else {
                finishRefresh(false);
                showNoNetWorkView();
            }
        });
        viewModel.getLiveDataAddCard().observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                viewRefreshLayout.autoRefresh();
            }
        });
        viewModel.getLiveDataRemoveBind().observe(this,data -> {
            hideDialog();
            CardInfo cardInfo = (CardInfo)data.getTag();
            if(data.isSuccess()){
                listCard.remove(cardInfo);
                notifyDataSetChanged();
                showToast("解绑成功");
                if(listCard.size() == 0){
                    showNoDataView();
                }
            }else showToast(data.getMessage());
        });
    }

    @Override
    protected void initViewData() {
        showLoadingView();
        reloadData(rvData);
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        viewModel.netQueryCardList();
    }

    @Override
    public int getCount() {
        return listCard == null ? 0 : listCard.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_activity_switch_etc;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        viewBind.setVariable(BR.card, listCard.get(position));
        ItemActivitySwitchEtcBinding binding = (ItemActivitySwitchEtcBinding) viewBind;
        binding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
        if (oldEtcNo != null && oldEtcNo.equals(listCard.get(position).etcNo)) {
            binding.cbSelect.setChecked(true);
        } else {
            binding.cbSelect.setChecked(false);
        }
        binding.viewClick.setTag(listCard.get(position));
        binding.viewClick.setOnClickListener(view -> {
            showLoadingDialog();
            changeCard = (CardInfo) view.getTag();
            viewModel.netSwitchCard(changeCard.etcNo);
        });
        binding.tvRelieveBind.setTag(listCard.get(position));
        binding.tvRelieveBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardInfo cardInfo = (CardInfo)v.getTag();
                showRelieveBindDialog(cardInfo);
            }
        });
    }

    // 提示解绑
    public void showRelieveBindDialog(CardInfo cardInfo) {
        MyDialog.Builder dialogBuilder = new MyDialog.Builder(this);
        dialogBuilder.setTitle("确认解绑");
        dialogBuilder.setMessage("ETC卡解绑是解除您的App与该ETC卡的绑定关系，不会影响该ETC正常使用");
        dialogBuilder.setNegativeButton("暂不解绑", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        dialogBuilder.setPositiveTextColor(getResources().getColor(R.color.mainColor));
        dialogBuilder.setPositiveButton("确定解绑", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoadingDialog();
                viewModel.removeBind(cardInfo.id,cardInfo);
                dialog.cancel();
            }
        });
        MyDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        viewBind.btnAdd.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BIND_CARD_REQ && resultCode == RESULT_OK) {
            if (data != null) {
                String color = data.getStringExtra("color");
                String id = data.getStringExtra("cardId");
                String plate = data.getStringExtra("plateNumber");
                String obu = data.getStringExtra("obuNo");
                plate = plate.replace("\u0000", "");
                showLoadingDialog();
                viewModel.netAddCard(color, id, plate, obu);
            }
        }
    }
}
