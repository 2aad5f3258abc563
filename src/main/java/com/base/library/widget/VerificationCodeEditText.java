/*
 * Code-entry field built on EditText: its own text is made transparent, and it draws textLength
 * (6) square boxes with each typed character, or a dot when isHide is set, centred in a box.
 * onTextChanged caps the content at textLength characters and reports it to the optional listener.
 * init reads sizes and colours from XML attributes with dp defaults, and onMeasure derives a
 * wrap_content height from the width. The box rectangles are rebuilt on each draw and then reused
 * to place the characters.
 */
package com.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.base.library.R;
import com.base.library.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class VerificationCodeEditText extends AppCompatEditText {

    private Context mC;
    private int spzceX;
    private int textLength;
    private  int Wide;
    private Paint sidePaint;
    private Paint backPaint;
    private Paint textPaint;//字体
    private DashPathEffect dashPathEffect;
    private int inputColor;
    private int inputTextColor;
    private int inputWaitingColor;
    private int backColor;
    private String mText;
    private int borderWidth;
    private OnTextChangeListeven onTextChangeListeven;
    private List<RectF> rectFS ;
    boolean isHide=false;
    interface OnTextChangeListeven{
        void onTextChange(String str);
    }
    public VerificationCodeEditText(Context context) {
        super(context);
        mC=context;
        init(null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mC=context;
        init(attrs);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mC=context;
        init(attrs);

    }
    public void setOnTextChangeListeven(OnTextChangeListeven onTextChangeListeven) {
        this.onTextChangeListeven = onTextChangeListeven;
    }
    public void clearText( ){
        this.setText("");
    }
    private void init(AttributeSet attrs) {
            // Defaults are set first so any attribute missing from the XML falls back to them: 4dp
            // gap, 35dp box, 1dp border.
            spzceX= dp2px(4);
            Wide= dp2px(35);
            borderWidth=dp2px(1);
            inputColor = Color.BLACK;//黑色
            inputWaitingColor = 0xffd9d9d9;//灰色
            inputTextColor= 0xff424242;//灰色
        if (attrs!=null){
            TypedArray ta =  getContext().obtainStyledAttributes(attrs, R.styleable.VerificationCodeEditText);
            Wide= ta.getDimensionPixelSize(R.styleable.VerificationCodeEditText_Wide,Wide);
            spzceX =ta.getDimensionPixelSize(R.styleable.VerificationCodeEditText_spzceX, spzceX);
            borderWidth =  ta.getDimensionPixelSize(R.styleable.VerificationCodeEditText_borderWidth,borderWidth);
            inputColor = ta.getColor(R.styleable.VerificationCodeEditText_inputColor,inputColor);
            inputWaitingColor= ta.getColor(R.styleable.VerificationCodeEditText_inputWaitingColor,inputWaitingColor);
            inputTextColor= ta.getColor(R.styleable.VerificationCodeEditText_inputTextColor,inputTextColor);
        }
        // 0xffffff has a zero alpha byte, so the EditText's own glyphs are fully transparent and
        // only the characters drawn in onDraw are visible.
        setTextColor(0xffffff);//文字透明

        backColor = Color.WHITE;//白色

        sidePaint = new Paint();
        backPaint = new Paint();

        /**
         * 设置虚线
         */
            dashPathEffect = new DashPathEffect( new float[]{ DensityUtil.dip2px(getContext(),2), DensityUtil.dip2px(getContext(),2)},0);

        // Field initialisers run before this method, so isHide is still false here and a TextPaint
        // is always chosen.
        if (isHide){
            textPaint = new Paint();
        }else {
            textPaint = new TextPaint();
        }
        rectFS=new ArrayList<>();
        mText = "";
        //设置最大输入长度
        textLength = 6;

        setBackgroundDrawable(null);//去除底部的下划线

        // With long-press, selection and the cursor turned off, no selection handles or cursor are
        // drawn over the boxes.
        setLongClickable(false);
        setTextIsSelectable(false);
        setCursorVisible(false);

    }
    /**
     * Shrinks the boxes to fit the width: ww = (width - 8 gaps - 3dp) / 8.5, e.g. 500px, 8px gaps
     * and 6px for 3dp give 430 / 8.5 = 50.6, truncated to 50, so a 70px box scales by 50/70 and
     * text size and border shrink by the same ratio. It reads getWidth, so it needs a laid-out
     * view, and it never enlarges anything.
     */
    public void changeWide(){
        float ww=(int) (  (getWidth()-spzceX*8 -dp2px(3))/8.5f);
        if (ww<Wide){
            float multiples=ww/Wide;
            Wide=(int) ww;
            setTextSize(TypedValue.COMPLEX_UNIT_PX,getTextSize() *multiples);
            borderWidth=(int) (borderWidth*multiples);
        }

    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // mText is null while the superclass constructor runs, because this class's fields are not
        // set up yet, so text changes made then are skipped.
        if (mText==null){
            return;
        }
        //没有超过最大输入长度
        if (text.toString().length()<=textLength){
            mText = text.toString();
        }else{
            // Too-long input is replaced by the last accepted string and the caret moves to its
            // end, so the listener always gets at most textLength characters.
            setText(mText);
            setSelection(getText().toString().length());
        }

        if (onTextChangeListeven!=null){
            onTextChangeListeven.onTextChange(mText);
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int heighth = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);//最大宽度
        // With wrap_content the height is width / textLength, e.g. 360px wide with 6 boxes gives
        // 60px.
        if (mode == MeasureSpec.AT_MOST) {//最多,wrap_content
            heighth = width / textLength;
        } else if (mode == MeasureSpec.EXACTLY) {//设置了精确的值
            heighth = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, heighth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置抗锯齿
         sidePaint.setAntiAlias(true);
            //设置画笔线宽
            sidePaint.setStrokeWidth(borderWidth);
            //设置画笔风格为空心
            sidePaint.setStyle(Paint.Style.STROKE);
            //设置画笔颜色
            sidePaint.setColor(inputWaitingColor);
             backPaint.setStyle(Paint.Style.FILL);
            backPaint.setColor(backColor);
            textPaint.setTextSize(getTextSize());
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(inputTextColor);
             textPaint.setAntiAlias(true);

        //循环画框
        int cha=spzceX ;
        rectFS.clear();
        for (int i = 0; i < textLength; i++) {
                // Because of >=, the box just after the last character also gets inputColor and
                // marks the next slot; e.g. with 2 characters, boxes 0 to 2 are highlighted.
                if (mText.length() >= i) {
                    sidePaint.setColor(inputColor);
                } else {
                    sidePaint.setColor(inputWaitingColor);
                }
            sidePaint.setPathEffect(null);
            // Box i starts at i * (Wide + spzceX) + borderWidth and borderWidth + 5dp down; e.g.
            // Wide 70, gap 8 and border 2 give left edges 2, 80 and 158.
            RectF rectF = new RectF(Wide * i + cha*i +borderWidth,borderWidth+dp2px(5), Wide * i + cha*i +borderWidth + Wide,borderWidth+dp2px(5)+Wide);
            //画实心背景
            canvas.drawRoundRect(rectF, 0, 0, backPaint);
            //画空心矩形
            canvas.drawRoundRect(rectF, 0, 0, sidePaint);
            rectFS.add(rectF);
        }

            textPaint.setTextSize(getTextSize());
            textPaint.setColor(inputTextColor);
            for (int i=0;i<mText.length();i++){
                if (isHide){
                    canvas.drawCircle(rectFS.get(i).centerX(),rectFS.get(i).centerY(),dp2px(5),textPaint);
                }else {
                    if (i==0){
                        textPaint.setTextSize(getTextSize()*0.9f);
                    }else{
                        textPaint.setTextSize(getTextSize());
                    }
                    // Each character is centred in its box from its measured bounds: half the
                    // width to the left of the centre and half the height below it.
                    String str=getText().subSequence(i,i+1).toString();
                    Rect rect =getTextRect(str);
                    //文字在框中居中
                    canvas.drawText(str,rectFS.get(i).centerX()-rect.width()/2,rectFS.get(i).centerY()+rect.height()/2,textPaint);
                }
            }

    }
    public Rect getTextRect( String text){
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0,text.length(), rect);
        int width=rect.width();
        int height=rect.height();
        return rect;
    }

    /**
     * dp 转换为 px
     */
    private int dp2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 35dp at density 2.75
        // gives 96.25 + 0.5, which becomes 96.
        final float scale = mC.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
