/*
 * Shows a bottom sheet where the user picks exactly one licence plate from a list and can tick a
 * checkbox, then passes both to a listener on confirm. The inner adapter tracks the single
 * selection in selectPos, keeps each plate's select flag in step with it, and enables the confirm
 * button only while a plate is selected. A plate number passed to the constructor is preselected
 * when setData finds a matching plate. setData must be called after onCreate, because the adapter
 * is created there.
 */
package com.zalvarex.module.service.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.CarPlateNumber;

import java.util.List;

public class ChooseLicensePlateDialog extends BottomSheetDialog implements View.OnClickListener {

    private ImageView ivClose;
    private RecyclerView mRvPlate;
    private TextView tvCheckTips;
    private CheckBox checkBox;
    private TextView tvConfirm;
    private ChooseLicensePlateAdapter mAdapter;
    /**
     * Compared with each plate's number using equals. Only the first match is preselected.
     */
    private String outSelectPlateNum;//不为空表示外部有车牌选择

    public ChooseLicensePlateDialog(Context context,String outPlateNum) {
        super(context);
        outSelectPlateNum = outPlateNum;
    }

    private OnChooseCarPlateListener plateListener;

    public void setPlateListener(OnChooseCarPlateListener plateListener) {
        this.plateListener = plateListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_dialog_choose_license_plate);

        View bottomSheet = findViewById(R.id.design_bottom_sheet);
        // Clears the bottom sheet container's own background so the layout's background is the one
        // that shows.
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);

        ivClose = findViewById(R.id.iv_close);
        mRvPlate = findViewById(R.id.rv_plate);
        tvCheckTips = findViewById(R.id.check_tips);
        checkBox = findViewById(R.id.checkbox);
        tvConfirm = findViewById(R.id.confirm);

        mAdapter = new ChooseLicensePlateAdapter();
        mRvPlate.setAdapter(mAdapter);
        ivClose.setOnClickListener(this);
        tvCheckTips.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * mAdapter only exists after onCreate, so call this after the dialog has been created, for
     * example after show().
     */
    public void setData(List<CarPlateNumber> data){
        mAdapter.setData(data);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.confirm) {
            // The dialog closes before the listener runs. Confirm is enabled only while selectPos
            // is not -1, so the get() here receives a real index.
            dismiss();
            if (plateListener != null) {
                plateListener.onChoose(mAdapter.mData.get(mAdapter.selectPos), checkBox.isChecked());
            }
        } else if (v.getId() == R.id.check_tips) {
            // Tapping the tip text toggles the checkbox, the same as tapping the box itself.
            checkBox.setChecked(!checkBox.isChecked());
        }
    }

    public interface OnChooseCarPlateListener {
        void onChoose(CarPlateNumber carPlateNumber, boolean isChecked);
    }

    class ChooseLicensePlateAdapter extends RecyclerView.Adapter<ChoosePlateViewHolder> {
        private List<CarPlateNumber> mData;
        /**
         * -1 means nothing is selected. The confirm button's enabled state follows this value.
         */
        private int selectPos = -1;

        /**
         * Keeps the given list itself and sets select flags on its items. Selection and the
         * confirm button are reset before the preselection is tried.
         */
        public void setData(List<CarPlateNumber> carPlateList) {
            mData = carPlateList;
            selectPos = -1;
            tvConfirm.setEnabled(false);
            filterSelect(carPlateList);
            notifyDataSetChanged();
        }

        private void filterSelect(List<CarPlateNumber> carPlateList){
            if (outSelectPlateNum != null){//外部有已选择车牌
                // Example: with the preselected number "B" and plates [A, B, B], index 1 is
                // flagged, selectPos becomes 1, confirm is enabled, and the loop stops.
                for (int i = 0; i < carPlateList.size(); i++) {
                    if (carPlateList.get(i).getPlateNumber().equals(outSelectPlateNum)){
                        carPlateList.get(i).setSelect(true);
                        selectPos = i;
                        tvConfirm.setEnabled(true);
                        break;
                    }
                }
            }
        }

        @Override
        public ChoosePlateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_item_choose_plate, parent, false);
            return new ChoosePlateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ChoosePlateViewHolder holder, int position) {
            holder.bind(mData.get(position));
            holder.itemView.setOnClickListener(v -> {
                // Tapping the row that is already selected changes nothing, so the user cannot
                // clear the selection. Example: with selectPos 2, tapping row 0 clears and redraws
                // row 2, then flags and redraws row 0, and selectPos becomes 0.
                if (selectPos == -1) {//没有选择的
                    mData.get(position).setSelect(true);
                    notifyItemChanged(position);
                    selectPos = position;
                } else if (selectPos != position) {
                    mData.get(selectPos).setSelect(false);
                    notifyItemChanged(selectPos);
                    mData.get(position).setSelect(true);
                    notifyItemChanged(position);
                    selectPos = position;
                }
                tvConfirm.setEnabled(selectPos != -1);
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows as empty.
            return mData == null ? 0 : mData.size();
        }
    }

    static class ChoosePlateViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPlate;
        private ImageView ivCheck;

        public ChoosePlateViewHolder(View itemView) {
            super(itemView);
            tvPlate = itemView.findViewById(R.id.tv_plateNum);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }

        public void bind(CarPlateNumber carPlateNumber) {
            tvPlate.setText(carPlateNumber.getPlateNumber());
            // The check icon's selected state mirrors the plate's select flag, so redrawing a row
            // reflects a change in selection.
            ivCheck.setSelected(carPlateNumber.isSelect());
        }
    }

}
