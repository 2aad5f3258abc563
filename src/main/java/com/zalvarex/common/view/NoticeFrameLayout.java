/*
 * A horizontal notice ticker: each notice becomes a single-line TextView that enters at the right
 * edge and slides left at a speed set by the time since it was created. Queued notices are used
 * first in, first out, and when the queue is empty the default string is shown instead. A
 * NoticeRun posted every 10 ms repositions all children, appends the next notice once the last one
 * has moved its width plus the gap, and removes those past the left edge. startAnim and stopAnim
 * work together through isStopAnim and stopTime, so a pause does not make the text jump.
 */
package com.zalvarex.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NoticeFrameLayout extends FrameLayout {
    static final String TAG = "NoticeFrameLayout";
    /**
     * Milliseconds per step; with moveDistance of 1 pixel the text moves 1 px every 10 ms, which
     * is 100 px per second.
     */
    static final int refreshTime = 10;
    static final float moveDistance = 1;
    String defaultString;
    List<String> listNotice;

    NoticeRun starNoticeRun;

    int textColor = Color.BLACK;
    float textSize = 14;
    /**
     * Gap in pixels between the end of one notice and the start of the next.
     */
    int intervalDistance = 50;

    /**
     * Starts stopped; before the first start there are no children, so the zero stopTime shifts
     * nothing.
     */
    boolean isStopAnim = true;
    long stopTime;

    public NoticeFrameLayout(Context context) {
        super(context);
    }

    public NoticeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoticeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoticeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void setDefaultString(String defaultString) {
        this.defaultString = defaultString;
    }

    public String getDefaultString() {
        return defaultString;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setIntervalDistance(int intervalDistance) {
        this.intervalDistance = intervalDistance;
    }

    /**
     * Queued text is parsed as HTML when it is shown, and notices added while running are picked
     * up when the next view is created.
     */
    public void addNotice(String string){
        if(listNotice == null){
            listNotice = new ArrayList<>();
        }

        listNotice.add(string);
    }

    /**
     * Clears only the queue, so notices already on screen keep scrolling.
     */
    public void removeAllNotice(){
        if(listNotice != null) {
            listNotice.clear();
        }
    }

    public void  startAnim(){
        // A call while running is ignored, so creation times cannot be shifted twice.
        if(!isStopAnim){
            return;
        }
        isStopAnim = false;
        // Shift creation times by the paused span so notices resume where they stopped.
        long paused = System.currentTimeMillis() - stopTime;
        // If stopped for 2000 ms, each createTime moves 2000 ms later, so the computed x is the
        // same as it was at the stop.
        for(int i = 0; i < getChildCount(); i++){
            ((TextTags) getChildAt(i).getTag()).createTime += paused;
        }

        playAnim();
    }

    public void stopAnim(){
        // Only the first stop in a row records the time, so repeated stops keep the start of the
        // pause.
        if(!isStopAnim){
            stopTime = System.currentTimeMillis();
        }
        isStopAnim = true;
        if(starNoticeRun != null) {
            removeCallbacks(starNoticeRun);
        }
    }

    public void playAnim(){
        // Removing the pending run before posting keeps at most one NoticeRun queued.
        if(starNoticeRun != null) {
            removeCallbacks(starNoticeRun);
        }
        postDelayed(starNoticeRun = new NoticeRun(), 10);
    }

    class NoticeRun implements Runnable{
        @Override
        public void run() {
            // A run already dequeued when stopAnim was called still exits here.
            if(isStopAnim){
                return;
            }

            // With an empty layout, the first notice is added at the right edge, or the run keeps
            // polling if there is nothing to show.
            if(getChildCount() == 0){
                TextView textView = createNoticeView();
                if(textView != null){
                    NoticeFrameLayout.this.addView(textView);
                    textView.setX(getWidth());
                }
                playAnim();
                return;
            }

            if(getChildCount() == 0){
                playAnim();
                return;
            }



            for(int i = 0; i < getChildCount(); i++){
                View child = getChildAt(i);
                TextTags textTags = (TextTags) child.getTag();

                // Position comes from elapsed time rather than adding a step per frame, so late
                // frames do not slow the text. For example, 500 ms after creation on a 400 px wide
                // layout, x = 400 - 50 = 350.
                float temp = System.currentTimeMillis() - textTags.createTime;
                float moveX = ((temp / refreshTime));
                child.setX(getWidth() - (moveDistance * moveX));
            }

            // Only the newest child decides whether another notice should follow.
            TextView textView = (TextView) getChildAt(getChildCount() - 1);
            if(textView == null){
                playAnim();
                return;
            }

            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();

            // The layout width plus -x is how far the text has travelled from the right edge.
            float right = -textView.getX();
            float left = getWidth();
            float widh = left + right;
            // With text 200 px wide and a 50 px gap, the next notice is added once the last one
            // has moved more than 250 px.
            if(widh > layoutParams.width + intervalDistance){
                TextTags textTags = (TextTags) textView.getTag();
                boolean isDefault = textTags.isDefault;
                // createNoticeView has already removed a queued notice by this point, so the check
                // below only compares default texts.
                TextView newTextView = createNoticeView();

                if(newTextView == null){
                    playAnim();
                    return;
                }

                //最后一个是默认文案且比控件窄时，不追加新的，把它停在左边缘
                if(isDefault && ((TextTags) newTextView.getTag()).isDefault && layoutParams.width < getWidth() && textView.getText().toString().equals(defaultString)){
                    // The loop above recomputes x from elapsed time on each run, so this clamp is
                    // reapplied every frame to hold the text at 0.
                    float x = textView.getX();
                    if(x < 0){
                        x = 0;
                    }
                    textView.setX(x);
                }else {
                    // Otherwise the new view starts off-screen at the right edge.
                    NoticeFrameLayout.this.addView(newTextView);
                    newTextView.setX(getWidth());
                }
            }

            // Views whose right edge is more than 20 px past the left edge are removed, and i--
            // makes up for the shifted indices.
            for(int i = 0; i < getChildCount(); i++){
                View check = getChildAt(i);
                float rightX = check.getX() + check.getWidth();
                if(rightX < -20){
                    NoticeFrameLayout.this.removeView(check);
                    i--;
                }
            }

            // Reschedules itself, so the loop runs until stopAnim is called.
            playAnim();
        }
    }


    /**
     * Returns null when the queue is empty and no default string is set; callers then just
     * reschedule.
     */
    public TextView createNoticeView(){
        String s = null;
        boolean isDefault = false;
        // Takes the oldest queued notice first.
        if(listNotice != null && listNotice.size() > 0){
            s = listNotice.get(0);
            listNotice.remove(0);
        }else if(defaultString != null){
            s = defaultString;
            isDefault = true;
        } else {
            return null;
        }

        TextView textView = new TextView(getContext());
        textView.setMaxLines(1);
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setSingleLine();


        Rect bounds = new Rect();
        TextPaint textPaint = textView.getPaint();
        //获取文本区域
        Spanned spanned;
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.N){
            // The text is rendered as HTML, so tags in notices are styled and entities are
            // decoded.
            spanned = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY );
        } else {
            spanned = Html.fromHtml(s);
        }
        getTextBounds(textPaint, spanned, 0, spanned.length(), bounds);
        // The width is the measured text extent plus one text size of padding; for example, bounds
        // of 0 to 180 px and a 42 px text size give 222 px.
        int width = bounds.left + bounds.width() + (int)textView.getTextSize();

        // The pixel width is fixed here so the run loop can read layoutParams.width before layout
        // has happened.
        int height = LayoutParams.MATCH_PARENT;
        LayoutParams layoutParams = new LayoutParams(width, height);
        textView.setLayoutParams(layoutParams);
        textView.setText(spanned);
        // createTime is the point from which NoticeRun measures elapsed time.
        textView.setTag(new TextTags(isDefault, System.currentTimeMillis()));
        return textView;
    }

    /**
     * Measures a CharSequence by copying start to end into a char array; the OR sign check rejects
     * any negative index or an end before start or past the text length.
     */
    public  void getTextBounds(TextPaint textPaint, @NonNull CharSequence text, int start, int end, @NonNull Rect bounds) {

        if ((start | end | (end - start) | (text.length() - end)) < 0) {
            throw new IndexOutOfBoundsException();
        }
        Objects.requireNonNull(bounds, "need bounds Rect");
        char[] buffer = new char[end - start];
        TextUtils.getChars(text, start, end, buffer, 0);
        textPaint.getTextBounds(buffer, 0, end - start, bounds);

    }

    /**
     * Per-view state kept in the view tag: whether the view shows the default string, and the time
     * its position is measured from, which startAnim shifts after a pause.
     */
    class TextTags{
        boolean isDefault;
        long createTime;

        public TextTags(boolean isDefault, long createTime) {
            this.isDefault = isDefault;
            this.createTime = createTime;
        }

        @Override
        public String toString() {
            return "TextTags{" +
                    "isDefault=" + isDefault +
                    ", createTime=" + createTime +
                    '}';
        }
    }
}
