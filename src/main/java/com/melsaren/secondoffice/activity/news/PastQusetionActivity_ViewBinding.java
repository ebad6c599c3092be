/*
 * Binds PastQusetionActivity's title TextView and routes clicks on the back view to the activity's
 * no-argument onViewClicked. unbind clears the field and the listener, and the view reference is
 * kept only so that unbind can do this.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class PastQusetionActivity_ViewBinding implements Unbinder {
    private PastQusetionActivity target;

    private View viewBack;

    @UiThread
    public PastQusetionActivity_ViewBinding(PastQusetionActivity target) {
        // The decor view is the lookup root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PastQusetionActivity_ViewBinding(final PastQusetionActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PastQusetionActivity target = this.target;
        // Clearing target first makes any repeated unbind throw instead of touching views that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
