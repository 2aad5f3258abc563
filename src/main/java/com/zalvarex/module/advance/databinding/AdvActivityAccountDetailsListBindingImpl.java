/*
 * Binds an account-details screen: a header with avatar, user name and formatted phone, two
 * summary amounts, and a wallet text that switches between a fixed label and a refund message
 * built from the frozen amount. Three setters store a summary, a user and a wallet, each ORs its
 * own bit into mDirtyFlags and each requests a rebind. executeBindings then takes and clears those
 * bits under the lock and refreshes only the views tied to the changed inputs. Bit 0x8 means a
 * full refresh and is part of every mask, so after invalidateAll every view group is recomputed.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.base.library.util.ImageViewAttrAdapter;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvActivityAccountDetailsListBindingImpl extends AdvActivityAccountDetailsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no bound expression are found by id and put in slots 7 to 9 of the
        // bindings array, after the slots for marked views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBalanceText, 7);
        sViewsWithIds.put(R.id.viewRefreshLayout, 8);
        sViewsWithIds.put(R.id.rvData, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public AdvActivityAccountDetailsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers slots 0 to 6 for views marked for binding in the layout,
        // plus slots 7 to 9 filled from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdvActivityAccountDetailsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            );
        // Once the views are found, the marker tags used to locate them are cleared so they are
        // not mistaken for a binding tag later.
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvBalance.setTag(null);
        this.tvPhone.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests writes
        // into all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 already covers all three inputs; this also
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was not taken.
        if (BR.summary == variableId) {
            setSummary((com.zalvarex.module.advance.bean.WarningSummary) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.zalvarex.common.service.IUserService) variable);
        }
        else if (BR.wallet == variableId) {
            setWallet((com.zalvarex.module.advance.bean.WalletInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable com.zalvarex.module.advance.bean.WarningSummary Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            // Bit 0x1 is read through mask 0x9 and refreshes only the two summary amounts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.zalvarex.common.service.IUserService User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setWallet(@Nullable com.zalvarex.module.advance.bean.WalletInfo Wallet) {
        this.mWallet = Wallet;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.wallet);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so no field change can ever require a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags inside one lock means a setter that runs during binding
        // leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mSummaryLeftTargetAmount = null;
        java.lang.String mSummaryDeductibleTransAmount = null;
        // Copying the inputs into locals lets one pass use a single consistent set, even if a
        // setter replaces a field meanwhile.
        com.zalvarex.module.advance.bean.WarningSummary Summary = mSummary;
        com.zalvarex.common.service.IUserService User = mUser;
        java.lang.String mUserUserPhone = null;
        java.lang.String mUserUserHead = null;
        java.lang.String mUserUserName = null;
        com.zalvarex.module.advance.bean.WalletInfo Wallet = mWallet;
        java.lang.String mWalletFrozenAmountStr = null;
        boolean androidTextTextUtilsIsEmptyMWalletFrozenAmountStr = false;
        java.lang.CharSequence textHandleUtilPhoneTextHandleMUserUserPhone = null;
        boolean mWalletFrozenAmountStrEquals0 = false;
        boolean frozenAmountZeroOrEmpty = false;
        java.lang.String mboundView6Text = null;


        // 0x9 is the summary bit or the full-refresh bit; a null summary leaves both amounts null,
        // and their text views are then given null text.
        if ((dirtyFlags & 0x9L) != 0) {



                if (Summary != null) {
                    // read Summary.leftTargetAmount
                    mSummaryLeftTargetAmount = Summary.leftTargetAmount;
                    // read Summary.deductibleTransAmount
                    mSummaryDeductibleTransAmount = Summary.deductibleTransAmount;
                }
        }
        // With a null user the phone stays null and is still passed to phoneTextHandle; the avatar
        // and name are then bound to null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (User != null) {
                    // read User.userPhone
                    mUserUserPhone = User.getUserPhone();
                    // read User.userHead
                    mUserUserHead = User.getUserHead();
                    // read User.userName
                    mUserUserName = User.getUserName();
                }


                // read TextHandleUtil.phoneTextHandle(User.userPhone)
                textHandleUtilPhoneTextHandleMUserUserPhone = com.zalvarex.common.util.TextHandleUtil.phoneTextHandle(mUserUserPhone);
        }
        // Bits 0x20 (equals "0") and 0x10 (not "0") exist only in this local copy and record which
        // branch was taken, so the isEmpty check runs only when it can change the result.
        if ((dirtyFlags & 0xcL) != 0) {



                if (Wallet != null) {
                    // read Wallet.frozenAmountStr
                    mWalletFrozenAmountStr = Wallet.frozenAmountStr;
                }


                // read "0".equals(Wallet.frozenAmountStr)
                mWalletFrozenAmountStrEquals0 = "0".equals(mWalletFrozenAmountStr);
            if((dirtyFlags & 0xcL) != 0) {
                if(mWalletFrozenAmountStrEquals0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {

                // read android.text.TextUtils.isEmpty(Wallet.frozenAmountStr)
                androidTextTextUtilsIsEmptyMWalletFrozenAmountStr = android.text.TextUtils.isEmpty(mWalletFrozenAmountStr);
        }
        // Worked cases: "12.50" gives false here and sets 0x40; "0" gives true without calling
        // isEmpty; an empty string or a null wallet gives null or "" to isEmpty, which yields
        // true; both of those set 0x80.
        if ((dirtyFlags & 0xcL) != 0) {

                // read "0".equals(Wallet.frozenAmountStr) ? true : android.text.TextUtils.isEmpty(Wallet.frozenAmountStr)
                frozenAmountZeroOrEmpty = mWalletFrozenAmountStrEquals0 ? true : androidTextTextUtilsIsEmptyMWalletFrozenAmountStr;
            if((dirtyFlags & 0xcL) != 0) {
                if(frozenAmountZeroOrEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // batch finished

        if ((dirtyFlags & 0x40L) != 0) {

                    // text with the frozen amount being refunded
                    mboundView6Text = "\u53ef\u62b5\u6263\u901a\u884c\u8d39\u91d1\u989d\n" + mWalletFrozenAmountStr + "\u5143\u9000\u6b3e\u4e2d";
        }
        // Final choice for the wallet text: when the amount is zero, empty or absent, the fixed
        // two-line label replaces the message built under 0x40; otherwise the built message, with
        // the amount placed between two fixed pieces of text, is kept.
        if ((dirtyFlags & 0xcL) != 0) {

                    mboundView6Text = frozenAmountZeroOrEmpty ? "\u53ef\u62b5\u6263\u901a\u884c\u91d1\u989d\n(\u5143)" : mboundView6Text;
        }

        // The avatar goes through the library's image adapter, and the phone is shown in the form
        // phoneTextHandle returns rather than as stored.
        if ((dirtyFlags & 0xaL) != 0) {

            ImageViewAttrAdapter.loadImageHead(this.ivHead, mUserUserHead);
            TextViewBindingAdapter.setText(this.tvPhone, textHandleUtilPhoneTextHandleMUserUserPhone);
            TextViewBindingAdapter.setText(this.tvUserName, mUserUserName);
        }
        // mboundView5 shows the summary's deductibleTransAmount and tvBalance its
        // leftTargetAmount.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, mSummaryDeductibleTransAmount);
            TextViewBindingAdapter.setText(this.tvBalance, mSummaryLeftTargetAmount);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, mboundView6Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
