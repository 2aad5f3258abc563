/*
 * Shows a bottom sheet in which the user re-types a licence plate with a custom keyboard and picks
 * a plate colour from a grid. The entry is checked against the plate the user entered earlier and
 * the plate read by OCR, both passed in through the constructor. On confirm it validates length
 * and colour, then takes one of three paths. A match with the entered plate and colour is reported
 * straight to the listener. A match with the OCR plate and the entered colour is first sent to the
 * server as a confirmation. Anything else raises a mismatch prompt that can report failure. Back
 * first hides the custom keyboard, and every close slides the sheet down once, guarded by isClose.
 */
package com.zalvarex.module.advance.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.DensityUtil;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.KeyboardUtil;
import com.base.library.util.ToastUtil;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.adapter.LicensePlateColorAdapter;
import com.zalvarex.module.advance.databinding.AdvDialogLicensePlateCheckBinding;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.viewmodel.transferETC.TransferETCCheckViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 车牌号核对弹窗
 */
public class LicensePlateCheckDialog extends BaseDialogFragment {

    AdvDialogLicensePlateCheckBinding binding;
    TransferETCCheckViewModel vm;
    /**
     * Set only through the setter and not saved, so a system re-created instance has none;
     * onCreateView relies on that to detect re-creation.
     */
    OnCheckLicensePlateListener onCheckLicensePlateListener;
    /**
     * inputLicensePlate, ocrLicensePlate and inputColorCode are compared as strings with the
     * retyped plate and the chosen colour in the next-button handler.
     */
    String inputLicensePlate;
    String ocrLicensePlate;
    String inputColorCode;
    String etcTypeId;
    String etcOrderId;
    /**
     * Set when the exit animation starts and never reset, so repeated dismisses play it only once.
     */
    boolean isClose;
    /**
     * Created lazily on the first finger-up in the plate field, so it stays null until then; the
     * back handler and the colour listener check for null.
     */
    private KeyboardUtil keyboardUtil;

    /**
     * The caller supplies all plate data here and must also call setOnCheckLicensePlateListener
     * before showing the dialog.
     */
    public LicensePlateCheckDialog(String etcTypeId, String etcOrderId, String inputLicensePlate, String ocrLicensePlate, String inputColorCode) {
        this.etcTypeId = etcTypeId;
        this.etcOrderId = etcOrderId;
        this.inputLicensePlate = inputLicensePlate;
        this.ocrLicensePlate = ocrLicensePlate;
        this.inputColorCode = inputColorCode;
    }

    /**
     * Used when the system re-creates the fragment; all fields stay null, and onCreateView closes
     * such an instance.
     */
    public LicensePlateCheckDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back reaches the dialog window, so the key listener is set on the Dialog itself.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The first Back hides a visible custom keyboard; otherwise it plays the close
                // animation. Returning true consumes the key, so the default cancel never removes
                // the dialog without the animation.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyboardUtil != null && keyboardUtil.isShow()) {
                        keyboardUtil.hideKeyboard();
                        return true;
                    }
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.adv_dialog_license_plate_check, null, false);
        // Re-created by the system without its plate data and listener, so it closes at once.
        if (savedInstanceState != null && onCheckLicensePlateListener == null) {
            dismissAllowingStateLoss();
            return binding.getRoot();
        }
        // Obtained only after the re-creation check, so a re-created instance never touches the
        // view model.
        vm = getViewModel(TransferETCCheckViewModel.class);
        initView();
        return binding.getRoot();
    }


    protected void initView() {
        // With no plate, only the label is shown; otherwise the plate after the label is drawn
        // black at 1.2 times the size.
        if (TextUtils.isEmpty(inputLicensePlate)) {
            binding.tvInputLicensePlate.setText("输入车牌号：");
        } else {
            SpannableString textSpan = new SpannableString("输入车牌号：" + inputLicensePlate);
            TextSpanUtil.setSpanColor(textSpan, 0xFF000000, inputLicensePlate);
            TextSpanUtil.setRelativeSizeSpan(textSpan, 1.2f, inputLicensePlate);
            binding.tvInputLicensePlate.setText(textSpan);

        }
        if (TextUtils.isEmpty(ocrLicensePlate)) {
            binding.tvOcrLicensePlate.setText("OCR车牌号：");
        } else {
            SpannableString textSpan = new SpannableString("OCR车牌号：" + ocrLicensePlate);
            // The OCR plate gets the app's main colour, which sets it apart from the black entered
            // plate.
            TextSpanUtil.setSpanColor(textSpan, getResources().getColor(R.color.mainColor), ocrLicensePlate);
            TextSpanUtil.setRelativeSizeSpan(textSpan, 1.2f, ocrLicensePlate);
            binding.tvOcrLicensePlate.setText(textSpan);

        }
        SpannableString textSpan1 = new SpannableString("请再次确认车牌信息，若以错误的信息提交，后续发生无法通行或注销成本由用户承担！");
        // Only the closing clause about who bears the cost is coloured red.
        TextSpanUtil.setSpanColor(textSpan1, getResources().getColor(R.color.red), "无法通行或注销成本由用户承担！");
        binding.tvTips1.setText(textSpan1);

        binding.ivClose.setOnClickListener(v -> dismiss());

        // Three columns with vertical scrolling disabled, so the colour grid lays out fully inside
        // the sheet.
        binding.rvLicensePlateColor.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvLicensePlateColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets a 12 dp gap on its right and bottom.
                outRect.right = DensityUtil.dip2px(getActivity(), 12);
                outRect.bottom = DensityUtil.dip2px(view.getContext(), 12);
            }
        });
        LicensePlateColorAdapter adapter = new LicensePlateColorAdapter(getActivity());
        // The adapter starts with list 4 for truck types and 1 for others; afterTextChanged later
        // switches truck lists by plate length.
        adapter.changeColorList(ConfigEtcData.isTruck(etcTypeId) ? 4 : 1);
        binding.rvLicensePlateColor.setAdapter(adapter);
        adapter.setOnColorChangeListenr(new LicensePlateColorAdapter.OnColorChangeListenr() {
            @Override
            public void onChangeColor(int colorCode) {
                // Choosing a colour hides the custom keyboard, if it has been created, so the grid
                // and the next button are not covered.
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
            }
        });

        binding.etLicensePlate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger-up the system soft input is suppressed and the custom keyboard shown.
                // Returning false lets the EditText still handle the touch, for example cursor
                // placement.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (keyboardUtil == null) {
                        keyboardUtil = new KeyboardUtil(getActivity(), binding.etLicensePlate, binding.keyboardView);
                        keyboardUtil.hideSoftInputMethod();
                    } else {
                        keyboardUtil.hideSoftInputMethod();
                    }
                    keyboardUtil.showKeyboard();
                }
                return false;
            }
        });
        binding.etLicensePlate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For trucks only, an 8-character plate selects list 5 and a 7-character plate
                // selects list 4; other lengths keep the current list, which is refreshed on every
                // change.
                if (ConfigEtcData.isTruck(etcTypeId)) {
                    LicensePlateColorAdapter adapter = ((LicensePlateColorAdapter) binding.rvLicensePlateColor.getAdapter());
                    if (s.length() == 8) {
                        adapter.changeColorList(5);
                    } else if (s.length() == 7) {
                        adapter.changeColorList(4);
                    }
                    adapter.notifyDataSetChanged();
                }
                // The second character must be an uppercase A to Z, otherwise only the first
                // character is kept; for example "A1" becomes "A" and "AB12345" stays unchanged.
                if (s.length() >= 2) {
                    if (s.toString().charAt(1) > 'Z' || s.toString().charAt(1) < 'A') {
                        CharSequence newString = s.subSequence(0, 1);
                        // The watcher is detached while the text is replaced so setText does not
                        // trigger afterTextChanged again, then reattached with the cursor after
                        // the one kept character.
                        binding.etLicensePlate.removeTextChangedListener(this);
                        binding.etLicensePlate.setText(newString);
                        binding.etLicensePlate.setSelection(1);
                        binding.etLicensePlate.addTextChangedListener(this);
                    }
                }
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects anything under 7 characters; a 7-character plate may not use colour 4 or
                // 5, and an 8-character plate must use one of them.
                if (binding.etLicensePlate.getText().length() < 7) {
                    ToastUtil.showToast(getActivity(), "请输入车牌号");
                    return;
                }
                LicensePlateColorAdapter adapter = ((LicensePlateColorAdapter) binding.rvLicensePlateColor.getAdapter());
                int colorCode = adapter.getColorCode();
                // -1 is treated as no colour chosen.
                if (adapter.getColorCode() == -1) {
                    ToastUtil.showToast(getActivity(), "请选择车牌颜色");
                    return;
                }
                if (binding.etLicensePlate.getText().length() == 7) {
                    if (colorCode == 4 || colorCode == 5) {
                        ToastUtil.showToast(getActivity(), "请选择正确的车牌颜色");
                        return;
                    }
                }
                if (binding.etLicensePlate.getText().length() == 8) {
                    if (colorCode != 4 && colorCode != 5) {
                        ToastUtil.showToast(getActivity(), "请选择正确的车牌颜色");
                        return;
                    }
                }
                String licensePlate = binding.etLicensePlate.getText().toString();
                // Turned into a string so it can be compared with inputColorCode, for example 5
                // becomes "5".
                String colorCodeStr = "" + adapter.getColorCode();
                // An exact match with the entered plate and colour needs no server call; matching
                // the OCR plate confirms that plate with the server first.
                if (licensePlate.equals(inputLicensePlate) && colorCodeStr.equals(inputColorCode)) {
                    if (onCheckLicensePlateListener != null) {
                        onCheckLicensePlateListener.onChange(licensePlate);
                    }
                } else if (licensePlate.equals(ocrLicensePlate) && colorCodeStr.equals(inputColorCode)) {
                    changeLicensePlate(ocrLicensePlate, inputColorCode);
                } else {
                    // Both branches lead to the same mismatch prompt.
                    if (licensePlate.equals(inputLicensePlate) || licensePlate.equals(ocrLicensePlate)) {
                        showAtypismDiloag(false);
                    } else {
                        showAtypismDiloag(true);
                    }
                }
            }
        });

        // The layout starts at y equal to the display height, below the visible area, and slides
        // to 0 while the background fades in.
        int screenHeight = DensityUtil.getDisplayHeight(getActivity());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.viewBackground, "alpha", 0f, 1f))
                .with(ObjectAnimator.ofFloat(binding.viewLayout, "y", screenHeight, 0));
        animatorSet.setDuration(250);
        animatorSet.start();
    }

    private void showAtypismDiloag(boolean isLicensePlate) {
        // Only the positive button reports onFail; cancel closes the prompt and leaves this sheet
        // open for another attempt.
        DialogBaseManager.showTitleYesNoDialog(getActivity(), "提示", "您2次输入的车牌号或车牌颜色都不一致，请认真核对后，重新提交资料办理。", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (onCheckLicensePlateListener != null) {
                        onCheckLicensePlateListener.onFail();
                    }
                }
            }
        });
    }

    /**
     * Posts etcTypeId, orderId, color and plateNumber through the view model, observed with this
     * fragment as lifecycle owner. On success it hides the loading dialog and passes the plate to
     * the listener, or shows the server message when no listener is set.
     */
    public void changeLicensePlate(String licensePlate, String colorCode) {
        Map<String, String> param = new HashMap<>();
        param.put("etcTypeId", etcTypeId);
        param.put("orderId", etcOrderId);
        param.put("color", colorCode);
        param.put("plateNumber", licensePlate);
        showLoadingDialog();
        vm.request(HttpManage.createApi(AdvApi.class).transferPlateNumberConfirm(param)).observe(this, (data) -> {
            if (data.isSuccess()) {
                hideDialog();
                if (onCheckLicensePlateListener != null) {
                    onCheckLicensePlateListener.onChange(licensePlate);
                } else {
                    showToast(data.getMessage());
                }
            }
        });
    }


    public void close() {
        if (isClose) {
            return;
        }
        isClose = true;
        // The sheet slides from y 0 down to the real screen height, fully off screen, while the
        // background fades out.
        int screenHeight = DensityUtil.getRealScreenHeight(getActivity());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.viewBackground, "alpha", 1f, 0f))
                .with(ObjectAnimator.ofFloat(binding.viewLayout, "y", 0, screenHeight));
        animatorSet.setDuration(250);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The fragment is removed on both end and cancel, so a cancelled animation still
                // closes the dialog.
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    @Override
    public void dismiss() {
        // Routes every dismiss, including the close icon and the back key, through the exit
        // animation.
        close();
    }

    /**
     * Not kept across re-creation; without a listener, the direct-match and mismatch outcomes are
     * dropped.
     */
    public void setOnCheckLicensePlateListener(OnCheckLicensePlateListener onCheckLicensePlateListener) {
        this.onCheckLicensePlateListener = onCheckLicensePlateListener;
    }

    /**
     * onChange receives the confirmed plate string; onFail is called after the user accepts the
     * mismatch prompt.
     */
    public interface OnCheckLicensePlateListener {
        void onChange(String licensePlate);

        void onFail();
    }
}
