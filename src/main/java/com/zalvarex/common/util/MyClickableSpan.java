package com.zalvarex.common.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A click span that leaves the text as drawn: no link colour and no underline, so the colour comes
 * from TextSpanUtil.setSpanColor and an underline only from setUnderLineSpan.
 */
public abstract class MyClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
