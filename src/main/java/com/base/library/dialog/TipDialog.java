/*
 * Shows a small tip dialog whose content is one of five Lottie layouts, chosen by an icon type,
 * with an optional line of text. The Builder stores the icon type and tip word. create() inflates
 * the matching layout, fills tv_tips and attaches an animator listener to animation_view. When a
 * success or fail animation ends, that listener calls the dialog's own AnimationListener and then
 * dismisses the dialog, so those two types close themselves. Loading, info and nothing stay open
 * until dismissed. When the dialog is first created, its window width is set to wrap the content.
 */
package com.base.library.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.R;
import com.base.library.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TipDialog extends Dialog {

    /**
     * Listener of this dialog only, called when its success or fail animation ends.
     */
    private AnimationListener animationListener;

    public TipDialog(Context context) {
        // Uses the centerDialog style when no theme is given.
        this(context, R.style.centerDialog);
    }

    public TipDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs when the dialog is first created, usually at show(). The window's width then
        // follows the content instead of the theme's width.
        super.onCreate(savedInstanceState);
        initDialogWidth();
    }

    private void initDialogWidth() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }
    }

    public void setAnimationListener(AnimationListener listener) {
        // Only one listener is kept; a later call replaces the earlier one, and null turns the
        // callbacks off.
        animationListener = listener;
    }

    /**
     * Puts a new tip word into the dialog after it is built, e.g. a download's progress. An empty
     * or null tip word hides the text, as in the builder.
     */
    public void setTipWord(String tipWord) {
        // This works once create() has set the content view. A layout without tv_tips makes the
        // call do nothing.
        TextView tips = findViewById(R.id.tv_tips);
        if (tips != null) {
            tips.setText(tipWord);
            tips.setVisibility(StringUtils.isEmpty(tipWord) ? View.GONE : View.VISIBLE);
        }
    }


    public interface AnimationListener {
        void onSuccessEnd();

        void onFailEnd();
    }

    public static class Builder {
        /**
         * The icon type picks both the layout and whether the dialog closes itself: only SUCCESS
         * and FAIL dismiss it when their animation ends.
         */
        public static final int ICON_TYPE_NOTHING = 0; // 不设置图标
        public static final int ICON_TYPE_LOADING = 1; // loading 状态
        public static final int ICON_TYPE_SUCCESS = 2; // success 状态
        public static final int ICON_TYPE_FAIL = 3; // fail 状态
        public static final int ICON_TYPE_INFO = 4; // info 提示，不自动消失
        private Context mContext;
        private String mTipWord;
        /**
         * NOTHING is the default when setIconType is never called.
         */
        private int mCurrentIconType = ICON_TYPE_NOTHING;


        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(@IconType int iconType) {
            mCurrentIconType = iconType;
            return this;
        }

        public Builder setTipWord(String tipWord) {
            mTipWord = tipWord;
            return this;
        }

        /**
         * mCurrentIconType must be one of the five constants, because only they assign a layout to
         * view before view is used.
         */
        public TipDialog create() {
            TipDialog dialog = new TipDialog(mContext);
            View view = null;
            // Each type selects a layout, and each of those layouts must contain animation_view
            // (NOTHING's is hidden, INFO's shows a still info icon).
            switch (mCurrentIconType) {
                case ICON_TYPE_NOTHING:
                    view = LayoutInflater.from(mContext).inflate(R.layout.layout_lottie_nothing, null);
                    break;
                case ICON_TYPE_INFO:
                    view = LayoutInflater.from(mContext).inflate(R.layout.layout_lottie_info, null);
                    break;
                case ICON_TYPE_LOADING:
                    view = LayoutInflater.from(mContext).inflate(R.layout.layout_lottie_loading, null);
                    break;
                case ICON_TYPE_SUCCESS:
                    view = LayoutInflater.from(mContext).inflate(R.layout.layout_lottie_right, null);
                    break;
                case ICON_TYPE_FAIL:
                    view = LayoutInflater.from(mContext).inflate(R.layout.layout_lottie_wrong, null);
                    break;
            }
            LottieAnimationView lottieAnimationView = view.findViewById(R.id.animation_view);
            lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The icon type is read from the builder when the animation ends. The dialog's
                    // listener is told first and the dialog is dismissed after it, so the callback
                    // runs while the dialog is still showing.
                    switch (mCurrentIconType) {
                        case ICON_TYPE_SUCCESS:
                            if (dialog.animationListener != null) {
                                dialog.animationListener.onSuccessEnd();
                            }
                            dialog.dismiss();
                            break;
                        case ICON_TYPE_FAIL:
                            if (dialog.animationListener != null) {
                                dialog.animationListener.onFailEnd();
                            }
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            TextView tips = view.findViewById(R.id.tv_tips);
            // tv_tips is optional in each layout. A null or empty tip word hides it, and any other
            // word shows it.
            if (tips != null) {
                tips.setText(mTipWord);
                tips.setVisibility(StringUtils.isEmpty(mTipWord) ? View.GONE : View.VISIBLE);
            }
            // With the content set here, setTipWord can find tv_tips as soon as create() returns.
            dialog.setContentView(view);
            return dialog;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface IconType {
        }
    }
}
