/*
 * Fills a traffic record row with the record given to setInfo or setVariable. executeBindings
 * writes its entry and exit station names and times into four text views and its three fee amounts
 * into three more, putting a yuan sign before each fee. Each setter and invalidateAll only raises
 * a bit in mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits under
 * the lock, then updates the views. Of the 14 slots filled by mapBindings, slots 8 to 13 are found
 * by id and are never written with data.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.AdvTrafficRecordInfo;

public class AdvItemActivityTrafficRecordBindingImpl extends AdvItemActivityTrafficRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 13 take the views located by id. Slots 0 to 7 are the root and the seven
        // data-bound texts, found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llData, 8);
        sViewsWithIds.put(R.id.tvText, 9);
        sViewsWithIds.put(R.id.tvQuestions, 10);
        sViewsWithIds.put(R.id.llToll, 11);
        sViewsWithIds.put(R.id.llServiceCharge, 12);
        sViewsWithIds.put(R.id.ivOpenMore, 13);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public AdvItemActivityTrafficRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AdvItemActivityTrafficRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the base constructor's parameters. For example, tvAmount is
        // slot 1 and tvServiceCharge is slot 7, while tvText (slot 9) and tvQuestions (slot 10)
        // are never written by executeBindings.
        super(bindingComponent, root, 0
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tags removes the binding markers mapBindings relied on to find these eight
        // views.
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvEnd.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvServiceCharge.setTag(null);
        this.tvStart.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvToll.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x2, so the first pass writes every bound
        // text even when no record has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.info is accepted; any other id returns false and changes nothing.
        if (BR.info == variableId) {
            setInfo((AdvTrafficRecordInfo) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable AdvTrafficRecordInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // The view update is deferred. The pass reads mInfo only when it runs, so it shows
            // whichever record was set last.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields are observed, so change notifications are never handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one lock, so a setInfo that lands mid-pass leaves its bit
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String infoTotalFee = null;
        String infoExStationName = null;
        String infoEnTime = null;
        String infoExTime = null;
        String infoEnStationName = null;
        String infoServiceFeeAmount = null;
        String infoTransFeeAmount = null;
        String totalFeeText = null;
        String serviceFeeText = null;
        String transFeeText = null;
        // The record is read once, so all seven fields come from the same object.
        AdvTrafficRecordInfo Info = mInfo;

        // The record bit 0x1 and the full-refresh bit 0x2 both fall in mask 0x3, so either
        // triggers the read and the write blocks. For example, dirtyFlags 0x2 gives 0x2 & 0x3 = 2.
        long dirtyFlagsDecision1 = dirtyFlags & 0x3L;
        if (dirtyFlagsDecision1 != 0) {


                // A null record leaves all seven station, time and fee strings null.
                if (Info != null) {
                    // read Info.totalFee
                    infoTotalFee = Info.totalFee;
                    // read Info.exStationName
                    infoExStationName = Info.exStationName;
                    // read Info.enTime
                    infoEnTime = Info.enTime;
                    // read Info.exTime
                    infoExTime = Info.exTime;
                    // read Info.enStationName
                    infoEnStationName = Info.enStationName;
                    // read Info.serviceFeeAmount
                    infoServiceFeeAmount = Info.serviceFeeAmount;
                    // read Info.transFeeAmount
                    infoTransFeeAmount = Info.transFeeAmount;
                }
                // amounts are shown with a yuan sign in front
                totalFeeText = "\u00a5" + infoTotalFee;
                // The service fee and the toll get the same prefix: a transFeeAmount of "5.00"
                // becomes "¥5.00" in tvToll.
                serviceFeeText = "\u00a5" + infoServiceFeeAmount;
                transFeeText = "\u00a5" + infoTransFeeAmount;



        }
        if (dirtyFlagsDecision1 != 0) {

            // Entry fields go to tvStart and tvStartTime, exit fields to tvEnd and tvEndTime, and
            // the total fee to tvAmount.
            TextViewBindingAdapter.setText(this.tvAmount, totalFeeText);
            TextViewBindingAdapter.setText(this.tvEnd, infoExStationName);
            TextViewBindingAdapter.setText(this.tvEndTime, infoExTime);
            TextViewBindingAdapter.setText(this.tvServiceCharge, serviceFeeText);
            TextViewBindingAdapter.setText(this.tvStart, infoEnStationName);
            TextViewBindingAdapter.setText(this.tvStartTime, infoEnTime);
            TextViewBindingAdapter.setText(this.tvToll, transFeeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
