/*
 * ViewPager with a swipe switch; when the switch is off, both touch entry points short-circuit.
 */
package com.melsaren.secondoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off; setCurrentItem still changes the page.
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * Swiping is on by default until setCanScroll(false) is called.
     */
    private boolean isCanScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With swiping off, && skips the base call entirely, so the pager neither consumes nor
        // tracks the touch.
        return isCanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the pager does not intercept, the pages' own children handle every touch.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }
}
