/*
 * Binds a ChangeCardtagBean onto the change-cardtag list row. mapBindings fills a 12-slot array.
 * The private constructor hands ten of the views to the base class and keeps the root frame and a
 * status text for itself. setItem stores the bean, raises dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and reads the bean's fields and
 * getters. It passes the ETC number and plate number through TextHandleUtil and writes six texts
 * plus one text colour. invalidateAll sets bit 0x2 so that the first pass runs without a bean.
 */
package com.zalvarex.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

public class ServiceItemActivityChangeCardtagListBindingImpl extends ServiceItemActivityChangeCardtagListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the five buttons, which have ids but no expressions, to slots 7 to 11; slots 1 to 6
        // hold the expression text views and slot 0 the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnMail, 7);
        sViewsWithIds.put(R.id.btnCancelChange, 8);
        sViewsWithIds.put(R.id.btnActivation, 9);
        sViewsWithIds.put(R.id.btnStatus, 10);
        sViewsWithIds.put(R.id.btnChangeCardtag, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundFrame;
    @NonNull
    private final android.widget.TextView boundStatusText;

    public ServiceItemActivityChangeCardtagListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11; every cast below must use an index inside that
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ServiceItemActivityChangeCardtagListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These arguments follow the base constructor's parameter order rather than slot order:
        // btnActivation comes from slot 9, btnCancelChange from slot 8, and so on.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.boundFrame = (android.widget.FrameLayout) bindings[0];
        this.boundFrame.setTag(null);
        // The status text in slot 6 shows the change-mode text; it is kept private and is not
        // among the public fields.
        this.boundStatusText = (android.widget.TextView) bindings[6];
        this.boundStatusText.setTag(null);
        this.tvEnd.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        this.tvStart.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask in executeBindings, so all texts are refreshed
                // even before setItem is called.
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
        // Returns false for any id other than BR.item, signalling the variable was not handled.
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.service.bean.ChangeCardtagBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalvarex.module.service.bean.ChangeCardtagBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR preserves a pending 0x2 so a set right after construction still gets the full
            // refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside one lock lets a concurrent setItem raise a
            // fresh bit that triggers another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemEtcNo = null;
        java.lang.String itemChangeCardtagModeText = null;
        java.lang.String itemPlateNumber = null;
        java.lang.String itemWarrantyText = null;
        java.lang.String itemColor = null;
        java.lang.CharSequence etcNoTextHandlieTvEnd = null;
        java.lang.CharSequence licensePlateTextHandlieTvLicensePlate = null;
        java.lang.String itemEtcType = null;
        int itemWarrantyTextColor = 0;
        com.zalvarex.module.service.bean.ChangeCardtagBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves every string null and the colour 0; TextHandleUtil is then
                // still called, with null arguments.
                if (item != null) {
                    // read item.etcNo
                    itemEtcNo = item.getEtcNo();
                    // read item.getChangeCardtagModeText()
                    itemChangeCardtagModeText = item.getChangeCardtagModeText();
                    // read item.plateNumber
                    itemPlateNumber = item.plateNumber;
                    // read item.warrantyText
                    itemWarrantyText = item.getWarrantyText();
                    // read item.color
                    itemColor = item.color;
                    // read item.etcType
                    itemEtcType = item.etcType;
                    // read item.warrantyTextColor
                    itemWarrantyTextColor = item.getWarrantyTextColor();
                }


                // read TextHandleUtil.etcNoTextHandle(item.etcNo)
                etcNoTextHandlieTvEnd = com.zalvarex.common.util.TextHandleUtil.etcNoTextHandle(itemEtcNo);
                // read TextHandleUtil.licensePlateTextHandle(item.plateNumber)
                licensePlateTextHandlieTvLicensePlate = com.zalvarex.common.util.TextHandleUtil.licensePlateTextHandle(itemPlateNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same bean does not relayout these views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundStatusText, itemChangeCardtagModeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, etcNoTextHandlieTvEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlate, licensePlateTextHandlieTvLicensePlate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlateColor, itemColor);
            // tvStart receives the ETC type and tvEnd the processed ETC number, whatever their
            // names suggest.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, itemEtcType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, itemWarrantyText);
            // With a null bean the colour is 0, which as an ARGB int is fully transparent, so the
            // status text becomes invisible.
            this.tvStatus.setTextColor(itemWarrantyTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
