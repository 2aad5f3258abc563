/*
 * Shows a centred, full-size dialog that explains the steps for replacing a card or tag device,
 * with two checkable tabs that switch between two step lists in one RecyclerView. Builder.create
 * inflates the layout and attaches one shared listener to both tabs. That listener keeps the tabs
 * mutually exclusive, restyles both of them, and refills the shared DefaultAdapter with either the
 * four-step list or the seven-step list. The builder checks the first tab at the end, so the
 * dialog opens on the four-step list, and the "know" button cancels the dialog. init() is a
 * separate step that the builder never calls; it makes the status bar transparent with dark icons.
 */
package com.zalvarex.module.service.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceDialogChangeCardtagProcessBinding;

public class ChangeCardtagProcessDialog extends Dialog {

    public ChangeCardtagProcessDialog(Context context) {
        super(context);
    }

    public ChangeCardtagProcessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChangeCardtagProcessDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Runs only on API 21 and above. It clears translucent status, asks the window to draw the
     * system bar background, and sets that background to transparent. The layout flags let content
     * extend under the status bar, and the light flag asks for dark status bar icons.
     */
    public void init() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //改变状态栏图标颜色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The context must be an Activity, because create() casts it when building the DefaultAdapter.
     */
    public static class Builder {
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ChangeCardtagProcessDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ChangeCardtagProcessDialog dialog = new ChangeCardtagProcessDialog(context, R.style.centerDialog);
            ServiceDialogChangeCardtagProcessBinding binding = DataBindingUtil.inflate(inflater, R.layout.service_dialog_change_cardtag_process, null, false);
            // Tapping outside does not close the dialog. The button below cancels it.
            dialog.setCanceledOnTouchOutside(false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.addContentView(binding.getRoot(), layoutParams);


            binding.rvData.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.rvData.setAdapter(new DefaultAdapter((Activity) context));
            // Both tabs share this listener. Checking one tab calls setChecked(false) on the
            // other, which calls this listener again with isChecked false and resets that tab's
            // style. Example: tapping tab 2 gives it the right-hand background, 10 dp left
            // padding, the main colour and 1.2x scale, and loads seven steps. Tab 1 meanwhile
            // returns to scale 1, no background and the normal text colour.
            CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (buttonView.getId() == R.id.tvTab1) {
                            buttonView.setBackgroundResource(R.drawable.service_bg_dialog_change_cardtag_process_tab_l);
                            binding.tvTab2.setChecked(false);

                            // The 10 dp padding goes on the side facing the other tab: the right
                            // side for the left tab, the left side for the right tab.
                            buttonView.setPadding(0, 0, DensityUtil.dip2px(context, 10), 0);

                            // The adapter is cleared and refilled on every check, so switching
                            // back and forth never stacks up items.
                            initSceneFun((DefaultAdapter) binding.rvData.getAdapter());

                        } else if (buttonView.getId() == R.id.tvTab2) {
                            buttonView.setBackgroundResource(R.drawable.service_bg_dialog_change_cardtag_process_tab_r);
                            binding.tvTab1.setChecked(false);

                            buttonView.setPadding(DensityUtil.dip2px(context, 10), 0, 0, 0);

                            initMail((DefaultAdapter) binding.rvData.getAdapter());
                        }
                        // This highlight applies to whichever tab has just been checked.
                        buttonView.setTextColor(context.getResources().getColor(R.color.mainColor));
                        buttonView.setScaleX(1.2f);
                        buttonView.setScaleY(1.2f);
                    } else {
                        buttonView.setPadding(0, 0, 0, 0);
                        buttonView.setScaleX(1.0f);
                        buttonView.setScaleY(1.0f);
                        buttonView.setBackground(null);
                        buttonView.setTextColor(context.getResources().getColor(R.color.text_color));
                    }
                }
            };
            binding.tvTab1.setOnCheckedChangeListener(checkedChangeListener);
            binding.tvTab2.setOnCheckedChangeListener(checkedChangeListener);

            // Called after both listeners are attached. setChecked only notifies when the state
            // actually changes, and this call is what fills the list for the first time.
            binding.tvTab1.setChecked(true);
            binding.btnKnow.setOnClickListener(v -> {
                // cancel() rather than dismiss(), so any cancel listener set on the dialog also
                // runs.
                dialog.cancel();
            });
            return dialog;
        }

        /**
         * Four steps: choose the vehicle, choose the device type to replace (ETC card, OBU or
         * single-piece device), submit the request, and activate the new device. The last item
         * uses the shorter FunctionBean constructor.
         */
        public void initSceneFun(DefaultAdapter defaultAdapter) {
            defaultAdapter.clear();
            // Every item uses the same row layout and is bound to the layout's "item" variable.
            defaultAdapter.addItem(new FunctionBean(R.mipmap.service_icon_change_cardtag_process_car, "选择需要更换设备的车辆", null, R.mipmap.sevice_image_dialog_change_cardtag_proccess), R.layout.service_item__dialog_change_cardtag_process, BR.item);
            defaultAdapter.addItem(new FunctionBean(R.mipmap.service_icon_change_cardtag_process_type, "选择需要更换的设备类型", "(etc卡或obu或单片设备）", R.mipmap.sevice_image_dialog_change_cardtag_proccess), R.layout.service_item__dialog_change_cardtag_process, BR.item);
            defaultAdapter.addItem(new FunctionBean(R.mipmap.service_icon_change_cardtag_process_submit, "提交申请", null, R.mipmap.sevice_image_dialog_change_cardtag_proccess), R.layout.service_item__dialog_change_cardtag_process, BR.item);
            defaultAdapter.addItem(new FunctionBean(R.mipmap.service_icon_change_cardtag_process_activation, "用新设备更换激活"), R.layout.service_item__dialog_change_cardtag_process, BR.item);
        }

        /**
         * Seven steps. The list keeps the first two and the last step of the other list, and
         * inserts four steps in between: choose a delivery address, pay postage for sending the
         * new device, mail the old device back, and receive the new device from the company.
         */
        public void initMail(DefaultAdapter defaultAdapter) {
            defaultAdapter.clear();
            defaultAdapter.addItem(new FunctionBean(R.mipmap.service_icon_change_cardtag_process_car, "选择需要更换设备的车辆", null, R.mipmap.sevice_image_dialog_change_cardtag_proccess), R.layout.service_item__dialog_change_cardtag_process, BR.item);
            defaultAdapter.addItem(new FunctionBean(R.mipmap.service_icon_change_cardtag_process_type, "选择需要更换的设备类型", "(etc卡或obu或单片设备）", R.mipmap.sevice_image_dialog_change_cardtag_proccess), R.layout.service_item__dialog_change_cardtag_process, BR.item);
            defaultAdapter.addItem(new FunctionBean(R.mipmap.service_icon_change_cardtag_process_address, "选择收货地址", null, R.mipmap.sevice_image_dialog_change_cardtag_proccess), R.layout.service_item__dialog_change_cardtag_process, BR.item);
            defaultAdapter.addItem(new FunctionBean(R.mipmap.service_icon_change_cardtag_process_pay, "支付寄出新设备的快递费", null, R.mipmap.sevice_image_dialog_change_cardtag_proccess), R.layout.service_item__dialog_change_cardtag_process, BR.item);
            defaultAdapter.addItem(new FunctionBean(R.mipmap.service_icon_change_cardtag_process_mail_out, "回寄旧设备到公司", null, R.mipmap.sevice_image_dialog_change_cardtag_proccess), R.layout.service_item__dialog_change_cardtag_process, BR.item);
            defaultAdapter.addItem(new FunctionBean(R.mipmap.service_icon_change_cardtag_process_mail_in, "公司寄出新设备", null, R.mipmap.sevice_image_dialog_change_cardtag_proccess), R.layout.service_item__dialog_change_cardtag_process, BR.item);
            defaultAdapter.addItem(new FunctionBean(R.mipmap.service_icon_change_cardtag_process_activation, "用新设备更换激活"), R.layout.service_item__dialog_change_cardtag_process, BR.item);
        }
    }
}
