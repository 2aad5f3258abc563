/*
 * Lists the withholding-sign configurations that are waiting to be signed, each with a "去签约"
 * button. The list comes in one request: initViewData, pull-to-refresh and onRestart all call
 * queryWaitSignConfigList, and the ldWaitSignList observer stores the result and chooses between
 * the list and the no-data view. The button calls goAuthorized, which opens either a web page or
 * SelectWithholdingSignActivity. onRestart reloads the list, so it is refreshed each time the user
 * comes back from those screens.
 */
package com.zalvarex.module.advance.activity.function;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.withholding.SelectWithholdingSignActivity;
import com.zalvarex.module.advance.databinding.AdvItemActivityBindWxBinding;
import com.zalvarex.module.advance.res.WithholdingSignConfigVehicleRes;
import com.zalvarex.module.advance.viewmodel.WithholdingViewModel;

import java.util.List;

@Route(path = "/Advance/BindWXListActivity")
public class BindWXListActivity extends YXTBaseTitleListActivity {
    /**
     * Null until the first successful response; a failed request leaves the previous list in
     * place.
     */
    List<WithholdingSignConfigVehicleRes> listConfig;
    WithholdingViewModel withholdingViewModel;

    @Override
    protected void initView() {
        super.initView();
        // Top padding with clipToPadding off leaves a gap above the first item that scrolls away
        // with the content.
        rvData.setPadding(0, (int) getResources().getDimension(R.dimen.default_margin), 0, 0);
        rvData.setClipToPadding(false);
        setTitleColor(getResources().getColor(R.color.bg_color));
        setTitleDate("代扣签约");
        // Only pull-to-refresh is enabled, because each request returns the whole list rather than
        // a page.
        setRefresh(true);
    }

    @Override
    protected void initData() {
        super.initData();
        withholdingViewModel = getViewModel(WithholdingViewModel.class);
    }

    @Override
    protected void initListener() {
        super.initListener();
        withholdingViewModel.ldWaitSignList.observe(this, listIResultData -> {
            if (listIResultData.isSuccess()) {
                finishRefresh(true);
                listConfig = listIResultData.getData();
            } else {
                // On failure listConfig is not replaced, so rows from an earlier success stay
                // visible and the empty check below runs on them.
                finishRefresh(false);
            }
            if (listConfig == null || listConfig.size() == 0) {
                showNoDataView();
                notifyDataSetChanged();
            } else {
                showSuccess();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        showLoadingView();
        withholdingViewModel.queryWaitSignConfigList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the list on return from the signing screens, where an item may have been
        // signed.
        reloadData(null);
    }

    @Override
    public int getCount() {
        if (listConfig == null) {
            return 0;
        } else {
            return listConfig.size();
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_bind_wx;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        AdvItemActivityBindWxBinding binding = (AdvItemActivityBindWxBinding) viewBind;
        WithholdingSignConfigVehicleRes configVehicleRes = listConfig.get(position);
        binding.setItem(configVehicleRes);
        // Text and visibility are set on every bind so that reused item views always show the
        // button.
        binding.btnWx.setText("去签约");
        binding.btnWx.setVisibility(View.VISIBLE);
        binding.btnWx.setTag(configVehicleRes);
        binding.btnWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // innerStatus 3 is passed as isFirstSign, which goAuthorized turns into signScene
                // 1.
                goAuthorized(configVehicleRes.etcTypeId, configVehicleRes.etcOrderId, configVehicleRes.innerStatus == 3, configVehicleRes.isEject, configVehicleRes);
            }
        });
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        withholdingViewModel.queryWaitSignConfigList();
    }

    /**
     * Opens the signing flow for one configuration; mContext must be an Activity for the casts
     * below. When isEject is not 1, etcTypeId, etcOrderId, the sign scene and, if present, the
     * configuration go to SelectWithholdingSignActivity in a Bundle.
     */
    public void goAuthorized(String etcTypeId, String etcOrderId, boolean isFirstSign, int isEject, WithholdingSignConfigVehicleRes res) {
        // isEject == 1: signing is handled on a web page instead of the native sign screen
        if (isEject == 1){
            String url;
            if (UrlConfig.isRelease()){
                url = "https://oss.example/h5/package-update/index.html";
            }else {
                url = "http://203.0.113.10:9990/";
            }
            // Example: etcOrderId "A1" on a release build gives the release page with
            // "?etcOrderId=A1&pageType=4&env=" followed by UrlConfig.getENV().
            url += "?etcOrderId=" + etcOrderId + "&pageType=" + 4 + "&env=" + UrlConfig.getENV();
            ActivityJumpUtil.startActivity((Activity) mContext, "/app/WebActivity", "url", url, "isHintTitle", true);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("etcTypeId", etcTypeId);
            bundle.putString("etcOrderId", etcOrderId);
            // signScene is 1 for a first sign and 4 otherwise.
            bundle.putInt("signScene", isFirstSign ? 1 : 4);
            if (res != null) {
                // The key is left out when res is null, so the target screen gets no "signConfig"
                // extra at all.
                bundle.putParcelable("signConfig", res);
            }
            ActivityJumpUtil.startActivity((Activity) mContext, SelectWithholdingSignActivity.class, bundle);
        }
    }
}
