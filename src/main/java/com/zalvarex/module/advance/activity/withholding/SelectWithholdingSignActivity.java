/*
 * Lets the user pick and complete a toll withholding sign-up for one ETC order, by bank card, Wx
 * or Cls, or skip it. The sign config comes from the intent or from viewModel.querySignConfig, and
 * initSignView then shows only the radio buttons for the types the config allows. Bank signing
 * takes two steps: btnGetCode sends an SMS once checkBank passes, then btnSign sends
 * createBankSign with the code, while every text and checkbox change reruns checkNextBtn to enable
 * or disable btnSign. Wx signing first queries the vehicle's Wx state, then jumps out to Wx, and
 * onRestart queries again while isJumpWx is set. A sign or skip builds one extras Bundle in
 * signSuccess, nextPage picks the next screen from signScene, and the activity then finishes.
 */
package com.zalvarex.module.advance.activity.withholding;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.DensityUtil;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.StringUtils;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.MyClickableSpan;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCWxSignStatusActivity;
import com.zalvarex.module.advance.activity.package_changes.PackageChangesWithholdingSignSuccessActivity;
import com.zalvarex.module.advance.activity.withholding.cls.ClsAdditionalInfoActivity;
import com.zalvarex.module.advance.bean.UserSignBank;
import com.zalvarex.module.advance.bean.WalletInfo;
import com.zalvarex.module.advance.bean.WithholdingSignBankType;
import com.zalvarex.module.advance.bean.WithholdingSignType;
import com.zalvarex.module.advance.config.ConfigWithholding;
import com.zalvarex.module.advance.fragment.SignWebFragment;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.item.WithholdingSignBankItem;
import com.zalvarex.module.advance.livedata.UserWalletLiveData;
import com.zalvarex.module.advance.res.WithholdingSignConfigVehicleRes;
import com.zalvarex.module.advance.viewmodel.AdvETCViewModel;
import com.zalvarex.module.advance.viewmodel.ClsViewModel;
import com.zalvarex.module.advance.viewmodel.WalletViewModel;
import com.zalvarex.module.advance.viewmodel.WithholdingViewModel;
import com.zalvarex.module.advance.viewmodel.WxJumpViewModel;

import java.util.List;

/**
 * 选择代扣签约信息
 * 1.银行卡代扣
 * 2.微信代扣
 * 5.车来顺代扣
 */
@Route(path = "/Advance/ACTIVITY_WITHHOLDING_SIGN")
public class SelectWithholdingSignActivity extends BaseTitleActivity {

    /**
     * Request code for BankTypeActivity; its RESULT_OK data carries the chosen bank type under the
     * "bank" key.
     */
    private static final int BANK_TYPE_REQ = 100;
    /**
     * Request code for WithholdingBankActivity, opened from an already signed card; RESULT_OK
     * there is handled as a bank sign success of type 1.
     */
    private static final int BANK_SIGNED_REQ = 101;

    // 代扣配置信息
    WithholdingSignConfigVehicleRes signConfig;
    /**
     * Read from the intent; when it is null, queryConfig fills it from the loaded config's
     * etcTypeId.
     */
    String etcTypeId;
    /**
     * Order id passed to every server call made here and forwarded to each page opened next.
     */
    String etcOrderId;
    /**
     * The main view model, used for the sign config, the SMS code, the signed card list, bank
     * signing and skipping.
     */
    WithholdingViewModel viewModel;
    WxJumpViewModel wxJumpViewModel;
    AdvETCViewModel advETCViewModel;
    WalletViewModel walletViewModel;
    ClsViewModel clsViewModel;
    // 跳转页面类型
    int signScene;
    /**
     * Set when goWxSign starts a jump to Wx; onRestart queries the state again only while it is
     * true, and queryWxStatus or a failed jump clears it.
     */
    boolean isJumpWx;

    // 银行卡签约---start
    View viewWithholdingBank;
    EditText etPhone;
    /**
     * strSelfTruePhone and strSelfFalsePhone hold the phone typed for each rgIsSelf choice, so
     * switching the card owner puts back the number entered earlier for that choice.
     */
    String strSelfTruePhone = "";
    String strSelfFalsePhone = "";
    EditText etBankNo;
    EditText etBankUserID;
    EditText etBankUserName;
    View llBank;
    View llSignedBank;
    EditText etCode;
    TextView btnGetCode;
    TextView btnSign;
    RadioGroup rgIsSelf;
    TextView tvBank;
    TextView tvWithholdingTitle;
    TextView tvWithholdingMessage;
    TextView btnSkipSign;
    /**
     * Bank type returned by BankTypeActivity; checkBank stops while it is null, and its bankCode,
     * bankName, payChannel and payBrand feed both the SMS call and the sign call.
     */
    WithholdingSignBankType selectBank;
    RecyclerView rvExistingBankCard;
    CheckBox cbAgreement;
    RadioGroup rgMethod;
    TextView tvLicensePlate;
    View viewBankUser;
    RadioButton rbtnBank;
    RadioButton rbtnWx;
    RadioButton rbtnCls;
    // 车来顺签约相关布局
    View viewFragment;


    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_select_withholding_sign;
    }

    @Override
    protected void initView() {
        viewWithholdingBank = findViewById(R.id.viewWithholdingBank);
        rvExistingBankCard = findViewById(R.id.rvExistingBankCard);
        etPhone = viewWithholdingBank.findViewById(R.id.etPhone);
        etBankNo = viewWithholdingBank.findViewById(R.id.etBankNo);
        etBankUserID = viewWithholdingBank.findViewById(R.id.etBankUserID);
        etBankUserName = viewWithholdingBank.findViewById(R.id.etBankUserName);
        etCode = viewWithholdingBank.findViewById(R.id.etCode);
        cbAgreement = findViewById(R.id.cbAgreement);
        rgMethod = findViewById(R.id.rgMethod);
        rgIsSelf = viewWithholdingBank.findViewById(R.id.rgIsSelf);
        // llBank is the same view as viewWithholdingBank, so hiding it hides every bank input
        // field at once.
        llBank = viewWithholdingBank;
        viewBankUser = findViewById(R.id.viewBankUser);
        llSignedBank = findViewById(R.id.llSignedBank);
        tvBank = findViewById(R.id.tvBank);
        tvWithholdingTitle = findViewById(R.id.tvWithholdingTitle);
        tvWithholdingMessage = findViewById(R.id.tvWithholdingMessage);
        tvLicensePlate = findViewById(R.id.tvLicensePlate);
        btnGetCode = findViewById(R.id.btnGetCode);
        btnSign = findViewById(R.id.btnSign);
        btnSkipSign = findViewById(R.id.btnSkipSign);
        rbtnBank = findViewById(R.id.rbtnBank);
        rbtnWx = findViewById(R.id.rbtnWx);
        rbtnCls = findViewById(R.id.rbtnCls);
        viewFragment = findViewById(R.id.viewFragment);
        rvExistingBankCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adds 15dp, converted to pixels for the screen density, above each existing card item.
        rvExistingBankCard.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtil.dip2px(mContext, 15.0F);
            }
        });

        setTitleDate("代扣签约");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(WithholdingViewModel.class);
        wxJumpViewModel = getViewModel(WxJumpViewModel.class);
        advETCViewModel = getViewModel(AdvETCViewModel.class);
        walletViewModel = getViewModel(WalletViewModel.class);
        clsViewModel = getViewModel(ClsViewModel.class);
        // refreshBank later casts this adapter back to DefaultAdapter, so it has to stay that
        // type.
        rvExistingBankCard.setAdapter(new DefaultAdapter((Activity) mContext));
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        etcTypeId = intent.getStringExtra("etcTypeId");
        etcOrderId = intent.getStringExtra("etcOrderId");
        signConfig = intent.getParcelableExtra("signConfig");
        // signScene decides which sign types initSignView offers, whether skip is shown, whether
        // isNext is computed, and which page nextPage opens.
        signScene = intent.getIntExtra("signScene", 0);
        // With no int extra, fall back to the pageType string; a missing or non-numeric string
        // throws inside Integer.valueOf, the exception is ignored, and the scene stays 0.
        if (signScene == 0) {
            try {
                signScene = Integer.valueOf(intent.getStringExtra("pageType"));
            } catch (Exception e) {
            }
        }
        // A scene still at 0 becomes 1; for example, no signScene extra and a pageType of "x" give
        // scene 1.
        if (signScene == 0) {
            signScene = 1;
        }
    }

    @Override
    protected void initViewData() {
        // Prefills the phone with the logged-in user's number when a user service is available.
        IUserService iUserService = ServiceManage.getInstance().getUserService();
        if (iUserService != null) {
            etPhone.setText(iUserService.getUserPhone());
        }
        // Only the agreement title inside the checkbox text is made clickable and colored;
        // LinkMovementMethod is needed for the span click to fire, and the transparent highlight
        // keeps the tapped text from being shaded.
        SpannableString ss = new SpannableString("我已阅读并同意" + "《银行卡代扣协议》");
        TextSpanUtil.setSpanClick(ss, "《银行卡代扣协议》", new MyClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityJumpUtil.startActivity((Activity) mContext, "/app/WebActivity",
                        "url", "https://oss.example/h5/bankCardAgreement/index.html",
                        "title", "银行卡代扣协议");
            }
        });
        TextSpanUtil.setSpanColor(ss, getResources().getColor(R.color.mainColor), "《银行卡代扣协议》");
        cbAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        cbAgreement.setText(ss);
        // 默认选中银行卡代扣
        rgMethod.check(R.id.rbtnBank);
        // Without a config from the intent, the config is loaded from the server and initSignView
        // runs in that callback instead of here.
        if (signConfig == null) {
            queryConfig();
        } else {
            initSignView();
        }
        // Pairs with cancelSmsCheck, which nextPage calls before leaving this screen.
        viewModel.checkBankSms();
        // The wallet supplies the real-name id and name used for own-card bank signing and for Wx
        // signing with carType 1, so it is fetched only when not already cached.
        if (UserWalletLiveData.getInstance().getValue() == null) {
            walletViewModel.netWalletInfo();
        }
        // Sets btnSign's starting enabled state before any input arrives.
        checkNextBtn();
    }

    @Override
    protected void initListener() {
        super.initListener();
        rgMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Bank inputs and the agreement box are shown only for the bank option;
                // checkNextBtn checks fields only for bank, so btnSign is enabled at once for the
                // other options.
                if (checkedId == R.id.rbtnBank) {
                    llBank.setVisibility(View.VISIBLE);
                    cbAgreement.setVisibility(View.VISIBLE);
                } else {
                    llBank.setVisibility(View.GONE);
                    cbAgreement.setVisibility(View.GONE);
                }
                checkNextBtn();
                // Also switches the fragment area below; only the Cls sign type creates a
                // fragment, and the other types hide the area.
                int signType = getSignTypeByRadio(checkedId);
                showSignFragment(signType);
            }
        });
        rgIsSelf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Saves the phone for the choice being left and restores the one saved for the new
                // choice; for example, own phone A, switch to other and type B, switch back and A
                // shows again. The holder name and id fields show only for another person's card.
                if (checkedId == R.id.rbtnIsSelfTrue) {
                    strSelfFalsePhone = etPhone.getText().toString();
                    etPhone.setText(strSelfTruePhone);
                    viewBankUser.setVisibility(View.GONE);
                } else {
                    strSelfTruePhone = etPhone.getText().toString();
                    etPhone.setText(strSelfFalsePhone);
                    viewBankUser.setVisibility(View.VISIBLE);
                }
                checkNextBtn();
            }
        });
        tvBank.setOnClickListener(v -> {
            // Opens the bank type list with the bank sign type's payScene entries, so signConfig
            // must already be loaded when this is tapped.
            WithholdingSignType type = signConfig.signConfig.getSignType(ConfigWithholding.SIGN_TYPE_BANK);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("banks", type.payScene);
            ActivityJumpUtil.myStartActivityForResult((Activity) mContext, BankTypeActivity.class,
                    bundle, BANK_TYPE_REQ);
        });
        // 获取验证码
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending the SMS needs every bank field to pass checkBank, but not the code or
                // the agreement box.
                String msgCode = checkBank();
                if (!TextUtils.isEmpty(msgCode)) {
                    showToast(msgCode);
                    return;
                }
                String bankNo = etBankNo.getText().toString();
                String bankCode = selectBank.bankCode;
                String bankName = selectBank.bankName;
                int carType = signConfig.carType;
                String identity = etBankUserID.getText().toString();
                String cardholder = etBankUserName.getText().toString();
                String phone = etPhone.getText().toString();
                // 非他人卡时使用钱包中的实名信息
                if (rgIsSelf.getCheckedRadioButtonId() != R.id.rbtnIsSelfFalse) {
                    if (UserWalletLiveData.getInstance().getValue() != null) {
                        identity = UserWalletLiveData.getInstance().getValue().idNo;
                        cardholder = UserWalletLiveData.getInstance().getValue().name;
                    }
                }
                showLoadingDialog();
                viewModel.sendBankSms(etcOrderId, bankNo, bankCode, bankName, carType,
                        identity, phone, cardholder, selectBank.payChannel, selectBank.payBrand);
            }
        });
        // Only failures are shown here; the countdown on the button comes from smsTimeLiveData.
        viewModel.getCodeSuccess.observe(this, restfulResult -> {
            hideDialog();
            if (!restfulResult.isSuccess()) {
                showToast(restfulResult.getMessage());
            }
        });
        // 短信倒计时
        viewModel.smsTimeLiveData.observe(this, integer -> {
            // The value is the seconds left; at 0 or below the button is usable again, and for
            // example 45 shows a disabled button with 45s.
            if (integer <= 0) {
                btnGetCode.setText("获取验证码");
                btnGetCode.setEnabled(true);
            } else {
                btnGetCode.setText("重新获取(" + integer + "s)");
                btnGetCode.setEnabled(false);
            }
        });
        // 提交签约
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each method takes its own path; for Wx the state query runs first and may lead
                // to goWxSign or to signSuccess.
                if (rgMethod.getCheckedRadioButtonId() == R.id.rbtnBank) {
                    goBankSign();
                } else if (rgMethod.getCheckedRadioButtonId() == R.id.rbtnWx) {
                    queryWxStatus(signConfig.plateNumber, signConfig.colorCode + "", etcTypeId);
                } else if (rgMethod.getCheckedRadioButtonId() == R.id.rbtnCls) {
                    goClsSign();
                }
            }
        });
        // 跳过签约
        btnSkipSign.setOnClickListener(v -> {
            // Skips whichever method is checked; an unknown radio id falls back to sign type 1.
            int signType = getSignTypeByRadio(rgMethod.getCheckedRadioButtonId());
            jumpSign(signType);
        });
        // One watcher is shared by all five bank inputs, so any edit re-evaluates whether btnSign
        // is enabled.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkNextBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etBankNo.addTextChangedListener(textWatcher);
        etBankUserName.addTextChangedListener(textWatcher);
        etBankUserID.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        // Ticking or unticking the agreement also re-evaluates btnSign.
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkNextBtn();
            }
        });
    }

    public void initSignView() {
        if (signConfig == null) {
            return;
        }
        // Returns silently without a config; a null type list from getSignTypes ends the activity
        // with a toast.
        int[] orders = viewModel.getSignTypes(signConfig, signScene);
        if (orders == null) {
            showToast("获取代扣方式失败");
            finish();
            return;
        }
        // All three buttons are hidden first so that only the types listed in orders become
        // visible.
        rbtnBank.setVisibility(View.GONE);
        rbtnWx.setVisibility(View.GONE);
        rbtnCls.setVisibility(View.GONE);
        //是否有银行卡签约
        boolean hasBank = false;

        // Each type overwrites the title, message and skip text, so with a single type its own
        // texts stay; the block after the loop replaces them when more than one type is offered.
        for (int i = 0; i < orders.length; i++) {
            int type = orders[i];
            RadioButton radioButton = null;
            WithholdingSignType signType = signConfig.signConfig.getSignType(type);
            switch (type) {
                case ConfigWithholding.SIGN_TYPE_BANK:
                    radioButton = rbtnBank;
                    tvWithholdingTitle.setText("通行费银行卡代扣");
                    tvWithholdingMessage.setVisibility(View.VISIBLE);
                    tvWithholdingMessage.setText("支持主流银行借记卡");
                    btnSkipSign.setText("跳过银行卡签约");
                    hasBank = true;
                    break;
                case ConfigWithholding.SIGN_TYPE_WX:
                    radioButton = rbtnWx;
                    tvWithholdingTitle.setText("通行费微信代扣");
                    tvWithholdingMessage.setText("");
                    tvWithholdingMessage.setVisibility(View.GONE);
                    btnSkipSign.setText("跳过微信签约");
                    break;
                case ConfigWithholding.SIGN_TYPE_CLS:
                    radioButton = rbtnCls;
                    tvWithholdingTitle.setText("通行费车来顺代扣");
                    tvWithholdingMessage.setText("");
                    tvWithholdingMessage.setVisibility(View.GONE);
                    btnSkipSign.setText("跳过车来顺签约");
                    break;
            }
            {
                // A type with force == 1 hides the skip button, and nothing here shows it again,
                // so one forced type among several hides skip for all of them.
                if (signType != null && signType.force == 1) {
                    btnSkipSign.setVisibility(View.GONE);
                }
            }
            if (radioButton != null) {
                radioButton.setVisibility(View.VISIBLE);
                // The first listed type is checked; when this changes the selection it runs the
                // rgMethod listener, which sets up the fields and fragment for that type.
                if (i == 0) {
                    rgMethod.check(radioButton.getId());
                }
            }
        }

        // With two or more types, generic title, message and skip texts replace the per-type ones
        // set in the loop.
        if (orders.length > 1) {
            tvWithholdingTitle.setText("通行费代扣");
            tvWithholdingMessage.setVisibility(View.VISIBLE);
            tvWithholdingMessage.setText("支持主流银行借记卡和微信代扣");
            btnSkipSign.setText("跳过签约");
        }
        // 该场景不允许跳过签约
        if (signScene == 2) {
            btnSkipSign.setVisibility(View.GONE);
        }
        // Colors only the plate number inside the prompt; for example, plate ABC123 is shown in
        // mainColor within the sentence that names it.
        if (!TextUtils.isEmpty(signConfig.plateNumber)) {
            String checkContent = String.format("选择车辆%s的扣款方式", signConfig.plateNumber);
            SpannableString spannableString = new SpannableString(checkContent);
            TextSpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.mainColor), signConfig.plateNumber);
            tvLicensePlate.setText(spannableString);
        }
        // Already signed cards are loaded only when bank signing is among the offered types.
        if (hasBank) {
            querySignedBank();
        }

    }

    /**
     * 显示fragment
     *
     * @param signType
     */
    public void showSignFragment(int signType) {
        // Fragments are tagged with the sign type number as a string, so an existing one is reused
        // instead of being added a second time.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment showFragment = fragmentManager.findFragmentByTag(signType + "");
        if (showFragment == null) {
            switch (signType) {
                case ConfigWithholding.SIGN_TYPE_CLS:
                    showFragment = new SignWebFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://oss.example/h5/adImages/index.html");
                    showFragment.setArguments(bundle);
                    ft.add(R.id.viewFragment, showFragment, signType + "");
                    break;
            }
        }
        // Every fragment is hidden, then only the one for this type is shown; when there is none,
        // the container is hidden too.
        for (Fragment fragment : fragmentManager.getFragments()) {
            ft.hide(fragment);
        }
        if (showFragment != null) {
            viewFragment.setVisibility(View.VISIBLE);
            ft.show(showFragment);
        } else {
            viewFragment.setVisibility(View.GONE);
        }
        // commitAllowingStateLoss lets the switch run even after the state has been saved, and the
        // change may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Maps the checked radio id to the sign type number sent to the server and used by
     * signSuccess: bank gives 1, Wx 2, Cls 5, and any other id 1.
     */
    public int getSignTypeByRadio(int rbtnID) {
        if (rbtnID == R.id.rbtnBank) {
            return 1;
        } else if (rbtnID == R.id.rbtnWx) {
            return 2;
        } else if (rbtnID == R.id.rbtnCls) {
            return 5;
        }
        return 1;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the Wx jump started by goWxSign, the state is queried again to learn whether
        // the sign went through.
        if (isJumpWx) {
            queryWxStatus(signConfig.plateNumber, signConfig.colorCode + "", etcTypeId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the chosen bank name; a null extra keeps the name already shown, while selectBank
        // itself becomes null.
        if (BANK_TYPE_REQ == requestCode && resultCode == RESULT_OK) {
            selectBank = data.getParcelableExtra("bank");
            if (selectBank != null) {
                tvBank.setText(selectBank.bankName);
            }
        } else if (BANK_SIGNED_REQ == requestCode && resultCode == RESULT_OK) {
            // 已签约银行签约成功
            signSuccess(1, false);
        }
    }

    /**
     * Returns the first failing message or null when all pass, checking in order: bank type, a
     * card number of at least 10 chars, then only for another person's card a holder name and an
     * id of 15 or 18 chars, then an 11 char phone. For example, a 9 digit card number fails before
     * the phone is checked.
     */
    public String checkBank() {
        if (selectBank == null) {
            return "请选择银行卡类别";
        }
        if (etBankNo.getText().length() < 10) {
            return "请录入银行卡号";
        }
        if (rgIsSelf.getCheckedRadioButtonId() == R.id.rbtnIsSelfFalse) {
            if (etBankUserName.getText().length() < 1) {
                return "请录入持卡人姓名";
            }
            if (etBankUserID.getText().length() == 0) {
                return "请录入持卡人身份证号";
            }
            int idLen = etBankUserID.getText().length();
            if (idLen != 15 && idLen != 18) {
                return "请录入正确的持卡人身份证号";
            }
        }
        if (etPhone.getText().length() == 0) {
            return "请输入银行预留手机号";
        }
        if (etPhone.getText().length() != 11) {
            return "请输入正确的银行预留手机号";
        }
        return null;
    }

    /**
     * Returns "" instead of null when valid; callers test it with TextUtils.isEmpty, which treats
     * both alike. A code shorter than 4 chars fails.
     */
    public String checkSmsCode() {
        if (etCode.getText().length() == 0) {
            return "请录入验证码";
        }
        if (etCode.getText().length() < 4) {
            return "请录入正确的验证码";
        }
        return "";
    }

    /**
     * 检测是否允许点击下一步
     */
    public void checkNextBtn() {
        // Only the bank option needs valid fields, a code and the agreement; with any other option
        // btnSign is always enabled.
        if (rgMethod.getCheckedRadioButtonId() == R.id.rbtnBank) {
            if (!TextUtils.isEmpty(checkBank())) {
                btnSign.setEnabled(false);
                return;
            }
            if (!TextUtils.isEmpty(checkSmsCode())) {
                btnSign.setEnabled(false);
                return;
            }
            if (!cbAgreement.isChecked()) {
                btnSign.setEnabled(false);
                return;
            }
        }
        btnSign.setEnabled(true);
    }

    public void refreshBank(List<UserSignBank> list) {
        // Old items are cleared first so repeated loads don't duplicate cards; an empty or null
        // list hides the signed card section.
        DefaultAdapter adapter = (DefaultAdapter) rvExistingBankCard.getAdapter();
        adapter.clear();
        if (StringUtils.isListEmpty(list)) {
            llSignedBank.setVisibility(View.GONE);
            return;
        }
        llSignedBank.setVisibility(View.VISIBLE);
        for (UserSignBank userSignBank : list) {
            // Each card opens WithholdingBankActivity with that card, the ids and carType; a
            // RESULT_OK back is handled in onActivityResult as a type 1 success.
            adapter.addItem(new WithholdingSignBankItem(mContext, userSignBank, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bank", userSignBank);
                    bundle.putString("etcTypeId", etcTypeId);
                    bundle.putString("etcOrderId", etcOrderId);
                    bundle.putInt("carType", signConfig.carType);
                    ActivityJumpUtil.myStartActivityForResult((Activity) mContext,
                            WithholdingBankActivity.class, bundle, BANK_SIGNED_REQ);
                }
            }));
        }
    }

    /**
     * 查询签约配置
     **/
    public void queryConfig() {
        showLoadingView();
        // The view model derives changeType from signScene, and it is sent with the order id.
        int changeType = viewModel.getChangeType(signScene);
        viewModel.querySignConfig(etcOrderId, changeType).observe(this, restfulResult -> {
            showSuccess();
            if (restfulResult.isSuccess()) {
                signConfig = restfulResult.getData();
                // An etcTypeId taken from the intent is kept over the config's value.
                if (etcTypeId == null) {
                    etcTypeId = signConfig.etcTypeId;
                }
                initSignView();
            } else {
                // If the config fails to load, the screen closes, since no sign type could be
                // offered.
                finish();
                showToast(restfulResult.getMessage());
            }
        });
    }

    /**
     * 查询用户已签约银行卡列表
     */
    public void querySignedBank() {
        // A failed load leaves the card list as it was.
        viewModel.queryUserSignBankList(signConfig.carType, etcOrderId)
                .observe(this, restful -> {
                    if (restful.isSuccess()) {
                        refreshBank(restful.getData());
                    }
                });
    }

    /**
     * 提交银行卡代扣签约
     */
    public void goBankSign() {
        // These are the same checks checkNextBtn uses, run again so the user sees which one fails.
        String msgCode = checkBank();
        if (!TextUtils.isEmpty(msgCode)) {
            showToast(msgCode);
            return;
        }
        msgCode = checkSmsCode();
        if (!TextUtils.isEmpty(msgCode)) {
            showToast(msgCode);
            return;
        }
        if (!cbAgreement.isChecked()) {
            showToast("绑定代扣前请阅读并同意相关协议");
            return;
        }
        String bankNo = etBankNo.getText().toString();
        String bankCode = selectBank.bankCode;
        String bankName = selectBank.bankName;
        int carType = signConfig.carType;
        String identity = etBankUserID.getText().toString();
        String cardholder = etBankUserName.getText().toString();
        // For an own card, the wallet's real-name id and name replace the holder fields; if the
        // wallet is not loaded, the field values are sent as they are.
        if (rgIsSelf.getCheckedRadioButtonId() != R.id.rbtnIsSelfFalse) {
            if (UserWalletLiveData.getInstance().getValue() != null) {
                identity = UserWalletLiveData.getInstance().getValue().idNo;
                cardholder = UserWalletLiveData.getInstance().getValue().name;
            }
        }
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        showLoadingDialog();
        viewModel.createBankSign(etcOrderId, bankNo, bankCode, bankName, carType, identity,
                phone, cardholder, code, selectBank.payChannel, selectBank.payBrand)
                .observe(this, restfulResult -> {
                    hideDialog();
                    if (restfulResult.isSuccess()) {
                        signSuccess(1, false);
                    } else {
                        showToast(restfulResult.getMessage());
                    }
                });
    }

    /**
     * 微信签约
     */
    public void goWxSign() {
        boolean isSuccess;
        // For carType 1 the jump needs the wallet's id and name, and it fails without wallet data;
        // other car types jump with the order and type ids only.
        if (signConfig.carType == 1) {
            WalletInfo info = UserWalletLiveData.getInstance().getValue();
            if (info != null) {
                isSuccess = wxJumpViewModel.wxJumpAuthorized(
                        etcOrderId, null, info.idNo, info.name, etcTypeId);
                isJumpWx = true;
            } else {
                isSuccess = false;
            }
        } else {
            isSuccess = wxJumpViewModel.wxJumpAuthorized(etcOrderId, null, etcTypeId);
            isJumpWx = true;
        }
        // A failed jump clears isJumpWx so onRestart won't query again.
        if (!isSuccess) {
            showToast("跳转微信签约失败");
            isJumpWx = false;
        }
    }

    /**
     * 查询微信签约状态
     *
     * @param plateNum  车牌号
     * @param colorCode 颜色编号
     * @param etcTypeId ETC类型
     */
    public void queryWxStatus(String plateNum, String colorCode, String etcTypeId) {
        showLoadingDialog();
        advETCViewModel.request(HttpManage.createApi(AdvApi.class).queryUserWXState(plateNum, etcTypeId, colorCode))
                .observe(this, resultRestful -> {
            hideDialog();
            if (resultRestful.isSuccess()) {
                // The vehicle counts as signed when wxUserState is NORMAL or OPENED; together with
                // isJumpWx this gives the four cases below.
                String state = ((java.util.Map<String, String>) resultRestful.getData()).get("wxUserState");
                boolean isSigned = "NORMAL".equals(state)
                        || "OPENED".equals(state);
                if (isSigned && isJumpWx) {
                    // 跳转了微信签约
                    signSuccess(2, false);
                    isJumpWx = false;
                } else if (!isSigned && isJumpWx) {
                    // 跳转了微信签约,但未签约
                    isJumpWx = false;
                } else if (isSigned) {
                    // 未进行过微信跳转，但微信已代扣
                    DialogBaseManager.showTitleYesNoDialog(mContext, "提示", "车辆已签约微信，无法再次签约微信，请更换签约方式进行签约。",
                            "确定", null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    // Not signed and no jump made yet, so the Wx sign starts now.
                    goWxSign();
                }
            } else {
                showToast("查询微信签约状态失败");
            }
        });
    }

    /**
     * 车来顺签约
     */
    public void goClsSign() {
        // When the call succeeds, result 3 opens the extra info page, while 0, 1 and 2 each only
        // show a message; a failed call shows the server message.
        clsViewModel.queryClsExamine(etcOrderId).observe(this, resultRestFul -> {
            if (resultRestFul.isSuccess() && resultRestFul.getData().intValue() == 3) {
                // 跳转填写附加信息页面
                Bundle cls = new Bundle();
                // The caller's tag Bundle is passed on unchanged, along with the ids, the config
                // and the scene, so the next page can continue the same flow.
                Bundle bundle = getIntent().getBundleExtra("tag");
                if (bundle != null) {
                    cls.putBundle("tag", bundle);
                }
                cls.putString("etcTypeId", etcTypeId);
                cls.putString("etcOrderId", etcOrderId);
                cls.putParcelable("signConfig",signConfig);
                cls.putInt("signScene",signScene);
                ActivityJumpUtil.startActivity((Activity) mContext, ClsAdditionalInfoActivity.class, cls);
            } else if (resultRestFul.isSuccess() && resultRestFul.getData().intValue() == 0) {
                showToast("您的保理签约正在审核中，请耐心等待。如审核通过，请进入首页“我的ETC”激活设备");
            } else if (resultRestFul.isSuccess() && resultRestFul.getData().intValue() == 1) {
                showToast("您的保理签约已拒绝，请联系客服取消订单");
            } else if (resultRestFul.isSuccess() && resultRestFul.getData().intValue() == 2) {
                showToast("保理签约已通过,");
            } else {
                showToast(resultRestFul.getMessage());
            }
        });
    }

    /**
     * 签约成功
     * @param signType
     */
    private void signSuccess(int signType,boolean isSkip) {
        // Builds the extras shared by every next page; isNext is added only in scenes 1 and 3.
        Bundle extras = new Bundle();
        if (signScene == 1
                || signScene == 3) {
            // 非最后一种签约方式时还有下一步签约
            int[] orders = signConfig.signConfig.signOrder;
            // isNext is true unless this type is the last in signOrder; for example, order {1,2}
            // gives true for type 1 and false for type 2.
            boolean isNext = signType != orders[orders.length - 1];
            extras.putBoolean("isNext", isNext);
        }
        extras.putInt("signType", signType);
        extras.putString("etcOrderId", etcOrderId);
        extras.putString("etcTypeId", etcTypeId);
        extras.putBoolean("isSkip", isSkip);
        extras.putInt("signScene", signScene);
        extras.putString("plateNumber", signConfig.plateNumber);
        extras.putString("color", signConfig.color);
        // The color code is sent as a string, the same way queryWxStatus sends it.
        extras.putString("colorCode", signConfig.colorCode + "");
        nextPage(extras);
        // finish runs after nextPage, so this screen leaves the back stack once the next page is
        // started.
        finish();
    }

    /**
     * 签约跳过
     * @param signType 签约类型
     */
    public void jumpSign(int signType) {
        // Skipping uses the channel and brand of the first payScene entry, and an empty list stops
        // with a toast.
        WithholdingSignType sType = signConfig.signConfig.getSignType(signType);
        if (StringUtils.isListEmpty(sType.payScene)) {
            showToast("获取签约配置失败");
            return;
        }
        int operation = 0;
        // Scene 6 sends operation 2; all other scenes send 0.
        if (signScene == 6) {
            operation = 2;
        }
        showLoadingDialog();
        WithholdingSignBankType bankType = sType.payScene.get(0);
        viewModel.jumpSign(etcOrderId, signType + "", bankType.payChannel,
                bankType.payBrand, signConfig.carType + "", operation)
                .observe(this, restfulResult -> {
                    hideDialog();
                    if (restfulResult.isSuccess()) {
                        // A successful skip goes through signSuccess with isSkip true, so the next
                        // page is chosen exactly as for a sign.
                        signSuccess(signType, true);
                    }else {
                        showToast(restfulResult.getMessage());
                    }
                });
    }

    private void nextPage(Bundle extras) {
        // Stops the SMS check before leaving the screen.
        viewModel.cancelSmsCheck();
        // The tag from the launching intent is forwarded as a nested Bundle.
        Bundle tagBundle = getIntent().getBundleExtra("tag");
        if (tagBundle != null) {
            extras.putBundle("tag", tagBundle);
        }
        // Scenes 1, 2 and 4 open WithholdingSignSuccessActivity, scene 3 opens it only with isNext
        // and otherwise opens TransferETCWxSignStatusActivity with tag's keys also copied flat
        // into extras, and scene 6 opens PackageChangesWithholdingSignSuccessActivity; any other
        // scene opens nothing, though signSuccess still finishes.
        if (signScene == 1
                || signScene == 2) {
            ActivityJumpUtil.startActivity((Activity) mContext, WithholdingSignSuccessActivity.class, extras);
        }  else if (signScene == 3) {
            if (extras.getBoolean("isNext")) {
                ActivityJumpUtil.startActivity((Activity) mContext, WithholdingSignSuccessActivity.class, extras);
            } else {
                if (tagBundle != null) {
                    extras.putAll(tagBundle);
                }
                ActivityJumpUtil.startActivity((Activity) mContext, TransferETCWxSignStatusActivity.class, extras);
            }
        } else if (signScene == 4) {
            ActivityJumpUtil.startActivity((Activity) mContext, WithholdingSignSuccessActivity.class, extras);
        } else if (signScene == 6) {
            ActivityJumpUtil.startActivity((Activity) mContext, PackageChangesWithholdingSignSuccessActivity.class, extras);
        }
    }



}
