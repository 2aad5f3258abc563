/*
 * Samples colours from whatever drawable the view shows. After each draw, the drawable is rendered
 * over white into a 300x300 bitmap, and Palette analyses that bitmap asynchronously. The result is
 * cached in palette and the registered listener is told. The swatch getters then read from that
 * cache. Every getter falls back to defaultColor when no palette has been generated yet or when
 * the requested swatch is absent, so colours are best read inside onAbsorption rather than right
 * after an image is set.
 */
package com.zalvarex.bankcard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.palette.graphics.Palette;

public class DyeAbsorptionImageView extends AppCompatImageView {
    /**
     * Read fresh on every getter call, so a new value from setDefaultColor affects later reads
     * even with an existing palette.
     */
    private int defaultColor = Color.parseColor("#ffffff");

    public DyeAbsorptionImageView(Context context) {
        super(context);
    }

    public DyeAbsorptionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyeAbsorptionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sampling runs after the normal draw, so each redraw starts a new palette pass and leads
        // to a new onAbsorption callback.
        super.onDraw(canvas);
        getColors(getDrawable());

    }


    /**
     * Returns at once; the result arrives later through onGenerated. A null drawable starts no
     * pass and leaves the previous palette in place.
     */
    public void getColors(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        Bitmap bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // The white fill means transparent areas of the image are sampled as white rather than as
        // transparent black.
        canvas.drawColor(Color.WHITE);
        // The drawable is scaled to fill 300x300 for sampling. The canvas is scaled rather than the
        // bounds, since changing the bounds invalidates the view and would redraw it again.
        Rect bounds = drawable.getBounds();
        // Empty bounds would divide by zero, so in that case the drawable is drawn unscaled.
        // Example: bounds 0,0,600,150 give scale factors 0.5 and 2, stretching the image onto the
        // full 300x300 square.
        if (!bounds.isEmpty()) {
            canvas.scale(300f / bounds.width(), 300f / bounds.height());
            canvas.translate(-bounds.left, -bounds.top);
        }
        drawable.draw(canvas);

        // Up to ten colour clusters are kept, and generate with a listener runs the analysis off
        // the calling thread.
        Palette.from(bmp).maximumColorCount(10).generate(
                new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette p) {
                        // The palette is stored before the listener is notified, so a listener
                        // that calls the getters sees the new colours.
                        palette = p;
                        if (mAbsorptionColorInterface != null) {
                            mAbsorptionColorInterface.onAbsorption(DyeAbsorptionImageView.this);
                        }
                    }
                });
    }


    /**
     * Stays null until setAbsorptionColorInterface is called; while it is null the palette is
     * still cached but nothing is notified.
     */
    AbsorptionColorInterface mAbsorptionColorInterface;
    private Palette palette;

    /**
     * Tries the vibrant swatch first, then the dominant one, then defaultColor.
     */
    public int getAbsorptionColor() {
        int dominantColor = defaultColor;
        if (palette != null) {
            if (palette.getVibrantSwatch() != null) {
                dominantColor = palette.getVibrantSwatch().getRgb();
            } else if (palette.getDominantSwatch() != null) {
                dominantColor = palette.getDominantSwatch().getRgb();
            }
        }
        return dominantColor;
    }


    /**
     * This getter and the ones after it each return the RGB of one swatch of the cached palette,
     * or defaultColor when either the palette or that swatch is missing.
     */
    public int getDominantSwatch() {
        int dominantColor = defaultColor;
        if (palette != null) {
            if (palette.getDominantSwatch() != null) {
                dominantColor = palette.getDominantSwatch().getRgb();
            }
        }
        return dominantColor;
    }


    public int getVibrantSwatch() {
        int dominantColor = defaultColor;
        if (palette != null) {
            if (palette.getVibrantSwatch() != null) {
                dominantColor = palette.getVibrantSwatch().getRgb();
            }
        }
        return dominantColor;
    }


    public int getDarkVibrantSwatch() {
        int dominantColor = defaultColor;
        if (palette != null) {
            if (palette.getDarkVibrantSwatch() != null) {
                dominantColor = palette.getDarkVibrantSwatch().getRgb();
            }
        }
        return dominantColor;
    }


    public int getLightVibrantSwatch() {
        int dominantColor = defaultColor;
        if (palette != null) {
            if (palette.getLightVibrantSwatch() != null) {
                dominantColor = palette.getLightVibrantSwatch().getRgb();
            }
        }
        return dominantColor;
    }


    public int getMutedSwatch() {
        int dominantColor = defaultColor;
        if (palette != null) {
            if (palette.getMutedSwatch() != null) {
                dominantColor = palette.getMutedSwatch().getRgb();
            }
        }
        return dominantColor;
    }


    public int getDarkMutedSwatch() {
        int dominantColor = defaultColor;
        if (palette != null) {
            if (palette.getDarkMutedSwatch() != null) {
                dominantColor = palette.getDarkMutedSwatch().getRgb();
            }
        }
        return dominantColor;
    }


    public int getLightMutedSwatch() {
        int dominantColor = defaultColor;
        if (palette != null) {
            if (palette.getLightMutedSwatch() != null) {
                dominantColor = palette.getLightMutedSwatch().getRgb();
            }
        }
        return dominantColor;
    }


    public void setAbsorptionColorInterface(AbsorptionColorInterface absorptionColorInterface) {
        mAbsorptionColorInterface = absorptionColorInterface;
    }

    /**
     * Called once for each completed palette pass. It receives the view, so one listener can serve
     * several views.
     */
    public interface AbsorptionColorInterface {
        void onAbsorption(DyeAbsorptionImageView imageView);
    }
}
