/*
 * Concrete binding for the refund-application layout that wires four clickable views to the
 * ApplyRefundActivity held in mActivity. Each view gets its own click listener built with a
 * numeric source id, and every click comes back to _internalCallbackOnClick, which switches on
 * that id and calls the matching activity method. The listeners are attached on the full-refresh
 * pass and read mActivity only at click time, so a later setActivity changes which activity
 * handles clicks without touching the views. Until an activity is set, clicks do nothing.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.preorder.ApplyRefundActivity;

public class AdvActivityApplyRefundBindingImpl extends AdvActivityApplyRefundBinding implements com.zalvarex.module.advance.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no bound expression are found by id into slots 5 to 18 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_no, 5);
        sViewsWithIds.put(R.id.et_device_no, 6);
        sViewsWithIds.put(R.id.etc_no, 7);
        sViewsWithIds.put(R.id.et_etc_no, 8);
        sViewsWithIds.put(R.id.plate_no, 9);
        sViewsWithIds.put(R.id.tv_plate_no, 10);
        sViewsWithIds.put(R.id.contact_way, 11);
        sViewsWithIds.put(R.id.tv_phone, 12);
        sViewsWithIds.put(R.id.reason_label, 13);
        sViewsWithIds.put(R.id.up_pic, 14);
        sViewsWithIds.put(R.id.pic_tips, 15);
        sViewsWithIds.put(R.id.rv_pic, 16);
        sViewsWithIds.put(R.id.tv_bot_tips, 17);
        sViewsWithIds.put(R.id.fl_commit, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;

    public AdvActivityApplyRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 19 covers slots 0 to 4 for marked views plus slots 5 to 18 filled from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AdvActivityApplyRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the marker tags used to find the bound views.
        this.lookEtc.setTag(null);
        this.lookObu.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvReason.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.zalvarex.module.advance.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.zalvarex.module.advance.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.zalvarex.module.advance.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.zalvarex.module.advance.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the full-refresh pass it triggers attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and the only one that leads to listeners being
                // attached.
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
        // Only the activity variable is accepted; any other id returns false.
        if (BR.activity == variableId) {
            setActivity((com.zalvarex.module.advance.activity.preorder.ApplyRefundActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ApplyRefundActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 is set, but no view is updated from it in executeBindings, so the new
            // activity takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock so a concurrent setter's bit
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.module.advance.activity.preorder.ApplyRefundActivity mActivity = this.mActivity;

        // With only 0x1 pending, nothing happens here; the listeners already look up the current
        // activity when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.lookEtc.setOnClickListener(mCallback3);
            this.lookObu.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback5);
            this.tvReason.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.zalvarex.module.advance.activity.preorder.ApplyRefundActivity mActivity = this.mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // sourceId is the number given to the listener in the constructor, and an id outside 1 to
        // 4 does nothing. Each case checks mActivity for null, so a click before setActivity, or
        // after it is set to null, is ignored.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (mActivity) != (null);
                if (activityJavaLangObjectNull) {




                    // Ids 1 and 2, from lookObu and lookEtc, both open the same device info
                    // dialog.
                    mActivity.showDeviceInfoDialog();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (mActivity) != (null);
                if (activityJavaLangObjectNull) {




                    mActivity.showDeviceInfoDialog();
                }
                break;
            }
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (mActivity) != (null);
                if (activityJavaLangObjectNull) {




                    // Id 3 comes from tvReason.
                    mActivity.showReason();
                }
                break;
            }
            case 4: {
                // activity != null
                activityJavaLangObjectNull = (mActivity) != (null);
                if (activityJavaLangObjectNull) {




                    // Id 4 comes from mboundView4, the view that submits the application.
                    mActivity.commitApply();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
