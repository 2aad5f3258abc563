/*
 * Collects a new plate number, a plate colour and, when shown, an SMS code for an existing ETC
 * order, then submits them to start a car transfer. On start it reads etcTypeId, newEtcTypeId and
 * etcOrderId from the intent, shows empty owner rows and asks TransferETCCheckViewModel for the
 * order details. The details observer fills in the name, ID number and phone, or closes the screen
 * if the result is null. The plate field uses a KeyboardUtil keyboard instead of the system one.
 * Next validates the form, posts it, and on success opens the step-2 page chosen by
 * TransferETCJumpFactory.
 */
package com.zalvarex.module.advance.activity.etc_transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.DensityUtil;
import com.base.library.util.KeyboardUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.bean.TransferETCRecord;
import com.zalvarex.module.advance.viewmodel.transferETC.TransferETCCheckViewModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TransferETCIdentityActivity extends BaseTitleActivity {

    protected EditText etLicensePlate;//新车牌
    protected RadioGroup rgLicensePlateColor;
    protected Button btnGetCode;//获取验证码
    protected Button btnNext;
    protected EditText etCode;//验证码
    protected ViewGroup scrollView;//内容视图
    protected RecyclerView rvUserData;
    protected ViewGroup rlSmsVerification;//验证码视图


    /**
     * Holds the order-details LiveData and licensePlateColor, the colour name set by the radio
     * listener and read by checkData and assemblyData.
     */
    protected TransferETCCheckViewModel vm;

    protected String etcOrderId;//之前的订单ID
    protected String etcTypeId;
    protected String transferId;
    /**
     * Used for the colour options, the SMS request and the step-2 page lookup; etcTypeId and
     * etcOrderId identify the existing order.
     */
    protected String newEtcTypeId;

    /**
     * Created lazily on the first touch of the plate field, so it is null until then and every
     * caller checks it.
     */
    protected KeyboardUtil keyboardUtil;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_transfer_etc_identity;
    }

    @Override
    protected void initView() {
        setTitleDate("车主信息");
        etLicensePlate = findViewById(R.id.etLicensePlate);
        rgLicensePlateColor = findViewById(R.id.rgLicensePlateColor);

        btnGetCode = findViewById(R.id.btnGetCode);
        btnNext = findViewById(R.id.btnNext);
        etCode = findViewById(R.id.etCode);
        scrollView = findViewById(R.id.scrollView);
        rlSmsVerification = findViewById(R.id.rlSmsVerification);

        rvUserData = findViewById(R.id.rvUserData);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        etcTypeId = intent.getStringExtra("etcTypeId");
        newEtcTypeId = intent.getStringExtra("newEtcTypeId");
        etcOrderId = intent.getStringExtra("etcOrderId");
    }

    @Override
    protected void initData() {
        vm = getViewModel(TransferETCCheckViewModel.class);
    }

    @Override
    protected void initViewData() {
        // Vertical scrolling is turned off inside the list, so the three owner rows never scroll
        // on their own.
        rvUserData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvUserData.setAdapter(new DefaultAdapter((Activity) mContext));
        DefaultAdapter adapter = (DefaultAdapter) rvUserData.getAdapter();
        // Placeholder rows with empty values show the labels before the details arrive;
        // initOwnerViewData clears and replaces them.
        adapter.addItem(new KeyValueBean("车主姓名", ""), R.layout.adv_item_activity_transfer_etc_identity_user_keyvalue, BR.item);
        adapter.addItem(new KeyValueBean("身份证号", ""), R.layout.adv_item_activity_transfer_etc_identity_user_keyvalue, BR.item);
        adapter.addItem(new KeyValueBean("联系电话", ""), R.layout.adv_item_activity_transfer_etc_identity_user_keyvalue, BR.item);

        // Runs while the plate field is still empty, so the first option set is based on
        // newEtcTypeId and an empty plate.
        addLicensePlateColorView();

        // The observer is attached before the query starts, so the result, and the hideDialog that
        // closes the loading dialog, are both handled.
        initLDObserve();

        showLoadingDialog();
        vm.queryEtcDetails(etcTypeId, etcOrderId);
    }

    @Override
    protected void initListener() {
        super.initListener();

        etLicensePlate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger-up, hides the system keyboard and shows the custom plate keyboard
                // bound to keyboard_view. Returning false lets the field still take focus and
                // place the cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideSoftKeyboard(etCode);
                    if (keyboardUtil == null) {
                        keyboardUtil = new KeyboardUtil((Activity) mContext, etLicensePlate, (KeyboardView) findViewById(R.id.keyboard_view));
                        keyboardUtil.hideSoftInputMethod();
                        keyboardUtil.showKeyboard();
                    } else {
                        keyboardUtil.hideSoftInputMethod();
                        keyboardUtil.showKeyboard();
                    }
                }
                return false;
            }
        });

        // 检测输入内容，第二位不是大写字母时删除
        etLicensePlate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The second character must be an uppercase ASCII letter A–Z. For example, typing
                // "粤1" leaves only "粤", and any text after the first character is dropped as well.
                if (s.length() >= 2) {
                    boolean secondIsLetter = (s.toString().charAt(1) <= 'Z') && (s.toString().charAt(1) >= 'A');
                    if (!secondIsLetter) {
                        CharSequence cha = s.subSequence(0, 1);//删除非法字符
                        etLicensePlate.removeTextChangedListener(this);//暂时取消TextWatcher的监听，否则会跟setText产生冲突
                        etLicensePlate.setText(cha);//更新editText的内容
                        etLicensePlate.setSelection(1);//将光标移至最后
                        etLicensePlate.addTextChangedListener(this);
                    }
                }

            }

        });

        rgLicensePlateColor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck in addLicensePlateColorView fires this with -1, which is ignored.
                if (checkedId != -1) {
                    // The button text carries the colour name, not a code; ConfigEtcData converts
                    // it to a code later.
                    RadioButton rb = rgLicensePlateColor.findViewById(group.getCheckedRadioButtonId());
                    vm.licensePlateColor.setValue(rb.getText().toString());

                    if (keyboardUtil != null) {
                        keyboardUtil.hideKeyboard();
                    }
                }

            }
        });

        // Shared by the SMS code field: touching it hides the custom plate keyboard, and returning
        // false keeps normal focus handling.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (keyboardUtil != null) {
                        keyboardUtil.hideKeyboard();
                    }
                }
                return false;
            }
        };
        etCode.setOnTouchListener(onTouchListener);


        //获取验证码
        btnGetCode.setOnClickListener(v -> {
            // The phone number comes from the loaded order details, not from user input, so the
            // SMS goes to the number on file.
            String mobileNumber = vm.getEtcDetalsLiveData().getValue().mobileNumber;

            if (!StringUtils.isPhoneMobile(mobileNumber)) {
                showToast("请输入正确的手机号");
                return;
            }

            showLoadingDialog();
            // The code is requested for newEtcTypeId. Success starts the 60-second countdown;
            // failure shows the server message and leaves the button enabled.
            vm.getPhoneCode(mobileNumber, newEtcTypeId).observe(this, integerBaseDataModel -> {
                hideDialog();
                if (integerBaseDataModel.isSuccess()) {
                    showToast("验证码发送成功，请注意查收");
                    countdownCode();
                } else {
                    showToast(integerBaseDataModel.getMessage());
                }
            });
        });

        //下一步
        btnNext.setOnClickListener(v -> {
            // Submission only happens after every checkData rule passes.
            if (!checkData()) return;
            subDriver();
        });
    }

    //初始化数据监听
    public void initLDObserve() {
        vm.getEtcDetalsLiveData().observe(this, etcDetailsInfo -> {
            hideDialog();
            // A null result means the order could not be loaded, and the screen cannot work
            // without it, so it closes.
            if (etcDetailsInfo == null) {
                showToast("获取订单信息失败");
                finish();
                return;
            }
            initOwnerViewData();
        });
    }

    //初始化车主数据
    protected void initOwnerViewData() {
        // Guards against being called before details exist; the cast below relies on the LiveData
        // holding an EtcDetailsInfo.
        if (vm.getEtcDetalsLiveData().getValue() == null) {
            return;
        }
        EtcDetailsInfo etcDetailsInfo = (EtcDetailsInfo) vm.getEtcDetalsLiveData().getValue();
        DefaultAdapter adapter = (DefaultAdapter) rvUserData.getAdapter();
        // Clears the placeholder rows and re-adds them with real values in the same label order.
        adapter.clear();
        adapter.addItem(new KeyValueBean("车主姓名", etcDetailsInfo.name), R.layout.adv_item_activity_transfer_etc_identity_user_keyvalue, BR.item);
        adapter.addItem(new KeyValueBean("身份证号", etcDetailsInfo.idNum), R.layout.adv_item_activity_transfer_etc_identity_user_keyvalue, BR.item);
        adapter.addItem(new KeyValueBean("联系电话", etcDetailsInfo.mobileNumber), R.layout.adv_item_activity_transfer_etc_identity_user_keyvalue, BR.item);
    }

    public void addLicensePlateColorView() {
        rgLicensePlateColor.removeAllViews();
        rgLicensePlateColor.clearCheck();
        // Radio buttons are rebuilt from scratch on each call, and any earlier selection is
        // cleared.
        String[] radioColors = vm.getRadioColor(newEtcTypeId, etLicensePlate.getText().toString());
        for (int i = 0; i < radioColors.length; i++) {
            RadioButton rb = new RadioButton(this);
            // Each option is 104×44 dp, and every option after the first gets an 8 dp left gap.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(DensityUtil.dip2px(mContext, 104), DensityUtil.dip2px(mContext, 44));
            if (i != 0) {
                params.setMargins(DensityUtil.dip2px(this, 8), 0, 0, 0);
            }
            rb.setLayoutParams(params);

            // The default radio circle is removed, so a per-colour background resource from
            // ConfigEtcData is the only visual cue.
            rb.setButtonDrawable(null);
            rb.setBackgroundResource(ConfigEtcData.getColorRadioBg(radioColors[i]));

            rgLicensePlateColor.addView(rb);
            // The id equals the index, so getCheckedRadioButtonId returns the option's position,
            // or -1 when nothing is chosen.
            rb.setId(i);
            rb.setText(radioColors[i]);
            // The text is kept for its value but made transparent so it does not draw over the
            // colour background.
            rb.setTextColor(Color.TRANSPARENT);
        }
    }

    public void hideSoftKeyboard(View view) {
        if (view != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) this.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The countdown subscription currently running; it is replaced by each countdownCode call and
     * disposed in onDestroy.
     */
    DisposableSubscriber intervalDisposable;

    /**
     * 倒计时
     */
    private void countdownCode() {
        // Disposes any earlier timer so that only one countdown updates the button.
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
        }
        intervalDisposable = new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                // For tick n the label shows 60−n. Ticks 0 to 60 show 60s down to 0s with the
                // button disabled; tick 61 restores the button and disposes the timer.
                if (60L - aLong >= 0) {
                    btnGetCode.setEnabled(false);
                    btnGetCode.setTextColor(Color.GRAY);
                    btnGetCode.setText("获取验证码" + (60L - aLong) + "s");
                } else {
                    btnGetCode.setEnabled(true);
                    btnGetCode.setTextColor(getResources().getColor(R.color.white));
                    btnGetCode.setText("获取验证码");
                    if (intervalDisposable != null) {
                        intervalDisposable.dispose();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        };

        // The first value is emitted immediately and then one per second. The timer runs on the IO
        // scheduler, but values are delivered on the main thread because they change the button.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intervalDisposable);

    }


    /**
     * 判断数据
     */
    public boolean checkData() {
        // Checks run in order: plate length of at least 7, a colour chosen, the colour valid for
        // that plate, then the code. The first failure shows its toast and returns false.
        if (etLicensePlate.getText().length() < 7) {
            showToast("请输入车牌号");
            return false;
        }
        if (rgLicensePlateColor.getCheckedRadioButtonId() == -1) {
            showToast("请选择车牌颜色");
            return false;
        }
        // Converts the colour name to its code string, which is parsed as an int for
        // ConfigEtcData.isRightColor.
        String licensePlateColorCode = ConfigEtcData.getColorCode(vm.licensePlateColor.getValue());

        if (!ConfigEtcData.isRightColor(etLicensePlate.getText().toString(), Integer.parseInt(licensePlateColorCode))) {
            showToast("请选择正确的车牌颜色");
            return false;
        }

        // The SMS code is only required when the verification section is visible.
        if (rlSmsVerification.getVisibility() == View.VISIBLE) {//验证码
            if (etCode.getText().length() < 1) {
                showToast("请输入验证码");
                return false;
            }
        }
        return true;
    }

    public Map<String, String> assemblyData() {
        //新车牌
        String newLicensePlate = etLicensePlate.getText().toString();
        // The same name-to-code conversion as checkData, sent as newPlateColorCode.
        String newLicensePlateColorCode = ConfigEtcData.getColorCode(vm.licensePlateColor.getValue());
        //验证码
        String verificationCode = etCode.getText().toString();
        //手机号
        String mobileNumber = vm.getEtcDetalsLiveData().getValue().mobileNumber;

        // Seven string fields make up the submit request: the existing order ids, the new type id,
        // the new plate and colour code, the phone on file and the code.
        Map<String, String> params = new HashMap<>();
        params.put("etcTypeId", etcTypeId);
        params.put("etcOrderId", etcOrderId);
        params.put("newEtcTypeId", newEtcTypeId);
        params.put("newPlateColorCode", newLicensePlateColorCode);
        params.put("newPlateNumber", newLicensePlate);
        params.put("mobileNumber", mobileNumber);
        params.put("verificationCode", verificationCode);

        return params;
    }

    public void subDriver() {
        showLoadingDialog();
        // The button is disabled to stop repeat submits. Only a failure re-enables it; on success
        // the screen moves on and finishes.
        btnNext.setEnabled(false);
        vm.subDriver(assemblyData()).observe(this, transferETCRecordIResultData -> {
            hideDialog();

            if (transferETCRecordIResultData.isSuccess()) {
                nextPage(transferETCRecordIResultData.getData());
            } else {
                btnNext.setEnabled(true);
                showToast(transferETCRecordIResultData.getMessage());
            }
        });
    }

    /**
     * 车主核验成功跳转下一页面，换车申请
     */
    public void nextPage(TransferETCRecord transferETCRecord) {
        // Reuses the incoming extras and adds the new transfer id, transferType 2 and the returned
        // record for the step-2 page.
        Bundle bundle = getIntent().getExtras();
        bundle.putString("transferId", transferETCRecord.id);
        bundle.putInt("transferType", 2);
        bundle.putParcelable("record", transferETCRecord);
        ActivityJumpUtil.startActivity(this, TransferETCJumpFactory.getTransferCarClass(newEtcTypeId, 2), bundle);
        // Closes the explain and channel-selection screens, then this one, so Back from step 2
        // does not return to step 1.
        mMainApplication.FinishActivity(TransferETCExplainActivity.class.getName());
        mMainApplication.FinishActivity(TransferETCSelectEtcChannelActivity.class.getName());//选中后关闭
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先收起车牌键盘
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open plate keyboard; only a second Back closes the screen.
            if (keyboardUtil != null && keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();
            } else {
                this.finish();
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the button after the screen is gone.
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
        }
    }
}
