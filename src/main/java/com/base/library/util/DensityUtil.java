/*
 * Converts between dp, sp and px with the display metrics' density and scaledDensity. Screen sizes
 * come either from the resources' metrics or from the default display through getDisplayMetrics,
 * which uses an Activity's WindowManager when given one.
 */
package com.base.library.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * Unit conversions and screen sizes, all in pixels unless the name says dip.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest integer, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        // Same result as dip2px.
        return dip2px(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding the other way, e.g. 28px at density 2.75 gives 10.18 + 0.5, cast to 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so sp values grow with it.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The window's usable size, without the system bars.
     */
    public static int getDisplayWidth(Context context) {
        return getDisplayMetrics(context, false).widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return getDisplayMetrics(context, false).heightPixels;
    }

    /**
     * The whole screen, system bars included.
     */
    public static int getRealScreenHeight(Context context) {
        return getDisplayMetrics(context, true).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Context context, boolean real) {
        // An Activity's own WindowManager is used when the context is one; otherwise the system
        // service is taken from the context.
        WindowManager windowManager = context instanceof Activity ? ((Activity) context).getWindowManager()
                : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (real) {
            // getRealMetrics counts the areas under the system bars; getMetrics leaves them out.
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics;
    }

    /**
     * Status bar height in pixels: the system dimen, or 25dp when it is missing.
     */
    public static int getStatusHeighByDensity(Context context) {
        // Looks up the framework's own dimen by name; 0 means it was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        // The 25dp fallback, e.g. 69px at density 2.75 (68.75 + 0.5).
        return dip2px(context, 25);
    }

    /**
     * The view's top-left corner on the screen: {x, y}.
     */
    public static int[] getLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
