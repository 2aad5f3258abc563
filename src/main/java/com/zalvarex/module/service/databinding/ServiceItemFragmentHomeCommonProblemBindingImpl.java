/*
 * Shows a question and its answer by copying the QuestionInfo item's question into tvProblem and
 * its answer into tvAnswer. setItem stores the item, sets bit 0x1 under the lock and requests a
 * rebind. executeBindings takes and clears the bits, and when the item bit or the full-refresh bit
 * 0x2 is set, it writes both texts. The row container, the more icon and the divider are mapped
 * and exposed but never written here. The constructor calls invalidateAll, so the first pass runs
 * without an item.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

public class ServiceItemFragmentHomeCommonProblemBindingImpl extends ServiceItemFragmentHomeCommonProblemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three views with no expressions are found by id, in slots 3, 4 and 5; slots 1 and 2
        // hold the question and answer texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlProblem, 3);
        sViewsWithIds.put(R.id.ivMore, 4);
        sViewsWithIds.put(R.id.viewDiving, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ServiceItemFragmentHomeCommonProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the LinearLayout root, 1 tvProblem, 2 tvAnswer, 3 rlProblem, 4 ivMore
        // and 5 viewDiving.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ServiceItemFragmentHomeCommonProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order, which is why slot
        // 4 comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the two bound text views have their tags reset; the views found by id
        // are left as they are.
        this.tvAnswer.setTag(null);
        this.tvProblem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit 0x2, which the 0x3 mask
                // includes.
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
        // Only BR.item is accepted; any other id returns false, and a non-QuestionInfo value fails
        // at the cast.
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.service.bean.QuestionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalvarex.module.service.bean.QuestionInfo Item) {
        this.mItem = Item;
        synchronized(this) {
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
            // Copy-and-clear under the lock keeps a setItem made during the pass from being lost.
            mDirtyFlags = 0;
        }
        com.zalvarex.module.service.bean.QuestionInfo item = mItem;
        java.lang.String itemQuestion = null;
        java.lang.String itemAnswer = null;

        // 0x3 is the item bit 0x1 or the full-refresh bit 0x2. With a null item, both itemQuestion
        // and itemAnswer stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (item != null) {
                        // read item.question
                        itemQuestion = item.question;
                        // read item.answer
                        itemAnswer = item.answer;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The answer goes to tvAnswer and the question to tvProblem; both are always written
            // in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnswer, itemAnswer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProblem, itemQuestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
