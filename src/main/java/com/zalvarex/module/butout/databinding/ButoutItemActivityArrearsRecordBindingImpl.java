/*
 * Fills one arrears-record list row from an ArrearsRecordInfo (info) and a head image string
 * (head). setInfo and setHead store their value, OR in their own dirty bit, notify the change and
 * schedule a rebind. executeBindings then copies feeDesc, the two station names and the two time
 * descriptions into five text views, and loads head into ivHead. The bits are 0x1 for info, 0x2
 * for head and 0x4 for a full refresh. Each group of views is rewritten only when its variable's
 * bit or the refresh bit is set.
 */
package com.zalvarex.module.butout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.butout.BR;
import com.zalvarex.module.butout.R;

public class ButoutItemActivityArrearsRecordBindingImpl extends ButoutItemActivityArrearsRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with no binding expression are looked up by id: the plate, plate colour,
        // llData and the two connector views in slots 7 to 11. The bound views in slots 1 to 6 are
        // found another way.
        sViewsWithIds.put(R.id.tvLicensePlate, 7);
        sViewsWithIds.put(R.id.tvLicensePlateColor, 8);
        sViewsWithIds.put(R.id.llData, 9);
        sViewsWithIds.put(R.id.viewStrat, 10);
        sViewsWithIds.put(R.id.viewEnd, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ButoutItemActivityArrearsRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots run from the root at 0 to viewEnd at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ButoutItemActivityArrearsRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // llData comes from slot 9, tvEnd and tvEndTime from 5 and 6, and viewEnd comes before
        // viewStrat.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            );
        // Tags are cleared only on the root and the six views this binding writes to; the views
        // reached by id are left as they are.
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvEnd.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvStart.setTag(null);
        this.tvStartTime.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh bit, and both masks in executeBindings (0x5 and 0x6) include
                // it, so one invalidateAll rewrites the image and every text view.
                mDirtyFlags = 0x4L;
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
        // An id matching neither BR.info nor BR.head returns false and stores nothing; a matching
        // value is cast, so a wrong type throws ClassCastException.
        if (BR.info == variableId) {
            setInfo((com.zalvarex.module.butout.bean.ArrearsRecordInfo) variable);
        }
        else if (BR.head == variableId) {
            setHead((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.zalvarex.module.butout.bean.ArrearsRecordInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR-ing keeps bits already pending, so calling setInfo and then setHead before the
            // next frame gives 0x3 and both groups are redrawn in one pass.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports the new info to observers of this binding. requestRebind
        // only schedules executeBindings, so the views change later and not during this call.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    public void setHead(@Nullable java.lang.String Head) {
        this.mHead = Head;
        synchronized(this) {
            // Bit 0x2 marks only the head image, which leaves the text views untouched unless info
            // or a refresh is also pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.head);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock; a setter that runs afterwards sets
            // a new bit for the following pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.zalvarex.module.butout.bean.ArrearsRecordInfo info = mInfo;
        java.lang.String head = mHead;
        java.lang.String infoFeeDesc = null;
        java.lang.String infoEnStationName = null;
        java.lang.String infoEnTimeDesc = null;
        java.lang.String infoExStationName = null;
        java.lang.String infoExTimeDesc = null;

        // After setInfo alone, dirtyFlags is 0x1. Then 0x1 & 0x5 is nonzero, so the info fields
        // are read and the texts set, while 0x1 & 0x6 is zero, so
        // ImageViewAttrAdapter.loadImageHead is not called again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null info, all five strings stay null and each text view is given null,
                // which clears the row's previous text.
                if (info != null) {
                    // read info.feeDesc
                    infoFeeDesc = info.feeDesc;
                    // read info.enStationName
                    infoEnStationName = info.enStationName;
                    // read info.getEnTimeDesc()
                    infoEnTimeDesc = info.getEnTimeDesc();
                    // read info.exStationName
                    infoExStationName = info.exStationName;
                    // read info.getExTimeDesc()
                    infoExTimeDesc = info.getExTimeDesc();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.base.library.util.ImageViewAttrAdapter.loadImageHead(this.ivHead, head);
        }
        // Entry values go to the start views (enStationName to tvStart, getEnTimeDesc to
        // tvStartTime) and exit values to the end views. feeDesc goes to the unnamed text view in
        // slot 2.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoFeeDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, infoExStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, infoExTimeDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, infoEnStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, infoEnTimeDesc);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): head
        flag 2 (0x4L): null
    flag mapping end*/
}
