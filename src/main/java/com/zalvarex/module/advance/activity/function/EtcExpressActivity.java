/*
 * Shows the courier company and tracking number for one ETC order, whose id comes from the
 * "etcOrderId" intent extra. reloadData shows the loading view, then observes the LiveData
 * returned by queryEtcExperss. The result switches the screen to the error view, the no-data view
 * or the filled-in fields. The copy button puts the shown tracking number on the clipboard.
 */
package com.zalvarex.module.advance.activity.function;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.databinding.ActivityEtcExpressBinding;
import com.zalvarex.module.advance.viewmodel.AdvETCViewModel;

import java.util.Map;

public class EtcExpressActivity extends BaseTitleActivity {
    ActivityEtcExpressBinding binding;
    AdvETCViewModel etcViewModel;
    /**
     * Passed to the query unchanged, including null when the extra is absent.
     */
    String etcOrderId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_etc_express;
    }

    @Override
    protected void initView() {
        binding = (ActivityEtcExpressBinding) getViewDataBinding();
        setTitleColor(getResources().getColor(R.color.mainColor));
        setTitleTextColor(Color.WHITE);
        setTitleDate("快递信息", R.mipmap.icon_back_white, 0);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        etcOrderId = getIntent().getStringExtra("etcOrderId");
    }

    @Override
    protected void initData() {
        etcViewModel = getViewModel(AdvETCViewModel.class);
    }

    @Override
    protected void initViewData() {
        // The first load goes through reloadData, so a later retry takes the same path.
        reloadData(binding.getRoot());
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying and its toast happen only when a tracking number is shown.
                if (binding.tvExpressNum.length() > 0) {
                    StringUtils.copyText(EtcExpressActivity.this, binding.tvExpressNum.getText().toString());
                    showToast("复制成功");
                }
            }
        });
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);

        showLoadingView();

        // Each call adds a new observer, tied to this activity's lifecycle, to the LiveData that
        // the query returns.
        etcViewModel.queryEtcExperss(etcOrderId).observe(this, new Observer<IResultData<Map<String, String>>>() {
            @Override
            public void onChanged(IResultData<Map<String, String>> data) {

                if (data.isSuccess()) {

                    // The content view is shown first, and the check below may still replace it
                    // with the no-data view.
                    showSuccess();

                    String postCompanyKey = "postCompany";
                    String postNoKey = "postNo";

                    // A successful result must carry a non-null map, or these lookups fail.
                    String postCompany = data.getData().get(postCompanyKey);
                    String postNo = data.getData().get(postNoKey);

                    // Both values are needed. For example, a company with an empty number shows
                    // the no-data view, and neither text field is set.
                    if (TextUtils.isEmpty(postCompany) || TextUtils.isEmpty(postNo)) {
                        showNoDataView();
                    } else {
                        binding.tvExpressNum.setText(postNo == null ? "" : postNo);
                        binding.tvExpressName.setText(postCompany == null ? "" : postCompany);
                    }

                } else {
                    showErrorView();
                }

            }
        });
    }

    @Override
    public View getLoadSirView() {
        // Status views cover the whole screen, because they attach to the binding's root.
        return binding.getRoot();
    }
}
