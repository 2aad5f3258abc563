// Stand-in for SCardView (not served): a FrameLayout card with an elevation shadow whose colours setCardShadowColor sets.
package com.meetsl.scardview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SCardView extends FrameLayout {

    public SCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getElevation() == 0) setElevation(4 * context.getResources().getDisplayMetrics().density);
    }

    /** @param startColor the shadow colour next to the card, @param endColor the colour it fades to */
    public void setCardShadowColor(int startColor, int endColor) {
        if (Build.VERSION.SDK_INT >= 28) {
            setOutlineSpotShadowColor(startColor);
            setOutlineAmbientShadowColor(endColor);
        }
        invalidate();
    }
}
