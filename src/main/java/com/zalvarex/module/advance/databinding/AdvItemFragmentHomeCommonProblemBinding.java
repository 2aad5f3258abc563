/*
 * Declares public references to the views of the adv_item_fragment_home_common_problem layout plus
 * a bindable QuestionInfo item. Static factories either inflate that layout or bind a view already
 * inflated from it. Each factory passes the same layout resource to
 * ViewDataBinding.inflateInternal or bind, so the object returned is the concrete subclass the
 * data binding library registers for that layout. Callers set the item through setItem, whose body
 * is in the subclass.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.QuestionInfo;

public abstract class AdvItemFragmentHomeCommonProblemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final RelativeLayout rlProblem;
    @NonNull
    public final TextView tvAnswer;
    @NonNull
    public final TextView tvProblem;
    @NonNull
    public final View viewDiving;
    /**
     * Holds the last value given to setItem; the subclass reads it when rebinding, so it is null
     * until an item is set.
     */
    @Bindable
    protected QuestionInfo mItem;

    /**
     * The subclass passes the views in this parameter order from its mapped array, so reordering
     * the parameters would give a field the wrong view. _localFieldCount is the number of
     * observable fields the subclass tracks, and the subclass passes 0.
     */
    protected AdvItemFragmentHomeCommonProblemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMore,
                                                      RelativeLayout rlProblem, TextView tvAnswer, TextView tvProblem, View viewDiving) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMore = ivMore;
        this.rlProblem = rlProblem;
        this.tvAnswer = tvAnswer;
        this.tvProblem = tvProblem;
        this.viewDiving = viewDiving;
    }

    public abstract void setItem(@Nullable QuestionInfo Item);

    @Nullable
    public QuestionInfo getItem() {
        return mItem;
    }

    @NonNull
    public static AdvItemFragmentHomeCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent held by DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to apps that don't use data binding.
     */
    @NonNull
    @Deprecated
    public static AdvItemFragmentHomeCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies the layout parameters for the inflated view and, when attachToRoot is
        // true, also receives it as a child.
        return ViewDataBinding.<AdvItemFragmentHomeCommonProblemBinding>inflateInternal(inflater, R.layout.adv_item_fragment_home_common_problem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdvItemFragmentHomeCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to apps that don't use data binding.
     */
    @NonNull
    @Deprecated
    public static AdvItemFragmentHomeCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object bindingComponent) {
        // With no parent, the layout parameters declared on the XML root view are not applied, so
        // the caller must set them when adding the view to a container.
        return ViewDataBinding.<AdvItemFragmentHomeCommonProblemBinding>inflateInternal(inflater, R.layout.adv_item_fragment_home_common_problem, null, false, bindingComponent);
    }

    public static AdvItemFragmentHomeCommonProblemBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to apps that don't use data binding.
     */
    @Deprecated
    public static AdvItemFragmentHomeCommonProblemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds because the layout id selects this binding type; the view passed in must
        // be the root of that layout.
        return (AdvItemFragmentHomeCommonProblemBinding)bind(bindingComponent, view, R.layout.adv_item_fragment_home_common_problem);
    }
}
