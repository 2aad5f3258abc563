/*
 * Binds a PayTypeBean onto a cashier row layout that has eight mapped views. The public
 * constructor collects the views into an array with mapBindings. The private constructor hands
 * them to the base class, clears their tags and schedules a first pass with invalidateAll.
 * setPayType stores the bean, raises dirty bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the flags and copies the bean's hint, service-charge text and pay name into
 * three TextViews. The dirty flags are shared between the setters and the binding pass, and every
 * access to them synchronizes on this.
 */
package com.zalvarex.module.service.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

public class ServiceItemActivityCashierBindingImpl extends ServiceItemActivityCashierBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists the views that have an id but no binding expression, with their slot in the
        // bindings array: the two icons, the checkbox and the click overlay. Slot 0 is the root
        // and slots 1 to 3 are the text views that get expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPayType, 4);
        sViewsWithIds.put(R.id.ivRecommend, 5);
        sViewsWithIds.put(R.id.cbSelect, 6);
        sViewsWithIds.put(R.id.viewClick, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundRoot;

    public ServiceItemActivityCashierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size, covering slots 0 to 7; every index cast in the private
        // constructor must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ServiceItemActivityCashierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so cbSelect
        // comes from slot 6 while tvHint comes from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (com.base.library.widget.MarqueeTextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        this.boundRoot = (android.widget.RelativeLayout) bindings[0];
        // The tags that mapBindings used to find the expression views are cleared so they no
        // longer hold a value.
        this.boundRoot.setTag(null);
        this.tvHint.setTag(null);
        this.tvPayType.setTag(null);
        this.tvServiceCharge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "refresh everything"; it falls inside the 0x3 mask in
                // executeBindings, so the texts are written even if setPayType was never called.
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
        // Only BR.payType is accepted; any other id returns false so the caller can tell the
        // variable was not consumed.
        if (BR.payType == variableId) {
            setPayType((com.zalvarex.module.service.bean.PayTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayType(@Nullable com.zalvarex.module.service.bean.PayTypeBean PayType) {
        this.mPayType = PayType;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so an early setPayType cannot cancel
            // the full refresh.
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
            // Reading and zeroing the flags inside one lock means a setter that runs during this
            // pass raises a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payTypeHint = null;
        java.lang.CharSequence payTypeSrviceChargeText = null;
        java.lang.String payTypePayName = null;
        com.zalvarex.module.service.bean.PayTypeBean payType = mPayType;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all three locals stay null, so the next block clears the hint,
                // pay name and service-charge text.
                if (payType != null) {
                    // read payType.hint
                    payTypeHint = payType.hint;
                    // read payType.srviceChargeText
                    payTypeSrviceChargeText = payType.getSrviceChargeText();
                    // read payType.payName
                    payTypePayName = payType.payName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvHint.setText(payTypeHint);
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
