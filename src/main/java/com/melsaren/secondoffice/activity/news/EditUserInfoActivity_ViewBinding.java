/*
 * Binds the title text, the input field and two click targets onto an EditUserInfoActivity, routes
 * both clicks through debounced listeners to onViewClicked, and releases everything in unbind.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

/**
 * @desc: 编辑用户信息
 */
public class EditUserInfoActivity_ViewBinding implements Unbinder {

    private EditUserInfoActivity target;

    /**
     * The listener views are kept here, since the activity has no fields for them and unbind must
     * detach their listeners.
     */
    private View viewBack;
    private View viewTvBtn;

    @UiThread
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        // Lookups search the window's decor view, which contains the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes ButterKnife throw here, during binding.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        target.edFun = Utils.findRequiredViewAsType(source, R.id.edFun, "field 'edFun'", EditText.class);
        viewBack = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewTvBtn = Utils.findRequiredView(source, R.id.tvBtn, "method 'onViewClicked'");
        viewTvBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserInfoActivity target = this.target;
        // target is set to null before teardown, so a second unbind always stops at this guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.edFun = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so views that
        // outlive the binding don't keep it alive.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTvBtn.setOnClickListener(null);
        viewTvBtn = null;
    }
}
