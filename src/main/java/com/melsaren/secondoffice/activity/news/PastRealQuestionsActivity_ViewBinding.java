/*
 * Binds PastRealQuestionsActivity's header text field and its RecyclerView, and routes back clicks
 * to the activity's no-argument onViewClicked. unbind nulls both fields, removes the back listener
 * and can run only once.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class PastRealQuestionsActivity_ViewBinding implements Unbinder {
    private PastRealQuestionsActivity target;

    private View viewBack;

    @UiThread
    public PastRealQuestionsActivity_ViewBinding(PastRealQuestionsActivity target) {
        // Lookups start at the window's decor view, so this constructor needs the content view to
        // be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PastRealQuestionsActivity_ViewBinding(final PastRealQuestionsActivity target, View source) {
        this.target = target;

        View view;
        // The layout id is title, but the activity field it fills is titleText.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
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
        PastRealQuestionsActivity target = this.target;
        // A repeated unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.recycleView = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
