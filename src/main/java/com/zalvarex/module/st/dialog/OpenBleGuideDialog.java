/*
 * Shows a dialog that guides the user through a short list of steps, each an image with a title
 * and a hint, in a single-column RecyclerView. A constructor picks the title and entries.
 * onCreateView binds them and plays a 250 ms scale-and-fade entrance. Both close paths, the close
 * icon and dismiss(), run the reverse animation and only remove the fragment when it ends.
 */
package com.zalvarex.module.st.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.dialog.BaseDialogFragment;
import com.bumptech.glide.Glide;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.BleGuideBean;
import com.zalvarex.module.st.databinding.DialogFragmentBleGuideBinding;

import java.util.ArrayList;
import java.util.List;

public class OpenBleGuideDialog extends BaseDialogFragment {

    String title;
    /**
     * Entries the adapter shows, filled once in a constructor; the adapter reads them by position,
     * so list order is the on-screen order.
     */
    List<BleGuideBean> list;
    /**
     * Set in onCreateView; animStart and animClose both read it, so neither may run before the
     * view exists.
     */
    DialogFragmentBleGuideBinding viewBind;

    /**
     * No-argument constructor: fixes the default title and the same two entries the other
     * constructor adds when nfc is false.
     */
    public OpenBleGuideDialog() {
        list = new ArrayList<>();
        title = "如何打开蓝牙设备";
        list.add(new BleGuideBean("中国交通蓝牙OBU激活", "快速插卡-拔卡-插卡", R.mipmap.image_obu_ble_jt));
        list.add(new BleGuideBean("万科科技蓝牙OBU激活", "快速插卡-拔卡-插卡", R.mipmap.image_obu_ble_wk));
    }

    /**
     * nfc selects a single NFC entry instead of the two default entries; a null title is shown as
     * an empty string by onCreateView.
     */
    public OpenBleGuideDialog(boolean nfc,String title){
        this.title=title;
        list=new ArrayList<>();
        if (nfc){
            list.add(new BleGuideBean("NFC充值", "将片卡贴合与手机背面", R.mipmap.image_obu_nfc));
        }else {
            list.add(new BleGuideBean("中国交通蓝牙OBU激活", "快速插卡-拔卡-插卡", R.mipmap.image_obu_ble_jt));
            list.add(new BleGuideBean("万科科技蓝牙OBU激活", "快速插卡-拔卡-插卡", R.mipmap.image_obu_ble_wk));
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        viewBind = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_ble_guide, null, false);

        viewBind.tvText.setText(title == null ? "" : title);
        // A grid with one span lays the entries out as one vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        viewBind.rvData.setLayoutManager(gridLayoutManager);
        viewBind.rvData.setAdapter(new BleGuideAdapter());
        viewBind.ivClose.setOnClickListener(v -> animClose());
        // Runs before the root is returned, so the content starts at scale 0 and the backdrop at
        // alpha 0 when first drawn.
        animStart();
        return viewBind.getRoot();
    }

    private void animStart() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewBind.rlContent, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewBind.rlContent, "scaleY", 0f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(viewBind.viewBackground, "alpha", 0f, 1f);
        // The content box scales and the backdrop fades together over the same 250 ms.
        animatorSet.play(scaleX).with(scaleY).with(alpha);
        animatorSet.setDuration(250);
        animatorSet.start();
    }


    private void animClose() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewBind.rlContent, "scaleX", 1f, 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewBind.rlContent, "scaleY", 1f, 0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(viewBind.viewBackground, "alpha", 1f, 0f);
        animatorSet.play(scaleX).with(scaleY).with(alpha);
        animatorSet.setDuration(250);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Removal waits for the end of the shrink so it stays visible; the state-loss
                // variant does not throw if the activity state was already saved.
                OpenBleGuideDialog.this.dismissAllowingStateLoss();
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
    /**
     * Callers that dismiss the dialog get the close animation too; the fragment is removed later,
     * in the animation end callback, not when this returns.
     */
    @Override
    public void dismiss() {
        animClose();
    }

    class BleGuideAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

        @NonNull
        @Override
        public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_fragment_ble_guide, null);
            return new DefaultViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
            // Reads the enclosing dialog's list, so position stays within the size reported by
            // getItemCount.
            BleGuideBean bleGuideBean = list.get(position);
            holder.findViewById(R.id.tvText, TextView.class).setText(bleGuideBean.text);
            holder.findViewById(R.id.tvHint, TextView.class).setText(bleGuideBean.hint);
            // Glide loads the drawable resource id into the item image, tied to the activity's
            // lifecycle.
            Glide.with(getActivity()).load(bleGuideBean.imageRes).into(holder.findViewById(R.id.ivImage, ImageView.class));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
