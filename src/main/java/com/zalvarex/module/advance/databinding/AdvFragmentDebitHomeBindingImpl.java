/*
 * Binds the debit home fragment layout to a WarningSummary, filling its warning texts, status
 * colour and punish-amount rows and painting two rounded-style backgrounds. The constructor maps
 * the 69 views from the inflated tree, clears their binding tags and calls invalidateAll, so the
 * first pass binds everything. setSummary or invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views they cover. Bit 0x2 means the summary changed, bit 0x4 means a full refresh, and bits 0x8
 * to 0x40 only record branch choices inside one pass.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvFragmentDebitHomeBindingImpl extends AdvFragmentDebitHomeBinding {

    /**
     * Null because the layout has no included sub-layouts whose bindings must be created along
     * with this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array: slots 10 to 68 are found by id, while
     * slots 0 to 9 are found through the binding tags that the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBg, 10);
        sViewsWithIds.put(R.id.rlWallet, 11);
        sViewsWithIds.put(R.id.titleBar, 12);
        sViewsWithIds.put(R.id.rlTitle, 13);
        sViewsWithIds.put(R.id.tvTitle, 14);
        sViewsWithIds.put(R.id.ivCustomerService, 15);
        sViewsWithIds.put(R.id.rlMessage, 16);
        sViewsWithIds.put(R.id.ivMessage, 17);
        sViewsWithIds.put(R.id.viewMessageDot, 18);
        sViewsWithIds.put(R.id.viewRefreshLayout, 19);
        sViewsWithIds.put(R.id.scrollView, 20);
        sViewsWithIds.put(R.id.rlUserData, 21);
        sViewsWithIds.put(R.id.llWarningData, 22);
        sViewsWithIds.put(R.id.tvNotice, 23);
        sViewsWithIds.put(R.id.tvWarningStatausText, 24);
        sViewsWithIds.put(R.id.tvLicensePlateText, 25);
        sViewsWithIds.put(R.id.tvLicensePlate, 26);
        sViewsWithIds.put(R.id.rvHomeFunction, 27);
        sViewsWithIds.put(R.id.rlSystemNotice, 28);
        sViewsWithIds.put(R.id.tvSystemNotice, 29);
        sViewsWithIds.put(R.id.tvSystemNoticeView, 30);
        sViewsWithIds.put(R.id.rlWxTips, 31);
        sViewsWithIds.put(R.id.btnWXFunction, 32);
        sViewsWithIds.put(R.id.tvWxTipsTitle, 33);
        sViewsWithIds.put(R.id.tvWxTipsMessage, 34);
        sViewsWithIds.put(R.id.rlClsTips, 35);
        sViewsWithIds.put(R.id.btnClsFunction, 36);
        sViewsWithIds.put(R.id.tvClsTipsTitle, 37);
        sViewsWithIds.put(R.id.tvClsTipsMessage, 38);
        sViewsWithIds.put(R.id.rlClsRepayment, 39);
        sViewsWithIds.put(R.id.btnClsRepayment, 40);
        sViewsWithIds.put(R.id.tvClsRepaymentMessage, 41);
        sViewsWithIds.put(R.id.rlAdvert, 42);
        sViewsWithIds.put(R.id.vpAdvert, 43);
        sViewsWithIds.put(R.id.rvAdvertTag, 44);
        sViewsWithIds.put(R.id.llRecharge, 45);
        sViewsWithIds.put(R.id.rvRecharge, 46);
        sViewsWithIds.put(R.id.rlOtheAmount, 47);
        sViewsWithIds.put(R.id.btnRecharge, 48);
        sViewsWithIds.put(R.id.etRecharge, 49);
        sViewsWithIds.put(R.id.llRepayment, 50);
        sViewsWithIds.put(R.id.ivRepayment, 51);
        sViewsWithIds.put(R.id.tvRepayment, 52);
        sViewsWithIds.put(R.id.tvRepayFeeTips, 53);
        sViewsWithIds.put(R.id.btnRepayment, 54);
        sViewsWithIds.put(R.id.viewRepaymentServiceFee, 55);
        sViewsWithIds.put(R.id.tvRepaymentServiceFee, 56);
        sViewsWithIds.put(R.id.viewOverdueServiceFee, 57);
        sViewsWithIds.put(R.id.ivOverdueServiceFee, 58);
        sViewsWithIds.put(R.id.tvOverdueServiceFeeText, 59);
        sViewsWithIds.put(R.id.tvOverdueServiceFee, 60);
        sViewsWithIds.put(R.id.viewToll, 61);
        sViewsWithIds.put(R.id.ivToll, 62);
        sViewsWithIds.put(R.id.tvTollText, 63);
        sViewsWithIds.put(R.id.llToll, 64);
        sViewsWithIds.put(R.id.tvToll, 65);
        sViewsWithIds.put(R.id.tvTollStatus, 66);
        sViewsWithIds.put(R.id.llCommonProblem, 67);
        sViewsWithIds.put(R.id.rvCommonProblem, 68);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views at slots 5 and 7 have no public field in the superclass and are kept here so
     * executeBindings can switch their visibility with the punish amount.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.view.View mboundView7;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 69 is the size of the bindings array, one slot per mapped view, from 0 to 68; it must cover
     * the highest index in sViewsWithIds.
     */
    public AdvFragmentDebitHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    private AdvFragmentDebitHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[54]
            , (android.widget.Button) bindings[32]
            , (android.widget.EditText) bindings[49]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[68]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (com.zalvarex.common.view.NoticeFrameLayout) bindings[23]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[18]
            , (android.widget.RelativeLayout) bindings[57]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[61]
            , (com.base.library.widget.LoopViewPager) bindings[43]
            );
        // Clearing the tags that mapBindings used to find these views returns them to a plain
        // state, so later code using view tags does not see binding markers.
        this.llNotice.setTag(null);
        this.llWarning.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCarNum.setTag(null);
        this.tvLeastBalance.setTag(null);
        this.tvPunishAmount.setTag(null);
        this.tvWarningNum.setTag(null);
        this.tvWarningStataus.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it again.
        setRootTag(root);
        // Runs last, after every field is assigned, because the scheduled executeBindings reads
        // those fields.
        invalidateAll();
    }

    /**
     * Setting only 0x4 still triggers every binding: the summary views test mask 0x6, which
     * includes 0x4, and the background calls test 0x4 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit waits for executeBindings, which resets the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id other than data or summary so the caller knows the variable was not
     * taken; a value of the wrong type for a known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.zalvarex.module.advance.bean.WalletInfo) variable);
        }
        else if (BR.summary == variableId) {
            setSummary((com.zalvarex.module.advance.bean.WarningSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; it sets no dirty bit and schedules no rebind.
     */
    @Override
    public void setData(@Nullable com.zalvarex.module.advance.bean.WalletInfo Data) {
        this.mData = Data;
    }

    /**
     * Marks bit 0x2, fires the summary property change for observers, then schedules a pass in
     * which executeBindings rereads every summary value.
     */
    @Override
    public void setSummary(@Nullable com.zalvarex.module.advance.bean.WarningSummary Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    /**
     * Always false: with zero local fields, no observable change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the summary once into a local so a concurrent setSummary cannot change it halfway
     * through the pass. It then computes every value before touching any view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.zalvarex.module.advance.bean.WarningSummary summary = mSummary;
        int summaryStatusTextColor = 0;
        java.lang.String summaryInBlackValidTimes = null;
        java.lang.String summaryPlateNumberCount = null;
        boolean javaLangStringNullEqualsSummaryPunishAmount = false;
        boolean summaryPunishAmountEmptyBooleanTrueJavaLangStringNullEqualsSummaryPunishAmount = false;
        boolean summaryPunishAmountEmpty = false;
        java.lang.String summaryPunishAmount = null;
        java.lang.String summaryStatusText = null;
        int summaryPunishAmountEmptyJavaLangStringNullEqualsSummaryPunishAmountViewGONEViewVISIBLE = 0;
        java.lang.String summaryLeftTargetAmount = null;

        // Snapshot and reset happen together under the lock, so bits set during this pass survive
        // for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null summary leaves every string null and the colour 0. TextUtils.isEmpty(null) is
        // true, so the punish rows are hidden, the texts are cleared and the status colour becomes
        // 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (summary != null) {
                    // read summary.punishAmount
                    summaryPunishAmount = summary.punishAmount;
                    // read summary.inBlackValidTimes
                    summaryInBlackValidTimes = summary.inBlackValidTimes;
                    // read summary.leftTargetAmount
                    summaryLeftTargetAmount = summary.leftTargetAmount;
                    // read summary.plateNumberCount
                    summaryPlateNumberCount = summary.plateNumberCount;
                    // read summary.getStatusText()
                    summaryStatusText = summary.getStatusText();
                    // read summary.getStatusTextColor()
                    summaryStatusTextColor = summary.getStatusTextColor();
                }


                // read TextUtils.isEmpty(summary.punishAmount)
                summaryPunishAmountEmpty = android.text.TextUtils.isEmpty(summaryPunishAmount);
            // The branch bits record which side of the isEmpty ternary applies. Bit 0x10 marks an
            // empty amount and bit 0x8 a non-empty one, and the next block tests bit 0x8.
            if((dirtyFlags & 0x6L) != 0) {
                if(summaryPunishAmountEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // The "null" string test runs only when the amount is non-empty. For a null amount, bit
        // 0x10 is set, this block is skipped and the flag stays false.
        if ((dirtyFlags & 0x8L) != 0) {

                // read "null".equals(summary.punishAmount)
                javaLangStringNullEqualsSummaryPunishAmount = "null".equals(summaryPunishAmount);
        }
        // Worked cases: amount "" gives isEmpty true and GONE. Amount "null" gives isEmpty false,
        // then equals true, and GONE. Amount "12.50" gives both tests false and VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read TextUtils.isEmpty(summary.punishAmount) ? true : "null".equals(summary.punishAmount)
                summaryPunishAmountEmptyBooleanTrueJavaLangStringNullEqualsSummaryPunishAmount = ((summaryPunishAmountEmpty) ? (true) : (javaLangStringNullEqualsSummaryPunishAmount));
            // Bits 0x40 and 0x20 record the combined result in the same way; only the ternary that
            // follows uses that result.
            if((dirtyFlags & 0x6L) != 0) {
                if(summaryPunishAmountEmptyBooleanTrueJavaLangStringNullEqualsSummaryPunishAmount) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // hidden when the punish amount is empty or the text "null"
                summaryPunishAmountEmptyJavaLangStringNullEqualsSummaryPunishAmountViewGONEViewVISIBLE = ((summaryPunishAmountEmptyBooleanTrueJavaLangStringNullEqualsSummaryPunishAmount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // These backgrounds depend on no variable, so they are applied only on a full refresh,
        // such as the constructor's first pass, and not on summary changes.
        if ((dirtyFlags & 0x4L) != 0) {

            // Uses the white19 colour resource resolved against the view. The two calls differ
            // only in where the pair of 9f values sits among the first eight float arguments.
            com.base.library.widget.Drawables.setViewBackground(this.llNotice, 0, getColorFromResource(llNotice, R.color.white19), 0
                   , 0f, 0f, 0f, 0f, 9f, 0f, 9f, 0f
                   , null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                   , null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                   , null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                   , null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                   , null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                   , null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                   , null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                   , null, null, null, null, null, null, null);
            com.base.library.widget.Drawables.setViewBackground(this.llWarning, 0, getColorFromResource(llWarning, R.color.white19), 0
                   , 0f, 0f, 0f, 0f, 0f, 9f, 0f, 9f
                   , null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                   , null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                   , null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                   , null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                   , null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                   , null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                   , null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                   , null, null, null, null, null, null, null);
        }
        // Both rows use one visibility value, so the punish-amount container and the view at slot
        // 7 always show or hide together.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView5.setVisibility(summaryPunishAmountEmptyJavaLangStringNullEqualsSummaryPunishAmountViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(summaryPunishAmountEmptyJavaLangStringNullEqualsSummaryPunishAmountViewGONEViewVISIBLE);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, so repeated passes do not reset unchanged views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarNum, summaryPlateNumberCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeastBalance, summaryLeftTargetAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPunishAmount, summaryPunishAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningNum, summaryInBlackValidTimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningStataus, summaryStatusText);
            // The status colour is applied on every summary pass, so a null summary sets the
            // colour value to 0.
            this.tvWarningStataus.setTextColor(summaryStatusTextColor);
        }
    }
}
