/*
 * Declares the typed view holder for a debit home fragment layout. Public final fields expose each
 * mapped view, and two bindable variables hold a WalletInfo and a WarningSummary. The constructor
 * only stores views that a subclass passes in after mapping the layout, and the abstract setters
 * leave it to that subclass how new data and summary values reach the views. The static inflate
 * overloads build the binding from R.layout.adv_fragment_debit_home through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.common.view.NoticeFrameLayout;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.WalletInfo;
import com.zalvarex.module.advance.bean.WarningSummary;

/**
 * Abstract: a concrete subclass must supply setData, setSummary and the rebinding that follows
 * them.
 */
public abstract class AdvFragmentDebitHomeBinding extends ViewDataBinding {
    /**
     * Each view field below is final and annotated NonNull, and the constructor assigns it once;
     * because the views belong to the inflated tree, holding this binding keeps that tree
     * reachable.
     */
    @NonNull
    public final Button btnClsFunction;
    @NonNull
    public final Button btnClsRepayment;
    @NonNull
    public final Button btnRecharge;
    @NonNull
    public final Button btnRepayment;
    @NonNull
    public final Button btnWXFunction;
    @NonNull
    public final EditText etRecharge;
    @NonNull
    public final ImageView ivCustomerService;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivOverdueServiceFee;
    @NonNull
    public final ImageView ivRepayment;
    @NonNull
    public final ImageView ivTitleBg;
    @NonNull
    public final ImageView ivToll;
    @NonNull
    public final LinearLayout llCommonProblem;
    @NonNull
    public final LinearLayout llNotice;
    @NonNull
    public final LinearLayout llRecharge;
    @NonNull
    public final LinearLayout llRepayment;
    @NonNull
    public final LinearLayout llToll;
    /**
     * This field shares the ll prefix with the LinearLayout fields but is typed FrameLayout, so
     * code that treats it as a LinearLayout would fail its cast.
     */
    @NonNull
    public final FrameLayout llWarning;
    @NonNull
    public final LinearLayout llWarningData;
    /**
     * A CardView, not a RelativeLayout, even though its name matches the rl fields.
     */
    @NonNull
    public final androidx.cardview.widget.CardView rlAdvert;
    @NonNull
    public final RelativeLayout rlClsRepayment;
    @NonNull
    public final RelativeLayout rlClsTips;
    @NonNull
    public final RelativeLayout rlMessage;
    @NonNull
    public final RelativeLayout rlOtheAmount;
    @NonNull
    public final RelativeLayout rlSystemNotice;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RelativeLayout rlUserData;
    @NonNull
    public final RelativeLayout rlWallet;
    @NonNull
    public final RelativeLayout rlWxTips;
    @NonNull
    public final RecyclerView rvAdvertTag;
    @NonNull
    public final RecyclerView rvCommonProblem;
    @NonNull
    public final RecyclerView rvHomeFunction;
    @NonNull
    public final RecyclerView rvRecharge;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Held as a plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View titleBar;
    @NonNull
    public final TextView tvCarNum;
    @NonNull
    public final TextView tvClsRepaymentMessage;
    @NonNull
    public final TextView tvClsTipsMessage;
    @NonNull
    public final TextView tvClsTipsTitle;
    @NonNull
    public final TextView tvLeastBalance;
    @NonNull
    public final TextView tvLicensePlate;
    @NonNull
    public final TextView tvLicensePlateText;
    /**
     * Declared as NoticeFrameLayout, unlike the other tv fields, which are TextView.
     */
    @NonNull
    public final NoticeFrameLayout tvNotice;
    @NonNull
    public final TextView tvOverdueServiceFee;
    @NonNull
    public final TextView tvOverdueServiceFeeText;
    @NonNull
    public final TextView tvPunishAmount;
    @NonNull
    public final TextView tvRepayFeeTips;
    @NonNull
    public final TextView tvRepayment;
    @NonNull
    public final TextView tvRepaymentServiceFee;
    @NonNull
    public final TextView tvSystemNotice;
    @NonNull
    public final TextView tvSystemNoticeView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvToll;
    @NonNull
    public final TextView tvTollStatus;
    @NonNull
    public final TextView tvTollText;
    @NonNull
    public final TextView tvWarningNum;
    @NonNull
    public final TextView tvWarningStataus;
    @NonNull
    public final TextView tvWarningStatausText;
    @NonNull
    public final TextView tvWxTipsMessage;
    @NonNull
    public final TextView tvWxTipsTitle;
    @NonNull
    public final View viewMessageDot;
    @NonNull
    public final RelativeLayout viewOverdueServiceFee;
    /**
     * Typed as the SmartRefreshLayout library class, so refresh listeners and refresh-finish calls
     * come from that library's API.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout viewRefreshLayout;
    @NonNull
    public final RelativeLayout viewRepaymentServiceFee;
    @NonNull
    public final RelativeLayout viewToll;
    @NonNull
    public final com.base.library.widget.LoopViewPager vpAdvert;
    /**
     * Backing value for getData; it stays null until something assigns it, such as a subclass's
     * setData. Bindable marks it as a source of property-change notifications.
     */
    @Bindable
    protected WalletInfo mData;
    /**
     * Backing value for getSummary, with the same null-until-set rule as mData.
     */
    @Bindable
    protected WarningSummary mSummary;

    /**
     * Protected because only a subclass that has already mapped the layout can supply these views.
     * The parameters are positional, so adding or reordering a view means changing this signature
     * and every caller in the same order.
     */
    protected AdvFragmentDebitHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnClsFunction, Button btnClsRepayment, Button btnRecharge,
        Button btnRepayment, Button btnWXFunction, EditText etRecharge,
        ImageView ivCustomerService, ImageView ivMessage, ImageView ivOverdueServiceFee,
        ImageView ivRepayment, ImageView ivTitleBg, ImageView ivToll,
        LinearLayout llCommonProblem, LinearLayout llNotice, LinearLayout llRecharge,
        LinearLayout llRepayment, LinearLayout llToll, FrameLayout llWarning,
        LinearLayout llWarningData, androidx.cardview.widget.CardView rlAdvert,
        RelativeLayout rlClsRepayment, RelativeLayout rlClsTips, RelativeLayout rlMessage,
        RelativeLayout rlOtheAmount, RelativeLayout rlSystemNotice, RelativeLayout rlTitle,
        RelativeLayout rlUserData, RelativeLayout rlWallet, RelativeLayout rlWxTips,
        RecyclerView rvAdvertTag, RecyclerView rvCommonProblem, RecyclerView rvHomeFunction,
        RecyclerView rvRecharge, NestedScrollView scrollView, View titleBar,
        TextView tvCarNum, TextView tvClsRepaymentMessage, TextView tvClsTipsMessage,
        TextView tvClsTipsTitle, TextView tvLeastBalance, TextView tvLicensePlate,
        TextView tvLicensePlateText, NoticeFrameLayout tvNotice, TextView tvOverdueServiceFee,
        TextView tvOverdueServiceFeeText, TextView tvPunishAmount, TextView tvRepayFeeTips,
        TextView tvRepayment, TextView tvRepaymentServiceFee, TextView tvSystemNotice,
        TextView tvSystemNoticeView, TextView tvTitle, TextView tvToll,
        TextView tvTollStatus, TextView tvTollText, TextView tvWarningNum,
        TextView tvWarningStataus, TextView tvWarningStatausText, TextView tvWxTipsMessage,
        TextView tvWxTipsTitle, View viewMessageDot, RelativeLayout viewOverdueServiceFee,
        com.scwang.smartrefresh.layout.SmartRefreshLayout viewRefreshLayout,
        RelativeLayout viewRepaymentServiceFee, RelativeLayout viewToll,
        com.base.library.widget.LoopViewPager vpAdvert) {
        // The superclass must be initialised first; _localFieldCount sizes the table it uses for
        // the observable fields the layout listens to.
        super(_bindingComponent, _root, _localFieldCount);
        // These are plain stores. NonNull is only an annotation and nothing here checks it, so a
        // view absent from the layout would be stored as null.
        this.btnClsFunction = btnClsFunction;
        this.btnClsRepayment = btnClsRepayment;
        this.btnRecharge = btnRecharge;
        this.btnRepayment = btnRepayment;
        this.btnWXFunction = btnWXFunction;
        this.etRecharge = etRecharge;
        this.ivCustomerService = ivCustomerService;
        this.ivMessage = ivMessage;
        this.ivOverdueServiceFee = ivOverdueServiceFee;
        this.ivRepayment = ivRepayment;
        this.ivTitleBg = ivTitleBg;
        this.ivToll = ivToll;
        this.llCommonProblem = llCommonProblem;
        this.llNotice = llNotice;
        this.llRecharge = llRecharge;
        this.llRepayment = llRepayment;
        this.llToll = llToll;
        this.llWarning = llWarning;
        this.llWarningData = llWarningData;
        this.rlAdvert = rlAdvert;
        this.rlClsRepayment = rlClsRepayment;
        this.rlClsTips = rlClsTips;
        this.rlMessage = rlMessage;
        this.rlOtheAmount = rlOtheAmount;
        this.rlSystemNotice = rlSystemNotice;
        this.rlTitle = rlTitle;
        this.rlUserData = rlUserData;
        this.rlWallet = rlWallet;
        this.rlWxTips = rlWxTips;
        this.rvAdvertTag = rvAdvertTag;
        this.rvCommonProblem = rvCommonProblem;
        this.rvHomeFunction = rvHomeFunction;
        this.rvRecharge = rvRecharge;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.tvCarNum = tvCarNum;
        this.tvClsRepaymentMessage = tvClsRepaymentMessage;
        this.tvClsTipsMessage = tvClsTipsMessage;
        this.tvClsTipsTitle = tvClsTipsTitle;
        this.tvLeastBalance = tvLeastBalance;
        this.tvLicensePlate = tvLicensePlate;
        this.tvLicensePlateText = tvLicensePlateText;
        this.tvNotice = tvNotice;
        this.tvOverdueServiceFee = tvOverdueServiceFee;
        this.tvOverdueServiceFeeText = tvOverdueServiceFeeText;
        this.tvPunishAmount = tvPunishAmount;
        this.tvRepayFeeTips = tvRepayFeeTips;
        this.tvRepayment = tvRepayment;
        this.tvRepaymentServiceFee = tvRepaymentServiceFee;
        this.tvSystemNotice = tvSystemNotice;
        this.tvSystemNoticeView = tvSystemNoticeView;
        this.tvTitle = tvTitle;
        this.tvToll = tvToll;
        this.tvTollStatus = tvTollStatus;
        this.tvTollText = tvTollText;
        this.tvWarningNum = tvWarningNum;
        this.tvWarningStataus = tvWarningStataus;
        this.tvWarningStatausText = tvWarningStatausText;
        this.tvWxTipsMessage = tvWxTipsMessage;
        this.tvWxTipsTitle = tvWxTipsTitle;
        this.viewMessageDot = viewMessageDot;
        this.viewOverdueServiceFee = viewOverdueServiceFee;
        this.viewRefreshLayout = viewRefreshLayout;
        this.viewRepaymentServiceFee = viewRepaymentServiceFee;
        this.viewToll = viewToll;
        this.vpAdvert = vpAdvert;
    }

    /**
     * Subclass implementations decide how a new WalletInfo reaches the views; the annotation
     * allows null.
     */
    public abstract void setData(@Nullable WalletInfo data);
    public abstract void setSummary(@Nullable WarningSummary summary);
    /**
     * Returns whatever was last stored in mData without running pending bindings first.
     */
    @Nullable
    public WalletInfo getData() {
        return mData;
    }

    @Nullable
    public WarningSummary getSummary() {
        return mSummary;
    }

    /**
     * Per LayoutInflater rules, the layout is added to root when attachToRoot is true; otherwise
     * root only supplies layout params. The default binding component is used.
     */
    @NonNull
    public static AdvFragmentDebitHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated variant that takes the component as Object and passes it through to
     * inflateInternal, which gives it to the binding it creates.
     */
    @NonNull
    @Deprecated
    public static AdvFragmentDebitHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdvFragmentDebitHomeBinding)ViewDataBinding.<AdvFragmentDebitHomeBinding>inflateInternal(inflater, R.layout.adv_fragment_debit_home, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the root's layout params from XML are not
     * resolved against a parent until the caller adds the view.
     */
    @NonNull
    public static AdvFragmentDebitHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvFragmentDebitHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AdvFragmentDebitHomeBinding)ViewDataBinding.<AdvFragmentDebitHomeBinding>inflateInternal(inflater, R.layout.adv_fragment_debit_home, null, false, component);
    }
    /**
     * Wraps an existing view inflated from adv_fragment_debit_home, using the default component.
     */
    public static AdvFragmentDebitHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdvFragmentDebitHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for view under this layout id and casts it to this type.
        return (AdvFragmentDebitHomeBinding)bind(component, view, R.layout.adv_fragment_debit_home);
    }
}
