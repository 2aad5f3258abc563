/*
 * Typed access to the adv_activity_account_details_list layout: a header image, a list, four text
 * views and a SmartRefreshLayout. It also carries three bindable inputs, for user, wallet and
 * warning summary. Each input is a protected @Bindable field with a concrete getter and an
 * abstract setter, so storing a value and refreshing views is left to the concrete subclass.
 * Instances come from the static inflate and bind factories, which pass this layout id to
 * ViewDataBinding and add DataBindingUtil's default component in the shorter overloads.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.module.advance.bean.WalletInfo;
import com.zalvarex.module.advance.bean.WarningSummary;

public abstract class AdvActivityAccountDetailsListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBalanceText;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final SmartRefreshLayout viewRefreshLayout;
    @Bindable
    protected IUserService mUser;
    @Bindable
    protected WalletInfo mWallet;
    @Bindable
    protected WarningSummary mSummary;

    /**
     * Only views are taken here, in alphabetical field order. The three inputs are not constructor
     * arguments and begin as null.
     */
    protected AdvActivityAccountDetailsListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivHead, RecyclerView rvData, TextView tvBalance,
            TextView tvBalanceText, TextView tvPhone, TextView tvUserName,
            SmartRefreshLayout viewRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.rvData = rvData;
        this.tvBalance = tvBalance;
        this.tvBalanceText = tvBalanceText;
        this.tvPhone = tvPhone;
        this.tvUserName = tvUserName;
        this.viewRefreshLayout = viewRefreshLayout;
    }

    /**
     * The concrete binding decides how the value is stored and when views refresh. Null is
     * accepted, as the annotation states.
     */
    public abstract void setUser(@Nullable IUserService user);

    /**
     * Returns the field as it is, which is null if nothing has been stored.
     */
    @Nullable
    public IUserService getUser() {
        return mUser;
    }

    /**
     * Same pattern as setUser: a nullable input whose storage and rebinding lie with the concrete
     * class.
     */
    public abstract void setWallet(@Nullable WalletInfo wallet);

    @Nullable
    public WalletInfo getWallet() {
        return mWallet;
    }

    /**
     * Like the other setters, this accepts null and leaves the handling to the concrete class.
     */
    public abstract void setSummary(@Nullable WarningSummary summary);

    @Nullable
    public WarningSummary getSummary() {
        return mSummary;
    }

    @NonNull
    public static AdvActivityAccountDetailsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdvActivityAccountDetailsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root. Either way, the returned object is the
        // binding, not root.
        return ViewDataBinding.<AdvActivityAccountDetailsListBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.adv_activity_account_details_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdvActivityAccountDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdvActivityAccountDetailsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, leaving the root view detached for the caller to place.
        return ViewDataBinding.<AdvActivityAccountDetailsListBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.adv_activity_account_details_list, null, false, component);
    }

    public static AdvActivityAccountDetailsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdvActivityAccountDetailsListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view must be the root of an adv_activity_account_details_list inflation for the lookup
        // by layout id to produce this class.
        return (AdvActivityAccountDetailsListBinding)bind(component, view, com.zalvarex.module.advance.R.layout.adv_activity_account_details_list);
    }
}
