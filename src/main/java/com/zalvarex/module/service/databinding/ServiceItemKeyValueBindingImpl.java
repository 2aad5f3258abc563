/*
 * Binds one KeyValueBean to a row of two TextViews: the key goes to tvName and the value goes to
 * tvValue, and tvValue is also given a link-aware movement method. setItem stores the bean, sets
 * dirty bit 0x1 and asks for a rebind. A later executeBindings pass takes a snapshot of the flags
 * and clears them under the object lock, then applies whatever the set bits call for. Bit 0x2
 * comes only from invalidateAll, which the constructor calls, so the first pass writes both texts
 * and also installs the movement method.
 */
package com.zalvarex.module.service.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.base.library.util.TextViewAttrAdapter;
import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.module.service.BR;

public class ServiceItemKeyValueBindingImpl extends ServiceItemKeyValueBinding {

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
    private final RelativeLayout mboundView0;

    public ServiceItemKeyValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree for three tagged views: index 0 is the
        // RelativeLayout root, index 1 is tvName and index 2 is tvValue. The private constructor
        // relies on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServiceItemKeyValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags were needed only so mapBindings could locate these views, so they are cleared
        // once the references are held.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost,
                // because 0x2 alone satisfies the 0x3 mask that rewrites both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, that is, from the moment setItem or invalidateAll
            // runs until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only id this binding accepts, and any other id returns false with nothing
        // changed. A non-null value that is not a KeyValueBean throws ClassCastException at the
        // cast.
        if (BR.item == variableId) {
            setItem((KeyValueBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable KeyValueBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The flags are changed under the same lock that executeBindings uses to read and
            // clear them, so a bit set during a pass is not wiped out.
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags before the views are touched means a setItem call that arrives
            // during this pass sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        // field com.zalvarex.module.service.databinding.ServiceItemKeyValueBinding.item
        KeyValueBean Item = mItem;
        CharSequence ItemKey = null;
        CharSequence ItemValue = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves both texts null, which blanks both TextViews instead of
                // keeping stale text.
                if (Item != null) {
                    // read item.value
                    ItemValue = Item.value;
                    // read item.key
                    ItemKey = Item.key;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.tvName, ItemKey);
                TextViewBindingAdapter.setText(this.tvValue, ItemValue);
        }
        // setItem alone leaves the flags at 0x1, and 0x1 & 0x2 is 0, so the movement method is
        // applied only after the constructor or an explicit invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
                TextViewAttrAdapter.movementMethod(this.tvValue, LinkMovementMethod.getInstance());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
