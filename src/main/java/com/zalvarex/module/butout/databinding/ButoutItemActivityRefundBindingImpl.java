/*
 * Fills the refund record list item from a RefundOrderInfo: date, reason, amount, status, and a
 * failure-reason row made of a plain View and a TextView. It uses the same dirty-bit scheme as the
 * other item bindings here. setItem raises bit 1 and invalidateAll sets bit 2. executeBindings
 * reads and clears both under the lock, then rewrites every bound view when either is set. The
 * failure-reason row is shown only when the order carries a non-empty failure reason.
 */
package com.zalvarex.module.butout.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.module.butout.BR;
import com.zalvarex.module.butout.R;
import com.zalvarex.module.butout.bean.RefundOrderInfo;

public class ButoutItemActivityRefundBindingImpl extends ButoutItemActivityRefundBinding {

    //region sIncludes & sViewsWithIds
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the amount label has an id without a binding expression, so it alone is found by
        // id, into slot 7.
        sViewsWithIds.put(R.id.tvRefundAmountText, 7);
    }
    //endregion

    private long mDirtyFlags = -1L;

    private final FrameLayout mboundView0;
    /**
     * Slot 5 and slot 6 together form the failure-reason row and always receive the same
     * visibility.
     */
    private final View mboundView5;
    private final TextView mboundView6;

    //region ButoutItemActivityRefundBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    public ButoutItemActivityRefundBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    //endregion

    //region private ButoutItemActivityRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    private ButoutItemActivityRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 1 date, 2 status, 3 amount, 4 reason and 7 amount label; the argument order
        // follows the super constructor, not the slot numbers.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[4]
                , (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[2]);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);

        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);

        this.tvDate.setTag(null);
        this.tvReason.setTag(null);
        this.tvRefundAmount.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Raises bit 2 so the first pass runs before any item is set.
        invalidateAll();
    }
    //endregion

    //region invalidateAll()
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 is enough, since either bit makes executeBindings rewrite all views.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    //endregion

    //region hasPendingBindings()
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    //endregion

    //region setVariable(int variableId, @Nullable Object variable)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value of another type with this id fails the cast.
        if (BR.item == variableId) {
            setItem((RefundOrderInfo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
    //endregion

    //region setItem(@Nullable RefundOrderInfo Item)
    @Override
    public void setItem(@Nullable RefundOrderInfo Item) {
        this.mItem = Item;
        synchronized (this) {
            // Taken under the same lock as the read-and-clear, so a set during a pass is kept for
            // the next one.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        // The rebind is deferred, so several setItem calls before it runs cost a single pass.
        super.requestRebind();
    }
    //endregion

    //region executeBindings()
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock; the views are written outside it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        //region View-state
        String amountText = null;               //  View-引入"¥"后的金额字符串
        // Starts as 0, which equals View.VISIBLE, but whenever the views are written it has been
        // reassigned below.
        int visible = 0;    //  View-visible
        String detailText = null;               //  View-详情
        String statusStr = null;                //  View-statusStr
        String refundFailReason = null;         //  View-refundFailReason
        String str6 = null; //  View-refundAmountStr
        String refundTime = null;               //  View-refundTime
        RefundOrderInfo refundOrderInfo = mItem;
        // Bits 1 and 2 are the only ones raised from outside, and masking with 3 tests both.
        // Example: setItem on a clean binding gives flags 1, and 1 & 3 = 1, so every view below is
        // rewritten.
        long item_View = dirtyFlags & 3L;
        if ((dirtyFlags & 3L) != 0) {
            // With a null item every field stays null, and the prefixes below are still applied.
            if (refundOrderInfo != null) {
                statusStr = refundOrderInfo.statusStr;
                str6 = refundOrderInfo.refundAmountStr;
                refundTime = refundOrderInfo.refundTime;
                detailText = refundOrderInfo.reason;
                refundFailReason = refundOrderInfo.refundFailReason;
            }

            // Example: refundAmountStr "30.00" becomes "¥30.00".
            amountText = "¥" + str6;    //  View-引入"¥"后的金额字符串
            detailText = "详情:" + detailText;
            // The empty test must run before the prefix is added, because the prefixed text is
            // never empty; both null and "" count as no reason.
            boolean isEmpty = TextUtils.isEmpty(refundFailReason);
            refundFailReason = "失败原因:" + refundFailReason;

            if (item_View != 0) {
                if (isEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // the failure reason row is hidden when there is no reason
            if (isEmpty) {
                // GONE rather than INVISIBLE, so the hidden row takes no space in the item.
                visible = View.GONE;
            } else {
                visible = View.VISIBLE;
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            // Both parts of the row share one visibility, so they appear and vanish together.
            this.mboundView5.setVisibility(visible);
            this.mboundView6.setVisibility(visible);
            // The text is set even while the row is hidden.
            TextViewBindingAdapter.setText(this.mboundView6, refundFailReason);
            TextViewBindingAdapter.setText(this.tvDate, refundTime);
            TextViewBindingAdapter.setText(this.tvReason, detailText);
            TextViewBindingAdapter.setText(this.tvRefundAmount, amountText);
            TextViewBindingAdapter.setText(this.tvStatus, statusStr);
        }
        //endregion

    }
    //endregion

    //region onFieldChange(int localFieldId, @Nullable Object Item, int fieldId)
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object Item, int fieldId) {
        // No observable fields are tracked, so edits inside a RefundOrderInfo appear only after
        // setItem is called again.
        return false;
    }
    //endregion

}
