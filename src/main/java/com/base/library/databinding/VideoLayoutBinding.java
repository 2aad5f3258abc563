/*
 * Binding type for the video_layout player screen, exposing its twelve id'd controls as non-null
 * fields. These are the video surface, back button and title, loading overlay, status overlay, and
 * a bottom bar with position text, seek bar, duration text and fullscreen button. A concrete
 * subclass fills the fields from the inflated tree. The static factories inflate or bind through
 * the layout id.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.R;

public abstract class VideoLayoutBinding extends ViewDataBinding {
    /**
     * Comes from the view with id bottom_seek_progress, the only id whose spelling differs from
     * its field name.
     */
    @NonNull
    public final SeekBar bottomSeekProgress;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivVideoStatus;

    /**
     * Progress indicator inside viewLoading.
     */
    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final SurfaceView svVideo;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    /**
     * Overlay group holding the loading indicator.
     */
    @NonNull
    public final LinearLayout viewLoading;

    /**
     * Overlay group holding ivVideoStatus and tvStatus.
     */
    @NonNull
    public final LinearLayout viewVideoStatus;

    /**
     * Parameters arrive in alphabetical field order, which the subclass must match when it passes
     * views in.
     */
    protected VideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SeekBar bottomSeekProgress, TextView current, ImageView fullscreen, ImageView ivBack,
            ImageView ivVideoStatus, ProgressBar loading, SurfaceView svVideo, TextView total,
            TextView tvStatus, TextView tvTitle, LinearLayout viewLoading,
            LinearLayout viewVideoStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSeekProgress = bottomSeekProgress;
        this.current = current;
        this.fullscreen = fullscreen;
        this.ivBack = ivBack;
        this.ivVideoStatus = ivVideoStatus;
        this.loading = loading;
        this.svVideo = svVideo;
        this.total = total;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.viewLoading = viewLoading;
        this.viewVideoStatus = viewVideoStatus;
    }

    @NonNull
    public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates video_layout under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<VideoLayoutBinding>inflateInternal(inflater, R.layout.video_layout, root, attachToRoot, component);
    }

    @NonNull
    public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and leaves the caller to place the root.
        return ViewDataBinding.<VideoLayoutBinding>inflateInternal(inflater, R.layout.video_layout, null, false, component);
    }

    public static VideoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing video_layout view; the cast assumes the view came from that layout.
        return (VideoLayoutBinding)bind(component, view, R.layout.video_layout);
    }
}
