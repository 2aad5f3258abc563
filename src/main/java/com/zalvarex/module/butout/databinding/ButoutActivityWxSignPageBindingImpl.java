/*
 * Locates six views, keeps the three the parent class does not expose, and forces a first full
 * bind. setIsSign and setPlateNumber store the value, OR a bit into mDirtyFlags under a lock and
 * request a rebind. executeBindings then takes and clears those bits and recomputes only the view
 * properties whose input changed. The sign flag drives the visibility of the button and
 * mboundView3 and the text of tvMessage, and the plate number drives the texts of mboundView2 and
 * mboundView3.
 */
package com.zalvarex.module.butout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.butout.BR;
import com.zalvarex.module.butout.R;

public class ButoutActivityWxSignPageBindingImpl extends ButoutActivityWxSignPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivImage is looked up by id, into slot 5; mapBindings fills the other slots from the
        // views' binding tags.
        sViewsWithIds.put(R.id.ivImage, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ButoutActivityWxSignPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, slots 0 to 5, matching the indices read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ButoutActivityWxSignPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (count 0), which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Each binding tag was needed only to find its view and is cleared once the view is held
        // in a field.
        this.btnWxSign.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvMessage.setTag(null);
        // Tags the root with this binding so a later lookup from the root view returns it.
        setRootTag(root);
        // With both inputs still null, safeUnbox gives false, so this first pass starts the button
        // and mboundView3 as GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 alone covers both inputs, since 0x4 & 0x5 and 0x4
                // & 0x6 are both non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the value was
        // ignored; a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.isSign == variableId) {
            setIsSign((Boolean) variable);
        }
        else if (BR.plateNumber == variableId) {
            setPlateNumber((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlateNumber(@Nullable String PlateNumber) {
        this.mPlateNumber = PlateNumber;
        synchronized(this) {
            // Bits accumulate, so several setter calls before the next frame are handled by one
            // executeBindings pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.plateNumber);
        super.requestRebind();
    }
    @Override
    public void setIsSign(@Nullable Boolean IsSign) {
        this.mIsSign = IsSign;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSign);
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
            // Taking and clearing the flags under the setters' lock means a change made while
            // binding runs sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSign = mIsSign;
        java.lang.String plateNumber = mPlateNumber;
        java.lang.String stringValueOfTvMessageAndroidStringWechatSignAndroidStringWechatSignHasBeenReleased1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxIsSignViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSign = false;
        java.lang.CharSequence plateNumberTvMessageAndroidStringWechatCancelSignPlateNumberTvMessageAndroidStringWechatCancelSignValTv = null;
        java.lang.String stringValueOfPlateNumberTvMessageAndroidStringWechatCancelSign = null;

        // 0x5 is isSign or invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isSign)
                androidxDatabindingViewDataBindingSafeUnboxIsSign = androidx.databinding.ViewDataBinding.safeUnbox(isSign);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSign) {
                        // These extra bits are set only in the local dirtyFlags copy and never
                        // reach mDirtyFlags.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isSign) ? android.view.View.VISIBLE : android.view.View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsSignViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsSign) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Example: isSign true gives VISIBLE and the first of the two fixed strings for
            // tvMessage; false or null gives GONE and the second.
            stringValueOfTvMessageAndroidStringWechatSignAndroidStringWechatSignHasBeenReleased1 = ((androidxDatabindingViewDataBindingSafeUnboxIsSign) ? ("\u5df2\u89e3\u9664\u5fae\u4fe1\u7b7e\u7ea6") : ("\u5fae\u4fe1\u7b7e\u7ea6\u6210\u529f"));
        }
        // 0x6 is plateNumber or invalidateAll; after only setPlateNumber (flags 0x2) this block
        // runs and both isSign blocks are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // The plate number followed by a fixed suffix, later shown in mboundView3.
                stringValueOfPlateNumberTvMessageAndroidStringWechatCancelSign = (plateNumber)
                    + ("\u7684\u8f66\u4e3b\uff0c\u60a8\u5df2\u89e3\u9664\u5fae\u4fe1\u7b7e\u7ea6\uff0c\u53ef\u518d\u6b21\u91cd\u65b0\u7b7e\u7ea6");
                // The plate as formatted by TextHandleUtil, later shown in mboundView2.
                plateNumberTvMessageAndroidStringWechatCancelSignPlateNumberTvMessageAndroidStringWechatCancelSignValTv = TextHandleUtil.licensePlateTextHandle(plateNumber);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnWxSign.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsSignViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsSignViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, stringValueOfTvMessageAndroidStringWechatSignAndroidStringWechatSignHasBeenReleased1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, plateNumberTvMessageAndroidStringWechatCancelSignPlateNumberTvMessageAndroidStringWechatCancelSignValTv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfPlateNumberTvMessageAndroidStringWechatCancelSign);
        }
    }
    // dirty flag: 0x1L isSign, 0x2L plateNumber, 0x4L invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
