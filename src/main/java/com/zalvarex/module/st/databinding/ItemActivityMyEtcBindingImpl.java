/*
 * Fills the "my" order row from an EtcOrderBean. It shows a formatted plate number, the raw colour
 * text, the status description, a type-and-number line and a creation time string. The details
 * button is found by id in slot 6. The root and five TextViews are found by tag in slots 0 to 5,
 * and slots 2 and 3 go to the superclass as tvLicensePlateColor and tvStatus. setOrder sets flag
 * 0x1 and invalidateAll sets 0x2. executeBindings clears the flags and, on either bit, reads the
 * order and writes all five texts.
 */
package com.zalvarex.module.st.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.st.BR;
import com.zalvarex.module.st.R;

public class ItemActivityMyEtcBindingImpl extends ItemActivityMyEtcBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The details button is the only id-mapped view, in slot 6; slots 0 to 5 come from binding
        // tags.
        sViewsWithIds.put(R.id.btnDetails, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemActivityMyEtcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, five TextViews and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemActivityMyEtcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameter order is button, plate colour, status, so slots 6, 2 and 3 are
        // passed in that order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        this.tvStatus.setTag(null);
        // Every data view's tag is cleared before the root is linked to this binding; the button's
        // tag is not touched.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit is 0x2, while 0x1 records a changed order.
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
        // The variable here is BR.order, not BR.item; any other id returns false.
        if (BR.order == variableId) {
            setOrder((com.zalvarex.module.st.bean.EtcOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.zalvarex.module.st.bean.EtcOrderBean Order) {
        // The field is stored before the flag, so the scheduled pass sees the new order.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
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
        com.zalvarex.module.st.bean.EtcOrderBean order = mOrder;
        java.lang.CharSequence textHandleUtilLicensePlateTextHandleOrderPlateNumber = null;
        java.lang.String orderPlateNumber = null;
        java.lang.String orderColor = null;
        java.lang.String orderStatusDesc = null;
        java.lang.String orderOrderTypeName = null;
        java.lang.String orderEtcNo = null;
        java.lang.String orderOrderTypeNameJavaLangStringTextHandleUtilEtcNoTextHandleOrderEtcNo = null;
        java.lang.String orderCreateTimeStr = null;

        // Mask 0x3 lets either setOrder or invalidateAll trigger the update; the initial all-ones
        // flags also pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves all six fields null, so the TextViews are given null text
                // and the helpers get null.
                if (order != null) {
                    // read order.plateNumber
                    orderPlateNumber = order.plateNumber;
                    // read order.color
                    orderColor = order.color;
                    // read order.statusDesc
                    orderStatusDesc = order.statusDesc;
                    // read order.getOrderTypeName()
                    orderOrderTypeName = order.getOrderTypeName();
                    // read order.etcNo
                    orderEtcNo = order.etcNo;
                    // read order.createTimeStr
                    orderCreateTimeStr = order.createTimeStr;
                }


                // read TextHandleUtil.licensePlateTextHandle(order.plateNumber)
                textHandleUtilLicensePlateTextHandleOrderPlateNumber = com.zalvarex.common.util.TextHandleUtil.licensePlateTextHandle(orderPlateNumber);
                // read ((order.getOrderTypeName()) + (":")) + (TextHandleUtil.etcNoTextHandle(order.etcNo))
                orderOrderTypeNameJavaLangStringTextHandleUtilEtcNoTextHandleOrderEtcNo = ((orderOrderTypeName) + (":")) + (com.zalvarex.common.util.TextHandleUtil.etcNoTextHandle(orderEtcNo));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textHandleUtilLicensePlateTextHandleOrderPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderOrderTypeNameJavaLangStringTextHandleUtilEtcNoTextHandleOrderEtcNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderCreateTimeStr);
            // Unlike the cancel list row, the colour text here is order.color unchanged, with no
            // lookup through ConfigEtcData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlateColor, orderColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, orderStatusDesc);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
