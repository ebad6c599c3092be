/*
 * Connects SetUpActivity to its layout. The constructor looks up the login container and six
 * clickable views under a root view, stores the container in the activity's linerIsLogin field,
 * and routes clicks on all six views to the one onViewClicked(View) method, which tells them apart
 * by the view it receives. The clickable views are kept in fields only so unbind can detach those
 * listeners later. Every lookup is required, so binding must happen after the content view exists,
 * and unbind may run once; a second call throws.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class SetUpActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    private SetUpActivity target;

    private View backView;
    private View aboutUsView;
    private View privacyPolicyView;
    private View userAgreementView;
    private View cancellationView;
    private View exitView;

    @UiThread
    public SetUpActivity_ViewBinding(SetUpActivity target) {
        // Searches from the window's decor view, so ids anywhere in the activity's window are
        // found; binding before setContentView would make the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
        this.target = target;

        target.linerIsLogin = Utils.findRequiredViewAsType(source, R.id.liner_is_login, "field 'linerIsLogin'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops a further click that arrives before its reset runs, so two
        // very fast taps do not both reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_about_us, "method 'onViewClicked'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_privacy_policy, "method 'onViewClicked'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_user_agreement, "method 'onViewClicked'");
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_cancellation, "method 'onViewClicked'");
        cancellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_exit, "method 'onViewClicked'");
        exitView = view;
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
        SetUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated call throws above, before it reaches the view
        // fields that the first call already set to null.
        this.target = null;

        target.linerIsLogin = null;

        backView.setOnClickListener(null);
        backView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        cancellationView.setOnClickListener(null);
        cancellationView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
