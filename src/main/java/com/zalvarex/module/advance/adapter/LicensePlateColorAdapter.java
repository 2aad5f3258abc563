/*
 * Offers licence plate colours as check-box tiles and keeps at most one selected. The selection
 * lives in the select field. The tile listener sets or clears it, reports the colour code (or -1)
 * to OnColorChangeListenr and rebinds every tile. getColorCode reads the same field.
 * changeColorList swaps in a narrower set of colours and drops the selection.
 */
package com.zalvarex.module.advance.adapter;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.module.advance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 车牌颜色选择
 */
public class LicensePlateColorAdapter extends DefaultAdapter {
    /**
     * Holds the tiles in display order. The constructor fills in all four colours (codes 0, 1, 4
     * and 5), and changeColorList replaces the list.
     */
    List<LicensePlateColorBean> list;
    OnColorChangeListenr onColorChangeListenr;
    /**
     * The selected bean, compared by reference in onBindViewHolder; null means no colour is
     * chosen.
     */
    LicensePlateColorBean select;

    public int getColorCode() {
        // Returns -1 when nothing is selected.
        if (select != null)
            return select.ColorCode;
        return -1;
    }

    public static class LicensePlateColorBean {
        /**
         * A drawable resource used as the check box background.
         */
        public int selector;
        public String colorName;
        public int ColorCode;

        public LicensePlateColorBean(int selector, String colorName, int colorCode) {
            this.selector = selector;
            this.colorName = colorName;
            ColorCode = colorCode;
        }
    }

    public interface OnColorChangeListenr {
        void onChangeColor(int colorCode);
    }

    public LicensePlateColorAdapter(Activity activity) {
        super(activity);
        list = new ArrayList<>();
        list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_blue, ConfigEtcData.getColorText("0"), 0));
        list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_yellow, ConfigEtcData.getColorText("1"), 1));
        list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_green, ConfigEtcData.getColorText("4"), 4));
        list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_yellow_green, ConfigEtcData.getColorText("5"), 5));
    }

    /**
     * 按状态重建可选的车牌颜色列表，0 显示全部颜色
     */
    public void changeColorList(int licensePlateColor) {
        // Each input maps to a fixed set of colour codes. 0 gives all four; 1 gives 0 and 4; 2
        // gives only 0; 3 gives only 4; 4 gives 0 and 1; 5 gives 4 and 5; any other value leaves
        // the list empty. The adapter is not notified here, so the caller must refresh for the
        // change to show.
        list = new ArrayList<>();
        if (licensePlateColor == 0 || licensePlateColor == 1 || licensePlateColor == 2 || licensePlateColor == 4)
            list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_blue, ConfigEtcData.getColorText("0"), 0));

        if (licensePlateColor == 0 || licensePlateColor == 4)
            list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_yellow, ConfigEtcData.getColorText("1"), 1));

        if (licensePlateColor == 0 || licensePlateColor == 1 || licensePlateColor == 3 || licensePlateColor == 5)
            list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_green, ConfigEtcData.getColorText("4"), 4));

        if (licensePlateColor == 0 || licensePlateColor == 5)
            list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_yellow_green, ConfigEtcData.getColorText("5"), 5));
        // The selection is cleared because the old bean is not in the new list.
        select = null;
    }

    @Override
    public int getItemCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adv_item_license_plate_color;
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position, @NonNull List<Object> payloads) {
        LicensePlateColorBean bean = list.get(position);

        // Three tiles fit across after 48dp of margins, capped at 104dp wide, and the height is
        // 0.423 of the width. On a 1080 px screen at density 3: (1080 - 144) / 3 = 312, which
        // equals the 104dp cap, so the tile is 312 by 131 px.
        int width = (DensityUtil.getScreenWidth(activity) - DensityUtil.dip2px(activity, 48)) / 3;
        if (width > DensityUtil.dip2px(activity, 104))
            width = DensityUtil.dip2px(activity, 104);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, (int) (width * 0.423));
        holder.itemView.setLayoutParams(layoutParams);
        CheckBox checkBox = holder.findViewById(R.id.cbColor, CheckBox.class);
        checkBox.setBackgroundResource(bean.selector);
        // The listener is removed before setChecked so that restoring the bound state does not
        // fire the old listener and change the selection.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked((bean == select));
        checkBox.setTag(bean);
        // Once a colour is chosen, every other tile is dimmed to half opacity. With no selection,
        // all tiles stay fully opaque.
        if (select != null && !checkBox.isChecked()) {
            checkBox.setAlpha(0.5f);
        } else
            checkBox.setAlpha(1);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LicensePlateColorBean licensePlateColorBean = (LicensePlateColorBean) buttonView.getTag();
                // Checking a tile makes it the selection and reports its code. Unchecking reports
                // -1 only if that tile was the selected one.
                if (isChecked) {
                    select = licensePlateColorBean;
                    if (onColorChangeListenr != null) {
                        onColorChangeListenr.onChangeColor(select.ColorCode);
                    }
                } else {
                    if (select == licensePlateColorBean) {
                        select = null;
                        if (onColorChangeListenr != null)
                            onColorChangeListenr.onChangeColor(-1);
                    }
                }
                // Rebinding every tile unchecks the previous choice and updates the dimming, which
                // keeps the selection to one tile.
                notifyDataSetChanged();
            }
        });
    }

    public OnColorChangeListenr getOnColorChangeListenr() {
        return onColorChangeListenr;
    }

    public void setOnColorChangeListenr(OnColorChangeListenr onColorChangeListenr) {
        this.onColorChangeListenr = onColorChangeListenr;
    }
}
