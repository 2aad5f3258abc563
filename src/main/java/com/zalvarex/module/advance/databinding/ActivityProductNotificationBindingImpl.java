/*
 * Concrete binding for the product notification layout that only resolves views. Nineteen
 * id-carrying views go into fixed slots of a twenty-slot array and are handed to the parent
 * constructor, and the root RelativeLayout takes slot 0. The layout has no variables and no
 * binding expressions, so the dirty state is one bit, set by invalidateAll. executeBindings only
 * clears that bit, so a rebind changes no view.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public class ActivityProductNotificationBindingImpl extends ActivityProductNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot from 1 to 19, and slot 0 is kept for the root.
        sViewsWithIds.put(R.id.flLayout, 1);
        sViewsWithIds.put(R.id.wv_web, 2);
        sViewsWithIds.put(R.id.web_pb, 3);
        sViewsWithIds.put(R.id.viewRecordingLayout, 4);
        sViewsWithIds.put(R.id.viewRecording, 5);
        sViewsWithIds.put(R.id.ivRecording, 6);
        sViewsWithIds.put(R.id.animRecording, 7);
        sViewsWithIds.put(R.id.tvMessage, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.viewPlay, 10);
        sViewsWithIds.put(R.id.tvPlayTitle, 11);
        sViewsWithIds.put(R.id.pbTime, 12);
        sViewsWithIds.put(R.id.tvPlayTime, 13);
        sViewsWithIds.put(R.id.tvRecordTime, 14);
        sViewsWithIds.put(R.id.tv_convert_title, 15);
        sViewsWithIds.put(R.id.tv_convert_info, 16);
        sViewsWithIds.put(R.id.cbPlay, 17);
        sViewsWithIds.put(R.id.tvReRecorded, 18);
        sViewsWithIds.put(R.id.tvSubmit, 19);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public ActivityProductNotificationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus the nineteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityProductNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots into the parent's parameter order. For example, slot 7
        // (animRecording) comes first and slot 2 (wv_web) last, and each cast's type must match
        // the view in that slot.
        super(bindingComponent, root, 0,
                (com.airbnb.lottie.LottieAnimationView) bindings[7],
                (android.widget.CheckBox) bindings[17],
                (android.widget.FrameLayout) bindings[1],
                (android.widget.ImageView) bindings[6],
                (android.widget.ProgressBar) bindings[12],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[9],
                (android.widget.RelativeLayout) bindings[10],
                (android.widget.RelativeLayout) bindings[5],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.ProgressBar) bindings[3],
                (com.base.library.widget.ScrollWebView) bindings[2]);
        // Starts fully dirty. invalidateAll then sets the single real bit and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared, because no other view in this layout carries a binding
        // expression.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and any nonzero value makes hasPendingBindings report true
            // until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable, so nothing is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole pass, since there are no expressions to
        // evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
