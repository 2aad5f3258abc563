/*
 * Extracts a colour palette from whatever drawable the image view shows and exposes swatch colours
 * from it. Each onDraw renders the current drawable into an off-screen bitmap on a white
 * background and hands that bitmap to Palette, which generates asynchronously. The callback stores
 * the result in the palette field and then notifies the registered AbsorptionColorInterface. The
 * getters only read that stored palette, so they return defaultColor until the first generation
 * finishes and whenever the requested swatch is absent.
 */
package com.zalvarex.module.advance.view;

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
     * Last palette delivered by the async callback; null until the first generation completes,
     * then replaced after every later draw.
     */
    private Palette palette;
    /**
     * Fallback colour returned by every getter when there is no palette or no matching swatch;
     * white unless setDefaultColor changes it.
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

    public void setDefaultColor(int defaultColor){
        this.defaultColor = defaultColor;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after the view itself is drawn, so a new palette is generated on every redraw, not
        // only when the image changes.
        getColors(getDrawable());
    }

    public void getColors(Drawable imageDrawable){
        // A null drawable returns at once, leaving any earlier palette and its colours in place.
        if (imageDrawable == null){
            return;
        }
        //最大宽高
        int width = 300;
        int height = 300;

        // The sample bitmap is always 300x300, whatever the view size.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill is what Palette samples wherever the drawable is transparent or does not
        // cover the bitmap, so it can affect the resulting swatches.
        canvas.drawColor(Color.WHITE);
        // The drawable is scaled to fill 300x300 for sampling. The canvas is scaled rather than the
        // bounds, since changing the bounds invalidates the view and would redraw it again.
        Rect bounds = imageDrawable.getBounds();
        // With empty bounds no scaling is applied and the drawable is drawn as it is onto the
        // white bitmap.
        if (!bounds.isEmpty()) {
            // Example: bounds 600x400 give factors 0.5 and 0.75, so the drawable exactly fills
            // 300x300. The translate follows the scale and so works in drawable units, moving the
            // bounds' top-left corner to the bitmap origin.
            canvas.scale((float) width / bounds.width(), (float) height / bounds.height());
            canvas.translate(-bounds.left, -bounds.top);
        }
        imageDrawable.draw(canvas);

        // Quantises the sample to at most 10 colours. generate with a listener returns immediately
        // and delivers the palette later, so colours must be read from onAbsorption rather than
        // right after a draw.
        Palette.from(bitmap).maximumColorCount(10).generate(new Palette.PaletteAsyncListener() {


            @Override
            public void onGenerated(Palette palette) {
                // Stored before notifying, so the listener can call the getters on the view it
                // receives and get the new colours.
                DyeAbsorptionImageView.this.palette = palette;
                if (mAbsorptionColorInterface != null){
                    mAbsorptionColorInterface.onAbsorption(DyeAbsorptionImageView.this);
                }
            }
        });
    }

    /**
     * Prefers the vibrant swatch, falls back to the dominant swatch, and only then to
     * defaultColor.
     */
    public int getAbsorptionColor(){
        int color = defaultColor;
        if (palette != null && palette.getVibrantSwatch() != null) {
            color = palette.getVibrantSwatch().getRgb();
        } else if (palette != null && palette.getDominantSwatch() != null) {
            color = palette.getDominantSwatch().getRgb();
        }

        return color;
    }

    public int getDominantSwatch(){
        int color = defaultColor;
        if (palette != null && palette.getDominantSwatch() != null) {
            color = palette.getDominantSwatch().getRgb();
        }
        return color;
    }

    public int getVibrantSwatch(){
        int color = defaultColor;
        if (palette != null && palette.getVibrantSwatch() != null) {
            color = palette.getVibrantSwatch().getRgb();
        }
        return color;
    }

    public int getDarkVibrantSwatch(){
        int color = defaultColor;
        if (palette != null && palette.getDarkVibrantSwatch() != null) {
            color = palette.getDarkVibrantSwatch().getRgb();
        }
        return color;
    }

    public int getLightVibrantSwatch(){
        int color = defaultColor;
        if (palette != null && palette.getLightVibrantSwatch() != null) {
            color = palette.getLightVibrantSwatch().getRgb();
        }
        return color;
    }

    public int getMutedSwatch(){
        int color = defaultColor;
        if (palette != null && palette.getMutedSwatch() != null) {
            color = palette.getMutedSwatch().getRgb();
        }
        return color;
    }

    public int getDarkMutedSwatch(){
        int color = defaultColor;
        if (palette != null && palette.getDarkMutedSwatch() != null) {
            color = palette.getDarkMutedSwatch().getRgb();
        }
        return color;
    }

    public int getLightMutedSwatch(){
        int color = defaultColor;
        if (palette != null && palette.getLightMutedSwatch() != null) {
            color = palette.getLightMutedSwatch().getRgb();
        }
        return color;
    }

    /**
     * Optional; when null, palettes are still stored and the getters still work, but no one is
     * notified.
     */
    AbsorptionColorInterface mAbsorptionColorInterface;

    public void setAbsorptionColorInterface(AbsorptionColorInterface absorptionColorInterface) {
        mAbsorptionColorInterface = absorptionColorInterface;
    }

    public interface AbsorptionColorInterface {
        void onAbsorption(DyeAbsorptionImageView absorptionColorImageView);
    }
}
