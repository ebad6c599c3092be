/*
 * ViewPager whose touch handling catches IllegalArgumentException from the base implementation and
 * treats that event as unhandled.
 */
package com.melsaren.secondoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores the "pointerIndex out of range" error of multi-touch on its pages.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Returning false on the exception drops only that event; later events reach the base
            // class as normal.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // The same guard for interception: false leaves the gesture with the child instead of
            // crashing the app.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
