/*
 * A display-only transformation that shows every '色' in a text view as '牌' and leaves the
 * underlying text unchanged.
 */
package com.zalvarex.common.view;

import android.text.method.ReplacementTransformationMethod;

public class ColorTransformationMethod extends ReplacementTransformationMethod {
    @Override
    protected char[] getOriginal() {
        return new char[]{'色'};
    }

    @Override
    protected char[] getReplacement() {
        return new char[]{'牌'};
    }
}
