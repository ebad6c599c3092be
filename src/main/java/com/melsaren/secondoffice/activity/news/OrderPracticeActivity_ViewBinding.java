/*
 * Connects OrderPracticeActivity's five TextView fields to views found by id under a source view.
 * It also forwards clicks from three of those views to the activity's onViewClicked(View). unbind
 * undoes both steps and may run only once per instance. A missing id makes the required-view
 * lookups fail, with the description string naming the field or method involved.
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

public class OrderPracticeActivity_ViewBinding implements Unbinder {
    private OrderPracticeActivity target;

    /**
     * References to the three clickable views are kept so that unbind can remove their listeners.
     */
    private View viewOrderPracticeVideo;

    private View viewBack;

    private View viewOrderPracticeContinue;

    @UiThread
    public OrderPracticeActivity_ViewBinding(OrderPracticeActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPracticeActivity_ViewBinding(final OrderPracticeActivity target, View source) {
        this.target = target;

        View view;
        target.orderPracticeProgress = Utils.findRequiredViewAsType(source, R.id.order_practice_progress, "field 'orderPracticeProgress'", TextView.class);
        target.notDoNum = Utils.findRequiredViewAsType(source, R.id.not_do_num, "field 'notDoNum'", TextView.class);
        target.errorNum = Utils.findRequiredViewAsType(source, R.id.error_num, "field 'errorNum'", TextView.class);
        target.collectNum = Utils.findRequiredViewAsType(source, R.id.collect_num, "field 'collectNum'", TextView.class);
        // This view is both a bound field and a click target, so it is looked up once and then
        // cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.order_practice_video, "field 'orderPracticeVideo' and method 'onViewClicked'");
        target.orderPracticeVideo = Utils.castView(view, R.id.order_practice_video, "field 'orderPracticeVideo'", TextView.class);
        viewOrderPracticeVideo = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
        // click is still being handled. This stops one tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_practice_continue, "method 'onViewClicked'");
        viewOrderPracticeContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPracticeActivity target = this.target;
        // Clearing target before the fields are nulled makes a second unbind call fail here
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderPracticeProgress = null;
        target.notDoNum = null;
        target.errorNum = null;
        target.collectNum = null;
        target.orderPracticeVideo = null;

        // Removing the listeners drops the anonymous listener objects, which each hold a reference
        // to the activity.
        viewOrderPracticeVideo.setOnClickListener(null);
        viewOrderPracticeVideo = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewOrderPracticeContinue.setOnClickListener(null);
        viewOrderPracticeContinue = null;
    }
}
