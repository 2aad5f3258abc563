/*
 * Binds a traffic record row from two variables: a TrafficRecordInfo supplies station names and
 * discount data, and a head string drives the image in ivHead. Each setter stores its value, ORs a
 * bit into mDirtyFlags (0x1 for info, 0x2 for head) and requests a rebind. executeBindings then
 * snapshots and clears the flags and writes only the views whose masks match; the 0x4 bit from
 * invalidateAll matches both masks and refreshes everything. Views mapped by id are passed to the
 * parent untouched, while ivHead, tvStart, tvEnd and the slot-4 TextView have their tags cleared
 * and receive values.
 */
package com.zalvarex.module.st.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.st.BR;
import com.zalvarex.module.st.R;

public class ItemActivityTrafficRecordBindingImpl extends ItemActivityTrafficRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 12 and 14 come from ids. Slots 1 to 4 are the views that get bound values,
        // and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLicensePlate, 5);
        sViewsWithIds.put(R.id.tvLicensePlateColor, 6);
        sViewsWithIds.put(R.id.tvAmount, 7);
        sViewsWithIds.put(R.id.llData, 8);
        sViewsWithIds.put(R.id.viewStrat, 9);
        sViewsWithIds.put(R.id.tvStartTime, 10);
        sViewsWithIds.put(R.id.viewEnd, 11);
        sViewsWithIds.put(R.id.tvEndTime, 12);
        sViewsWithIds.put(R.id.tvQuestions, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The slot-4 TextView holds the discount text and is switched between VISIBLE and GONE by
     * isDiscount.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemActivityTrafficRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, covering indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemActivityTrafficRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            );
        // ivHead, tvEnd and tvStart are parent fields, so their tags can only be cleared after
        // super has assigned them.
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvEnd.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both the 0x5 and 0x6 masks, so the first pass after construction
                // writes every bound view even if neither setter has run.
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
        // Dispatches on the BR id and returns false for an id this layout does not declare. A
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.info == variableId) {
            setInfo((com.zalvarex.module.st.bean.TrafficRecordInfo) variable);
        }
        else if (BR.head == variableId) {
            setHead((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.zalvarex.module.st.bean.TrafficRecordInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 marks info as changed; executeBindings checks it through the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first, and requestRebind then schedules the pass rather than
        // running it. As a result, calling setInfo and setHead back to back gives one
        // executeBindings with flags 0x3.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    public void setHead(@Nullable java.lang.String Head) {
        this.mHead = Head;
        synchronized(this) {
            // Bit 0x2 is only in the 0x6 mask, so a head change reloads the image but leaves the
            // text views as they were.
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
            mDirtyFlags = 0;
        }
        // Fields are read into locals after the flag swap, so one pass uses a single pair of
        // values even if a setter runs during it.
        com.zalvarex.module.st.bean.TrafficRecordInfo info = mInfo;
        java.lang.String head = mHead;
        java.lang.String infoEnStationName = null;
        java.lang.String infoExStationName = null;
        boolean infoDiscount = false;
        int infoDiscountViewVISIBLEViewGONE = 0;
        java.lang.String javaLangStringInfoDiscountFee = null;
        java.lang.String infoDiscountFee = null;

        // 0x5 means info changed or a full invalidate. Example: after only setHead the flags are
        // 0x2, and 0x2 & 0x5 is 0, so this block and the text writes below are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null info every local keeps its default: names and fee null, discount
                // false, so the discount view ends up GONE.
                if (info != null) {
                    // read info.enStationName
                    infoEnStationName = info.enStationName;
                    // read info.exStationName
                    infoExStationName = info.exStationName;
                    // read info.isDiscount()
                    infoDiscount = info.isDiscount();
                    // read info.discountFee
                    infoDiscountFee = info.discountFee;
                }
            if((dirtyFlags & 0x5L) != 0) {
                // The 0x10 or 0x8 bit is added only to the local copy; mDirtyFlags has already
                // been zeroed.
                if(infoDiscount) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read info.isDiscount() ? View.VISIBLE : View.GONE
                infoDiscountViewVISIBLEViewGONE = ((infoDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ("优惠") + (info.discountFee)
                javaLangStringInfoDiscountFee = ("\u4f18\u60e0") + (infoDiscountFee);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.base.library.util.ImageViewAttrAdapter.loadImageHead(this.ivHead, head);
        }
        // Example: an info with isDiscount() true and discountFee 5 shows the fixed prefix
        // followed by 5 and makes the view VISIBLE. A null discountFee is appended as the text
        // null by Java string concatenation.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringInfoDiscountFee);
            // Visibility is set in the same pass as the text, so the line is hidden or shown
            // together with its current value.
            this.mboundView4.setVisibility(infoDiscountViewVISIBLEViewGONE);
            // tvEnd gets exStationName and tvStart gets enStationName; a null name is passed on
            // unchanged to TextViewBindingAdapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, infoExStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, infoEnStationName);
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
