/*
 * Binds R.layout.activity_setting, a ScrollView root holding eleven TextViews and a Switch, to
 * ActivitySettingBinding. There are no variables or expressions. The public constructor has
 * mapBindings collect the views into a thirteen-slot array. The private constructor casts each
 * slot into the parent constructor's parameter order. The only state is mDirtyFlags, which
 * invalidateAll sets at construction and executeBindings clears when the requested rebind runs.
 */
package com.zalvarex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;

/**
 * Binding for a layout with no variables or expressions. It only maps views.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here differ from the parent's parameter order, so the constructor picks
        // each slot by index rather than in sequence.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvUserAgreement, 1);
        sViewsWithIds.put(R.id.tvPrivacyAgreement, 2);
        sViewsWithIds.put(R.id.tvDeductionMethod, 3);
        sViewsWithIds.put(R.id.tvFollowUp, 4);
        sViewsWithIds.put(R.id.tvBankCardManage, 5);
        sViewsWithIds.put(R.id.tvFactoring, 6);
        sViewsWithIds.put(R.id.tvPush, 7);
        sViewsWithIds.put(R.id.swPush, 8);
        sViewsWithIds.put(R.id.tvUpdateApp, 9);
        sViewsWithIds.put(R.id.tvUploadLog, 10);
        sViewsWithIds.put(R.id.tvCancellationAccount, 11);
        sViewsWithIds.put(R.id.tvLoginOut, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has thirteen slots: the root at 0 plus the twelve ids at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the parent's first parameter is the Switch, and swPush was put at 8, so
        // bindings[8] goes first; tvBankCardManage at 5 follows. Adding a view to the map means
        // updating this list and the array size together.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with one pending rebind, so hasPendingBindings is true until the
        // rebind clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind only resets the flags to 0, because nothing in this layout is evaluated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
