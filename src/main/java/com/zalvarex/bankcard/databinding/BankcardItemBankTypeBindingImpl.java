/*
 * Binds one CanSignBank to a bank row layout, which shows the bank icon, the pay method name and
 * the service-rate text. setBank, or setVariable with BR.bank, stores the bean, sets dirty bit 0x1
 * and asks for a rebind. executeBindings later takes a copy of the flags and clears them under the
 * lock, reads the bean's getters once and pushes the values to the views. The constructor maps
 * five view slots and calls invalidateAll, so the first pass runs even if no bank is ever set.
 * mDirtyFlags is the only state shared between setters and the binding pass, and every access to
 * it synchronizes on this.
 */
package com.zalvarex.bankcard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.bankcard.BR;
import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.bean.CanSignBank;

public class BankcardItemBankTypeBindingImpl extends BankcardItemBankTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_more is looked up by id, into slot 4. Slots 0 to 3 are found through their
        // binding tags, which the constructor then clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_more, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public BankcardItemBankTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array and must cover slots 0 to 4, which the private
        // constructor reads and casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BankcardItemBankTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalvarex.bankcard.view.DyeAbsorptionImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.ivBank.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. executeBindings tests the mask 0x3, so either
                // this bit or the bank bit 0x1 triggers a full pass.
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
        // Any other variable id leaves the binding unchanged and returns false, so a caller can
        // tell the variable is not part of this layout.
        if (BR.bank == variableId) {
            setBank((CanSignBank) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBank(@Nullable CanSignBank Bank) {
        this.mBank = Bank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable bank property are notified before the rebind is queued.
        notifyPropertyChanged(BR.bank);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched and a field change never
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setBank that arrives during
            // the pass sets a fresh bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mBankIconEmptyJavaLangStringEmptyMBankIcon = null;
        java.lang.String mBankPayMethodName = null;
        java.lang.String mBankIcon = null;
        com.zalvarex.bankcard.bean.CanSignBank mBank = this.mBank;
        boolean mBankIconEmpty = false;
        java.lang.String mBankServRate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bank all three strings stay null. The text views are then set to
                // null, and the icon becomes "" through the fallback below.
                if (mBank != null) {
                    // read mBank.payMethodName
                    mBankPayMethodName = mBank.getPayMethodName();
                    // read mBank.icon
                    mBankIcon = mBank.getIcon();
                    // read mBank.showServRate()
                    mBankServRate = mBank.showServRate();
                }


                // read mBank.icon == null
                mBankIconEmpty = (mBankIcon == null);
            // Bits 0x8 and 0x4 only mark which branch of the icon fallback applies. They are set
            // on the local copy, and nothing later reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(mBankIconEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // a missing icon is bound as an empty string
                mBankIconEmptyJavaLangStringEmptyMBankIcon = ((mBankIconEmpty) ? ("") : (mBankIcon));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a bank with a null icon sends "" to loadImage, with a null placeholder
            // drawable.
            com.zalvarex.bankcard.bind.BindingHelper.loadImage(this.ivBank, mBankIconEmptyJavaLangStringEmptyMBankIcon, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mBankPayMethodName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mBankServRate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
