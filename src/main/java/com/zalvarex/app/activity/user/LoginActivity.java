/*
 * Signs the user in with a phone number and an SMS code, and requires an image captcha and a
 * ticked agreement box first. Typing an 11-digit number or tapping the captcha image asks
 * LoginViewModel for a captcha, which comes back as a base64 string and is decoded into a bitmap.
 * The get-code button checks the phone and captcha fields and then requests the SMS code. A
 * countdown LiveData drives that button's label and whether it is enabled. The login button checks
 * the agreement, phone and code before calling netLogin, and a successful login stops the
 * countdown and closes the screen. isOldImageCode, lastPhont and the LiveData observers together
 * make sure a captcha answer is sent at most once before a new image is fetched.
 */
package com.zalvarex.app.activity.user;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.base.library.util.PhotoUtil;
import com.zalvarex.app.R;
import com.zalvarex.app.activity.tools_page.WebActivity;
import com.zalvarex.app.databinding.ActivityLoginBinding;
import com.zalvarex.app.viewmodel.LoginViewModel;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.MyClickableSpan;
import com.zalvarex.common.util.TextSpanUtil;

@Route(path = "/app/LoginActivity")
public class LoginActivity extends YXTBaseTitleActivity {

    ActivityLoginBinding viewBind;
    LoginViewModel loginViewModel;
    String lastPhont;//最后一次请求验证码的手机号码

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    /**
     * Becomes true once the typed captcha has been sent with a code request. It returns to false
     * whenever a new captcha image is requested or decoded, so the next get-code tap sends again.
     */
    boolean isOldImageCode;

    @Override
    protected void initView() {
        setTitleDate("登录", 0, 0);

        viewBind = (ActivityLoginBinding) getViewDataBinding();
        // The clickable parts below are found by matching substrings of this exact text. If a
        // phrase is changed here, the matching call must change too.
        SpannableString spanString = new SpannableString("我已阅读并同意《用户服务协议》、《隐私协议》、《湖南湘通卡ETC用户协议》、《河北太行通卡用户协议》和《招商畅行卡用户协议》\t\t\t");
        // Each agreement title opens WebActivity with "url" and "title" extras, and the title is
        // passed again as the page title.
        TextSpanUtil.setSpanClick(spanString, "《用户服务协议》", new MyClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityJumpUtil.startActivity(LoginActivity.this, WebActivity.class, "url",
                        "https://docs.example/app/yxt/appYxtUserAgreement.html", "title", "《用户服务协议》");
            }
        });
        TextSpanUtil.setSpanClick(spanString, "《隐私协议》", new MyClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityJumpUtil.startActivity(LoginActivity.this, WebActivity.class, "url",
                        "https://docs.example/app/appPrivacyPolicy.html", "title", "《隐私协议》");
            }
        });

        TextSpanUtil.setSpanClick(spanString, "《招商畅行卡用户协议》", new MyClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityJumpUtil.startActivity(LoginActivity.this, WebActivity.class, "url",
                        "https://docs.example/app/yxt/%E6%8B%9B%E5%95%86%E7%95%85%E8%A1%8C%E5%8D%A1%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html", "title", "《招商畅行卡用户协议》");
            }
        });

        TextSpanUtil.setSpanClick(spanString, "《湖南湘通卡ETC用户协议》", new MyClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityJumpUtil.startActivity(LoginActivity.this, WebActivity.class, "url",
                        "https://docs.example/app/chanpin/%E6%B9%96%E5%8D%97%E6%B9%98%E9%80%9A%E5%8D%A1ETC%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html", "title", "《湖南湘通卡ETC用户协议》");
            }
        });

        TextSpanUtil.setSpanClick(spanString, "《河北太行通卡用户协议》", new MyClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityJumpUtil.startActivity(LoginActivity.this, WebActivity.class, "url",
                        "https://docs.example/app/%E6%B2%B3%E5%8C%97%E5%A4%AA%E8%A1%8C%E9%80%9A%E5%8D%A1%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html", "title", "《河北太行通卡用户协议》");
            }
        });
        // The leading phrase toggles the checkbox, so tapping the text works like tapping the box.
        TextSpanUtil.setSpanClick(spanString, "我已阅读并同意", new MyClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                viewBind.cbAgreement.setChecked(!viewBind.cbAgreement.isChecked());
            }
        });

        // The agreement titles use the main color and the leading phrase uses the hint color. The
        // colors are applied before the text is set, so the TextView shows them.
        TextSpanUtil.setSpanColor(spanString, getResources().getColor(R.color.mainColor), "《用户服务协议》");
        TextSpanUtil.setSpanColor(spanString, getResources().getColor(R.color.mainColor), "《隐私协议》");
        TextSpanUtil.setSpanColor(spanString, getResources().getColor(R.color.mainColor), "《招商畅行卡用户协议》");
        TextSpanUtil.setSpanColor(spanString, getResources().getColor(R.color.mainColor), "《湖南湘通卡ETC用户协议》");
        TextSpanUtil.setSpanColor(spanString, getResources().getColor(R.color.mainColor), "《河北太行通卡用户协议》");
        TextSpanUtil.setSpanColor(spanString, getResources().getColor(R.color.text_color_hint), "我已阅读并同意");
        //取消连接点击的背景颜色
        viewBind.tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // ClickableSpan clicks fire only when the TextView has LinkMovementMethod, so without this
        // line the links would do nothing.
        viewBind.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        viewBind.tvAgreement.setText(spanString);
    }

    @Override
    protected void initData() {
        // The ViewModel is scoped to this activity. initListener uses loginViewModel at once, so
        // this method must run before it.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    protected void initListener() {
        super.initListener();

        viewBind.btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order: the phone is not empty, the phone has exactly
                // 11 characters, and the captcha is not empty. Only the first failing check shows
                // a toast.
                if (viewBind.etPhone.getText().length() == 0) {
                    showToast("请输入手机号");
                    return;
                }
                if (viewBind.etPhone.getText().length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (viewBind.etImageCode.getText().length() == 0) {
                    showToast("请输入图形验证码");
                    return;
                }

                // An answer that was already sent is not sent again. The tap fetches a new image,
                // clears the field and asks for a new answer, with no SMS request. For example,
                // the first tap sends the code request, and a second tap without a new image only
                // refreshes the captcha.
                if (isOldImageCode) {
                    isOldImageCode = false;
                    loginViewModel.net_getImageCode(viewBind.etPhone.getText().toString());
                    viewBind.etImageCode.setText("");
                    showToast("请输入新的图形验证码");
                } else {
                    isOldImageCode = true;
                    showLoadingDialog();
                    loginViewModel.getCode(viewBind.etPhone.getText().toString(), viewBind.etImageCode.getText().toString());
                }
            }
        });

        loginViewModel.getTimeLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long time) {
                // A value of 0 or less re-enables the button. A positive value such as 42 disables
                // it and adds "(42s)" to the label.
                if (time <= 0) {
                    viewBind.btnGetCode.setEnabled(true);
                    viewBind.btnGetCode.setText("重新获取");
                } else {
                    viewBind.btnGetCode.setEnabled(false);
                    viewBind.btnGetCode.setText("重新获取" + "(" + time + "s)");
                }
            }
        });

        // The dialog shown by the get-code tap is hidden in both outcomes. On failure, a new
        // captcha is fetched and the field cleared, but only while the phone still has 11
        // characters.
        loginViewModel.getGetCodeSuccess().observe(this, (Observer<Boolean>) aBoolean -> {
            hideDialog();
            if (!aBoolean) {
                if (viewBind.etPhone.getText().length() == 11) {
                    loginViewModel.net_getImageCode(viewBind.etPhone.getText().toString());
                    isOldImageCode = false;
                    viewBind.etImageCode.setText("");
                }
            }
        });


        // On a failed login only the dialog is hidden, so the user can try again on the same
        // screen.
        loginViewModel.getLoginSuccess().observe(this, (Observer<Boolean>) aBoolean -> {
            hideDialog();
            if (aBoolean) {
                loginViewModel.cancelSmsTime();
                finish();
            }
        });

        viewBind.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewBind.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement box is checked first. The phone and code are checked only after it
                // is ticked.
                if (!viewBind.cbAgreement.isChecked()) {
                    showToast("登录前请阅读并同意相关协议");
                    return;
                }
                if (TextUtils.isEmpty(viewBind.etPhone.getText())) {
                    showToast("请输入电话号码");
                    return;
                }
                if (viewBind.etPhone.getText().length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(viewBind.etCode.getText())) {
                    showToast("请输入验证码");
                    return;
                }
                showLoadingDialog();
                loginViewModel.netLogin(viewBind.etPhone.getText().toString(), viewBind.etCode.getText().toString());
            }
        });

        loginViewModel.getGetImageCodeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null string and a base64 string that does not decode both show the same toast
                // and the fallback image. Only a decoded bitmap resets isOldImageCode.
                if (s == null) {
                    showToast("获取图片验证码失败");
                    viewBind.ivImageCode.setImageResource(R.mipmap.image_code_re);
                } else {
                    Bitmap bitmap = PhotoUtil.base64ToBitmap(s);
                    if (bitmap != null) {
                        isOldImageCode = false;
                        viewBind.ivImageCode.setImageBitmap(bitmap);
                    } else {
                        showToast("获取图片验证码失败");
                        viewBind.ivImageCode.setImageResource(R.mipmap.image_code_re);
                    }
                }
            }
        });

        viewBind.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A captcha is fetched only for exactly 11 characters and only when the number
                // differs from lastPhont. Deleting the last digit and typing it again gives the
                // same number, so no new request is made.
                if (s.length() == 11) {
                    if (lastPhont == null || !lastPhont.equals(s.toString())) {
                        lastPhont = s.toString();
                        loginViewModel.net_getImageCode(lastPhont);
                        isOldImageCode = false;
                        viewBind.etImageCode.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        viewBind.ivImageCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual tap always refreshes the captcha, even for the same number, and it
                // updates lastPhont so the text watcher won't fetch again for that number.
                if (viewBind.etPhone.getText().length() != 11) {
                    showToast("请输入正确的电话号码");
                    return;
                }

                lastPhont = viewBind.etPhone.getText().toString();
                loginViewModel.net_getImageCode(lastPhont);
                isOldImageCode = false;
                viewBind.etImageCode.setText("");
            }
        });
    }

    @Override
    protected void initViewData() {
        loginViewModel.isCode();
    }
}
