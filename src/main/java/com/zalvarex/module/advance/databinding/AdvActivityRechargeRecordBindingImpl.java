/*
 * Binds a recharge-record layout to three variables (a warning summary, wallet info and a user
 * service) and writes their values into text views and a head image. Each setter sets one bit in
 * mDirtyFlags and schedules a rebind. executeBindings then copies and clears those bits under the
 * object lock, reads only the inputs whose bit or the invalidate-all bit 0x8 is set, and updates
 * only the matching views. The frozen-amount text uses extra local bits 0x10–0x80 to choose
 * between a fixed label and a label that contains the amount.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvActivityRechargeRecordBindingImpl extends AdvActivityRechargeRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached only by ID take slots 7–11 of the bindings array; slots 0–6 hold the root
        // and the expression-bound views, which mapBindings finds by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlUserData, 7);
        sViewsWithIds.put(R.id.tvBalanceText, 8);
        sViewsWithIds.put(R.id.tvWarning, 9);
        sViewsWithIds.put(R.id.viewRefreshLayout, 10);
        sViewsWithIds.put(R.id.rvData, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public AdvActivityRechargeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots must cover the highest index used in sViewsWithIds, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdvActivityRechargeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local observable field count is 0 because none of the three variables is watched for
        // field changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            );
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvBalance.setTag(null);
        this.tvPhone.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; the single bit 0x8 triggers every group in
                // executeBindings, because each group mask (0x9, 0xa, 0xc) includes it.
                mDirtyFlags = 0x8L;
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
        // Unknown BR ids leave variableSet false, so callers can tell the variable does not belong
        // to this layout; a value of the wrong type fails at the cast.
        if (BR.summary == variableId) {
            setSummary((com.zalvarex.module.advance.bean.WarningSummary) variable);
        }
        else if (BR.data == variableId) {
            setData((com.zalvarex.module.advance.bean.WalletInfo) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.zalvarex.common.service.IUserService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummary(@Nullable com.zalvarex.module.advance.bean.WarningSummary Summary) {
        // Bit 0x1 is set under the same lock that executeBindings uses to copy and clear the
        // flags, so a change made during a pass is kept for the next one; requestRebind schedules
        // that pass rather than running it.
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }
    public void setData(@Nullable com.zalvarex.module.advance.bean.WalletInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setUser(@Nullable com.zalvarex.common.service.IUserService User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The extra bits 0x10–0x80 added below exist only in this local copy and are never
            // written back to mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String summaryLeftTargetAmount = null;
        com.zalvarex.module.advance.bean.WarningSummary summary = mSummary;
        java.lang.String summaryDeductibleTransAmount = null;
        com.zalvarex.module.advance.bean.WalletInfo data = mData;
        java.lang.String userUserName = null;
        java.lang.String userHead = null;
        java.lang.CharSequence tvPhonePhoneTextHandleUserUserPhone = null;
        com.zalvarex.common.service.IUserService user = mUser;
        java.lang.String dataFrozenAmountStrItTvTvContextGetResourcesGetString = null;
        java.lang.String tvPhoneUserUserPhone = null;
        java.lang.String frozenDataFrozenAmountStr = null;
        boolean empty0Float0Empty = false;
        boolean isZeroDataFrozenAmountStr = false;
        boolean dataFrozenAmountStrEmpty = false;

        // 0x9 is the summary bit 0x1 plus 0x8; a null summary leaves both strings null, which
        // clears the two text views.
        if ((dirtyFlags & 0x9L) != 0) {



                if (summary != null) {
                    // read summary.leftTargetAmount
                    summaryLeftTargetAmount = summary.leftTargetAmount;
                    // read summary.deductibleTransAmount
                    summaryDeductibleTransAmount = summary.deductibleTransAmount;
                }
        }
        // 0xa is the data bit 0x2 plus 0x8; null data gives a null frozen amount, which does not
        // equal "0".
        if ((dirtyFlags & 0xaL) != 0) {



                if (data != null) {
                    // read data.frozenAmountStr
                    frozenDataFrozenAmountStr = data.frozenAmountStr;
                }


                // read empty = "0".equals(dataFrozenAmountStr)
                empty0Float0Empty = ("0").equals(frozenDataFrozenAmountStr);
                if((dirtyFlags & 0xaL) != 0) {
                    // 0x20 marks an amount of exactly "0" and 0x10 any other value; only the 0x10
                    // case needs the emptiness test below.
                    if(empty0Float0Empty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read empty = "0".equals(dataFrozenAmountStr) ? true : false
                isZeroDataFrozenAmountStr = empty0Float0Empty;
        }
        // 0xc is the user bit 0x4 plus 0x8; phoneTextHandle runs even when user is null and then
        // receives null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (user != null) {
                    // read user.userName
                    userUserName = user.getUserName();
                    // read user.userPhone
                    tvPhoneUserUserPhone = user.getUserPhone();
                    // read user.userHead
                    userHead = user.getUserHead();
                }



                tvPhonePhoneTextHandleUserUserPhone = com.zalvarex.common.util.TextHandleUtil.phoneTextHandle(tvPhoneUserUserPhone);
        }
        if ((dirtyFlags & 0x10L) != 0) {


            if((dirtyFlags & 0x10L) != 0) {
                dataFrozenAmountStrEmpty = android.text.TextUtils.isEmpty(frozenDataFrozenAmountStr);
            }
        }
        // An amount of exactly "0" is handled like an empty one, so both reach the fixed label.
        if((dirtyFlags & 0xaL) != 0) {
            if(isZeroDataFrozenAmountStr) {
                    dataFrozenAmountStrEmpty = true;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // Examples: "12.5" gives 0x10 and then 0x40, so the label includes 12.5; "0" gives
                // 0x20 and then 0x80; null or "" gives 0x10 and then 0x80.
                if(dataFrozenAmountStrEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        // This builds the two-line label with the frozen amount placed between fixed text; under
        // 0x80 it is skipped and the fixed label is assigned further down.
        if ((dirtyFlags & 0x40L) != 0) {
                // amount still being refunded
                dataFrozenAmountStrItTvTvContextGetResourcesGetString = "可抵扣通行费金额\n" + frozenDataFrozenAmountStr + "元退款中";
        }

        if ((dirtyFlags & 0xcL) != 0) {

            com.base.library.util.ImageViewAttrAdapter.loadImageHead(this.ivHead, userHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, tvPhonePhoneTextHandleUserUserPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userUserName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, summaryDeductibleTransAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, summaryLeftTargetAmount);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // Exactly one of 0x40 and 0x80 is set whenever this group runs, so mboundView6
                // receives either the built label or the fixed one.
                if(dataFrozenAmountStrEmpty) {
                            dataFrozenAmountStrItTvTvContextGetResourcesGetString = "可抵扣通行金额\n(元)";
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataFrozenAmountStrItTvTvContextGetResourcesGetString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summary
        flag 1 (0x2L): data
        flag 2 (0x4L): user
        flag 3 (0x8L): null
        flag 4 (0x10L): "0".equals(data.frozenAmountStr) is false
        flag 5 (0x20L): "0".equals(data.frozenAmountStr) is true
        flag 6 (0x40L): frozen amount is neither "0" nor empty
        flag 7 (0x80L): frozen amount is "0" or empty
    flag mapping end*/
}
