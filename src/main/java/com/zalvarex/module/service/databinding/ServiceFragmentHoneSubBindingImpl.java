/*
 * Binds one work-order bean onto a layout's work-order card: the status text and color, the
 * complaint message, the card's visibility, and the urge button's label, color, background and
 * visibility. setWorkOrder stores the bean, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock and, if either low
 * bit is set, recomputes every value and pushes it to the views. The constructor resolves the
 * views from the root once, then calls invalidateAll so the first pass runs even before any bean
 * is set.
 */
package com.zalvarex.module.service.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

public class ServiceFragmentHoneSubBindingImpl extends ServiceFragmentHoneSubBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no expression are mapped to slots 5 to 13 of the bindings array;
     * slots 0 to 4 hold the root and the views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvWorkOrderTitle, 5);
        sViewsWithIds.put(R.id.btnWorkOrderDetails, 6);
        sViewsWithIds.put(R.id.viewGradual, 7);
        sViewsWithIds.put(R.id.rvUseProblem, 8);
        sViewsWithIds.put(R.id.rvAfterSale, 9);
        sViewsWithIds.put(R.id.llVideo, 10);
        sViewsWithIds.put(R.id.rvVideoTutorial, 11);
        sViewsWithIds.put(R.id.llCommonProblem, 12);
        sViewsWithIds.put(R.id.rvCommonProblem, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ServiceFragmentHoneSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 covers slots 0 through 13, and mapBindings walks the view tree once
        // to fill it. The casts in the private constructor rely on these slot numbers matching the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes,sViewsWithIds));
    }
    private ServiceFragmentHoneSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clearing the tags on the bound views removes the markers mapBindings used to find them.
        this.btnWorkOrderUrge.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlWorkOrder.setTag(null);
        this.tvWorkOrderMessage.setTag(null);
        this.tvWorkOrderStatus.setTag(null);
        // Links the root view back to this binding, so lookups of the binding by its root return
        // this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2. The first executeBindings therefore runs
        // with workOrder still null, which hides the card and the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. The assignment overwrites the flags rather than
                // ORing into them.
                mDirtyFlags = 0x2L;
        }
        // This only schedules the work; the views change on the next executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x1 from setWorkOrder, means the views lag behind the
            // bean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.workOrder is recognised; any other id returns false and leaves state untouched.
        // A value of the wrong type fails the cast with ClassCastException.
        if (BR.workOrder == variableId) {
            setWorkOrder((com.zalvarex.module.service.bean.WorkOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorkOrder(@Nullable com.zalvarex.module.service.bean.WorkOrderBean WorkOrder) {
        // Only the flag update is synchronized; the field itself is written outside the lock, and
        // executeBindings reads it after taking the flags.
        this.mWorkOrder = WorkOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.workOrder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the binding watches no observable fields, so no change is
        // ever reported here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during
            // binding sets a fresh bit and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.module.service.bean.WorkOrderBean workOrder = mWorkOrder;
        java.lang.String workOrderComplaintDetail = null;
        java.lang.String workOrderUserStatusDesc = null;
        int workOrderUserStatusTextColor = 0;
        int workOrderCanRemind = 0;
        int workOrderShowRemind = 0;
        boolean isNull = false;
        boolean workOrderAlreadyUrged = false;
        boolean workOrderHideRemind = false;
        java.lang.String btnWorkOrderUrgeText = null;
        int btnWorkOrderUrgeTextColor = 0;
        Drawable btnWorkOrderUrgeBackground = null;
        int btnWorkOrderUrgeVisibility = 0;
        int rlWorkOrderVisibility = 0;

        // Mask 0x3 covers both the bean-set bit and the full-invalidate bit, so either reason
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the locals keep their defaults: null texts, color 0, and 0 for
                // both canRemind and showRemind.
                if (workOrder != null) {
                    // read workOrder.complaintDetail
                    workOrderComplaintDetail = workOrder.complaintDetail;
                    // read workOrder.canRemind
                    workOrderCanRemind = workOrder.canRemind;
                    // read workOrder.showRemind
                    workOrderShowRemind = workOrder.showRemind;
                    // read workOrder.userStatusDesc
                    workOrderUserStatusDesc = workOrder.userStatusDesc;
                    // read workOrder.getUserStatusTextColor()
                    workOrderUserStatusTextColor = workOrder.getUserStatusTextColor();
                }

                // read workOrder == null
                isNull = (workOrder) == (null);
            // These higher bits only record which branch each choice took in the local copy; the
            // view writes below test only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(isNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read workOrder.canRemind != 1
            workOrderAlreadyUrged = workOrderCanRemind != 1;
            // read workOrder.showRemind != 1
            workOrderHideRemind = workOrderShowRemind != 1;
            // read workOrder == null ? View.GONE : View.VISIBLE
            rlWorkOrderVisibility = (isNull) ? (View.GONE) : (View.VISIBLE);
            // Any canRemind other than exactly 1 counts as already urged, including the 0 from a
            // null bean. For example, canRemind 1 gives the main color, the main hollow background
            // and the plain label, while 0 or 2 gives the hint color, the gray hollow background
            // and the already-urged label.
            if((dirtyFlags & 0x3L) != 0) {
                if(workOrderAlreadyUrged) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // In the same way, showRemind must equal exactly 1 for the button to be visible; a
            // showRemind of 0 sets it to GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(workOrderHideRemind) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The colors and drawables are resolved through the button's own context.
            btnWorkOrderUrgeTextColor = (workOrderAlreadyUrged) ? (getColorFromResource(btnWorkOrderUrge, R.color.text_color_hint)) : (getColorFromResource(btnWorkOrderUrge, R.color.mainColor));
            btnWorkOrderUrgeText = workOrderAlreadyUrged ? "已催单" : "催单";
            btnWorkOrderUrgeBackground = (workOrderAlreadyUrged) ? (AppCompatResources.getDrawable(btnWorkOrderUrge.getContext(), R.drawable.shape_btn_gray_hollow)) : (AppCompatResources.getDrawable(btnWorkOrderUrge.getContext(), R.drawable.shape_main_btn_hollow));
            // read workOrder.showRemind != 1 ? View.GONE : View.VISIBLE
            btnWorkOrderUrgeVisibility = (workOrderHideRemind) ? (View.GONE) : (View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All views are written in one batch. With a null bean, the card and the button are
            // GONE and every text is set to null.
            ViewBindingAdapter.setBackground(this.btnWorkOrderUrge, btnWorkOrderUrgeBackground);
            TextViewBindingAdapter.setText(this.btnWorkOrderUrge, btnWorkOrderUrgeText);
            this.btnWorkOrderUrge.setTextColor(btnWorkOrderUrgeTextColor);
            this.btnWorkOrderUrge.setVisibility(btnWorkOrderUrgeVisibility);
            this.rlWorkOrder.setVisibility(rlWorkOrderVisibility);
            TextViewBindingAdapter.setText(this.tvWorkOrderMessage, workOrderComplaintDetail);
            // The status color comes from getUserStatusTextColor and is 0 when the bean is null,
            // though the card is hidden in that case.
            this.tvWorkOrderStatus.setTextColor(workOrderUserStatusTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkOrderStatus, workOrderUserStatusDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
