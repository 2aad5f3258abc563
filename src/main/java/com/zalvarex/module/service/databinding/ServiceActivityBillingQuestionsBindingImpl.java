/*
 * Binds the layout's view tree to one TrafficRecordInfo value. The constructor maps the inflated
 * views into a 20-slot array and hands them to the base class. setInfo or setVariable stores the
 * record and marks it dirty, and executeBindings later copies its station names, dates and two fee
 * amounts into six text views. A single long of dirty bits, guarded by synchronizing on this,
 * records what still has to be rebound between those calls.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

/**
 * Only the views in slots 1 to 6 carry expressions. The views in slots 7 to 19 are just looked up
 * by id and passed on to the base class.
 */
public class ServiceActivityBillingQuestionsBindingImpl extends ServiceActivityBillingQuestionsBinding  {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slot in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 7 to 19 are listed here. Slot 0 (the root) and slots 1 to 6 are absent, and
        // these are exactly the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewRefreshLayout, 7);
        sViewsWithIds.put(R.id.llData, 8);
        sViewsWithIds.put(R.id.tvText, 9);
        sViewsWithIds.put(R.id.tvAmount, 10);
        sViewsWithIds.put(R.id.llToll, 11);
        sViewsWithIds.put(R.id.llServiceCharge, 12);
        sViewsWithIds.put(R.id.etQuestions, 13);
        sViewsWithIds.put(R.id.flQuestionTitle, 14);
        sViewsWithIds.put(R.id.rvData, 15);
        sViewsWithIds.put(R.id.llBtn, 16);
        sViewsWithIds.put(R.id.btnSubmit, 17);
        sViewsWithIds.put(R.id.btnUnresolved, 18);
        sViewsWithIds.put(R.id.btnSolve, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ServiceActivityBillingQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the length of the bindings array, one entry for each index 0 to 19 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ServiceActivityBillingQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which agrees with onFieldChange observing nothing. Each
        // cast index must match the slot map: btnSolve's id maps to 19, so bindings[19] is cast to
        // FrameLayout and passed as the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.Button) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.EditText) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared only on the root and slots 1 to 6, the views not located through
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        this.tvEnd.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvServiceCharge.setTag(null);
        this.tvStart.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvToll.setTag(null);
        // Links this binding to root, so a later lookup of the binding for that view can find it.
        setRootTag(root);
        // Schedules the first full bind, so the text views are written even if setInfo is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones initial value. Bit 0x2
                // alone is enough because executeBindings tests the mask 0x3, which includes it.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.info is recognised, and any other id returns false so the caller knows nothing
        // was applied. A non-null value of another type makes the cast throw ClassCastException.
        if (BR.info == variableId) {
            setInfo((com.zalvarex.module.service.bean.TrafficRecordInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.zalvarex.module.service.bean.TrafficRecordInfo Info) {
        // The record is stored before the bit is set, so the next executeBindings reads the new
        // value.
        this.mInfo = Info;
        synchronized(this) {
            // OR keeps any pending full-rebind bit (0x2) left by an earlier invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change listeners registered on this binding that info changed.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever starts a rebind. Only setInfo and
        // invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setInfo arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoEnStationName = null;
        java.lang.String infoServiceFeeAmount = null;
        java.lang.String stringValueOfInfoServiceFeeAmount = null;
        java.lang.String infoExStationName = null;
        java.lang.String infoEnDate = null;
        java.lang.String infoExDate = null;
        java.lang.String stringValueOfInfoTransFeeAmount1 = null;
        java.lang.String infoTransFeeAmount = null;
        // mInfo is read once, so all six texts come from the same record.
        com.zalvarex.module.service.bean.TrafficRecordInfo info = mInfo;

        // True when info changed (0x1) or a full rebind was requested (0x2). Both cases recompute
        // all six values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null info the four fields and two dates stay null. The prefixed amounts
                // then become "¥null", because string concatenation renders null that way. For a
                // serviceFeeAmount of "12.50" the text becomes "¥12.50".
                if (info != null) {
                    // read info.enStationName
                    infoEnStationName = info.enStationName;
                    // read info.serviceFeeAmount
                    infoServiceFeeAmount = info.serviceFeeAmount;
                    // read info.exStationName
                    infoExStationName = info.exStationName;
                    // read info.transFeeAmount
                    infoTransFeeAmount = info.transFeeAmount;
                    // read info.toEnDate()
                    infoEnDate = info.toEnDate();
                    // read info.toExDate()
                    infoExDate = info.toExDate();
                }


                // read ("¥") + (info.serviceFeeAmount)
                stringValueOfInfoServiceFeeAmount = ("\u00A5") + (infoServiceFeeAmount);
                // read ("¥") + (info.transFeeAmount)
                stringValueOfInfoTransFeeAmount1 = ("\u00A5") + (infoTransFeeAmount);
        }
        // Same mask as the computation above, so views are written only on passes where the values
        // were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Exit station and exit date go to the end views, entry station and date to the start
            // views. TextViewBindingAdapter.setText skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.tvEnd, infoExStationName);
            TextViewBindingAdapter.setText(this.tvEndTime, infoExDate);
            // Service charge shows serviceFeeAmount and toll shows transFeeAmount, each with the
            // yen prefix.
            TextViewBindingAdapter.setText(this.tvServiceCharge, stringValueOfInfoServiceFeeAmount);
            TextViewBindingAdapter.setText(this.tvStart, infoEnStationName);
            TextViewBindingAdapter.setText(this.tvStartTime, infoEnDate);
            TextViewBindingAdapter.setText(this.tvToll, stringValueOfInfoTransFeeAmount1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
