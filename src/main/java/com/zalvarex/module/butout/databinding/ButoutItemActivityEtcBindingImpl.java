/*
 * Fills the ETC order list item from an EtcOrder. setItem stores the order, raises dirty bit 1 and
 * asks for a rebind, while invalidateAll sets bit 2. executeBindings later takes and clears those
 * bits under the object lock and, when either is set, writes the device number, plate, plate color
 * and status into their TextViews. The constructor maps the inflated views into slots 0 to 7 and
 * calls invalidateAll, so the first pass writes every bound text even before any order is set.
 */
package com.zalvarex.module.butout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.butout.BR;
import com.zalvarex.module.butout.R;
import com.zalvarex.module.butout.bean.EtcOrder;

public class ButoutItemActivityEtcBindingImpl extends ButoutItemActivityEtcBinding {

    //region sIncludes & sViewsWithIds
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and put in these slots;
        // the bound views are located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvStart, 5);
        sViewsWithIds.put(R.id.btnDetails, 6);
        sViewsWithIds.put(R.id.btnActivation, 7);
    }
    //endregion

    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    //region ButoutItemActivityEtcBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    public ButoutItemActivityEtcBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    //endregion

    //region private ButoutItemActivityEtcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    private ButoutItemActivityEtcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 1 plate, 2 plate color, 3 status, 4 end text, 5 start text, 6 details button
        // and 7 activation button. Arguments follow the super constructor's parameter order, so
        // each index here must match that mapping.
        super(bindingComponent, root, 0,
                (Button) bindings[7],
                (Button) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the binding markers the layout left in the tags; the buttons and tvStart were
        // found by id and carry none.
        this.mboundView0.setTag(null);
        this.tvEnd.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        this.tvStatus.setTag(null);
        // Tags the root with this binding so later lookups on the same view return this instance.
        setRootTag(root);
        // Ensures the first executeBindings pass runs even if setItem is never called.
        invalidateAll();
    }
    //endregion

    //region invalidateAll()
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone passes the & 3 test in executeBindings, which
            // rewrites every view anyway.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    //endregion

    //region hasPendingBindings()
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a pass is still owed.
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }
    //endregion

    //region setVariable(int variableId, @Nullable Object variable)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, telling the caller this layout has no such
        // variable.
        if (BR.item == variableId) {
            setItem((EtcOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    //endregion

    //region setItem(@Nullable EtcOrder Item)
    @Override
    public void setItem(@Nullable EtcOrder Item) {
        this.mItem = Item;
        synchronized (this) {
            // The lock pairs with the read-and-clear in executeBindings, so a setItem during a
            // pass leaves bit 1 set for the next pass.
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.item);
        // The rebind is deferred, so several setItem calls before it runs cost a single pass.
        super.requestRebind();
    }
    //endregion

    //region executeBindings()
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, then bind outside it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EtcOrder Item = this.mItem;
        String str = null;  //  View-设备号
        String plateNumber = null;  //  View-车牌号
        String str2 = null; //  View-车牌颜色
        String str3 = null; //  View-状态
        CharSequence etcNoText = null;
        CharSequence plateNumberText = null;
        // Bits 1 (item set) and 2 (full invalidate) are the only ones raised here, and 3 masks
        // both. Example: right after construction the flags are 2, and 2 & 3 = 2, so the views are
        // written.
        long Item_View = dirtyFlags & 3L;
        if (Item_View != 0) {
            // With a null order the four strings stay null. The status and color views then get
            // null, and the device and plate views get whatever TextHandleUtil returns for null.
            if (Item != null) {
                str = Item.etcNo;
                plateNumber = Item.plateNumber;
                str2 = Item.color;
                str3 = Item.statusDesc;
            }

            // Only the device number and plate are passed through TextHandleUtil; color and status
            // are shown as they come.
            etcNoText = TextHandleUtil.etcNoTextHandle(str);
            plateNumberText = TextHandleUtil.licensePlateTextHandle(plateNumber);
        }

        if (Item_View != 0) {
            // Same mask test as above, so computed values and view writes always happen together.
            TextViewBindingAdapter.setText(this.tvEnd, etcNoText);
            TextViewBindingAdapter.setText(this.tvLicensePlate, plateNumberText);
            TextViewBindingAdapter.setText(this.tvLicensePlateColor, str2);
            TextViewBindingAdapter.setText(this.tvStatus, str3);
        }
    }
    //endregion

    //region onFieldChange(int localFieldId, @Nullable Object Item, int fieldId)
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object Item, int fieldId) {
        // No observable fields are registered, so edits inside an EtcOrder appear only after
        // setItem is called again.
        return false;
    }
    //endregion

}
