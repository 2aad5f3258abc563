/*
 * Concrete binding for one pay-type row. On each rebind it copies the current PayTypeBean's pay
 * name, hint and service charge text into three text views. setPayType and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * same lock, reads the bean once, and writes all three texts when either bit is set. setVariable
 * lets the generic binding path reach setPayType by its BR id.
 */
package com.zalvarex.module.st.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.st.BR;
import com.zalvarex.module.st.R;

public class StItemActivityCashierBindingImpl extends StItemActivityCashierBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only four views are mapped by id. Slots 0 to 3 are filled for the root and the three
        // text views that have no entry in this table.
        sViewsWithIds.put(R.id.ivPayType, 4);
        sViewsWithIds.put(R.id.ivRecommend, 5);
        sViewsWithIds.put(R.id.cbSelect, 6);
        sViewsWithIds.put(R.id.viewClick, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public StItemActivityCashierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indexes 0 to 3 for the root and the three bound text views, and 4 to 7 for
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StItemActivityCashierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvHint comes from slot 2, outside the id table, and it is one of the three text views
        // that executeBindings writes.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once its slot is taken, and setRootTag then attaches
        // the binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. executeBindings tests the mask 0x3, so this
                // bit alone rewrites all three texts even if no bean was ever set.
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
        // Any other BR id returns false, so a caller can tell that the variable does not belong to
        // this layout.
        if (BR.payType == variableId) {
            setPayType((com.zalvarex.module.st.bean.PayTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The next rebind then writes null text into the three views, which clears
     * them.
     */
    public void setPayType(@Nullable com.zalvarex.module.st.bean.PayTypeBean PayType) {
        this.mPayType = PayType;
        synchronized(this) {
            // OR-ing keeps any pending full-refresh bit. For example, flags of 0x2 become 0x3, and
            // the next batch still runs only once.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered on this binding for payType are notified before the rebind is
        // requested.
        notifyPropertyChanged(BR.payType);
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
            // Because the flags are taken and cleared under the lock, a setPayType that arrives
            // mid-batch sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The bean is read once into a local, so all three texts come from the same object.
        com.zalvarex.module.st.bean.PayTypeBean payType = mPayType;
        java.lang.String payTypePayName = null;
        java.lang.String payTypeHint = null;
        java.lang.CharSequence payTypeSrviceChargeText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the three locals stay null, so the views are cleared rather
                // than the code throwing NullPointerException.
                if (payType != null) {
                    // read payType.payName
                    payTypePayName = payType.payName;
                    // read payType.hint
                    payTypeHint = payType.hint;
                    // read payType.getSrviceChargeText()
                    payTypeSrviceChargeText = payType.getSrviceChargeText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, payTypePayName);
            // getSrviceChargeText returns a CharSequence, so any spans it carries are kept when it
            // is set on the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, payTypeSrviceChargeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, payTypeHint);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payType
        flag 1 (0x2L): null
    flag mapping end*/
}
