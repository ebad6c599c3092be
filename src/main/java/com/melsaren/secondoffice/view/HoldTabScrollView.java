/*
 * ScrollView that forwards every change of scroll position to one optional listener, after the
 * base class has handled it.
 */
package com.melsaren.secondoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position, so a screen can pin its tab bar while scrolling.
 */
public class HoldTabScrollView extends ScrollView {
    /**
     * A single listener slot: setting another replaces it, and null stops the callbacks.
     */
    private ScrollViewListener scrollViewListener;

    public HoldTabScrollView(Context context) {
        super(context);
    }

    public HoldTabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base handling runs first. The listener then receives the new x and y and the
        // previous oldx and oldy, in pixels.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        /**
         * Receives the view itself, so one listener can tell several scroll views apart.
         */
        void onScrollChanged(HoldTabScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
