/*
 * Binds a BankCard to one bank card list item: the bank icon loads from getIcon through
 * BindingHelper.loadImage, one text shows showBankName, another shows the card number, and the
 * card container is exposed by id. Setting the card marks flag 0x1L and requests a rebind.
 * executeBindings clears the flags under the lock and rewrites all three views when either flag is
 * set.
 */
package com.zalvarex.bankcard.databinding;
import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class BankcardItemBankCardBindingImpl extends BankcardItemBankCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card container is found by id; the root, icon and two texts are bound and come
        // from slots 0 to 3, giving size 5.
        sViewsWithIds.put(R.id.card_bank, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public BankcardItemBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BankcardItemBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.zalvarex.bankcard.view.DyeAbsorptionImageView) bindings[1]
            );
        // ivBank is bound to the icon URL, so its binding tag is cleared like those of the other
        // bound views.
        this.ivBank.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs from the constructor as well; 0x2L alone passes the 0x3L check, so the
                // first pass loads the icon and both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag, including one set by a pending setBankCard, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bankCard variable is accepted; other ids return false without changing state.
        if (BR.bankCard == variableId) {
            setBankCard((com.zalvarex.bankcard.bean.BankCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBankCard(@Nullable com.zalvarex.bankcard.bean.BankCard BankCard) {
        this.mBankCard = BankCard;
        synchronized(this) {
            // Flag updates share the lock with executeBindings, which reads and zeroes the flags
            // in one step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bankCard);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bankCardGetIcon = null;
        java.lang.String bankCardShowBankName = null;
        java.lang.String bankCardGetCardNo = null;
        com.zalvarex.bankcard.bean.BankCard bankCard = mBankCard;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null card leaves the icon, name and number null; loadImage then receives a
                // null URL with no placeholder, and both texts are set to null.
                if (bankCard != null) {
                    // read bankCard.getIcon()
                    bankCardGetIcon = bankCard.getIcon();
                    // read bankCard.showBankName()
                    bankCardShowBankName = bankCard.showBankName();
                    // read bankCard.getCardNo()
                    bankCardGetCardNo = bankCard.getCardNo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.zalvarex.bankcard.bind.BindingHelper.loadImage(this.ivBank, bankCardGetIcon, (android.graphics.drawable.Drawable) null);
            // showBankName never returns null for a non-null card, e.g. a debit card with no name
            // still shows the debit suffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bankCardShowBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bankCardGetCardNo);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankCard
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
