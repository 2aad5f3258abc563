/*
 * Implements the payment-method row binding. It maps eight views, tracks pending changes in a bit
 * set, and on each rebind copies three values from the current PayTypeBean into three text views.
 * setPayType and invalidateAll set a bit and request a rebind. executeBindings takes and clears
 * the bits under the object's lock and, if bit 0x1 or 0x2 was set, writes the texts.
 */
package com.zalvarex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.BR;
import com.zalvarex.app.R;

public class ItemActivityCashierBindingImpl extends ItemActivityCashierBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no expression, with their slots 4 to 7. Slot 0 is the root
        // layout, and slots 1 to 3 are tvPayType, tvServiceCharge and tvHint.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPayType, 4);
        sViewsWithIds.put(R.id.ivRecommend, 5);
        sViewsWithIds.put(R.id.cbSelect, 6);
        sViewsWithIds.put(R.id.viewClick, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemActivityCashierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an eight-slot array from the inflated tree, which the private constructor unpacks
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemActivityCashierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observed fields, so PayTypeBean is read as a plain object. The slot
        // order differs from the parameter order, and each cast must match the view type at its
        // slot.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.base.library.widget.MarqueeTextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHint.setTag(null);
        this.tvPayType.setTag(null);
        this.tvServiceCharge.setTag(null);
        // The expression tags were cleared above; this ties the binding to the root, and
        // invalidateAll schedules the first fill.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2. Together with setPayType's 0x1,
                // this makes up the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has taken and cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.payType is accepted; any other id returns false with no change, and a value of
        // the wrong type throws ClassCastException.
        if (BR.payType == variableId) {
            setPayType((com.zalvarex.app.bean.PayTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayType(@Nullable com.zalvarex.app.bean.PayTypeBean PayType) {
        // The value is stored before bit 0x1 is set, so the pass that consumes the bit reads it.
        this.mPayType = PayType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Several calls made before the pass runs end in one redraw showing the last payment type.
        notifyPropertyChanged(BR.payType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the bits under the lock, so a setPayType arriving during the pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.app.bean.PayTypeBean payType = mPayType;
        java.lang.String payTypeHint = null;
        java.lang.CharSequence payTypeSrviceChargeText = null;
        java.lang.String payTypePayName = null;

        // A null payType leaves all three values null. getSrviceChargeText is called only for a
        // non-null bean, and only during a pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (payType != null) {
                    // read payType.hint
                    payTypeHint = payType.hint;
                    // read payType.getSrviceChargeText()
                    payTypeSrviceChargeText = payType.getSrviceChargeText();
                    // read payType.payName
                    payTypePayName = payType.payName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextView.setText with null shows empty text, so a null payType blanks all three
            // texts rather than failing.
            this.tvHint.setText(payTypeHint);
            this.tvPayType.setText(payTypePayName);
            this.tvServiceCharge.setText(payTypeSrviceChargeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
