/*
 * Adds no behaviour: both constructors pass straight to RoundImageView, so it draws exactly as
 * that class does.
 */
package com.melsaren.secondoffice.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角封面图，与 RoundImageView 相同
 */
public class OvalImageView extends RoundImageView {

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
