/*
 * Concrete binding for the cashier row. It finds the views once, tracks pending work in a bit
 * mask, and on each rebind copies the hint, pay name and service-charge text from the current
 * PayTypeBean into three text views. setPayType and invalidateAll set dirty bits and request a
 * rebind. The library later runs executeBindings, which takes and clears the mask under the lock
 * and then writes the texts. No observable fields are tracked, so only setPayType or invalidateAll
 * refreshes the row.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvItemActivityCashierBindingImpl extends AdvItemActivityCashierBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound text get slots 4 to 7 of the array that mapBindings fills.
        // Slots 0 to 3 are the root, tvPayType, tvServiceCharge and tvHint, as the constructor
        // below reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPayType, 4);
        sViewsWithIds.put(R.id.ivRecommend, 5);
        sViewsWithIds.put(R.id.cbSelect, 6);
        sViewsWithIds.put(R.id.viewClick, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdvItemActivityCashierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdvItemActivityCashierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes the texts even before any bean is
        // set; with no bean, all three are cleared to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Plain assignment is enough because any set bit
                // makes executeBindings rewrite all three texts.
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
        // Any other id returns false and stores nothing, so a generic caller can tell this layout
        // has no such variable.
        if (BR.payType == variableId) {
            setPayType((com.zalvarex.module.advance.bean.PayTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayType(@Nullable com.zalvarex.module.advance.bean.PayTypeBean PayType) {
        this.mPayType = PayType;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed. It is ORed in so that a pending full-refresh bit
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payType);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the mask together under the lock means a setPayType racing with
            // this pass sets a fresh bit and schedules another pass, instead of being lost.
            mDirtyFlags = 0;
        }
        com.zalvarex.module.advance.bean.PayTypeBean payType = mPayType;
        java.lang.String javaLangStringPayTypeHint = null;
        java.lang.CharSequence payTypeSrviceChargeText = null;
        java.lang.String payTypePayName = null;

        // Mask 0x3 covers both bits, so either a new bean or a full refresh leads to reading the
        // fields. If payType is null, the three locals stay null and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (payType != null) {
                    // read payType.hint
                    javaLangStringPayTypeHint = payType.hint;
                    // read payType.getSrviceChargeText()
                    payTypeSrviceChargeText = payType.getSrviceChargeText();
                    // read payType.payName
                    payTypePayName = payType.payName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvHint.setText(javaLangStringPayTypeHint);
            this.tvPayType.setText(payTypePayName);
            this.tvServiceCharge.setText(payTypeSrviceChargeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payType
        flag 1 (0x2L): null
    flag mapping end*/
}
