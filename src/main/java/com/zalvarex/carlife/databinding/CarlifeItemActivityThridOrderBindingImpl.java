/*
 * Binds a FunctionBean to one grid-style item: an image, a name label and a count badge. setData
 * stores the bean and marks it dirty. executeBindings later reads the bean once, works out the
 * badge text and visibility, and pushes all values to the views. mDirtyFlags is shared between
 * setters and the binding pass and is always read and written under the instance lock.
 */
package com.zalvarex.carlife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.carlife.BR;
import com.zalvarex.carlife.R;

public class CarlifeItemActivityThridOrderBindingImpl extends CarlifeItemActivityThridOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivTips is found by id, in slot 4; slots 1 to 3 are views with expressions, found
        // through their layout tags.
        sViewsWithIds.put(R.id.ivTips, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public CarlifeItemActivityThridOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CarlifeItemActivityThridOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments pass slots 1, 4, 3 and 2 in that order; the order must match the base
        // constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on each bound view after mapping.
        this.ivImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNum.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask tested in executeBindings, so a full invalidation
                // rebinds every view even when no data is set.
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
        // Only BR.data is accepted; any other id returns false and nothing changes.
        if (BR.data == variableId) {
            setData((com.zalvarex.common.bean.FunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.zalvarex.common.bean.FunctionBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is OR-ed in so that flags already pending from other changes are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Schedules executeBindings rather than running it at once, so several changes made close
        // together share one pass.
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
            // A snapshot is taken and the flags are cleared under the lock; a setData that arrives
            // during the pass sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.common.bean.FunctionBean data = mData;
        int dataDotNum = 0;
        boolean dataDotNumEqualsInteger0 = false;
        int dataImageInt1 = 0;
        java.lang.String dataDotNumJavaLangString = null;
        java.lang.String dataName = null;
        int dataDotNumEqualsInteger0ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null the defaults stay: dotNum is 0, so the badge shows "0" and is
                // hidden, the name is null and the image id is 0.
                if (data != null) {
                    // read data.dotNum
                    dataDotNum = data.dotNum;
                    // read data.image
                    dataImageInt1 = data.image;
                    // read data.name
                    dataName = data.name;
                }


                // read (data.dotNum) + ("")
                dataDotNumJavaLangString = (dataDotNum) + ("");
                // read data.dotNum == 0
                dataDotNumEqualsInteger0 = (dataDotNum) == (0);
            // The 0x4 and 0x8 bits are set only on the local copy and are not read again in this
            // method.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataDotNumEqualsInteger0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (data.dotNum) == (0) ? 8 : 0
                dataDotNumEqualsInteger0ViewGONEViewVISIBLE = ((dataDotNumEqualsInteger0) ? (8) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is an int resource id, not a URL.
            com.base.library.util.ImageViewAttrAdapter.loadImage(this.ivImage, dataImageInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, dataDotNumJavaLangString);
            this.tvNum.setVisibility(dataDotNumEqualsInteger0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.dotNum == 0 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): data.dotNum == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
