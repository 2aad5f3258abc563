/*
 * Binds one WalletETCInfo item to six TextViews inside a LinearLayout row. setItem stores the
 * item, raises dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. A later
 * executeBindings pass reads and clears the flags under the object lock. It then derives display
 * text from the item's fields through ConfigEtcData, TextHandleUtil and AmountUtil and writes it
 * with TextViewBindingAdapter.setText. mItem and mDirtyFlags are the state that the setters and
 * the binding pass share.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.util.AmountUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvItemActivityWarningBindingImpl extends AdvItemActivityWarningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivIcon has no binding expression, so it is found by its id and stored at index 7, after
        // the tagged views at indices 0 to 6.
        sViewsWithIds.put(R.id.ivIcon, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdvItemActivityWarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 8 views: index 0 is the root
        // layout, 1 to 6 are the bound text views and 7 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdvItemActivityWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices must line up with the parameter order of the superclass constructor.
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags strips the layout's binding tag strings from the bound views once they
        // have been located.
        this.mboundView0.setTag(null);
        this.tvBlackNum.setTag(null);
        this.tvCardNo.setTag(null);
        this.tvCardType.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        this.tvWarningAmount.setTag(null);
        // setRootTag links this binding to the root so a later bind on the same view finds it.
        // invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because bit 0x2 alone already means "refresh
                // everything": executeBindings tests the mask 0x3, so either bit triggers every
                // setText.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true right after construction, because the field starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted, and any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.advance.bean.WalletETCInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalvarex.module.advance.bean.WalletETCInfo Item) {
        // The field is written before the flag is raised, so the pass that the flag triggers sees
        // the new item.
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
            // The flags are copied and cleared in one locked step. A setter that runs during the
            // pass therefore raises a fresh bit and causes another pass, and its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemEtcTypeId = null;
        java.lang.String typeTextItemEtcTypeId = null;
        java.lang.String itemEtcNo = null;
        java.lang.CharSequence etcNoStringTextHandleEtcNo = null;
        java.lang.String itemPlateNumber = null;
        // A local copy keeps the whole pass on one item even if setItem runs concurrently.
        com.zalvarex.module.advance.bean.WalletETCInfo item = mItem;
        int itemLowPrestore = 0;
        java.lang.CharSequence licensePlateTextHandlePlateNumber = null;
        java.lang.String centToYuanStringLowPrestore = null;
        java.lang.String itemColor = null;
        java.lang.String itemStrBlockTime = null;
        java.lang.CharSequence etcNoTextHandleEtcNo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // On a null item the locals stay null or 0, but the helper calls below still run
                // with those values (for example centToYuanString(0)), and their results still
                // overwrite all six views.
                if (item != null) {
                    // read item.etcTypeId
                    itemEtcTypeId = item.etcTypeId;
                    // read item.etcNo
                    itemEtcNo = item.etcNo;
                    // read item.plateNumber
                    itemPlateNumber = item.plateNumber;
                    // read item.lowPrestore
                    itemLowPrestore = item.lowPrestore;
                    // read item.color
                    itemColor = item.color;
                    // read item.strBlockTime
                    itemStrBlockTime = item.getStrBlockTime();
                }


                // read ConfigEtcData.getTypeText(item.etcTypeId)
                typeTextItemEtcTypeId = ConfigEtcData.getTypeText(itemEtcTypeId);
                // read TextHandleUtil.etcNoTextHandle(item.etcNo)
                etcNoStringTextHandleEtcNo = TextHandleUtil.etcNoTextHandle(itemEtcNo);
                // read TextHandleUtil.licensePlateTextHandle(item.plateNumber)
                licensePlateTextHandlePlateNumber = TextHandleUtil.licensePlateTextHandle(itemPlateNumber);
                // read AmountUtil.centToYuanString(item.lowPrestore)
                centToYuanStringLowPrestore = AmountUtil.centToYuanString(itemLowPrestore);
            etcNoTextHandleEtcNo = etcNoStringTextHandleEtcNo;
        }
        // The views are written only when the item changed or everything was invalidated;
        // otherwise the pass leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlackNum, itemStrBlockTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardNo, etcNoTextHandleEtcNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardType, typeTextItemEtcTypeId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlate, licensePlateTextHandlePlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlateColor, itemColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningAmount, centToYuanStringLowPrestore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
