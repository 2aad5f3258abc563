/*
 * Concrete binding for carlife_fragment_car_life that resolves fifteen views once by id, passes
 * them to the parent constructor, and tracks a pending rebind in one flag field. With no variables
 * or observed fields in the layout, executeBindings only clears that flag and sets nothing on the
 * views. invalidateAll marks the binding dirty and requests a rebind, and hasPendingBindings stays
 * true until executeBindings clears the flag.
 */
package com.zalvarex.carlife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.carlife.R;

public class CarlifeFragmentCarLifeBindingImpl extends CarlifeFragmentCarLifeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array mapBindings fills; slot 0 is the root, so these 14
        // ids plus the root make the 15 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBg, 1);
        sViewsWithIds.put(R.id.viewHead, 2);
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.rlTitle, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.mRefreshLayout, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.rlContent, 8);
        sViewsWithIds.put(R.id.llBar, 9);
        sViewsWithIds.put(R.id.rv_menu, 10);
        sViewsWithIds.put(R.id.vpBanner, 11);
        sViewsWithIds.put(R.id.llRecommend, 12);
        sViewsWithIds.put(R.id.tabLayout, 13);
        sViewsWithIds.put(R.id.vpRecommend, 14);
    }

    /**
     * All bits set at first, but invalidateAll in the constructor replaces this with 0x1 before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CarlifeFragmentCarLifeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CarlifeFragmentCarLifeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, but each index comes from
        // sViewsWithIds: llBar reads slot 9 because R.id.llBar was put with 9, and the root
        // RelativeLayout is slot 0.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.zalvarex.carlife.view.MyNestedScrolling) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.zalvarex.common.view.AdvertViewPage) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            );
        // Clears the root view's tag, records this binding on the root, and then schedules the
        // first binding pass.
        this.flLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of the flag happen under the instance lock so a request made on one
        // thread is visible to another.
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
        // Reports any id as handled without keeping the value, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change to an observed field triggers a rebind; none are
        // registered, as the field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Setting the flag to 0 makes hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
