/*
 * Keeps one purchased-card row in step with its VipCardInfo. setData stores the value, sets dirty
 * bit 0x1 and asks for a rebind. executeBindings later reads packageName, expireTime and status to
 * fill two text views and to set the visibility of llInvalid. The dirty flags are read and written
 * only inside synchronized(this). The constructor ends with invalidateAll, so the views are bound
 * once even if setData is never called.
 */
package com.zalvarex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.BR;

/**
 * Fills item_activity_vip_card from its variable; dirty bit 0x1 means the variable changed, 0x2 a full invalidation.
 */
public class ItemActivityVipCardBindingImpl extends ItemActivityVipCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemActivityVipCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four tagged views into slots 0 to 3. With no include or id table, every
        // view here is found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemActivityVipCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.llInvalid.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Marks the root with this binding, so a later bind on the same view returns this instance
        // instead of mapping the views again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them, because bit 0x2 alone already
                // makes executeBindings recompute every expression.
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
        // Only BR.data is accepted. Any other id returns false, so a generic caller can tell this
        // layout lacks that variable. A value of the wrong type fails with ClassCastException in
        // the cast.
        if (BR.data == variableId) {
            setData((com.zalvarex.app.bean.VipCardInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zalvarex.app.bean.VipCardInfo Data) {
        // The value is stored before bit 0x1 is set, so the rebind that follows reads the new
        // card.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched here, since the count passed up is 0, so this never
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setData that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.app.bean.VipCardInfo data = mData;
        java.lang.String dataPackageName = null;
        java.lang.String dataExpireTime = null;
        java.lang.String javaLangStringDataExpireTime = null;
        int dataStatus = 0;
        boolean dataStatusInt1 = false;
        int dataStatusInt1ViewGONEViewVISIBLE = 0;

        // Bit 0x1 (after setData) and bit 0x2 (after invalidateAll) lead to the same work, so
        // flags of 0x1, 0x2 or 0x3 all refresh every view.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null card leaves the name and expiry null and the status 0, so llInvalid ends
                // up VISIBLE.
                if (data != null) {
                    // read data.packageName
                    dataPackageName = data.packageName;
                    // read data.expireTime
                    dataExpireTime = data.expireTime;
                    // read data.status
                    dataStatus = data.status;
                }


                // read ("有效期至") + (data.expireTime)
                javaLangStringDataExpireTime = ("有效期至") + (dataExpireTime);
                // read data.status == 1
                dataStatusInt1 = (dataStatus) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                // Example: status 1 gives GONE for llInvalid, while status 0 or 2 gives VISIBLE
                // and shows the invalid overlay.
                if(dataStatusInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.status == 1 ? View.GONE : View.VISIBLE
                dataStatusInt1ViewGONEViewVISIBLE = ((dataStatusInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.llInvalid.setVisibility(dataStatusInt1ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataPackageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringDataExpireTime);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
