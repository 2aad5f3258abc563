/*
 * Binding type for the activity_base_title layout, exposing its title bar parts and content
 * container as non-null fields. The inflate overloads inflate that layout, optionally under a
 * parent. The bind overloads wrap a view already inflated from it. Overloads without a component
 * use DataBindingUtil's default component.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.R;

public abstract class ActivityBaseTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLift;

    @NonNull
    public final ImageView ivRight;

    /**
     * Container below the title bar in which the page content sits.
     */
    @NonNull
    public final RelativeLayout rlContent;

    /**
     * Title bar row holding ivLift, tvTitle, ivRight and tvRitht.
     */
    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvRitht;

    @NonNull
    public final TextView tvTitle;

    /**
     * The six views are passed in this fixed order and stored unchanged in the final fields.
     */
    protected ActivityBaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivLift, ImageView ivRight, RelativeLayout rlContent, RelativeLayout rlTitle,
            TextView tvRitht, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLift = ivLift;
        this.ivRight = ivRight;
        this.rlContent = rlContent;
        this.rlTitle = rlTitle;
        this.tvRitht = tvRitht;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates activity_base_title under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<ActivityBaseTitleBinding>inflateInternal(inflater, R.layout.activity_base_title, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, leaving the caller to place the root view.
        return ViewDataBinding.<ActivityBaseTitleBinding>inflateInternal(inflater, R.layout.activity_base_title, null, false, component);
    }

    public static ActivityBaseTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBaseTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view from activity_base_title; the cast assumes the view came from
        // that layout.
        return (ActivityBaseTitleBinding)bind(component, view, R.layout.activity_base_title);
    }
}
