/*
 * Concrete binding for fragment_service that finds the eleven referenced views through an
 * id-to-slot table and hands them to the base constructor. The layout has no binding expressions,
 * so the dirty flag exists only to report a pending pass. Each binding pass clears the flag and
 * writes nothing to the views.
 */
package com.zalvarex.module.st.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;

/**
 * No variables and no observable fields; the binding exists purely to give typed view access.
 */
public class FragmentServiceBindingImpl extends FragmentServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 come from this table; slot 0 is the root RelativeLayout, read separately
        // in the constructor.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.rlTitle, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivContentTitle, 4);
        sViewsWithIds.put(R.id.rvFunction, 5);
        sViewsWithIds.put(R.id.llETCVideoTutorial, 6);
        sViewsWithIds.put(R.id.rvETCVideoTutorial, 7);
        sViewsWithIds.put(R.id.llETCdiscount, 8);
        sViewsWithIds.put(R.id.rvETCdiscount, 9);
        sViewsWithIds.put(R.id.llHlpe, 10);
        sViewsWithIds.put(R.id.rvHelp, 11);
    }
    /**
     * Root of the layout, kept so its tag can be reset.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the highest slot, 11 for rvHelp, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed. Each cast slot follows the id table, for
        // example rvFunction comes from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Resets the root's tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so bind on that view returns this instance.
        setRootTag(root);
        // Sets the single flag so one pass is scheduled, although that pass has nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
