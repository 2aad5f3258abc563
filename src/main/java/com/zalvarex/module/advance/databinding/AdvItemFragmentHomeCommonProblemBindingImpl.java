/*
 * Binds a QuestionInfo to a problem row: setItem stores it and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and executeBindings copies question into tvProblem and answer into tvAnswer
 * whenever either bit is set. The constructor fills a six-slot view array, passes five of those
 * views by position to the parent and ends with a full invalidate, so the texts are written on the
 * first pass. The flag updates and the snapshot-and-clear in executeBindings share the instance
 * lock.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvItemFragmentHomeCommonProblemBindingImpl extends AdvItemFragmentHomeCommonProblemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rlProblem, ivMore and viewDiving have ids but no expressions, so they are looked up by id
     * into slots 3 to 5; tvProblem and tvAnswer are found by tag in slots 1 and 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlProblem, 3);
        sViewsWithIds.put(R.id.ivMore, 4);
        sViewsWithIds.put(R.id.viewDiving, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdvItemFragmentHomeCommonProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the highest slot index, 5; a smaller count would leave no room for
        // viewDiving.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdvItemFragmentHomeCommonProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvAnswer and tvProblem are both TextViews, so swapping slots 1 and 2 would still compile
        // and would show the answer in the question view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAnswer.setTag(null);
        this.tvProblem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including the full-invalidate bit set during
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; for any other variable id the caller gets false and no state
        // changes.
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.advance.bean.QuestionInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalvarex.module.advance.bean.QuestionInfo Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the item property changed before the rebind is
        // requested.
        notifyPropertyChanged(com.zalvarex.module.advance.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so edits to the QuestionInfo's fields after
        // setItem stay off screen until setItem or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock before reading mItem means a setItem that races
            // with this pass sets the bit again and causes one more pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.zalvarex.module.advance.bean.QuestionInfo item = mItem;
        java.lang.String itemAnswer = null;
        java.lang.String itemQuestion = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves both strings null, and null is then written to both TextViews.
            if (item != null) {
                // read item.answer
                itemAnswer = item.answer;
                // read item.question
                itemQuestion = item.question;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnswer, itemAnswer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProblem, itemQuestion);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
