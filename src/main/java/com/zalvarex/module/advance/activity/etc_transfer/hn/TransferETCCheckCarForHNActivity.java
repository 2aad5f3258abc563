/*
 * Adds axle-count and tyre-count choices to the ETC transfer vehicle-check screen, each picked
 * from a fixed list in a dialog. Tapping a row calls showStringDialog, which writes the chosen
 * string into that row's TextView. checkData then requires both TextViews to be non-empty once the
 * parent's checks pass, and assemblyData copies their text onto the order details held by the view
 * model. The binding is assigned in initView and used by the listeners, so initView must run
 * before initListener.
 */
package com.zalvarex.module.advance.activity.etc_transfer.hn;

import android.view.View;
import android.widget.TextView;

import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCCheckCarActivity;
import com.zalvarex.module.advance.bean.TransferETCOrderDetails;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcCheckCarForHnBinding;

public class TransferETCCheckCarForHNActivity extends TransferETCCheckCarActivity {

    /**
     * Null until initView casts it; the cast only holds because getLayoutID returns the
     * HN-specific layout.
     */
    AdvActivityTransferEtcCheckCarForHnBinding binding;

    // 车轴数的字符串
    String[] strsAxle = new String[]{"2", "3"};

    // 轮胎数的字符串
    String[] strsTiresNum = new String[]{"4","6","8"};


    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_transfer_etc_check_car_for_hn;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (AdvActivityTransferEtcCheckCarForHnBinding) getViewDataBinding();
    }

    @Override
    protected void initListener() {
        super.initListener();

        binding.rlAxle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TextView is the only storage for the chosen value; checkData and
                // assemblyData read it back from there.
                showStringDialog(strsAxle, binding.tvAxle);
            }
        });

        binding.rlTiresNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStringDialog(strsTiresNum,binding.tvTiresNum);
            }
        });
    }

    /**
     * 显示字符串列表选择框
     */
    protected void showStringDialog(final String[] strs, final TextView tvAssignment){
        // A null array means no dialog is shown.
        if(strs == null)
            return;
        ListDialog dialog = new ListDialog();
        dialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public int getCount() {
                return strs.length;
            }

            @Override
            public CharSequence getItemString(int position) {
                return strs[position];
            }

            @Override
            public void onClick(int position) {
                // Picking position 1 of strsAxle, for example, writes "3" into the target view.
                // Because isSelect always returns false, no row is shown as preselected.
                tvAssignment.setText(strs[position]);
            }

            @Override
            public boolean isSelect(int position) {
                return false;
            }

            @Override
            public void dismiss() {

            }
        });
        dialog.show(getSupportFragmentManager(),null);
    }

    @Override
    protected boolean checkData() {


        boolean checkData = super.checkData();
        // A failed parent check returns first, so only one toast is shown and these checks are
        // skipped.
        if(!checkData)
            return checkData;

        // Empty text means nothing has been picked yet. Axles are checked before tyres, so only
        // the first missing choice is reported.
        if(binding.tvAxle.getText().length() == 0){
            showToast("请选择车轴数");
            return false;
        }

        if(binding.tvTiresNum.getText().length() == 0){
            showToast("请选择轮胎数");
            return false;
        }

        return true;
    }

    @Override
    protected void assemblyData() {
        super.assemblyData();
        // Modifies the object the LiveData already holds in place, without setting a new value, so
        // observers are not notified.
        TransferETCOrderDetails value = vm.getEtcDetalsLiveData().getValue();
        value.wheelCount = binding.tvTiresNum.getText().toString();
        value.vehicleAxles = binding.tvAxle.getText().toString();
    }
}
