/*
 * Vehicle check step for the HBJT variant: it adds axle-count and tyre-count pickers to the
 * parent's car check. Each row opens a list dialog of fixed strings, and the picked string is
 * written into that row's TextView. After the parent has assembled its data, assemblyData copies
 * both TextView texts into the order details held by the view model.
 */
package com.zalvarex.module.advance.activity.etc_transfer.hbjt;

import android.view.View;
import android.widget.TextView;

import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCCheckCarActivity;
import com.zalvarex.module.advance.bean.TransferETCOrderDetails;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcCheckCarForHbjtBinding;

/**
 * 车辆校验
 */
public class TransferETCCheckCarForHBJTActivity extends TransferETCCheckCarActivity {
    AdvActivityTransferEtcCheckCarForHbjtBinding binding;

    /**
     * The options are kept as strings because the chosen one is copied as text into the order
     * details.
     */
    String[] strsAxle = {"2", "3"};// 车辆轴数
    String[] strsTiresNum = {"4", "6", "8"};// 车辆轮胎个数

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_transfer_etc_check_car_for_hbjt;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (AdvActivityTransferEtcCheckCarForHbjtBinding) getViewDataBinding();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.rlAxle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStringDialog(strsAxle, binding.tvAxle);
            }
        });

        binding.rlTiresNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStringDialog(strsTiresNum, binding.tvTiresNum);
            }
        });
    }

    /**
     * A null array returns without showing a dialog. Item i shows strs[i], and clicking it writes
     * strs[i] into tvAssignment.
     */
    protected void showStringDialog(String[] strs, TextView tvAssignment) {
        if (strs == null) return;
        ListDialog listDialog = new ListDialog();
        listDialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public CharSequence getItemString(int position) {
                return strs[position];
            }

            @Override
            public boolean isSelect(int i) {
                // No option is marked as selected, even when the TextView already holds one.
                return false;
            }

            @Override
            public void onClick(int position) {
                tvAssignment.setText(strs[position]);
            }

            @Override
            public void dismiss() {
            }

            @Override
            public int getCount() {
                return strs.length;
            }
        });
        listDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void assemblyData() {
        // The parent fills the details first; the two fields below then take the values from this
        // screen.
        super.assemblyData();
        // Needs the details LiveData to already hold a value. If a row was never picked, its
        // TextView's current text (possibly empty) is stored instead.
        TransferETCOrderDetails details = vm.getEtcDetalsLiveData().getValue();
        details.wheelCount = binding.tvTiresNum.getText().toString();
        details.vehicleAxles = binding.tvAxle.getText().toString();
    }
}
