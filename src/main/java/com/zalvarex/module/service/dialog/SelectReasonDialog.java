/*
 * Shows a bottom menu in which the user picks a cancellation reason from a list whose last entry,
 * "other", reveals a text field for free input. The caller supplies entries through setList and
 * may preselect one through setReason, either before or after the view exists. onCreateView builds
 * the binding, fills a DefaultAdapter with ReasonItem rows that share one click listener, and
 * plays a slide-up and fade-in. Selection state lives both on the CancelReasonBean objects and in
 * selectReason. The confirm button checks selectReason and passes a string to
 * OnSelectReasionListener. Closing, including dismiss, plays a slide-down and removes the fragment
 * only when it ends.
 */
package com.zalvarex.module.service.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.base.library.util.ToastUtil;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.CancelReasonBean;
import com.zalvarex.module.service.databinding.ServiceDialogSelectReasonBinding;
import com.zalvarex.module.service.databinding.ServiceItemDialogSelectReasionBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectReasonDialog extends BaseDialogFragment {
    /**
     * The running margin animation, kept so that a new show or hide call can pause the previous
     * one before starting from the current margin.
     */
    ValueAnimator anim;
    ServiceDialogSelectReasonBinding binding;
    List<CancelReasonBean> list;
    String reason;
    /**
     * The entry the confirm button acts on; null means nothing has been chosen yet.
     */
    CancelReasonBean selectReason;
    //选择后回调
    OnSelectReasionListener onSelectReasionListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens for the reason
        // text field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the three init steps, which all reach views through it;
        // initData runs first so that initViewData can iterate a non-null list.
        binding = DataBindingUtil.inflate(inflater, R.layout.service_dialog_select_reason, container, false);

        initData();
        initViewData();
        initListener();

        return binding.getRoot();
    }

    public void initData() {
        if (list == null) {
            list = new ArrayList<>();
        }
    }

    public void setList(List<CancelReasonBean> list) {
        // Copies the caller's entries into a new list and appends an "other" entry with isOhter
        // true, so the last index holds the free-text choice that setReason and initViewData look
        // up by position.
        this.list = new ArrayList<>();
        this.list.addAll(list);
        this.list.add(new CancelReasonBean("其他", "其他", true));
    }

    /**
     * 设置注销原因 并且默认选中
     *
     * @param reason
     */
    public void setReason(String reason) {
        if (TextUtils.isEmpty(reason)) {
            for (CancelReasonBean item : list) {
                item.isSelect = false;
            }
            return;
        }

        // The reason is stored even when the list is not set yet, so initViewData can later
        // restore a custom reason into the text field.
        this.reason = reason;
        if (list == null) {
            return;
        }
        clearSelect();
        selectReason = null;
        // The first entry whose value equals reason becomes selectReason and the loop stops there.
        for (CancelReasonBean item : list) {
            if (reason.equals(item.value)) {
                item.isSelect = true;
                selectReason = item;
                break;
            } else {
                item.isSelect = false;
            }
        }
        // No value matched, so the text counts as custom input: for example, reason "moving
        // abroad" with entries valued "A" and "B" selects the appended "other" entry. If the view
        // already exists, the text field is also revealed and filled.
        if (selectReason == null) {
            //如果没有匹配上 那么默认选中"其他" 并且显示EditText
            selectReason = list.get(list.size() - 1);
            selectReason.isSelect = true;
            if (binding != null) {
                showHideEditText(true);
                binding.etReason.setText(reason);
            }
        }
    }

    /***
     * 清空选中.
     */
    public void clearSelect() {
        for (CancelReasonBean item : list) {
            item.isSelect = false;
        }
    }

    /**
     * Set by the first close so that repeated close or dismiss calls do not start a second exit
     * animation.
     */
    boolean isColose = false;

    /**
     * 显示隐藏
     */
    public void showHideEditText(boolean isShow) {
        // Pausing the previous animation and starting from the current bottom margin lets a quick
        // toggle reverse smoothly instead of jumping.
        if (anim != null) anim.pause();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rvData.getLayoutParams();
        // The target bottom margin of the list is 110 dp converted to pixels when showing and 0
        // when hiding.
        int to = isShow ? DensityUtil.dip2px(getActivity(), 110) : 0;
        anim = ValueAnimator.ofInt(layoutParams.bottomMargin, to);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            int lastValue;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rvData.getLayoutParams();
                // Each frame rewrites the list's bottom margin and reassigns the params so the new
                // margin takes effect.
                layoutParams.setMargins(0, 0, 0, value);
                Log.e("onAnimationUpdate", value + ";" + (value - lastValue));
                binding.rvData.setLayoutParams(layoutParams);
                lastValue = value;
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The text field is disabled while the margin moves and is re-enabled only at the
                // end of a show, so after a hide it stays disabled.
                binding.etReason.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isShow) {
                    binding.etReason.setEnabled(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.setDuration(300);
        anim.start();
    }

    private void initViewData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvData.setLayoutManager(layoutManager);
        DefaultAdapter adapter = new DefaultAdapter(getActivity());
        binding.rvData.setAdapter(adapter);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every entry first means only the tapped entry can end up selected.
                clearSelect();
                // Each row view's tag is expected to be its CancelReasonBean.
                CancelReasonBean bean = (CancelReasonBean) v.getTag();
                bean.isSelect = !bean.isSelect;
                if (bean.isSelect) {
                    //选择
                    selectReason = bean;
                    // Choosing "other" reveals the text field; any other entry hides it.
                    if (bean.isOhter) {
                        showHideEditText(true);
                    } else {
                        showHideEditText(false);
                    }
                } else {
                    //取消选择
                    selectReason = null;
                }
                selectReason = bean;
                // Rebinds all rows so each one reflects its updated isSelect.
                binding.rvData.getAdapter().notifyDataSetChanged();
            }
        };

        for (CancelReasonBean model : list) {
            adapter.addItem(new ReasonItem(model, clickListener));
        }

        //菜单出场动画
        int DisplayHeight = DensityUtil.getScreenHeight(getActivity());
        AnimatorSet animatorSetsmb = new AnimatorSet();
        // The menu slides from screen height to y 0 while the background fades in over the same
        // 250 ms.
        animatorSetsmb.play(ObjectAnimator.ofFloat(binding.rlMenu, "y", DisplayHeight, 0));
        animatorSetsmb.setDuration(250);
        //菜单背景动画
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(250);
        //同时启动
        animatorSetsmb.start();
        binding.viewBackground.startAnimation(animation);

        // Covers a custom reason set before the view existed: setReason selected the last entry
        // then, so the field is revealed and filled here.
        if (!StringUtils.isListEmpty(list) && !TextUtils.isEmpty(reason)) {
            if (list.get(list.size() - 1).isSelect) {
                showHideEditText(true);
                binding.etReason.setText(reason);
            }
        }
    }

    private void initListener() {
        binding.ivClose.setOnClickListener(v -> close());
        binding.viewBackground.setOnClickListener(v -> close());
        // Empty handlers keep taps on the button area and the title from reaching the background,
        // whose click closes the dialog.
        binding.flBtn.setOnClickListener(v -> {
            //空事件-防止穿透
        });
        binding.rlTitle.setOnClickListener(v -> {
            //空事件-防止穿透
        });
        binding.btnOK.setOnClickListener(v -> {
            if (selectReason == null) {
                ToastUtil.showToast(getActivity(), "请选择注销原因");
                return;
            }
            // Custom text is trimmed before it is checked and must be longer than 5 characters:
            // "abcde" (5) is rejected and "abcdef" (6) is accepted.
            if (selectReason.isOhter && TextUtils.isEmpty(binding.etReason.getText().toString().trim())) {
                ToastUtil.showToast(getActivity(), "请输入注销原因");
                return;
            }

            if (selectReason.isOhter && binding.etReason.getText().toString().trim().length() <= 5) {
                ToastUtil.showToast(getActivity(), "注销原因必须大于5个字符");
                return;
            }

            if (onSelectReasionListener != null) {
                //选择后回调
                String value = selectReason.value;
                // For "other", the typed text without trimming is sent instead of the entry's
                // value.
                if (selectReason.isOhter) {
                    value = binding.etReason.getText().toString();
                }
                onSelectReasionListener.onSelect(value);
            }
            // close runs whether or not a listener is set.
            close();
        });
    }

    /**
     * dismiss 已被 close替代
     */
    @Override
    public void dismiss() {
        // Routing dismiss through close makes every external dismissal play the exit animation.
        close();
    }

    /**
     * 关闭菜单
     */
    public void close() {
        // The menu slides down to screen height and the background fades out; the fragment is
        // removed only in onAnimationEnd.
        if (isColose) return;
        isColose = true;
        int DisplayHeight = DensityUtil.getScreenHeight(getActivity());
        AnimatorSet animatorSetsmb = new AnimatorSet();
        animatorSetsmb.play(ObjectAnimator.ofFloat(binding.rlMenu, "y", 0, DisplayHeight));
        animatorSetsmb.setDuration(250);
        //菜单背景动画
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(250);
        //同时启动
        binding.viewBackground.startAnimation(animation);
        animatorSetsmb.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls dismissAllowingStateLoss rather than dismiss, which is overridden to call
                // close and would stop at the isColose guard. It also allows removal after the
                // state has been saved.
                SelectReasonDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSetsmb.start();
    }

    /**
     * A row for one CancelReasonBean built from the item layout, with the bean bound to the item
     * variable and the shared click listener attached.
     */
    static class ReasonItem extends DefaultAdapter.BaseItem {

        public ReasonItem(Object model, View.OnClickListener
                listener) {
            super(R.layout.service_item_dialog_select_reasion, model, BR.item, listener);
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding
                viewBind, int position) {
            // After the base binding, the row position is also passed to the item binding's
            // position variable.
            super.onBindViewHolder(holder, viewBind, position);
            ((ServiceItemDialogSelectReasionBinding) viewBind).setPosition(position);
        }
    }

    public void setOnSelectReasionListener(OnSelectReasionListener
                                                   onSelectReasionListener) {
        this.onSelectReasionListener = onSelectReasionListener;
    }

    /**
     * Receives the chosen entry's value, or the typed text when "other" is chosen.
     */
    public interface OnSelectReasionListener {
        void onSelect(String reason);
    }
}
