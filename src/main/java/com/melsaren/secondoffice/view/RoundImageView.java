/*
 * Clips an ImageView's drawing to a rectangle with rounded 15-pixel corners. onLayout records the
 * laid-out width and height in two fields, and onDraw builds a closed path from them, clips the
 * canvas to it, then lets ImageView draw the image inside that clip. Until the first layout both
 * fields are zero, so the image is drawn unclipped.
 */
package com.melsaren.secondoffice.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 类描述:圆角图片
 */
@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {
    float viewWidth;//控件宽
    float viewHeight;//控件高
    public RoundImageView(Context context) {
        this(context,null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }
    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Below API 18 the view is drawn in a software layer so that the path clip in onDraw takes
        // effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clips only when both sides exceed the 15-pixel inset, so the corners fit; a 10x100 view
        // is drawn without rounding.
        if (viewWidth > 15 && viewHeight > 15) {
            Path path = new Path();
            path.moveTo(15, 0);//起始坐标
            path.lineTo(viewWidth - 15, 0);//添加一条直线到坐标
            // quadTo with the corner as control point gives a curved corner, not a true circular
            // arc.
            path.quadTo(viewWidth, 0, viewWidth, 15);//添加一个圆弧到指定坐标
            path.lineTo(viewWidth, viewHeight - 15);
            path.quadTo(viewWidth, viewHeight, viewWidth - 15, viewHeight);
            path.lineTo(15, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - 15);
            path.lineTo(0, 15);
            path.quadTo(0, 0, 15, 0);
            canvas.clipPath(path);//按圆角路径裁剪画布
        }
        super.onDraw(canvas);
    }

    //onLayout里得到测量宽高
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
