/*
 * Concrete binding for the road rescue form, built from a view tree already inflated from that
 * layout. A static table maps each view id to a slot in a 23-entry array, and mapBindings fills
 * that array by walking the tree. The private constructor then passes the slots to the parent as
 * typed views. A single long of dirty flags tracks pending work: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero. The layout has no variables or expressions, so a rebind only resets the flags.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public class ServiceActivityRoadRescueBindingImpl extends ServiceActivityRoadRescueBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left out because mapBindings stores the root view there; ids 1 to 22 cover
        // every view the parent class exposes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvChangeCardcodeText, 1);
        sViewsWithIds.put(R.id.rvLicensePlate, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.etName, 4);
        sViewsWithIds.put(R.id.tvPhone, 5);
        sViewsWithIds.put(R.id.etPhone, 6);
        sViewsWithIds.put(R.id.tvAddress, 7);
        sViewsWithIds.put(R.id.etAddress, 8);
        sViewsWithIds.put(R.id.ivLocation, 9);
        sViewsWithIds.put(R.id.tvAddressDetails, 10);
        sViewsWithIds.put(R.id.etAddressDetails, 11);
        sViewsWithIds.put(R.id.tvIdNo, 12);
        sViewsWithIds.put(R.id.etIdNo, 13);
        sViewsWithIds.put(R.id.tvBankNo, 14);
        sViewsWithIds.put(R.id.etBankNo, 15);
        sViewsWithIds.put(R.id.tvBankName, 16);
        sViewsWithIds.put(R.id.etBankName, 17);
        sViewsWithIds.put(R.id.tvRemark, 18);
        sViewsWithIds.put(R.id.etRemark, 19);
        sViewsWithIds.put(R.id.tvImages, 20);
        sViewsWithIds.put(R.id.rvImage, 21);
        sViewsWithIds.put(R.id.btnSend, 22);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ServiceActivityRoadRescueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 23 is one root slot plus the 22 mapped ids; a smaller count would overflow
        // the array for btnSend at index 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ServiceActivityRoadRescueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag and then tags the root with this binding, so a later bind on the
        // same view can find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes to the flags are synchronized because executeBindings may run on a later
                // frame and clear them concurrently.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Ignores both arguments and returns true for any variable id without storing anything.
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
            // Only clears the flags: with no expressions in the layout, no view values are
            // written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
