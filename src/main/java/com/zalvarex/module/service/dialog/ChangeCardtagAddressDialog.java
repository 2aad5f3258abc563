/*
 * Shows an address picker that slides up from the bottom of the screen and returns the chosen
 * delivery address to a listener. The selection comes from one of three places: values passed to
 * setAddress before the view is built, the user service's default address when nothing was passed,
 * or a row picked in the address list screen and delivered to onActivityResult. All three sources
 * write into the same five fields and show them in the same way. Pressing the mail button sends
 * those fields to OnChooseAddress, but only once an address id exists. Every exit runs through
 * close(), which plays the exit animation once and removes the fragment when it ends.
 */
package com.zalvarex.module.service.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;

import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.DensityUtil;
import com.base.library.util.ToastUtil;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceDialogChangeCardtagAddresBinding;

public class ChangeCardtagAddressDialog extends BaseDialogFragment {

    /**
     * Request code sent with the address list launch and checked again in onActivityResult, so
     * only that screen's result updates the selection.
     */
    public static final int REQ_ADDRESS = 1;
    ServiceDialogChangeCardtagAddresBinding binding;

    /**
     * Current selection. An empty or null addressId means no address has been chosen yet, and the
     * mail button refuses to continue in that case.
     */
    String addressId,name, phone, address, detail;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without a parent, and its root becomes this fragment's view.
        binding = DataBindingUtil.inflate(inflater, R.layout.service_dialog_change_cardtag_addres, null, false);

        initView();

        return binding.getRoot();
    }

    /**
     * Only affects what is shown if called before the view is created, because initView reads
     * addressId just once. A later call only changes what the mail button reports.
     */
    public void setAddress(String id,String name, String phone, String address, String detail) {
        this.addressId = id;
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.detail = detail;
    }

    public void initView() {
        //打开地址列表选择地址
        binding.layoutAddress.setOnClickListener(v -> {
            // Opens the list in selection mode ("isSelect" = true) with this fragment as the
            // result target, so the chosen row comes back to onActivityResult below.
            ActivityJumpUtil.myStartActivity(this, "/app/AddressListActivity", null, REQ_ADDRESS, "isSelect", true);
        });
        binding.ivClose.setOnClickListener(v -> {
            close();
        });
        binding.btnMail.setOnClickListener(v -> {
            // Blocks the callback until some source has supplied an address id, and shows a toast
            // asking the user to choose an address.
            if (TextUtils.isEmpty(addressId)){
                ToastUtil.showToast(getActivity(),"请选择收货地址");
                return;
            }
            if (onChooseAddress != null){
                onChooseAddress.onChoose(addressId, name, phone, address, detail);
            }
            close();
        });
        // Entrance: the panel's y goes from the screen height to 0 over 250 ms while the
        // background fades in over the same time. For example, on a 1920 px screen the panel
        // starts at y=1920, fully below the visible area.
        int viewHeight = DensityUtil.getScreenHeight(getActivity());
        AnimatorSet set = new AnimatorSet();
        Animator animator = ObjectAnimator.ofFloat(binding.viewLayout, "y",viewHeight,0);
        set.play(animator);
        set.setDuration(250);

        AlphaAnimation alphalAnimation = new AlphaAnimation(0, 1);
        alphalAnimation.setDuration(250);

        set.start();
        binding.viewBackground.startAnimation(alphalAnimation);
        // A prefilled address is shown directly. Otherwise the default address is requested, and
        // the title row stays visible until one arrives.
        if (!TextUtils.isEmpty(addressId)){
            binding.tvName.setText(name);
            binding.tvPhone.setText(phone);
            // address and detail are joined with no separator. A null part appears as the text
            // "null" because of Java string concatenation.
            binding.tvAddress.setText(address + detail);
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.rlAddressTitle.setVisibility(View.GONE);
        }else {
            queryDefaultAddress();
        }
    }

    /**
     * Sends every dismiss request through the animated close. The real removal happens in
     * dismissAllowingStateLoss once the animation ends.
     */
    @Override
    public void dismiss() {
        close();
    }

    /**
     * Set on the first close and never cleared, so repeated taps or dismiss calls during the 250
     * ms exit do nothing.
     */
    boolean isColose = false;
    public void close(){
        if (isColose) return;
        isColose = true;

        int viewHeight = DensityUtil.getScreenHeight(getActivity());
        AnimatorSet set = new AnimatorSet();
        // Reverse of the entrance: y goes from 0 to the screen height.
        Animator animator = ObjectAnimator.ofFloat(binding.viewLayout, "y",0,viewHeight);
        set.play(animator);
        set.setDuration(250);

        AlphaAnimation alphalAnimation = new AlphaAnimation(1, 0);
        alphalAnimation.setDuration(250);
        binding.viewBackground.startAnimation(alphalAnimation);

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The fragment is removed only after the slide finishes. Allowing state loss keeps
                // the removal from failing if the host's state has already been saved.
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or a result from any other request code, leaves the current
        // selection unchanged.
        if (requestCode == REQ_ADDRESS && resultCode == Activity.RESULT_OK){
            addressId = data.getStringExtra("id");
            name = data.getStringExtra("name");
            phone = data.getStringExtra("phone");
            address = data.getStringExtra("address");
            detail = data.getStringExtra("detail");

            binding.tvName.setText(name);
            binding.tvPhone.setText(phone);
            binding.tvAddress.setText(address + detail);
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.rlAddressTitle.setVisibility(View.GONE);
        }
    }


    public void queryDefaultAddress(){
        IUserService userService = ServiceManage.getInstance().getUserService();
        // With no user service there is no default address, and the title row stays shown until
        // the user picks one from the list.
        if (userService == null){
            return;
        }
        userService.queryDefaultAddress(getActivity(), new ServiceManage.OnServiceCallback() {
            @Override
            public void callback(int code, String message, Bundle bundle) {
                // Only code 0 fills in the address. Any other code leaves the view as it was.
                if (code == 0){
                    addressId = bundle.getString("id");
                    name = bundle.getString("name");
                    phone = bundle.getString("phone");
                    address = bundle.getString("address");
                    detail = bundle.getString("detail");

                    binding.tvName.setText(name);
                    binding.tvPhone.setText(phone);
                    binding.tvAddress.setText(address + detail);
                    binding.llAddress.setVisibility(View.VISIBLE);
                    binding.rlAddressTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Optional. When it is null, the mail button just closes the dialog.
     */
    OnChooseAddress onChooseAddress;
    public void setOnChooseAddress(OnChooseAddress onChooseAddress){
        this.onChooseAddress = onChooseAddress;
    }
    public interface OnChooseAddress {
        void onChoose(String id, String name, String phone, String address, String detail);
    }
}
