/*
 * Draws an eight-box plate entry on top of an EditText whose own text, background, cursor and
 * selection menu are switched off. onTextChanged caps input at textLength characters, keeps the
 * accepted string in mText and reports it to the listener. onDraw first calls changeWide to fit
 * the box size to the view width. It then paints the boxes into rectFS, a dot between the second
 * and third boxes, a hint in the last box while it is empty, and each character centred in its
 * box. onMeasure derives the height from the width when the parent gives only an upper bound.
 */
package com.base.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

import com.base.library.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LicensePlateEditText extends AppCompatEditText {
    //输入框数量
    private int textLength;
    //每个输入框的间隔
    private int spaceX;
    /**
     * Used as the vertical inset of each box and also in the width formula of changeWide.
     */
    private int spaceY;

    //单个输入框宽度
    private int Wide;
    /**
     * The border paint: colour, stroke width and dash effect change for each box during onDraw.
     */
    private Paint sidePaint;
    private Paint textPaint;
    private Paint backPaint;
    //    输入内容
    private String mText;
    //输入框边框宽度
    private int strokeWidth;
    //每个边框的位置
    private List<RectF> rectFS;
    //边框色
    private int weiInput;
    /**
     * yiInput borders the filled boxes and the next box to fill; weiInput borders the rest and
     * also colours the separator dot.
     */
    private int yiInput;
    //背景色
    private int backColor;
    private int textColor;
    private OnTextChangeListeven onTextChangeListeven;
    private Context mC;
    /**
     * The dash and gap are each 2dp; this outline is used only for the last box.
     */
    private DashPathEffect dashPathEffect;

    public void setOnTextChangeListeven(OnTextChangeListeven onTextChangeListeven) {
        this.onTextChangeListeven = onTextChangeListeven;
    }

    public LicensePlateEditText(Context context) {
        super(context);
        mC = context;
        init();
    }

    public LicensePlateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mC = context;
        init();
    }

    public LicensePlateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mC = context;
        init();
    }

    private void init() {
        mText = "";
        // 0xFFFFFF has alpha 0, so the EditText's own glyphs are transparent and only the
        // characters painted in onDraw are seen.
        setTextColor(0xFFFFFF);
        spaceX = dp2px(4);
        spaceY = dp2px(4);
        Wide = dp2px(35);
        // These are raw pixels, not dp; changeWide may scale them down.
        strokeWidth = 3;
        yiInput = 0xFF000000;
        weiInput = 0xFFD9D9D9;
        backColor = 0xFFFFFFFF;

        textColor = 0xFF424242;
        sidePaint = new Paint();
        backPaint = new Paint();
        dashPathEffect =new DashPathEffect(new float[]{ DensityUtil.dip2px(getContext(),2), DensityUtil.dip2px(getContext(),2)}, 0);
        // isHide is still false at this point, because its initializer runs before the constructor
        // body, so textPaint is a TextPaint here.
        if (isHide) {
            textPaint = new Paint();
        } else {
            textPaint = new TextPaint();
        }
        rectFS = new ArrayList<>();
        textLength = 8;
        // Removing the background removes the EditText underline, leaving the drawn boxes as the
        // only frame.
        setBackgroundDrawable(null);
        setLongClickable(false);
        setTextIsSelectable(false);
        setCursorVisible(false);
        setLongClickable(false);
        // Returning false from onCreateActionMode stops the copy and paste menu from opening, so
        // text enters only by typing.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

    }

    /**
     * Shrinks boxes to fit the width, and never grows them. Example: width 400px, spaceY 8,
     * dp2px(3) 6 gives (400-64-6)/8.5=38. With Wide 70, part≈0.54, so the text size is scaled by
     * 0.54 and strokeWidth 3 becomes 1 after int truncation.
     */
    public void changeWide() {
        if ((int) ((getWidth() - spaceY * 8 - dp2px(3)) / 8.5f) < Wide) {
            float part = (int) ((getWidth() - spaceY * 8 - dp2px(3)) / 8.5f) / (float) (Wide);
            Wide = (int) ((getWidth() - spaceY * 8 - dp2px(3)) / 8.5f);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * part);
            strokeWidth *= part;
        }
    }

    public void clearText() {
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

        // Example: "京AB" with "C" inserted at index 1 gives start 1 and lengthAfter 1; since 1 is
        // not 4 minus 1, text1 is "C", ddt is "京AB", and the local text becomes "京ABC".
        if (start != text.length() - lengthAfter) {
            //不是在末尾输入时，把新输入的内容（start 起 lengthAfter 个字符）移到末尾
            CharSequence text1 = text.subSequence(start, start + lengthAfter);
            String ddt = text.subSequence(0, start).toString() + text.subSequence(start + lengthAfter, text.length()).toString();
            text = ddt.toString() + text1.toString();
            // Places the caret at the end after the inserted characters, so later input lands at
            // the end.
            setSelection(getText().toString().length());
        }

        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // EditText can call onTextChanged from its own constructor, before init has set mText, so
        // those early calls are ignored.
        if (mText == null) return;
        // Example: a ninth character makes length 9, so setText restores the previous eight. That
        // call re-enters here with length 8 and is accepted.
        if (text.toString().length() <= textLength) {
            mText = text.toString();
        } else {
            setText(mText);
            setSelection(getText().toString().length());
        }
        if (onTextChangeListeven != null) {
            // The listener gets mText, which after a middle insertion holds the reordered string.
            onTextChangeListeven.onTextChange(mText);
        }
    }

    boolean isHide = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height mode is checked: AT_MOST sets height to width/8, so a width of 400 gives
        // 50. EXACTLY keeps the given height, and UNSPECIFIED keeps whatever size the spec
        // carries.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        switch (mode) {
            case MeasureSpec.AT_MOST:
                height = width / textLength;
                break;
            case MeasureSpec.EXACTLY:
                height = MeasureSpec.getSize(heightMeasureSpec);
                break;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Called before any geometry, so Wide and strokeWidth match the current width; since it
        // only shrinks, repeated draws leave the size steady.
        changeWide();
        sidePaint.setAntiAlias(true);//抗锯齿
        sidePaint.setStrokeWidth(strokeWidth);
        sidePaint.setStyle(Paint.Style.STROKE);//空心
        sidePaint.setColor(weiInput);
        //背景
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(backColor);
        //输入文字
        textPaint.setTextSize(getTextSize());
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        RectF rectF;
        // rectFS is rebuilt on each draw; entry i is box i, which holds character i.
        rectFS.clear();
        for (int i = 0; i < textLength; i++) {

            // Example: with mText "京A" (length 2), boxes 0, 1 and 2 get yiInput, so the next box
            // to fill is highlighted too. An empty mText highlights box 0.
            if (mText.length() >= i) {
                sidePaint.setColor(yiInput);
            } else {
                sidePaint.setColor(weiInput);
            }


            sidePaint.setPathEffect(null);
            int left, right;
            // From the third box on, everything shifts right by 4*spaceX to leave room for the dot
            // between boxes 1 and 2. The last box is 1.5 boxes wide and dashed.
            if (i >= 2) {
                // Example: Wide 100 and spaceX 10 give box 1 from 110 to 190 and box 2 from 250 to
                // 330, leaving a 60px gap for the dot.
                left = Wide * i + spaceX*5;

                right = Wide * i + Wide + spaceX*3;
                //画最后一个边框
                if (i + 1 == textLength) {//最后一个 虚线框
                    sidePaint.setPathEffect(dashPathEffect);
                    // With the same numbers, the last box (i = 7) runs from 750 to 880.
                    right = (int) (Wide * i + Wide*1.5 + spaceX*3);
                }
            } else {
                // The first two boxes are inset by spaceX on each side, so with Wide 100 box 0
                // spans 10 to 90.
                left = Wide * i + spaceX;
                right = Wide * i + Wide - spaceX;
            }
            // Box height spans spaceY to Wide-spaceY, so boxes stay square-ish whatever the view
            // height.
            int top = spaceY;
            int end = Wide - spaceY;
            rectF = new RectF(left, top, right, end);

            // The fill is painted first and the stroke after it, so the border stays on top.
            canvas.drawRoundRect(rectF, 2, 2, backPaint);
            canvas.drawRoundRect(rectF, 2, 2, sidePaint);
            rectFS.add(rectF);
        }

        textPaint.setColor(weiInput);
        textPaint.setTextSize(DensityUtil.sp2px(getContext(),12));
        // The dot's centre lies 3*spaceX past box 1's right edge, the middle of the wider gap: 190
        // + 30 = 220 in the example above.
        canvas.drawCircle(rectFS.get(1).right+spaceX*3, rectFS.get(1).centerY(), dp2px(3), textPaint);

        // The hint is drawn while fewer than eight characters are entered, that is while the last
        // box is still empty, at the 12sp size set above.
        if(mText.length()<textLength){
            textPaint.setColor(0xFF8C8C8C);
            String hint="新能源";
            Rect textRect = getTextRect(hint);
            canvas.drawText(hint,
                    rectFS.get(textLength-1).centerX() - textRect.width() / 2,
                    rectFS.get(textLength-1).centerY()+  textRect.height()/2,
                    textPaint);
        }

        // Restores the text size after the hint's 12sp size, before the characters are drawn.
        textPaint.setTextSize(getTextSize());
        //输入文字
        textPaint.setColor(textColor);
        // Positions come from mText's length, but each glyph is read from getText() at the same
        // index.
        for (int i = 0; i < mText.length(); i++) {
            if (isHide) {
                canvas.drawCircle(rectFS.get(i).centerX(), rectFS.get(i).centerY(), dp2px(5), textPaint);
            } else {
                //第一个字缩小显示
                if (i == 0) {
                    // The first character is drawn at 90% of the text size.
                    textPaint.setTextSize(getTextSize() * 0.9f);
                } else {
                    textPaint.setTextSize(getTextSize());
                }

                String text = getText().subSequence(i, i + 1).toString();
                Rect textRect = getTextRect(text);
                // The bounds are measured from the baseline, so centerY plus half the glyph height
                // puts the baseline low enough to centre the glyph vertically.
                canvas.drawText(text,
                        rectFS.get(i).centerX() - textRect.width() / 2,
                        rectFS.get(i).centerY() + textRect.height() / 2,
                        textPaint);
            }
        }
    }

    /**
     * The bounds use textPaint's current size, so callers set the size before measuring, as onDraw
     * does.
     */
    public Rect getTextRect(String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        int w = rect.width();
        int h = rect.height();

        return rect;

    }

    /**
     * Receives mText after each accepted change, including when an over-long input was rolled
     * back.
     */
    interface OnTextChangeListeven {
        void onTextChange(String string);
    }

    /**
     * Rounds by adding 0.5 before truncation: 35dp at density 2.75 gives 96.25 + 0.5, which
     * becomes 96.
     */
    private int dp2px(float dipValue) {
        final float scale = mC.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
