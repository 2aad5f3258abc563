/*
 * Shows the balance of the default ETC card by reading the card over NFC. On start it opens
 * CardReadingActivity for a result with the getCardInfo handle. When the result comes back, the
 * card number that was read must match the default card held in DefaultCardLiveData before the
 * balance is shown. A mismatch or a missing card number shows a toast and closes the screen, and a
 * null result intent closes it without a toast.
 */
package com.zalvarex.module.st.activity.etc_function;

import android.content.Intent;

import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.activity.etc_activation.CardReadingActivity;
import com.zalvarex.module.st.bean.CardInfo;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.ActivityBalanceQueryBinding;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;

import java.math.BigDecimal;

public class BalanceQueryActivity extends YXTBaseTitleActivity {

    /**
     * Request code that onActivityResult checks to recognise the card-reading result.
     */
    public static final int GET_CARD_INFO_REQ = 100;
    ActivityBalanceQueryBinding viewBind;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_balance_query;
    }

    @Override
    protected void initView() {
        setTitleDate("余额查询");
        viewBind = (ActivityBalanceQueryBinding) getViewDataBinding();
        viewBind.setCard(DefaultCardLiveData.getInstance().getValue());
        viewBind.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        // The card read starts as soon as view data is initialised, so each opening of this screen
        // triggers one read.
        ActivityJumpUtil.startActivityForResult(this, CardReadingActivity.class, GET_CARD_INFO_REQ,
                "obuhandle", OBUHandle.getCardInfo.ordinal(),
                "isNfc", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled read or any other request code is ignored, and the screen stays open without
        // a balance.
        if (requestCode == GET_CARD_INFO_REQ && resultCode == RESULT_OK) {
            if (data != null) {
                String etcNo = data.getStringExtra("cardId");
                CardInfo cardInfo = DefaultCardLiveData.getInstance().getValue();
                if (etcNo != null && etcNo.equals(cardInfo.etcNo)) {
                    int balance = data.getIntExtra("balance", 0);
                    // The balance arrives as an integer in hundredths, for example 12345 becomes
                    // 123.45 and is shown as "123.45", and a missing extra shows "0.00". Dividing
                    // by 100 always terminates, so divide without a rounding mode cannot throw
                    // here.
                    BigDecimal bigDecimal = new BigDecimal(balance).divide(new BigDecimal(100));
                    viewBind.tvBalance.setText(String.format("%.2f", bigDecimal));
                } else {
                    showToast("获取余额失败");
                    finish();
                }
            } else {
                finish();
            }
        }
    }
}
