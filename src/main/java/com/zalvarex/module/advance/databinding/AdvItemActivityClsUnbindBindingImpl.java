/*
 * Concrete binding for the unbind row. A rebind formats data.plateNumber with
 * TextHandleUtil.licensePlateTextHandle and writes it to tvLicensePlate, while btnUnbind only gets
 * its reference. Dirty bits set by setData or invalidateAll are taken under the object lock in
 * executeBindings, which the library calls after requestRebind.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.ThirdWithholdEtcBean;

public class AdvItemActivityClsUnbindBindingImpl extends AdvItemActivityClsUnbindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btnUnbind has an id but no bound value, so it gets slot 2 after the root at 0 and the
        // plate text at 1.
        sViewsWithIds.put(R.id.btnUnbind, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public AdvItemActivityClsUnbindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the number of slots mapBindings fills: indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdvItemActivityClsUnbindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLicensePlate.setTag(null);
        setRootTag(root);
        // The full-refresh bit makes the first pass set the plate text even before any bean
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.data == variableId) {
            setData((com.zalvarex.module.advance.bean.ThirdWithholdEtcBean) variable);
        }
        else {
            // Returns false for ids this layout does not declare, leaving the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ThirdWithholdEtcBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 flags the bean change. The OR keeps any other pending bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            // Taking and clearing the mask in one locked step means a concurrent setData is not
            // lost: it sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        ThirdWithholdEtcBean data = mData;
        String dataPlateNumber = null;
        CharSequence licensePlateTextHandleDataPlateNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no bean, the helper below is called with a null plate number, and its
                // result for null is shown.
                if (data != null) {
                    // read data.plateNumber
                    dataPlateNumber = data.plateNumber;
                }


                // read TextHandleUtil.licensePlateTextHandle(data.plateNumber)
                licensePlateTextHandleDataPlateNumber = TextHandleUtil.licensePlateTextHandle(dataPlateNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter leaves the view untouched when the new text matches the current text.
            TextViewBindingAdapter.setText(this.tvLicensePlate, licensePlateTextHandleDataPlateNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
