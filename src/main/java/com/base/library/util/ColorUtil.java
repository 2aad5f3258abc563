/*
 * Derives related colours from ARGB ints. It can darken or lighten a colour by stepping saturation
 * and value in HSV space, move a colour part of the way towards white, or blend two colours
 * channel by channel. All methods are static and stateless. The rounding and clamping rules differ
 * between the methods.
 */
package com.base.library.util;

import android.graphics.Color;
import android.util.Log;

public class ColorUtil {
    public static final String TAG = "ColorUtil";
    /**
     * Moves saturation up 0.1 and value down 0.1. The platform pins out-of-range HSV components,
     * and the result is fully opaque whatever the input alpha.
     */
    public static int getDarkerColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] = (hsv[1] + 0.1f); // 饱和度
        hsv[2] = (hsv[2] - 0.1f); // 亮度
        int darkerColor = Color.HSVToColor(hsv);
        return darkerColor;
    }


    /**
     * Mirror of getDarkerColor: saturation down 0.1 and value up 0.1, pinned and opaque.
     */
    public static int getBrighterColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] = (hsv[1] - 0.1f); // 饱和度
        hsv[2] = (hsv[2] + 0.1f); // 亮度
        int brighterColor = Color.HSVToColor(hsv);
        return brighterColor;
    }

    public static int getGradient(int color) {
        int parseColor = Color.parseColor("#ffffff");
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int red2 = Color.red(parseColor);
        int green2 = Color.green(parseColor);
        int blue2 = Color.blue(parseColor);
        // Integer division truncates before scaling by 3, so the step is slightly under 30% of the
        // gap. For example, red 100 gives (255-100)/10*3 = 45, so the result is 145.
        red = red + ((red2 - red) / 10 * 3);
        green = green + ((green2 - green) / 10 * 3);
        blue = blue + ((blue2 - blue) / 10 * 3);

        // Logs at error level on every call.
        Log.e(TAG, String.format("getGradient=R=%d,G=%d,B=%d",red,green,blue));
        return Color.argb(255, red, green, blue);
    }


    /**
     * 渐变色
     */
    public static int colorChange(int startColor, int endColor, float process) {
        // Each channel is normalised to 0..1 and interpolated. A process of 0 yields startColor
        // and 1 yields endColor, and channels stay within 0..255 only for a process in 0..1.
        float r = changeColorNode((startColor >> 16 & 0xFF) / 255f, (endColor >> 16 & 0xFF) / 255f, process);
        float g = changeColorNode((startColor >> 8 & 0xFF) / 255f, (endColor >> 8 & 0xFF) / 255f, process);
        float b = changeColorNode((startColor & 0xFF) / 255f, (endColor & 0xFF) / 255f, process);
        float a = changeColorNode((startColor >> 24 & 0xFF) / 255f, (endColor >> 24 & 0xFF) / 255f, process);
        // Adding 0.5 rounds to the nearest value. For example, 0 to 255 at 0.5 gives 128.
        int newColor = (int) (a * 255 + 0.5f) << 24 |
                (int) (r * 255 + 0.5f) << 16 |
                (int) (g * 255 + 0.5f) << 8 |
                (int) (b * 255 + 0.5f);
        return newColor;

    }

    private static float changeColorNode(float startColorNode, float endColorNode, float process) {
        float offset = endColorNode - startColorNode;
        offset = offset * process;
        return startColorNode + offset;
    }
}
