/*
 * Shows the ETC credit status of one vehicle, identified by the plate number, plate color code and
 * OBU number read from the launching intent. Each time the activity starts, netCredit asks
 * ETCViewModel for the credit record, stores it in creditInfo and redraws the screen through
 * initCreditView. The redraw picks the label by riskState. It takes the background color, badge
 * image, count color and explanation from mapViewStaticStyle, which initData fills for states 0,
 * 1, 2 and 99. For state 2 it also shows the bond amount, and the pay button hands that bond to
 * WxJumpViewModel. initData must have run before onStart, since netCredit uses etcViewModel and
 * the redraw reads the style map.
 */
package com.zalvarex.module.butout.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.base.library.util.TimeUtil;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.butout.R;
import com.zalvarex.module.butout.bean.CreditInfo;
import com.zalvarex.module.butout.databinding.ButoutActivityCreditBinding;
import com.zalvarex.module.butout.viewmodel.ETCViewModel;
import com.zalvarex.module.butout.viewmodel.WxJumpViewModel;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class CreditActivity extends YXTBaseTitleActivity {

    ButoutActivityCreditBinding binding;
    ETCViewModel etcViewModel;
    WxJumpViewModel vmWxJump;

    String plateNumber;//车牌号码
    String colorCode;//车牌颜色
    String etcNo;//obu编号

    CreditInfo creditInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later the status bar is made transparent and the layout extends under
        // it, and the light-status-bar flag asks for dark icons so they stay visible over the
        // light header.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.butout_activity_credit;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing extra leaves its field null, and plateNumber is also joined into every
        // explanation text built in initData.
        plateNumber = getIntent().getStringExtra("plateNumber");
        colorCode = getIntent().getStringExtra("colorCode");
        etcNo = getIntent().getStringExtra("etcNo");

    }

    @Override
    protected void initView() {
        binding = (ButoutActivityCreditBinding) getViewDataBinding();

        // The title bar is made transparent and its content is stretched to fill the parent so the
        // header background shows through, with white text and a white back icon to match.
        setTitleColor(Color.TRANSPARENT);
        viewBindTitle.rlContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setTitleTextColor(Color.WHITE);
        setTitleDate("ETC信用", R.drawable.icon_back_white, 0);
    }

    @Override
    protected void initData() {
        etcViewModel = getViewModel(ETCViewModel.class);
        vmWxJump = getViewModel(WxJumpViewModel.class);

        // Keys are the riskState values handled by initCreditView; a riskState other than 0, 1, 2
        // or 99 finds no entry, and the style block of the redraw is skipped.
        mapViewStaticStyle = new HashMap<>();
        mapViewStaticStyle.put(0, new ViewStaticStyle(Color.parseColor("#CCACF5E8"), R.mipmap.butout_image_credit_good, Color.parseColor("#06B278")));
        mapViewStaticStyle.put(1, new ViewStaticStyle(Color.parseColor("#80FF9D3F"), R.mipmap.butout_image_credit_commonly, Color.parseColor("#FF9F40")));
        mapViewStaticStyle.put(2, new ViewStaticStyle(Color.parseColor("#80EE4F5E"), R.mipmap.butout_image_credit_risk, Color.parseColor("#EE4F5E")));
        mapViewStaticStyle.put(99, new ViewStaticStyle(Color.parseColor("#A6C7E839"), R.mipmap.butout_image_credit_guarantee, Color.parseColor("#C7E839")));

        // The texts are built once here with the current plateNumber; only the state 2 text is
        // rewritten later with the real failure count, while the state 1 text always states a
        // single failure.
        mapViewStaticStyle.get(0).explain = plateNumber + "的车主，您的ETC信用极好，可正常享受先通行后扣费的服务，请保持微信钱包绑定的银行卡余额充足，以免扣费失败影响您的信用。";
        mapViewStaticStyle.get(1).explain = plateNumber + "的车主，您的ETC信用一般，已产生1次扣费失败记录，请确保微信钱包绑定的银行卡余额充足，以免扣费失败影响您的通行。";
        mapViewStaticStyle.get(2).explain = plateNumber + "的车主，您的ETC信用存在风险，已产生2次扣款失败记录，您已被限制通行。请确保微信钱包绑定的银行卡余额充足，以免影响您的个人征信。";
        mapViewStaticStyle.get(99).explain = plateNumber + "的车主，您的ETC信用已保障，请确保微信钱包绑定的银行卡余额充足，以免影响您的个人征信。";

    }

    @Override
    protected void initListener() {
        super.initListener();

        binding.btnPayBond.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Nothing happens until a credit record with a bail type has been loaded; the
                // amount is passed as a string, along with the record id, the bail type id and the
                // bail order id.
                if (creditInfo != null && creditInfo.bailType != null) {
                    vmWxJump.wxJumpBond(creditInfo.bailType.amount + "", creditInfo.id, creditInfo.bailType.id, creditInfo.bailOrderId);
                }

            }
        });
    }

    /**
     * 刷新视图
     */
    public void initCreditView() {

        // Every refresh first restores the default visibility, so views shown for an earlier
        // riskState, such as the bond section, do not linger after the state changes.
        binding.rlBond.setVisibility(View.GONE);
        binding.rlBondExplain.setVisibility(View.GONE);
        binding.tvGuaranteeDescription.setVisibility(View.GONE);
        binding.tvServiceText.setVisibility(View.VISIBLE);
        binding.scvService.setVisibility(View.VISIBLE);

        // netCredit only calls this with a non-null record; the null branches here and below cover
        // other callers by hiding the badge background and blanking the count and description.
        if (creditInfo == null) {
            binding.viewCreditBg.setVisibility(View.GONE);
        } else if (creditInfo.riskState == 0) {
            binding.tvCredit.setText("信用良好");
        } else if (creditInfo.riskState == 1) {
            binding.tvCredit.setText("信用一般");
        } else if (creditInfo.riskState == 2) {
            binding.tvCredit.setText("信用风险");

            binding.rlBond.setVisibility(View.VISIBLE);
            binding.rlBondExplain.setVisibility(View.VISIBLE);

            // The service views hidden here are shown again at the start of the next refresh.
            binding.tvServiceText.setVisibility(View.GONE);
            binding.scvService.setVisibility(View.GONE);

            if (creditInfo.bailType != null) {
                // The stored amount is divided by 100 and printed without decimals when whole,
                // else with two: 5000 gives "50元", and 5050 gives 50.5, which differs from its int
                // part 50, so it becomes "50.50元".
                BigDecimal bigDecimalAmount = new BigDecimal(creditInfo.bailType.amount).divide(new BigDecimal(100));

                String bond = "";
                if (bigDecimalAmount.floatValue() == (int) bigDecimalAmount.floatValue()) {
                    bond = bigDecimalAmount.intValue() + "";
                } else {
                    bond = String.format("%.2f", bigDecimalAmount.floatValue()) + "";
                }

                bond = bond + "元";


                String explain = "根据平台规则，信用存在风险的用户将被限制通行，您需要支付" + bond + "保证金解除限制(该保证金在您停止使用ETC后可按原路退回至您的账户)";
                // The three colored ranges are found by text search, so both phrases and the bond
                // string must each appear in explain exactly as written; the bond is the first
                // match because no digits come before it.
                SpannableString spannableString = new SpannableString(explain);
                //主色
                TextSpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.mainColor), explain.indexOf("解除限制"), explain.indexOf("解除限制") + 4);
                //主色
                TextSpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.mainColor), explain.indexOf("原路退回"), explain.indexOf("原路退回") + 4);
                //主色
                TextSpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.mainColor), explain.indexOf(bond), explain.indexOf(bond) + bond.length());

                binding.tvBondExplain.setText(spannableString);

                // The large amount drops the 元 suffix and shows a yen sign at half size, so "50元"
                // becomes "¥50" with the first character shrunk.
                SpannableString amountText = new SpannableString("¥" + bond.replace("元", ""));
                TextSpanUtil.setRelativeSizeSpan(amountText, 0.5f, 0, 1);
                binding.tvBond.setText(amountText);
            }

        } else if (creditInfo.riskState == 99) {
            binding.tvCredit.setText("信用保障");

            // The guaranteed state reads bailAmount directly instead of the bail type and formats
            // it the same way, so 3000 becomes "30".
            BigDecimal bigDecimalAmount = new BigDecimal(creditInfo.bailAmount).divide(new BigDecimal(100));

            String bond = "";
            if (bigDecimalAmount.floatValue() == (int) bigDecimalAmount.floatValue()) {
                bond = bigDecimalAmount.intValue() + "";
            } else {
                bond = String.format("%.2f", bigDecimalAmount.floatValue()) + "";
            }

            binding.tvGuaranteeDescription.setText("已支付平台保证金" + bond + "元，通行欠款缴费完成后可解除限制。");
            binding.tvGuaranteeDescription.setVisibility(View.VISIBLE);
        }

        binding.tvDeductionsNum.setText(creditInfo != null ? creditInfo.transFailCount + "" : "");
        // The refresh time is today's date on the device, not a time taken from the response.
        binding.tvRefreshTime.setText(TimeUtil.getTimeText(System.currentTimeMillis(), "yyyy年MM月dd日") + "更新");

        // A missing record falls back to the state 0 style, but its description is left empty
        // below.
        ViewStaticStyle viewStaticStyle = creditInfo == null ? mapViewStaticStyle.get(0) : mapViewStaticStyle.get(creditInfo.riskState);

        // This overwrites the shared state 2 entry, so its text always carries the latest failure
        // count; with transFailCount 3 it says 3 failures.
        if (creditInfo != null && creditInfo.riskState == 2) {
            viewStaticStyle.explain = plateNumber + "的车主，您的ETC信用存在风险，已产生" + creditInfo.transFailCount + "次扣款失败记录，您已被限制通行。请确保微信钱包绑定的银行卡余额充足，以免影响您的个人征信。";
        }


        if (viewStaticStyle != null) {
            binding.viewCreditBg.setBackgroundColor(viewStaticStyle.creditBgColor);
            binding.ivCreditCircular.setImageResource(viewStaticStyle.creditCircularImage);
            binding.tvDeductionsNum.setTextColor(viewStaticStyle.deductionsNumTextColor);
            binding.tvCreditDescription.setText(creditInfo != null ? viewStaticStyle.explain : "");
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart refreshes the credit each time the screen becomes visible again, for
        // example after coming back from another activity.
        netCredit();
    }

    /**
     * 网络请求综合信用
     */
    public void netCredit() {
        showLoadingDialog();
        // The loading dialog is hidden on every result; only a successful response with data
        // redraws the screen, while any other result clears creditInfo and leaves the views as
        // they were, which also makes the pay button do nothing.
        etcViewModel.queryCredit(etcNo, colorCode, plateNumber, null).observe(this, resInfoIResultData -> {
            hideDialog();

            if (resInfoIResultData.isSuccess() && resInfoIResultData.getData() != null) {
                this.creditInfo = resInfoIResultData.getData();
                initCreditView();
            } else {
                this.creditInfo = null;
            }
        });
    }

    @Override
    protected void initViewData() {

    }

    //视觉样式
    Map<Integer, ViewStaticStyle> mapViewStaticStyle;

    /**
     * Holds the visual style of one riskState: the badge background color, the badge image
     * resource, the color of the failure count and the explanation text, which can be changed
     * after construction.
     */
    class ViewStaticStyle {

        /**
         * 综合徽章背景色
         */
        public int creditBgColor;

        /**
         * 综合徽章图片
         */
        public int creditCircularImage;

        /**
         * 扣费次数颜色
         */
        public int deductionsNumTextColor;

        /**
         * 说明
         */
        public String explain;

        public ViewStaticStyle(int creditBgColor, int creditCircularImage, int deductionsNumTextColor) {
            this.creditBgColor = creditBgColor;
            this.creditCircularImage = creditCircularImage;
            this.deductionsNumTextColor = deductionsNumTextColor;
        }
    }

}
