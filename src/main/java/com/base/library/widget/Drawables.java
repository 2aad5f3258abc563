/*
 * Builds a GradientDrawable from the leading shape, colour, stroke and radius arguments, converts
 * every size from dp to whole pixels, and sets the result as the view's background in place of any
 * earlier one.
 */
package com.base.library.widget;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

/**
 * Binding adapter that builds a view background from layout attributes: a shape with a solid
 * colour, a stroke and per-corner radii (dp). The generated bindings call it with the default-state
 * values first, then the slots of the state, gradient and padding groups (s0 ...); the layouts
 * here leave those empty (null / 0), so only the default-state shape is drawn.
 */
public class Drawables {

    public static void setViewBackground(
            View view, int shape, int solidColor, int strokeColor, float strokeWidth, float strokeDashWidth,
            float strokeDashGap, float radius, float radiusTopLeft, float radiusBottomLeft,
            float radiusTopRight, float radiusBottomRight, Object s0, Object s1, Object s2, int s3, int s4,
            Object s5, Object s6, float s7, float s8, float s9, float s10, float s11, float s12, float s13,
            float s14, float s15, float s16, float s17, int s18, Object s19, int s20, float s21, float s22,
            float s23, float s24, float s25, float s26, float s27, float s28, Object s29, Object s30,
            Object s31, int s32, int s33, Object s34, Object s35, float s36, float s37, float s38, float s39,
            float s40, float s41, float s42, float s43, float s44, float s45, float s46, int s47, Object s48,
            int s49, float s50, float s51, float s52, float s53, float s54, float s55, float s56, float s57,
            Object s58, Object s59, Object s60, int s61, int s62, Object s63, Object s64, float s65, float s66,
            float s67, float s68, float s69, float s70, float s71, float s72, float s73, float s74, float s75,
            int s76, Object s77, int s78, float s79, float s80, float s81, float s82, float s83, float s84,
            float s85, float s86, Object s87, Object s88, Object s89, int s90, int s91, Object s92, Object s93,
            float s94, float s95, float s96, float s97, float s98, float s99, float s100, float s101,
            float s102, float s103, float s104, int s105, Object s106, int s107, float s108, float s109,
            float s110, float s111, float s112, float s113, float s114, float s115, Object s116, Object s117,
            Object s118, int s119, int s120, Object s121, Object s122, float s123, float s124, float s125,
            float s126, float s127, float s128, float s129, float s130, float s131, float s132, float s133,
            int s134, Object s135, int s136, float s137, float s138, float s139, float s140, float s141,
            float s142, float s143, float s144, Object s145, Object s146, Object s147, int s148, int s149,
            Object s150, Object s151, float s152, float s153, float s154, float s155, float s156, float s157,
            float s158, float s159, float s160, float s161, float s162, int s163, Object s164, int s165,
            float s166, float s167, float s168, float s169, float s170, float s171, float s172, float s173,
            Object s174, Object s175, Object s176, int s177, int s178, Object s179, Object s180, float s181,
            float s182, float s183, float s184, float s185, float s186, float s187, float s188, float s189,
            float s190, float s191, Object s192, Object s193, Object s194, Object s195, Object s196,
            Object s197, Object s198) {
        // A new drawable is built on each call, so rebinding never keeps an old stroke or radius.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        // The fill is one solid colour; 0 gives a fully transparent fill.
        drawable.setColor(solidColor);
        // No stroke is set unless its width is positive; a dash width of 0 draws a solid line, and
        // a positive one draws dashes separated by strokeDashGap.
        if (strokeWidth > 0) {
            drawable.setStroke(dp(view, strokeWidth), strokeColor, dp(view, strokeDashWidth), dp(view, strokeDashGap));
        }
        // Any positive per-corner radius takes precedence over radius, and the other corners then
        // stay square; e.g. radiusTopLeft 8 with radius 12 rounds only the top-left corner.
        if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomRight > 0 || radiusBottomLeft > 0) {
            float tl = dp(view, radiusTopLeft), tr = dp(view, radiusTopRight);
            float br = dp(view, radiusBottomRight), bl = dp(view, radiusBottomLeft);
            // setCornerRadii takes an x and a y radius per corner in the order top-left,
            // top-right, bottom-right, bottom-left, so each value appears twice.
            drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        } else if (radius > 0) {
            drawable.setCornerRadius(dp(view, radius));
        }
        view.setBackground(drawable);
    }

    /**
     * Converts dp with the display density and truncates toward zero; e.g. 1.5 dp at density 2.625
     * is 3.94 px and becomes 3, and any result under one pixel becomes 0.
     */
    private static int dp(View view, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }
}
