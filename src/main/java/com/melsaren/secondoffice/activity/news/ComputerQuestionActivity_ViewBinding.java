/*
 * Binds the views and click handlers of the computer question screen onto an existing
 * ComputerQuestionActivity, then releases them again. The constructor fills six TextView fields
 * and the pay layout field on the target by resource id. It attaches one debounced listener to
 * each of seven clickable views, and every one forwards to the target's single onViewClicked,
 * which must tell them apart by view id. The listener views are kept in this object's own fields
 * because unbind later needs them to detach the listeners. unbind is meant to run once.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

/**
 * @desc: 计算机
 */
public class ComputerQuestionActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared in unbind; a null value here is how a second unbind call
     * is detected.
     */
    private ComputerQuestionActivity target;

    /**
     * Held only so unbind can remove the listener from each clicked view, including the ones the
     * activity has no field for.
     */
    private View viewLlPay;
    private View viewTvCopyLink360;
    private View viewTvCopyLinkBaiDu;
    private View viewBtnPay;
    private View viewBack;
    private View viewTvVideo1;
    private View viewTvVideo2;

    @UiThread
    public ComputerQuestionActivity_ViewBinding(ComputerQuestionActivity target) {
        // An activity has no separate root, so lookups search the window's decor view, which
        // contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComputerQuestionActivity_ViewBinding(final ComputerQuestionActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw if the id is missing or the view has another type,
        // so a layout without any of these ids fails here at bind time and not later at first use.
        target.tv360Code = Utils.findRequiredViewAsType(source, R.id.tv360Code, "field 'tv360Code'", TextView.class);
        target.tvBaiDuCode = Utils.findRequiredViewAsType(source, R.id.tvBaiDuCode, "field 'tvBaiDuCode'", TextView.class);
        target.tvComputerFun2 = Utils.findRequiredViewAsType(source, R.id.tvComputerFun2, "field 'tvComputerFun2'", TextView.class);
        target.tvComputerFun4 = Utils.findRequiredViewAsType(source, R.id.tvComputerFun4, "field 'tvComputerFun4'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discountPrice, "field 'tvDiscountPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // llPay serves as both a field and a click source, so it is found once as a plain View,
        // kept for unbind, and then cast for the target field.
        viewLlPay = Utils.findRequiredView(source, R.id.llPay, "field 'llPay' and method 'onViewClicked'");
        target.llPay = Utils.castView(viewLlPay, R.id.llPay, "field 'llPay'", LinearLayout.class);
        // The debouncing listener ignores further clicks until its re-enable task has run on the
        // main thread, so a fast double tap calls onViewClicked only once.
        target.llPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The target has no field for this view; it is found only so its clicks reach
        // onViewClicked.
        viewTvCopyLink360 = Utils.findRequiredView(source, R.id.tvCopyLink360, "method 'onViewClicked'");
        viewTvCopyLink360.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewTvCopyLinkBaiDu = Utils.findRequiredView(source, R.id.tvCopyLinkBaiDu, "method 'onViewClicked'");
        viewTvCopyLinkBaiDu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewBtnPay = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
        viewBtnPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewBack = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewTvVideo1 = Utils.findRequiredView(source, R.id.tv_video1, "method 'onViewClicked'");
        viewTvVideo1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewTvVideo2 = Utils.findRequiredView(source, R.id.tv_video2, "method 'onViewClicked'");
        viewTvVideo2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ComputerQuestionActivity target = this.target;
        // Clearing target before the rest means a second call always fails here, at the guard, and
        // never half-repeats the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references ends its hold on views from the old layout.
        target.tv360Code = null;
        target.tvBaiDuCode = null;
        target.tvComputerFun2 = null;
        target.tvComputerFun4 = null;
        target.tvDiscountPrice = null;
        target.tvPrice = null;
        target.llPay = null;

        // Each listener is removed before the reference is dropped, because the listener's inner
        // class holds the target, and a view that outlives this binding would otherwise keep the
        // activity reachable.
        viewLlPay.setOnClickListener(null);
        viewLlPay = null;
        viewTvCopyLink360.setOnClickListener(null);
        viewTvCopyLink360 = null;
        viewTvCopyLinkBaiDu.setOnClickListener(null);
        viewTvCopyLinkBaiDu = null;
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTvVideo1.setOnClickListener(null);
        viewTvVideo1 = null;
        viewTvVideo2.setOnClickListener(null);
        viewTvVideo2 = null;
    }
}
