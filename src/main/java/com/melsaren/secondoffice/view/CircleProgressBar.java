/*
 * Draws a full grey ring, then a blue arc over it that starts at the top and sweeps clockwise by
 * the stored fraction. setProgress clamps the value and triggers the redraw.
 */
package com.melsaren.secondoffice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条：灰色底环上画出进度弧，进度是 0..1 的比例
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private double progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 8dp, converted to pixels through the display density.
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    /**
     * Clamp examples: 1.4 is stored as 1 and -0.2 as 0.
     */
    public void setProgress(double progress) {
        // 0/0 gives NaN (ExamListActivity with no questions), drawn as no progress.
        this.progress = Double.isNaN(progress) ? 0 : Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the thick ring inside the view bounds; without it the
        // outer half of the stroke would be clipped.
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#3F8CFF"));
        // -90 degrees is twelve o'clock, so a progress of 0.25 sweeps 90 degrees to three o'clock.
        canvas.drawArc(oval, -90, (float) (360 * progress), false, paint);
    }
}
