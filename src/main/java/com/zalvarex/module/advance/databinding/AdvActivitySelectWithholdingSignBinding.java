package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for adv_activity_select_withholding_sign. Every field is final and assigned once, in
 * the constructor.
 */
public abstract class AdvActivitySelectWithholdingSignBinding extends ViewDataBinding {

    /**
     * The parameter order must match the argument order in the subclass constructor, which casts
     * each entry from its binding array. _localFieldCount is the number of observed local fields.
     */
    protected AdvActivitySelectWithholdingSignBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,  android.widget.Button btnSign,  android.widget.TextView btnSkipSign,  android.widget.CheckBox cbAgreement
        ,  android.widget.LinearLayout llSignedBank,  android.widget.RadioButton rbtnBank,  android.widget.RadioButton rbtnCls
        ,  android.widget.RadioButton rbtnWx,  android.widget.RadioGroup rgMethod,  androidx.recyclerview.widget.RecyclerView rvExistingBankCard
        ,  android.widget.TextView tvLicensePlate,  android.widget.TextView tvWithholdingMessage,  android.widget.TextView tvWithholdingTitle
        ,  android.widget.FrameLayout viewFragment, com.zalvarex.module.advance.databinding.AdvLayoutWithholdingBankBinding viewWithholdingBank
        ,  android.widget.LinearLayout viewWithholdingTitle
    ) {
        // The base class must be set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSign = btnSign;
        this.btnSkipSign = btnSkipSign;
        this.cbAgreement = cbAgreement;
        this.llSignedBank = llSignedBank;
        this.rbtnBank = rbtnBank;
        this.rbtnCls = rbtnCls;
        this.rbtnWx = rbtnWx;
        this.rgMethod = rgMethod;
        this.rvExistingBankCard = rvExistingBankCard;
        this.tvLicensePlate = tvLicensePlate;
        this.tvWithholdingMessage = tvWithholdingMessage;
        this.tvWithholdingTitle = tvWithholdingTitle;
        this.viewFragment = viewFragment;
        this.viewWithholdingBank = viewWithholdingBank;
        this.viewWithholdingTitle = viewWithholdingTitle;
    }
    public final android.widget.Button btnSign;
    public final android.widget.TextView btnSkipSign;
    public final android.widget.CheckBox cbAgreement;
    public final android.widget.LinearLayout llSignedBank;
    public final android.widget.RadioButton rbtnBank;
    public final android.widget.RadioButton rbtnCls;
    public final android.widget.RadioButton rbtnWx;
    public final android.widget.RadioGroup rgMethod;
    public final androidx.recyclerview.widget.RecyclerView rvExistingBankCard;
    public final android.widget.TextView tvLicensePlate;
    public final android.widget.TextView tvWithholdingMessage;
    public final android.widget.TextView tvWithholdingTitle;
    public final android.widget.FrameLayout viewFragment;
    /**
     * This is a nested binding for an included layout, not a view. Its root view and its own
     * pending bindings are reached through it.
     */
    @NonNull
    public final com.zalvarex.module.advance.databinding.AdvLayoutWithholdingBankBinding viewWithholdingBank;
    public final android.widget.LinearLayout viewWithholdingTitle;
    /**
     * Inflates the layout and binds all of the views with IDs.
     * @param inflater The LayoutInflater used to inflate the view hierarchy.
     * @param root The parent of the inflated view hierarchy.
     * @param attachToRoot True if the inflated view hierarchy should be attached to {@code root}.
     * @return The binding of the inflated view hierarchy.
     */
    @NonNull
    public static AdvActivitySelectWithholdingSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Uses the default binding component. The four-argument overload is marked deprecated.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout and binds all of the views with IDs.
     * @param inflater The LayoutInflater used to inflate the view hierarchy.
     * @param root The parent of the inflated view hierarchy.
     * @param attachToRoot True if the inflated view hierarchy should be attached to {@code root}.
     * @param component The binding component to use for this binding.
     * @return The binding of the inflated view hierarchy.
     */
    @Deprecated
    @NonNull
    public static AdvActivitySelectWithholdingSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // Layout inflation and binding creation happen together here. Passing a non-null root
            // with attachToRoot false keeps the view detached.
            return ViewDataBinding.<AdvActivitySelectWithholdingSignBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.adv_activity_select_withholding_sign, root, attachToRoot, component);
    }
    /**
     * Inflates the layout without a parent and binds all of the views with IDs.
     * @param inflater The LayoutInflater used to inflate the view hierarchy.
     * @return The binding of the inflated view hierarchy.
     */
    @NonNull
    public static AdvActivitySelectWithholdingSignBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout without a parent and binds all of the views with IDs.
     * @param inflater The LayoutInflater used to inflate the view hierarchy.
     * @param component The binding component to use for this binding.
     * @return The binding of the inflated view hierarchy.
     */
    @Deprecated
    @NonNull
    public static AdvActivitySelectWithholdingSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            // With no parent, the returned root view must be attached by the caller.
            return ViewDataBinding.<AdvActivitySelectWithholdingSignBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.adv_activity_select_withholding_sign, null, false, component);
    }
    /**
     * Binds an already inflated view hierarchy.
     * @param view The root view of the hierarchy being bound.
     * @return A binding instance.
     */
    public static AdvActivitySelectWithholdingSignBinding bind(@NonNull View view) {
            // Uses the default binding component.
            return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view hierarchy.
     * @param view The root view of the hierarchy being bound.
     * @param component The binding component to use for this binding.
     * @return A binding instance.
     */
    @Deprecated
    public static AdvActivitySelectWithholdingSignBinding bind(@NonNull View view, @Nullable Object component) {
            // The view must be the root of this layout; the result is cast to this type.
            return (AdvActivitySelectWithholdingSignBinding)bind(component, view, com.zalvarex.module.advance.R.layout.adv_activity_select_withholding_sign);
    }
}
