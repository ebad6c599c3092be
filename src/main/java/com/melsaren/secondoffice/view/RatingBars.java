/*
 * Draws five stars as ten-point paths, filling as many as the rounded rating in gold and the rest
 * in grey. Touch works only once a listener is set: the touched star becomes the rating during the
 * gesture, and the listener hears it on finger-up.
 */
package com.melsaren.secondoffice.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：列表里只显示，设置了监听后可点选（1..5 星）
 */
public class RatingBars extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Shows a full five stars until setStar is called.
     */
    private float star = STAR_COUNT;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBars(Context context) {
        this(context, null);
    }

    public RatingBars(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        // Clamped into 0..5, so 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 20dp per star, 100dp wide and 20dp high, unless the parent's measure spec
        // decides otherwise.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells are square, sized by the smaller of one fifth of the width and the height, so the
        // stars are never stretched.
        float cell = Math.min(getWidth() / (float) STAR_COUNT, getHeight());
        // The outer radius is 45% of a cell, which leaves a gap between neighbouring stars.
        float r = cell * 0.45f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Math.round lights four stars for 3.5 and three for 3.4.
            paint.setColor(i < Math.round(star) ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
            path.reset();
            // 十个顶点，外圆与内圆交替
            for (int k = 0; k < 10; k++) {
                // Vertices lie 36 degrees apart starting at -90, so the first one is at the top.
                double a = Math.PI / 5 * k - Math.PI / 2;
                // Even vertices are the outer points; odd ones sit at 40% of the radius.
                float len = k % 2 == 0 ? r : r * 0.4f;
                float x = cell * i + cell / 2 + (float) (len * Math.cos(a));
                float y = cell / 2 + (float) (len * Math.sin(a));
                if (k == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onRatingChangeListener == null) {
            return super.onTouchEvent(event);
        }
        // Touch uses width/5 rather than the square cell from onDraw. An x of 2.5 cells gives ceil
        // 3; an x at or left of 0 still gives one star, and an x past the right edge is clamped to
        // 5.
        float cell = getWidth() / (float) STAR_COUNT;
        setStar(Math.max(1, (int) Math.ceil(event.getX() / cell)));
        // The rating is redrawn throughout the drag but reported only on ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onRatingChangeListener.onRatingChange(star);
        }
        // Returning true claims the whole gesture, so the move and up events keep arriving.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }
}
