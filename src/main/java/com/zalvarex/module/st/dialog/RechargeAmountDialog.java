/*
 * Shows a bottom panel where the user picks a recharge amount from a three-column grid of fixed
 * values or types another amount, and reports the choice with the dialog through
 * OnSelectAmountListener. The static show() opens at most one instance, guarded by a static flag
 * that dismissAllowingStateLoss and onDestroy clear. onCreateView builds the amount list, binds
 * the grid and slides the panel up from the bottom, then wires the listeners. The other-amount
 * toggle shifts the panel up or down by 120 dp, and close() slides it off screen before removal. A
 * selection does not close the dialog; the listener gets the dialog to do so.
 */
package com.zalvarex.module.st.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.DensityUtil;
import com.base.library.util.ToastUtil;
import com.zalvarex.common.bean.RechargeAmountBean;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.adapter.HomeRechargeAdapter;
import com.zalvarex.module.st.databinding.DialogRechargeAmountBinding;

import java.util.ArrayList;
import java.util.List;

public class RechargeAmountDialog extends BaseDialogFragment {

    DialogRechargeAmountBinding binding;
    /**
     * Static flag shared by all instances, so show() opens at most one dialog at a time. It is
     * cleared in dismissAllowingStateLoss and onDestroy.
     */
    static boolean isShow = false;
    /**
     * Optional; while null, both grid taps and the recharge button do nothing beyond their checks.
     */
    OnSelectAmountListener onSelectAmountListener;

    /**
     * Returns null while another instance is showing, so callers must check the result before
     * setting a listener.
     */
    public static synchronized RechargeAmountDialog show(FragmentActivity fragmentActivity) {
        if (isShow) {
            return null;
        } else {
            RechargeAmountDialog rechargeAmountDialog = new RechargeAmountDialog();
            rechargeAmountDialog.show(fragmentActivity.getSupportFragmentManager(), null);
            isShow = true;
            return rechargeAmountDialog;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Pan mode shifts the window rather than resizing it when the keyboard opens, keeping the
        // focused amount field visible.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_recharge_amount, container, false);
        // Order matters: initViewData hands listDataAmount to the adapter, and initListener casts
        // the adapter the grid already holds, so each step needs the one before it.
        initData();
        initViewData();
        initListener();
        return binding.getRoot();
    }

    List<RechargeAmountBean> listDataAmount;

    public void initData() {
        listDataAmount = new ArrayList<>();
        // Eight fixed amounts from 5000 down to 100, plus the last entry, fill three full rows of
        // the three-column grid; the last entry differs by amount 0 and an extra constructor
        // argument.
        listDataAmount.add(new RechargeAmountBean(5000, "元"));
        listDataAmount.add(new RechargeAmountBean(4000, "元"));
        listDataAmount.add(new RechargeAmountBean(3000, "元"));
        listDataAmount.add(new RechargeAmountBean(2000, "元"));
        listDataAmount.add(new RechargeAmountBean(1000, "元"));
        listDataAmount.add(new RechargeAmountBean(500, "元"));
        listDataAmount.add(new RechargeAmountBean(200, "元"));
        listDataAmount.add(new RechargeAmountBean(100, "元"));
        listDataAmount.add(new RechargeAmountBean(0, "其他金额",1));
    }

    public void initListener() {
        // The cast holds only because initViewData has already set a HomeRechargeAdapter on this
        // grid.
        HomeRechargeAdapter adapter = (HomeRechargeAdapter) binding.rvRecharge.getAdapter();
        adapter.setOnOtherAmountListener(new HomeRechargeAdapter.OnOtherAmountListener() {
            @Override
            public void onOtherAmount() {
                // isShowOther records whether the panel is raised; each call flips it and moves
                // the panel the matching way, and the keyboard is hidden when the panel goes back
                // down.
                isShowOther = !isShowOther;
                showOtheAmount(isShowOther);
                if (!isShowOther) {
                    hideInput();
                }
            }

            @Override
            public void onItemClick(View itmeView) {
                // The clicked item view carries its RechargeAmountBean as its tag, and that bean's
                // amount is passed on unchanged.
                RechargeAmountBean bean=(RechargeAmountBean) itmeView.getTag();
                if (onSelectAmountListener!=null){
                    onSelectAmountListener.onSelect(RechargeAmountDialog.this,bean.amount);
                }
            }
        });

        // Tapping the dim backdrop runs the slide-out close.
        binding.viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        binding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order and each failure shows a toast and returns without calling
                // the listener: empty text, unparsable text, zero or less, then the
                // multiple-of-100 and 100 to 49900 range checks.
                if (TextUtils.isEmpty(binding.etRecharge.getText())){
                    ToastUtil.showToast(getActivity(),"请输入您要充值的金额");
                    return;
                }
                float amount=0;
                try{
                    amount=Float.parseFloat(binding.etRecharge.getText().toString());
                }catch (Exception e){
                    ToastUtil.showToast(getActivity(),"请输入正确的金额");
                    return;
                }
                if (amount<=0){
                    ToastUtil.showToast(getActivity(),"充值金额范围只能必须大于1元小于49900元");
                    return;
                }
                else if (amount % 100 != 0) {

                    // When isWhitePhone() is true the multiple-of-100 check is passed over, so 150
                    // goes on to the range check; otherwise 150 is rejected here.
                    if (ServiceManage.getInstance().getAppService().isWhitePhone()){

                    }else {
                        ToastUtil.showToast(getActivity(), "充值金额必须为100的整数");
                        return;
                    }

                }

                // Same exemption for the range: 50 or 50000 is rejected unless isWhitePhone() is
                // true; zero and negatives were already rejected above.
                if (amount < 100 || amount > 49900) {
                    if (ServiceManage.getInstance().getAppService().isWhitePhone()){
                    }
                    else {
                        ToastUtil.showToast(getActivity(), "充值金额范围只能必须大于1元小于49900元");
                        return;
                    }

                }

                // The parsed float is passed as is, e.g. the text 300 reaches the listener as
                // 300.0.
                if (onSelectAmountListener!=null){
                    onSelectAmountListener.onSelect(RechargeAmountDialog.this,amount);
                }

            }
        });
    }

    public void initViewData() {

        if (ServiceManage.getInstance().getAppService().isWhitePhone()){
            // Only when isWhitePhone() is true does the field take decimal and signed input;
            // otherwise it keeps its existing input type.
            binding.etRecharge.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }


        // Vertical scrolling is turned off so the three rows stay fixed inside the panel.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        binding.rvRecharge.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position % 3 == 1 is the middle column, e.g. positions 1, 4 and 7, which gets 10
                // dp on each side; every item gets 10 dp below it.
                if (binding.rvRecharge.getChildAdapterPosition(view) % 3 == 1) {
                    //中间列
                    outRect.left = DensityUtil.dip2px(getActivity(), 10);
                    outRect.right = DensityUtil.dip2px(getActivity(), 10);
                }
                outRect.bottom = DensityUtil.dip2px(getActivity(), 10);
            }
        });

        binding.rvRecharge.setLayoutManager(layoutManager);

        binding.rvRecharge.setAdapter(new HomeRechargeAdapter(getActivity(),listDataAmount));

        Rect outRect = new Rect();
        // Height of the activity content area, used as the start y so the panel starts below the
        // visible content, rises to 120 dp from the top and the backdrop fades in.
        getActivity().getWindow().findViewById(Window.ID_ANDROID_CONTENT).getDrawingRect(outRect);
        int height = outRect.height();

        int dipToHeight=DensityUtil.dip2px(getActivity(),242);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rlContent, "y", height,DensityUtil.dip2px(getActivity(),120));
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(binding.viewBg, "alpha", 0,1);
        animatorSet.play(animator).with(animatorAlpha);
        animatorSet.setDuration(250);
        animatorSet.start();


    }

    boolean isShowOther=false;
    /**
     * Moves by 120 dp from the panel's current y, not to a fixed spot, so a raise then a lower
     * returns it to its starting point; a toggle during a running move starts from the in-between
     * y.
     */
    public void showOtheAmount(boolean isOther) {

        int height = DensityUtil.getScreenHeight(getActivity());

        int dipToHeight=DensityUtil.dip2px(getActivity(),242);

        int heightToAmount=DensityUtil.dip2px(getActivity(),120);

        int targetY=0;
        if (isOther){
            //上移
            targetY= (int) (binding.rlContent.getY()-heightToAmount);

        }else {
            //下移
            targetY= (int) (binding.rlContent.getY()+heightToAmount);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rlContent, "y", binding.rlContent.getY(),targetY);
        animatorSet.play(animator);
        animatorSet.setDuration(250);
        animatorSet.start();

        if (!isOther){
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }


    }

    /**
     * Slides the panel from its current y down to the screen height while the backdrop fades out,
     * and removes the dialog only when that ends.
     */
    public void close(){
        int height = DensityUtil.getScreenHeight(getActivity());
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rlContent, "y", binding.rlContent.getY(),height);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(binding.viewBg, "alpha", 1,0);
        animatorSet.play(animator).with(animatorAlpha);
        animatorSet.setDuration(250);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                RechargeAmountDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Clears the flag before removal so show() can open a new dialog; close() also ends here.
        isShow=false;
        super.dismissAllowingStateLoss();
    }

    /**
     * Clears the static flag when the fragment goes away by any path, such as back press or the
     * activity being destroyed.
     */
    @Override
    public void onDestroy() {
        isShow=false;
        super.onDestroy();
    }

    /**
     * Routes dismiss() through the slide-out, so the dialog is removed after the animation, not on
     * return.
     */
    @Override
    public void dismiss() {
        close();

    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the amount field's window token to close the keyboard opened for that field.
        imm.hideSoftInputFromWindow(binding.etRecharge.getWindowToken(), 0);
    }


    public void setOnSelectAmountListener(OnSelectAmountListener onSelectAmountListener) {
        this.onSelectAmountListener = onSelectAmountListener;
    }

    /**
     * Gets the dialog and the amount: a grid choice passes its fixed amount, the recharge button
     * the parsed typed value.
     */
    public interface OnSelectAmountListener{
        void onSelect(DialogFragment dialogFragment, float amount);
    };


}
