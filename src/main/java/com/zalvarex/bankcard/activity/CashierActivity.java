/*
 * Runs a checkout screen: order values come from the intent into CashierVm, and the available pay
 * methods fill a single-choice list whose selected row index is mSelectPos. Paying first asks
 * queryPayAmount for the final amounts of the chosen method, then opens BankCardPayActivity for
 * payBrand 1 or starts WeChat pay for payBrand 2. onResume reloads the pay methods on each visit
 * except the first one after a WeChat launch, when it instead checks the order status and, on
 * status 2, leaves for nextPage. initData uses queryBankFeeRate to decide whether the add-card
 * entry and rate text show.
 */
package com.zalvarex.bankcard.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.DensityUtil;
import com.base.library.util.ToastUtil;
import com.zalvarex.bankcard.BR;
import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.bean.PayService;
import com.zalvarex.bankcard.databinding.BankcardActivityCashierBinding;
import com.zalvarex.bankcard.viewmodel.CashierVm;
import com.zalvarex.bankcard.viewmodel.PayViewModel;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;

import java.util.List;

@Route(path = "/Bankcard/Cashier")
public class CashierActivity extends BaseTitleActivity {
    private BankcardActivityCashierBinding binding;
    private CashierVm cashierVm;
    /**
     * Holds PayService beans; the row at mSelectPos is the one marked selected.
     */
    private DefaultAdapter payTypesAdapter;    // 支付方式
    /**
     * Kept across reloads in queryPayMethod, which resets it to 0 only when it falls outside the
     * new list.
     */
    private int mSelectPos = 0;
    private PayViewModel  payViewModel;
    /**
     * Set once WeChat pay has started so the next onResume checks order status instead of
     * reloading methods.
     */
    private boolean isPay = false;

    @Override
    protected int getLayoutID() {
        return R.layout.bankcard_activity_cashier;
    }

    @Override
    protected void initView() {

        cashierVm = getViewModel(CashierVm.class);
        payViewModel = getViewModel(PayViewModel.class);
        binding  = (BankcardActivityCashierBinding)getViewDataBinding();
        // A starting value only; the pay button replaces it with the amount from queryPayAmount.
        cashierVm.amount = getIntent().getFloatExtra("amount",0f);
        cashierVm.orderNo = getIntent().getStringExtra("orderNo");
        cashierVm.prePayId = getIntent().getStringExtra("prePayId");
        cashierVm.plateNumber = getIntent().getStringExtra("plateNumber");
        // nextPage and unAppId are used only after a status-2 result in onResume.
        cashierVm.nextPage = getIntent().getStringExtra("nextPage");
        cashierVm.unAppId = getIntent().getStringExtra("unAppId");

        binding.setCashierVm(cashierVm);
        setTitleDate("收银台",com.zalvarex.module.service.R.drawable.icon_back,null);
        payTypesAdapter = new DefaultAdapter(this){
            @Override
            public void onBindViewHolder(final DefaultViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                PayService item = (PayService) payTypesAdapter.getItemList().get(position).getBean();
                holder.itemView.findViewById(R.id.iv_sel).setSelected(item.isSelect());
                holder.itemView.setOnClickListener(v -> {
                    // Tapping the selected row does nothing; otherwise the old row is cleared, the
                    // new one set, and both rows rebound before mSelectPos moves.
                    if(position==mSelectPos){
                        return;
                    }
                    ((PayService) payTypesAdapter.getItemList().get(mSelectPos).getBean()).setSelect(false);
                    payTypesAdapter.notifyItemChanged(mSelectPos);
                    ((PayService) payTypesAdapter.getItemList().get(position).getBean()).setSelect(true);
                    payTypesAdapter.notifyItemChanged(position);
                    mSelectPos = position;
                });
            }
        };
        binding.rvPayType.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPayType.setAdapter(payTypesAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // 绑定银行卡
        binding.constrainAddCard.setOnClickListener(v -> {
            // Opens the bank list without change_bank, so tapping a bank there goes on to add a
            // card.
            ActivityJumpUtil.startActivity(this,"/Bankcard/BankTypes");
        });

        binding.btnPay.setOnClickListener(v -> {
            // With no pay methods loaded there is no row at mSelectPos, so the tap stops with a
            // prompt.
            if(payTypesAdapter.getItemCount() <= 0){
                ToastUtil.showToast(this,"请先添加支付方式");
                return;
            }
            PayService payService = (PayService)payTypesAdapter.getItemList()
                    .get(mSelectPos).getBean();
            showLoadingDialog();
            // The final amount is looked up from prePayId and the chosen method's config id.
            cashierVm.queryPayAmount(cashierVm.prePayId,payService.getTenantPayMethodConfigId())
                    .observe(this, data -> {
                        hideDialog();
                        if(data.isSuccess() && data.getData()!= null){
                            // A null payAmount ends here silently, with the dialog already hidden
                            // and no toast.
                            if(data.getData().getPayAmount()==null){
                                return;
                            }
                            /**
                             * 支付的价格及不包含服务费的价格，单位分
                             */
                            int amount = Integer.parseInt(data.getData().getPayAmount() == null ? "0":data.getData().getPayAmount())
                                    ,noServRateAmount = Integer.parseInt(data.getData().getAmount()!=null ? data.getData().getAmount():"0");
                            // Example: "1250" fen becomes 12.5 and is later passed on as the
                            // amount extra.
                            cashierVm.amount = amount/100f;
                            cashierVm.noServiceAmount = noServRateAmount/100f;
                            // Brand 1 continues only when card number and phone are both present;
                            // brands other than 1 and 2 fall through with no action.
                            if(payService.getPayBrand() == 1){
                                if(payService.getCardNo() == null ||
                                        payService.getPhone() == null){
                                    return;
                                }
                                    // 打开银行卡协议支付页面
                                    ActivityJumpUtil.startActivity(this,"/Bankcard/BankCardPay",
                                            BankCardPayActivity.PayWayKey,payService,
                                            BankCardPayActivity.OrderNoKey,cashierVm.orderNo,
                                            BankCardPayActivity.PrePayIdKey,cashierVm.prePayId,
                                            BankCardPayActivity.AmountKey,cashierVm.amount,
                                            BankCardPayActivity.NoServRateAmountKey,cashierVm.noServiceAmount,
                                            BankCardPayActivity.PlateNumberKey,cashierVm.plateNumber);
                            }else if(payService.getPayBrand() == 2){
                                // 调微信支付
                                wxPay(payService);
                            }
                        }else{
                            ToastUtil.showToast(this,data.getMessage());
                        }
                    });

        });
    }

    /**
     * 微信支付
     */
    private boolean wxPay(PayService payMethod) {
        showLoadingDialog();
        // The amount goes back to fen by multiplying by 100 and joining to a string, so 12.5f
        // becomes "1250.0"; a false return means WeChat could not be started and asks the user to
        // install it.
        if (!payViewModel.wxPayForUnify(payMethod.getChannelCode(), cashierVm.prePayId, "" +
                        (cashierVm.amount * 100), payMethod.getPayMethod(),
                payMethod.getTenantPayMethodConfigId(),
                ServiceManage.getInstance().getUserService().getUserToken())) {
            hideDialog();
            showToast("请先安装微信");
            return false;
        }

        // isPay is set only after the WeChat call returned true, so onResume queries status only
        // in that case.
        isPay = true;
        return true;
    }

    @Override
    protected void initData() {
        // 查询服务费率
        cashierVm.queryBankFeeRate().observe(this, data -> {
            if(data.isSuccess() && data.getData()!= null){
                // The rate is shown to two decimals, so 0.6 reads "服务费低至0.60%"; a rate of -1 hides
                // the add-card entry.
                binding.tvRate.setText("服务费低至" + String.format("%.2f",data.getData()) + "%");
                binding.constrainAddCard.setVisibility(data.getData() == -1 ? View.GONE:View.VISIBLE);
            }else if(!data.isSuccess()){
                // 不显示
                binding.constrainAddCard.setVisibility(View.GONE);
            }else{
                // A success with null data still shows the add-card entry but hides the rate text.
                binding.constrainAddCard.setVisibility(View.VISIBLE);
                binding.tvRate.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPay is cleared at once so only the first resume after a WeChat launch queries status.
        if(isPay){
            isPay = false;
            showLoadingDialog();
            cashierVm.queryPayOrderStatus(cashierVm.prePayId).observe(this,  data->{
                hideDialog();
                if(data.isSuccess() && data.getData() != null){
                    // Status 2 opens nextPage when one was given and then closes the cashier; any
                    // other status re-enables the pay button for another attempt.
                    if(data.getData().getStatus() == 2){
                        if(!TextUtils.isEmpty(cashierVm.nextPage)) {
                            ServiceManage.getInstance().getAppService().uriHandlePageForMP(CashierActivity.this, cashierVm.nextPage, cashierVm.unAppId);
                        }
                        finish();
                    }else{
                        binding.btnPay.setEnabled(true);
                    }
                }else{
                    binding.btnPay.setEnabled(true);
                    showToast(data.getMessage());
                }
            });
        }else{
            // Each other resume, including the first, reloads the pay methods.
            queryPayMethod();
        }
    }
    /**
     * 查询支付方式
     */
    private void queryPayMethod() {
        showLoadingDialog();
        // The adapter is emptied before loading so repeated resumes do not duplicate rows.
        if(payTypesAdapter.getItemCount()!=0){
            payTypesAdapter.clear();
        }
        cashierVm.queryPayMethod().observe(this, data -> {
            hideDialog();
            // On failure the list stays empty after the clear above.
            if (!data.isSuccess() || data.getData() == null) {
                hideDialog();
                ToastUtil.showToast(this, data.getMessage());
                return;
            }
            List<PayService> payMethods = data.getData();
            // 是否存在支付方式
            if (payMethods.isEmpty()) {
                // An empty result leaves the list empty, so the pay button then shows its
                // add-method prompt.
                return;
            }
            // Marks the kept index as selected before the rows are bound, or the first row if the
            // kept index is out of range.
            if (mSelectPos >= payMethods.size()) {
                mSelectPos = 0;
            }
            payMethods.get(mSelectPos).setSelect(true);
            payTypesAdapter.addList(payMethods, R.layout.bankcard_item_pay_type, BR.payService);
            // 大于3的显示高度
            if (payMethods.size() > 3) {
                int height = 3 * DensityUtil.dip2px(this, 76);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rvPayType.getLayoutParams();
                layoutParams.height = height;
                binding.rvPayType.setLayoutParams(layoutParams);
            }

        });

    }
}
