/*
 * Bottom dialog where the user picks one refund reason from a list loaded through
 * PreorderViewModel.queryReason, with an extra "其他" row always appended last whose free text goes
 * into etOther. mSelectPos is the single selection shared by the row click handler, the list
 * builder and the confirm button. The constructor can preset it together with an earlier reason so
 * that reopening the dialog restores the previous choice. Confirm checks the selection, copies the
 * free text into the last row's bean, reports through OnOptionListener and then dismisses. Every
 * dismissal passes through closeAnim, so the panel slides away before the fragment is actually
 * removed.
 */
package com.zalvarex.module.advance.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.DensityUtil;
import com.base.library.util.ToastUtil;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.RefundReason;
import com.zalvarex.module.advance.databinding.AdvDialogRefundReasonBinding;
import com.zalvarex.module.advance.viewmodel.preorder.PreorderViewModel;

import java.util.List;

public class RefundReasonDialog extends BaseDialogFragment {

    private AdvDialogRefundReasonBinding binding;

    private DefaultAdapter reasonAdapter;

    private PreorderViewModel viewModel;

    private OnOptionListener mListener;

    /**
     * Index of the selected row in reasonAdapter, or -1 for none; queryReason resets a preset
     * index to -1 when it lies past the end of the loaded list.
     */
    private int mSelectPos=-1;

    /**
     * Reason chosen on an earlier opening; it is only used when its reason is "其他", so that object
     * and its typed text become the last row again.
     */
    private RefundReason outSelectReason;


    public void setOptionListener(OnOptionListener mListener){
        this.mListener = mListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ADJUST_PAN makes the keyboard pan the window instead of resizing it when etOther gets
        // focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.inflate(inflater, R.layout.adv_dialog_refund_reason, container, false);
        viewModel = getViewModel(PreorderViewModel.class);
        // The animation needs binding.viewBg and binding.rlContent, so it can only start after the
        // inflate above.
        showAnim();
        return binding.getRoot();
    }

    public RefundReasonDialog(int mSelectPos, RefundReason outSelectReason) {
        this.mSelectPos = mSelectPos;
        this.outSelectReason = outSelectReason;
    }

    public RefundReasonDialog() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.ivClose.setOnClickListener(v->dismiss());

        binding.btnConfirm.setOnClickListener(v -> {
            // Covers both no selection and an index beyond the list, for example a preset of 5
            // when loading failed and the adapter holds 0 items.
            if (mSelectPos==-1||mSelectPos>=reasonAdapter.getItemCount()){
                ToastUtil.showToast(requireActivity(),"请选择退货理由");
                return;
            }
            // With no listener the dialog just closes, and the free-text check is skipped.
            if (mListener!=null){
               RefundReason bean =  (RefundReason) reasonAdapter.getItemList().get(mSelectPos).getBean();
               // The last row is always the appended "其他" entry, so its detail comes from etOther,
               // and an empty field blocks confirmation.
               if (mSelectPos==reasonAdapter.getItemCount()-1){
                   if (binding.etOther.getText().toString().isEmpty()){
                       ToastUtil.showToast(requireActivity(),"请输入退货理由");
                       return;
                   }
                   bean.setOtherDetail(binding.etOther.getText().toString());
               }
                mListener.onConfirm(mSelectPos,bean);
            }
            dismiss();
        });

        // On each bind, the adapter sets the check icon from bean.isSelect and installs a click
        // listener that captures the bound position.
        reasonAdapter = new DefaultAdapter(requireActivity()){
            @Override
            public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                RefundReason bean = (RefundReason) reasonAdapter.getItemList().get(position).getBean();
                holder.itemView.findViewById(R.id.iv_check).setSelected(bean.isSelect());

                holder.itemView.setOnClickListener(v-> {
                    // Clears the old selection first so that only one bean has isSelect true. For
                    // example, with mSelectPos 2, a tap on row 0 deselects and redraws row 2, then
                    // selects row 0 and sets mSelectPos to 0.
                    if (position!=mSelectPos&&mSelectPos!=-1){
                        RefundReason beanSelect = (RefundReason) reasonAdapter.getItemList().get(mSelectPos).getBean();
                        beanSelect.setSelect(false);
                        reasonAdapter.notifyItemChanged(mSelectPos);
                        // Leaving the "其他" row hides its text field again.
                        if (beanSelect.getReason().equals("其他")){
                            binding.etOther.setVisibility(View.GONE);
                        }
                    }
                    RefundReason tappedBean = (RefundReason) reasonAdapter.getItemList().get(position).getBean();
                    tappedBean.setSelect(true);
                    reasonAdapter.notifyItemChanged(position);
                    mSelectPos = position;
                    if (tappedBean.getReason().equals("其他")){
                        binding.etOther.setVisibility(View.VISIBLE);
                    }
                });
            }
        };


        binding.rvReason.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvReason.setAdapter(reasonAdapter);

        queryReason();
    }

    /**
     * Clears the adapter before the request so that a repeated call does not append a second copy
     * of the rows. A failed response leaves the list empty and shows the server message.
     */
    private void queryReason(){
        showLoadingDialog();
        reasonAdapter.clear();
        viewModel.queryReason().observe(this, data -> {
            hideDialog();
            if (data.isSuccess() && data.getData() != null) {
                int i=0;
                List<String> listData = data.getData();
                // With 3 server reasons, count is 4: indexes 0 to 2 take the server text, and
                // index 3 becomes "其他".
                int count = listData.size()+1;
                while (i<=count-1) {//添加其他
                    RefundReason bean = new RefundReason();
                    if (i<count-1){
                        bean.setReason(listData.get(i));
                    }else {
                        bean.setReason("其他");
                        if (outSelectReason!=null&&outSelectReason.getReason().equals("其他")){
                            // Reusing the earlier object keeps its otherDetail, so the confirmed
                            // text carries over to the next confirmation.
                            bean = outSelectReason;
                            if (!outSelectReason.getOtherDetail().isEmpty()){
                                binding.etOther.setText(outSelectReason.getOtherDetail());
                                binding.etOther.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Marks the preset selection before the row is added, so the first bind
                    // already draws it checked.
                    if (mSelectPos==i){
                        bean.setSelect(true);
                    }
                    reasonAdapter.addItem(bean, R.layout.adv_item_refund_reason, BR.item);
                    i++;
                }
                // A preset beyond the new list, such as 6 when count is 4, is dropped so that
                // confirm asks for a selection.
                if (mSelectPos>=count){
                    mSelectPos=-1;
                }
                //最多展示3行
                if (count>3){
                    // More than 3 rows fixes the list height at three 80dp rows, 240dp converted
                    // to pixels, and the list scrolls. Three or fewer rows keep the layout's own
                    // height.
                    int moreHeight = DensityUtil.dip2px(requireActivity(), 80f)*3;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rvReason.getLayoutParams();
                    layoutParams.height = moreHeight;
                    binding.rvReason.setLayoutParams(layoutParams);
                }
            } else {
                ToastUtil.showToast(requireActivity(),data.getMessage());
            }
        });
    }


    /**
     * Fades the backdrop in and moves the content's y from the display height to 0, both over 250
     * ms.
     */
    private void showAnim(){
        int height = DensityUtil.getDisplayHeight(getActivity());

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.viewBg, "alpha", 0, 1);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(binding.rlContent, "y", height, 0);

        animatorSet.play(alpha).with(translationY);

        animatorSet.setDuration(250);
        animatorSet.start();
    }

    /**
     * Reverse of showAnim, using the real screen height as the end position.
     */
    private void closeAnim(){
        int screenHeight = DensityUtil.getRealScreenHeight(getActivity());

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.viewBg, "alpha", 1, 0);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(binding.rlContent,"y",0,screenHeight);
        animatorSet.play(alpha).with(translationY);
        animatorSet.setDuration(250);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }
            @Override
            public void onAnimationEnd(Animator animator) {
                // dismiss is overridden to run this animation, so the real removal must call
                // dismissAllowingStateLoss instead, or it would loop back here.
                dismissAllowingStateLoss();
            }
            @Override
            public void onAnimationCancel(Animator animator) {
                dismissAllowingStateLoss();
            }
            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }


    /**
     * Close icon and confirm both call this, so every close is animated.
     */
    @Override
    public void dismiss() {
        closeAnim();
    }

    /**
     * For the last row, the reason passed on carries the otherDetail typed into etOther.
     */
    public interface OnOptionListener{
        void onConfirm(int position,RefundReason reason);
    }
}
