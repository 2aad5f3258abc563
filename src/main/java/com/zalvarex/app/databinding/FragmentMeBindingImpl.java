/*
 * Shows a UserInfo's head image and nickname in two views of the profile layout. setUser stores
 * the object, raises its dirty bit and schedules a pass. executeBindings snapshots the flags,
 * reads headAddr and nickname, and hands them to ImageViewAttrAdapter.loadImageHead and
 * TextViewBindingAdapter.setText. UserInfo's fields are read directly and not observed, so only a
 * new setUser call or invalidateAll refreshes them.
 */
package com.zalvarex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.BR;
import com.zalvarex.app.R;

/**
 * Fills fragment_me from its variable; dirty bit 0x1 means the variable changed, 0x2 a full invalidation.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTitlBg, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.rlTitle, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.llUser, 7);
        sViewsWithIds.put(R.id.tvPhone, 8);
        sViewsWithIds.put(R.id.tvSwitch, 9);
        sViewsWithIds.put(R.id.rlEquity, 10);
        sViewsWithIds.put(R.id.ivEquity, 11);
        sViewsWithIds.put(R.id.tvLicensePlate, 12);
        sViewsWithIds.put(R.id.tvEquity, 13);
        sViewsWithIds.put(R.id.tvEquityTips, 14);
        sViewsWithIds.put(R.id.flFunction, 15);
        // Slots 1 and 2 are absent from this map, so mapBindings fills them from the views'
        // binding tags rather than ids; they are the two views executeBindings writes. With ids in
        // 3 to 16 and the root in 0, the array has 17 slots.
        sViewsWithIds.put(R.id.rvFunction, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes ivHead and slot 2 becomes tvUserName. Slot 3, the first id-mapped view,
        // goes last as an ImageView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.base.library.widget.GradientTextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags of the two written views and the root before setRootTag stores this
        // binding on the root.
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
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
        if (BR.user == variableId) {
            // A value that is not a UserInfo throws ClassCastException here. Null is accepted and
            // yields null strings on the next pass.
            setUser((com.zalvarex.app.bean.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.zalvarex.app.bean.UserInfo User) {
        // mUser is assigned before the dirty bit is raised, so the pass this bit triggers reads
        // the new object.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding, then asks for a rebind. Several
        // setUser calls before the pass runs lead to one pass.
        notifyPropertyChanged(BR.user);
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
            // Copying and clearing under the lock means a bit set while the views are being
            // updated stays in mDirtyFlags and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.app.bean.UserInfo user = mUser;
        java.lang.String userHeadAddr = null;
        java.lang.String userNickname = null;

        // Mask 0x3 covers both bits. After setUser the snapshot is 0x1, after construction it is
        // 0x2, and either gives a nonzero result, so the user is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user, both strings stay null and are still passed to the two
                // adapters below.
                if (user != null) {
                    // read user.headAddr
                    userHeadAddr = user.headAddr;
                    // read user.nickname
                    userNickname = user.nickname;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.base.library.util.ImageViewAttrAdapter.loadImageHead(this.ivHead, userHeadAddr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userNickname);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
