/*
 * Shows the details of one ETC cancellation record. The record id arrives in the intent,
 * initViewData sends the query, and the LiveData observer keeps the returned bean and calls
 * initETCViewData. That method sets the status icon and text and rebuilds five label/value rows in
 * a DefaultAdapter.
 */
package com.zalvarex.module.st.activity.etc_cancellation;

import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.st.BR;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.CancelETCBean;
import com.zalvarex.module.st.databinding.ActivityCancelEtcCompleteBinding;
import com.zalvarex.module.st.viewmodel.CancelETCCompleteViewModel;

public class CancelETCCompleteActivity extends YXTBaseTitleActivity {
    ActivityCancelEtcCompleteBinding binding;
    /**
     * Holds the latest successful query result; initETCViewData reads its fields directly.
     */
    CancelETCBean cancelETCBean;
    CancelETCCompleteViewModel viewModel;
    /**
     * The cancellation record id, taken from the "id" extra, which CancelETCListActivity sets for
     * the statuses that open this screen.
     */
    String id;
    DefaultAdapter defaultAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cancel_etc_complete;
    }

    @Override
    protected void initView() {
        binding = (ActivityCancelEtcCompleteBinding) getViewDataBinding();
        setTitleDate("注销详情");
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        id = intent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(CancelETCCompleteViewModel.class);
    }

    @Override
    protected void initViewData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvData.setLayoutManager(layoutManager);
        // The adapter is attached before the query runs, so it already exists when the result
        // calls initETCViewData.
        binding.rvData.setAdapter(defaultAdapter = new DefaultAdapter(this));
        viewModel.queryCancellationRecord(id);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.getCancelETCBeanLiveData().observe(this, new Observer<IResultData<CancelETCBean>>() {
            @Override
            public void onChanged(IResultData<CancelETCBean> listIResultData) {
                // On failure only the server message is shown, and whatever was rendered before
                // stays on screen.
                if(!listIResultData.isSuccess()){
                    showToast(listIResultData.getMessage());
                    return;
                }
                cancelETCBean = listIResultData.getData();
                initETCViewData();
            }
        });
    }

    public void initETCViewData() {
        // A successful response with no data leaves the screen unchanged.
        if (cancelETCBean == null) {
            return;
        }
        // Statuses 0, 1 and 2 show the review icon, 3 and 6 the success icon and 4 and 5 the
        // failure icon; any other value keeps the icon from the layout.
        switch (cancelETCBean.status) {
            case 0:
            case 1:
            case 2:
                binding.ivStatus.setImageResource(R.mipmap.image_review);
                break;
            case 3:
            case 6:
                binding.ivStatus.setImageResource(R.mipmap.image_sucess);
                break;
            case 4:
            case 5:
                binding.ivStatus.setImageResource(R.mipmap.image_fail);
                break;
        }
        binding.tvStatus.setText(cancelETCBean.getStatusText());
        binding.tvLicensePlate.setText(TextHandleUtil.licensePlateTextHandle(cancelETCBean.plateNumber));
        // Clearing first means a repeated result replaces the rows instead of appending another
        // set.
        defaultAdapter.clear();
        defaultAdapter.addItem(new AccessData("姓名", cancelETCBean.name, getResources().getColor(R.color.text_color)),
                R.layout.item_activity_cancel_etc_complete, BR.item);
        defaultAdapter.addItem(new AccessData("银行", cancelETCBean.bankName, getResources().getColor(R.color.text_color)),
                R.layout.item_activity_cancel_etc_complete, BR.item);
        defaultAdapter.addItem(new AccessData("银行卡号", TextHandleUtil.etcNoTextHandle(cancelETCBean.bankNo).toString(), getResources().getColor(R.color.text_color)),
                R.layout.item_activity_cancel_etc_complete, BR.item);
        // A refund of -1 shows fixed text, and other values are divided by 100 and given two
        // decimals, so 12345 shows as "123.45". This row alone uses the yellow color.
        defaultAdapter.addItem(new AccessData("退款金额",
                cancelETCBean.refundAmount == -1 ? "以高速系统为准" : String.format("%.2f", cancelETCBean.refundAmount / 100f),
                getResources().getColor(R.color.yellow)), R.layout.item_activity_cancel_etc_complete, BR.item);
        // The refund-time row is fixed text and does not come from the record.
        defaultAdapter.addItem(new AccessData("退款时间", "45天内支付到银行卡", getResources().getColor(R.color.text_color)),
                R.layout.item_activity_cancel_etc_complete, BR.item);
    }

    /**
     * Row model bound to each list item as BR.item, holding a label, a value and the text color
     * for that row.
     */
    public class AccessData {
        public AccessData(String name, String data, int color) {
            this.name = name;
            this.data = data;
            this.color = color;
        }

        public String name;
        public String data;
        public int color;
    }
}
