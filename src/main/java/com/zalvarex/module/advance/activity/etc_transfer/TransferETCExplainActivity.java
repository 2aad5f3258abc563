/*
 * The first screen of the change-car flow, offering two paths. Changing the car reads etcTypeId
 * from the extras and either opens a web page or asks TransferETCJumpFactory for the step-1 page,
 * with transferType set to 1. Changing only the plate first shows a warning dialog, then opens
 * channel selection.
 */
package com.zalvarex.module.advance.activity.etc_transfer;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.base.library.util.DialogBaseManager;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;

/**
 * 我要换车 第一步，说明
 */
public class TransferETCExplainActivity extends BaseTitleActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_transfer_etc_explain;
    }

    @Override
    protected void initView() {
        setTitleDate("我要换车");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
    }


    /**
     * For the id handled by the switch, a web page opens and the method returns before any bundle
     * changes. Otherwise the extras go on unchanged except for transferType. If the factory
     * returns null, a toast asks the user to upgrade.
     */
    public void OnCarClick(View view) {
        Bundle bundle = getIntent().getExtras();
        String etcTypeId = bundle.getString("etcTypeId");

        switch (etcTypeId) {
            case "43012"://显示h5
                ActivityJumpUtil.startActivity((Activity) mContext,"/app/WebActivity",
                        "url","https://oss.example/h5/tranfer-address/index.html");
                return;
        }
        // transferType 1 tells the factory and the next page that this is the first step; nextPage
        // in the identity screen later sets 2.
        bundle.putInt("transferType", 1);

        Class cls = TransferETCJumpFactory.getTransferCarClass(etcTypeId, 1);
        if (cls != null) {
            ActivityJumpUtil.startActivity(this, cls, bundle);
            return;
        }

        showToast("请升级APP到最新版本");
    }

    public void OnLicensePlateClick(View view) {
        DialogBaseManager.showTitleYesNoDialog(mContext, "提示", "新车牌激活后，原车牌ETC将被自动注销", "我已知晓",
                "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the positive button moves on; cancelling just closes the dialog and
                        // stays on this screen.
                        switch (i) {
                            case DialogInterface.BUTTON_POSITIVE://我已知晓
                                Bundle bundle = getIntent().getExtras();
                                bundle.putInt("transferType", 1);
                                ActivityJumpUtil.startActivity((Activity) mContext, TransferETCSelectEtcChannelActivity.class, bundle);
                                break;
                        }
                    }
                });
    }
}
