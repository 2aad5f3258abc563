/*
 * Shows license plate colors as checkable tiles, with at most one selected. The list starts with
 * four colors, and changeColorList rebuilds it to the subset allowed for a given code and clears
 * the choice. The chosen entry is kept in select and compared by identity. It is read back through
 * getColorCode and passed to an optional listener on each change. Every change redraws all rows,
 * so the other tiles uncheck and dim.
 */
package com.zalvarex.module.service.adapter;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.module.service.R;

import java.util.ArrayList;
import java.util.List;

public class LicensePlateColorAdapter extends DefaultAdapter {

    /**
     * Returns -1 while nothing is selected, otherwise the code of the chosen entry.
     */
    public int getColorCode(){
        return select != null ? select.ColorCode : -1;
    }

    /**
     * One tile: a drawable selector used as the background, a display name and the numeric color
     * code.
     */
    public static class LicensePlateColorBean {
        public int selector;
        public String colorName;
        public int ColorCode;

        public LicensePlateColorBean(int selector, String colorName, int ColorCode) {
            this.selector = selector;
            this.colorName = colorName;
            this.ColorCode = ColorCode;
        }
    }

    List<LicensePlateColorBean> list;
    LicensePlateColorBean select;

    /**
     * The starting list holds codes 0, 1, 4 and 5 in that order, with nothing selected.
     */
    public LicensePlateColorAdapter(Activity activity) {
        super(activity);
        list = new ArrayList<>();
        list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_blue, ConfigEtcData.getColorText("0"), 0));
        list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_yellow, ConfigEtcData.getColorText("1"), 1));
        list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_green, ConfigEtcData.getColorText("4"), 4));
        list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_yellow_green, ConfigEtcData.getColorText("5"), 5));

    }


    /**
     * Keeps only the entries allowed for the given code. 0 keeps all four, 1 keeps codes 0 and 4,
     * and 4 keeps 0 and 1. 5 keeps 4 and 5, 2 keeps only 0, and 3 keeps only 4. Any other value
     * leaves the list empty. The selection is cleared, and the adapter is not notified here.
     */
    public void changeColorList(int color) {
        list = new ArrayList<>();
        if (color == 0 || color == 1 || color == 2 || color == 4) {
            list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_blue, ConfigEtcData.getColorText("0"), 0));
        }
        if (color == 0 || color == 4) {
            list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_yellow, ConfigEtcData.getColorText("1"), 1));
        }
        if (color == 0 || color == 1 || color == 3 || color == 5) {
            list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_green, ConfigEtcData.getColorText("4"), 4));
        }
        if (color == 0 || color == 5) {
            list.add(new LicensePlateColorBean(R.drawable.service_selector_license_plate_yellow_green, ConfigEtcData.getColorText("5"), 5));
        }
        select = null;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.service_item_license_plate_color;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position, List<Object> payloads) {
        LicensePlateColorBean licensePlateColorBean = list.get(position);

        // Tile width is a third of the screen width minus 48dp, capped at 104dp, and height is
        // 0.423 of the width. Suppose 48dp maps to 144px and 104dp to 312px on a 1080px screen.
        // Then width = (1080 - 144) / 3 = 312, which equals the cap and is kept, and height =
        // (int) 131.976 = 131.
        int width = (DensityUtil.getScreenWidth(activity) - DensityUtil.dip2px(activity, 48)) / 3;
        if (width > DensityUtil.dip2px(activity, 104)) {
            width = DensityUtil.dip2px(activity, 104);
        }
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, (int) (width * 0.423));
        holder.itemView.setLayoutParams(layoutParams);


        CheckBox checkBox = holder.findViewById(R.id.cbColor, CheckBox.class);

        checkBox.setBackgroundResource(licensePlateColorBean.selector);
        // The old listener is removed before setChecked, so restoring the checked state during
        // binding does not count as a user selection.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(licensePlateColorBean == select);
        checkBox.setTag(licensePlateColorBean);
        // While a selection exists, each unselected tile is drawn at half opacity. With no
        // selection, all tiles are fully opaque.
        if (select != null && !checkBox.isChecked()) {
            checkBox.setAlpha(0.5f);
        } else {
            checkBox.setAlpha(1);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The bean is read from the tag rather than a captured position, so the handler
                // acts on whichever entry the view currently shows.
                LicensePlateColorBean taggedBean = (LicensePlateColorBean) buttonView.getTag();
                if (isChecked) {
                    select = taggedBean;
                    if (onColorChangeListenr != null) {
                        onColorChangeListenr.onChangeColor(select.ColorCode);
                    }
                } else {
                    // Unchecking clears the choice and reports 0 only when this tile was the
                    // selected one.
                    if (select == taggedBean) {
                        select = null;
                        if (onColorChangeListenr != null) {
                            onColorChangeListenr.onChangeColor(0);
                        }
                    }
                }

                // Redrawing every row unchecks the previous tile and updates the dimming, which
                // keeps the selection single.
                notifyDataSetChanged();
            }
        });
    }

    OnColorChangeListenr onColorChangeListenr;

    public OnColorChangeListenr getOnColorChangeListenr() {
        return onColorChangeListenr;
    }

    public void setOnColorChangeListenr(OnColorChangeListenr onColorChangeListenr) {
        this.onColorChangeListenr = onColorChangeListenr;
    }

    /**
     * Receives the new color code, or 0 when the choice is cleared.
     */
    public interface OnColorChangeListenr {
        void onChangeColor(int select);
    }


}
