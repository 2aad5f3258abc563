/*
 * Fills a list row from a TransferETCCarBean with its plate number, plate color, type text, two
 * codes and the label of btnTransferETC. setItem sets bit 0x1 and requests a rebind.
 * executeBindings then copies the bean's fields and passes the type id through
 * ConfigEtcData.getTypeText and the plate number through TextHandleUtil.licensePlateTextHandle. It
 * also picks one of two fixed labels from exist and writes all six texts. btnStatus and tvText2
 * are held but never given text here.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.TransferETCCarBean;

public class AdvItemActivityTransferEtcListBindingImpl extends AdvItemActivityTransferEtcListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found only by id: tvText2 lands at index 7 and btnStatus at 8. The rest,
        // indices 0 to 6, are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvText2, 7);
        sViewsWithIds.put(R.id.btnStatus, 8);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AdvItemActivityTransferEtcListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array and must cover the highest index, 8; this count and
        // the id table have to change together with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AdvItemActivityTransferEtcListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the array order: btnStatus comes
        // from index 8, btnTransferETC from 6, and the plate and data views from 1 to 5.
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (Button) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        // Only views found by tag have their tags cleared; tvText2 and btnStatus were found by id
        // and are left as they are.
        this.btnTransferETC.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        this.tvText1.setTag(null);
        this.tvTextData1.setTag(null);
        this.tvTextData2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone requests a full pass; it replaces the flags rather than ORing, and the 0x3
            // mask in executeBindings still matches it.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((TransferETCCarBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TransferETCCarBean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null or false, so with a null item each text view is set
        // to null.
        java.lang.String etcTypeIdAndEtcTypeName = null;
        java.lang.String transferETCCarBeanEtcTypeId = null;
        java.lang.String transferETCCarBeanObuNo = null;
        java.lang.CharSequence tvLicensePlateAndroidTextTransferETCCarBeanPlateNumberJavaLangStringNull = null;
        java.lang.String transferETCCarBeanEtcNo = null;
        java.lang.String btnTransferETCAndroidStringTransferETCingBtnTransferETCAndroidStringTransferETC = null;
        boolean transferETCCarBeanExistInt1 = false;
        com.zalvarex.module.advance.bean.TransferETCCarBean item = mItem;
        java.lang.String transferETCCarBeanColor = null;
        java.lang.String transferETCCarBeanPlateNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item the fields stay null, yet getTypeText and licensePlateTextHandle
            // below still run, each receiving null.
            if (item != null) {
                // read item.etcTypeId
                transferETCCarBeanEtcTypeId = item.etcTypeId;
                // read item.plateNumber
                transferETCCarBeanPlateNumber = item.plateNumber;
                // read item.exist
                transferETCCarBeanExistInt1 = item.exist == 1;
                // read item.etcNo
                transferETCCarBeanEtcNo = item.etcNo;
                // read item.color
                transferETCCarBeanColor = item.color;
                // read item.obuNo
                transferETCCarBeanObuNo = item.obuNo;
            }


            // The type id is shown through the shared config lookup, not raw.
            etcTypeIdAndEtcTypeName = com.zalvarex.common.config.ConfigEtcData.getTypeText(transferETCCarBeanEtcTypeId);


            // The raw plate number is not shown directly; tvLicensePlate gets the helper's result.
            tvLicensePlateAndroidTextTransferETCCarBeanPlateNumberJavaLangStringNull = com.zalvarex.common.util.TextHandleUtil.licensePlateTextHandle(transferETCCarBeanPlateNumber);


            // read item.exist == 1 ? "更换中" : "我要换车"
            btnTransferETCAndroidStringTransferETCingBtnTransferETCAndroidStringTransferETC = ((transferETCCarBeanExistInt1) ? ("\u66f4\u6362\u4e2d") : ("\u6211\u8981\u6362\u8f66"));
            if ((dirtyFlags & 0x3L) != 0) {
                if (transferETCCarBeanExistInt1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // Views are written only when the item changed or everything was invalidated; a pass with
        // neither bit set leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // exist equal to 1 selects the first label; any other value, or a null item where the
            // flag stays false, selects the second, so exist 2 gives the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTransferETC, btnTransferETCAndroidStringTransferETCingBtnTransferETCAndroidStringTransferETC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlate, tvLicensePlateAndroidTextTransferETCCarBeanPlateNumberJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlateColor, transferETCCarBeanColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText1, etcTypeIdAndEtcTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTextData1, transferETCCarBeanEtcNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTextData2, transferETCCarBeanObuNo);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): item
    //   flag 1 (0x2L): null
    //   flag 2 (0x4L): item.exist == 1 ? "更换中" : "我要换车"
    //   flag 3 (0x8L): item.exist == 1 ? "更换中" : "我要换车"
}
