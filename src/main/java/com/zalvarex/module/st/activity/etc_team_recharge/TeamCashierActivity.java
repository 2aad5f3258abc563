/*
 * Runs the checkout for a team recharge order, whose order number and car count come from the
 * intent. initViewData creates the pay type adapter and asks for the payment options. Picking an
 * option fills the amount fields through initTitleView, and the pay button or the total row then
 * starts payment through pay(): channel 1 goes through PayViewModel, and channel 4 creates an
 * order whose paymentUrl opens a web pay page. Once a payment has started, isPay makes onResume
 * ask for the payment status. A paid result closes and reopens the details screen and posts the
 * default card again. A separate account-opening flow builds a web URL from server parameters,
 * opens it for a result, and sends the returned URL back with the held openNo.
 */
package com.zalvarex.module.st.activity.etc_team_recharge;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.viewmodel.PayViewModel;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.adapter.PayTypeAdapter;
import com.zalvarex.module.st.bean.PayTypeBean;
import com.zalvarex.module.st.databinding.ActivityTeamCashierBinding;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;
import com.zalvarex.module.st.viewmodel.TeamCashierViewModel;

import java.math.BigDecimal;
import java.net.URLEncoder;

public class TeamCashierActivity extends YXTBaseTitleActivity {

    /**
     * Request code for the account-opening web page; onActivityResult handles only results that
     * carry it.
     */
    public static final int REQ_ABC_OPEN_ACCOUNT = 100;

    TeamCashierViewModel viewModel;
    PayViewModel payViewModel;

    ActivityTeamCashierBinding binding;

    /**
     * True once a payment has been handed off, so the next onResume queries the order's payment
     * status instead of just hiding the dialog.
     */
    public boolean isPay;

    /**
     * Set when a status check reports the order unpaid without a retry; the next pay tap then
     * checks the status again, with retry on, before paying anew.
     */
    boolean isPayException;

    /**
     * abcOpenNo is kept from the account-opening parameters and only used when the web page
     * returns.
     */
    String orderNo,abcOpenNo;

    int carNum;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_team_cashier;
    }

    @Override
    protected void initView() {
        binding = (ActivityTeamCashierBinding) getViewDataBinding();
        setTitleDate("收银台",R.drawable.icon_back_white,0);
        setTitleTextColor(Color.WHITE);
        setTitleColor(getResources().getColor(R.color.mainColor));
        binding.scvAbcOpenAccount.setCardShadowColor(Color.parseColor("#4DBBE2DE"),0);
        // Vertical scrolling is turned off so the pay type list does not scroll by itself inside
        // the page.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvPayType.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(TeamCashierViewModel.class);
        payViewModel = getViewModel(PayViewModel.class);
        payViewModel.initWXapi();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        orderNo = intent.getStringExtra("orderNo");
        carNum = intent.getIntExtra("carNum",0);
    }

    @Override
    protected void initListener() {
        super.initListener();

        binding.btnDetails.setOnClickListener(view -> ActivityJumpUtil.startActivity(this, TeamRechargeDetailsActivity.class,"orderNo",orderNo));

        binding.llTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total row reuses the pay button's handler, which is why the two are always
                // enabled and disabled together.
                binding.btnPay.performClick();
            }
        });

        binding.ivAbcOpenAccount.setOnClickListener(view -> viewModel.openABCOpenAccount());

        viewModel.getLiveDataABCOpenAccount().observe(this,listMapIResultData -> {
            if (listMapIResultData.isSuccess()) {
                String url = "https://openbank.abchina.com/GateWay/openabc/h5/h5eaccount/EAccOpen/v1?";
                // openNo is kept back and appended to the result url later
                for (String str : listMapIResultData.getData().keySet()){
                    if (!"openNo".equals(str)){
                        // Each parameter is URL-encoded and followed by '&'; with keys a=1 and b=2
                        // the string ends "?a=1&b=2&" before the last character is cut.
                        url += str + "=" + URLEncoder.encode(listMapIResultData.getData().get(str)) + "&";
                    }else {
                        abcOpenNo = listMapIResultData.getData().get(str);
                    }
                }
                // This drops the trailing '&'; if the response held only openNo, it drops the '?'
                // instead.
                url = url.substring(0,url.length() - 1);
                Log.e("OpenAccountURL",url);
                ActivityJumpUtil.myStartActivity(this, "/app/WebPayActivity",REQ_ABC_OPEN_ACCOUNT,new Object[]{"url",url,"title","农行电子开户"});
            }
        });

        viewModel.getPayTypeList().observe(this, listIResultData -> {
            hideDialog();
            // A null list means the payment options could not be loaded, and the screen cannot go
            // on without them, so it closes.
            if (listIResultData == null){
                showToast("获取支付方式失败");
                finish();
            }else {
                ((PayTypeAdapter)binding.rvPayType.getAdapter()).setSelectPayType(listIResultData);
                binding.rvPayType.getAdapter().notifyDataSetChanged();
            }
        });

        viewModel.getLiveDataShowABCOpenAccount().observe(this, visible -> binding.scvAbcOpenAccount.setVisibility(visible ? View.VISIBLE : View.GONE));

        viewModel.getLiveDataCreatPayOrder().observe(this, creatPayOrderBeanIResultData -> {
            hideDialog();
            // The tag holds the pay channel given to creatPayOrder, and the int cast unboxes it,
            // so it must be a non-null Integer.
            int payChannle = (int) creatPayOrderBeanIResultData.getTag();
            if (creatPayOrderBeanIResultData.isSuccess()){
                // Setting isPay means that returning from the web pay page triggers the status
                // query in onResume.
                isPay = true;
                if (payChannle == 4){
                    ActivityJumpUtil.startActivity(this, "/app/WebPayActivity","url", creatPayOrderBeanIResultData.getData().get("paymentUrl"),"title","农行支付");
                }
            } else {
                binding.btnPay.setEnabled(true);
                binding.llTotal.setEnabled(true);
                showToast(creatPayOrderBeanIResultData.getMessage());
            }
        });

        viewModel.getPayStatus().observe(this, payResultBeanIResultData -> {
            if(payResultBeanIResultData.isSuccess()){
                boolean result = payResultBeanIResultData.getData().get("payResult");
                // The tag is the retry flag passed to queryPayStatus: true from a pay tap after a
                // failed check, false from onResume.
                boolean isRetry = (boolean) payResultBeanIResultData.getTag();
                if (result){
                    hideDialog();
                    mMainApplication.FinishActivity(TeamRechargeDetailsActivity.class.getName());
                    DefaultCardLiveData.getInstance().postValue(DefaultCardLiveData.getInstance().getValue());
                    ActivityJumpUtil.startActivity(this, TeamRechargeDetailsActivity.class,"orderNo",orderNo);
                    finish();
                }else {
                    if (isRetry){
                        // On a retry with the order still unpaid, payment starts again; pay()
                        // returns true once it has started, so the buttons stay disabled until a
                        // result comes back.
                        boolean enable = !pay();
                        binding.btnPay.setEnabled(enable);
                        binding.llTotal.setEnabled(enable);
                    }else {
                        hideDialog();
                        binding.btnPay.setEnabled(true);
                        binding.llTotal.setEnabled(true);
                        showToast("取消支付");
                        isPayException = true;
                    }
                }
            }else {
                hideDialog();
                showToast(payResultBeanIResultData.getMessage());
                binding.btnPay.setEnabled(true);
                binding.llTotal.setEnabled(true);
            }
        });

        binding.btnPay.setOnClickListener(view -> {
            PayTypeAdapter adapter = (PayTypeAdapter) binding.rvPayType.getAdapter();

            if (null == adapter.getSelectPayType()) {
                showToast("请选择支付方式");
                // An empty adapter means the options never loaded, so tapping pay asks for them
                // again instead of only showing the toast.
                if (adapter.getItemCount() == 0){
                    showLoadingDialog();
                    viewModel.netQueryPayService(orderNo);
                }
                return;
            }
            showLoadingDialog();
            binding.llTotal.setEnabled(false);
            binding.btnPay.setEnabled(false);
            if (isPayException){
                viewModel.queryPayStatus(orderNo,true);
            }else {
                boolean enable = !pay();
                binding.llTotal.setEnabled(enable);
                binding.btnPay.setEnabled(enable);
            }
        });
    }

    @Override
    protected void initViewData() {
        PayTypeAdapter adapter = new PayTypeAdapter(this,viewModel.getPayTypeList().getValue());
        binding.rvPayType.setAdapter(adapter);
        adapter.setOnPayTypeChange(this::initTitleView);
        showLoadingDialog();
        viewModel.netQueryPayService(orderNo);
        viewModel.getSysConfig();
        // carNum is turned into a String because setText with an int would treat the number as a
        // resource id.
        binding.tvCarNum.setText("" + carNum);
    }

    public void initTitleView(PayTypeBean bean) {
        // Amounts arrive in hundredths and are divided by 100, e.g. 12345 becomes "¥123.45";
        // dividing by 100 always gives an exact result, so divide needs no rounding mode here.
        BigDecimal amountDecimal = new BigDecimal(bean.amount);
        amountDecimal = amountDecimal.divide(new BigDecimal(100));
        binding.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.2f",amountDecimal)));
        amountDecimal = new BigDecimal(bean.rateFee);
        amountDecimal = amountDecimal.divide(new BigDecimal(100));
        binding.tvPassage.setText(String.format("%.2f",amountDecimal));
        amountDecimal = new BigDecimal(bean.totalFee);
        amountDecimal = amountDecimal.divide(new BigDecimal(100));
        binding.tvTotalAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.2f",amountDecimal)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a payment that has been started is checked on return; otherwise any leftover
        // loading dialog is simply hidden.
        if (isPay) {
            viewModel.queryPayStatus(orderNo,false);
        } else {
            hideDialog();
        }
    }

    public boolean pay() {
        PayTypeBean payTypeBean = ((PayTypeAdapter) binding.rvPayType.getAdapter()).getSelectPayType();
        if (null == payTypeBean) {
            hideDialog();
            showToast("请选择支付方式");
            return false;
        } else {
            // The fees are kept as whole hundredths for the payment request; a zero total or a
            // zero recharge amount stops the payment before any call is made.
            String amount = String.format("%d",payTypeBean.totalFee);
            String rechargeAmount = String.format("%d",payTypeBean.amount);
            String rechargePassage = String.format("%d",payTypeBean.rateFee);
            if ("0".equals(amount) || "0".equals(rechargeAmount)){
                showToast("充值参数错误");
                hideDialog();
                return false;
            }
            if (payTypeBean.payChannel == 1) {
                boolean wasPay = isPay;
                // isPay is set before the call and restored if it fails to start, so a failed
                // start does not trigger a status query on the next resume.
                isPay = true;
                boolean started = payViewModel.wxPayForCompany(orderNo,ServiceManage.getInstance().getUserService().getUserToken(),amount,rechargeAmount,rechargePassage);
                if (!started) {
                    isPay = wasPay;
                    hideDialog();
                    showToast("请先安装微信");
                    return false;
                } else {
                    isPay = true;
                }
            } else if (payTypeBean.payChannel == 4){
                showLoadingDialog();
                // Only the order is created here; the creatPayOrder observer opens the web pay
                // page with the returned paymentUrl.
                viewModel.creatPayOrder(orderNo,payTypeBean.payChannel);
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_ABC_OPEN_ACCOUNT && resultCode == RESULT_OK){
            // The returned URL gets the openNo that was held back when the open-account URL was
            // built, and the result is sent back through the view model.
            String url = data.getStringExtra("url") + "&openNo=" + abcOpenNo;
            viewModel.ABCOpenAccountSuccess(url);
        }
    }
}
