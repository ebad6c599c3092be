/*
 * Connects SimulationTestActivity to its layout. The constructor finds seven views under a root
 * view, writes them into the activity's bound fields, and sets debouncing click listeners on five
 * views that all call onViewClicked(View). exam_login fills both roles, so it is looked up once,
 * checked as a RelativeLayout, and reused as a click target. The clickable views are kept in
 * fields so unbind can remove their listeners; unbind also nulls the activity's fields and may run
 * only once.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SimulationTestActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks bindings that were already cleared.
     */
    private SimulationTestActivity target;

    /**
     * Kept only for unbind, which must reach the same view instances to clear their listeners.
     */
    private View examLoginView;
    private View examStartComputerView;
    private View examStartPhoneView;
    private View relLoginView;
    private View backView;

    @UiThread
    public SimulationTestActivity_ViewBinding(SimulationTestActivity target) {
        // Searches from the window's decor view, which covers the whole content layout, so the
        // activity must have set its content view before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimulationTestActivity_ViewBinding(final SimulationTestActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and names
        // the field in the message, so the layout must contain all of these ids with matching view
        // types.
        target.examUserHead = Utils.findRequiredViewAsType(source, R.id.exam_user_head, "field 'examUserHead'", CircleImageView.class);
        target.examUserName = Utils.findRequiredViewAsType(source, R.id.exam_user_name, "field 'examUserName'", TextView.class);
        target.examUserDesc = Utils.findRequiredViewAsType(source, R.id.exam_user_desc, "field 'examUserDesc'", TextView.class);
        target.examCourseDesc = Utils.findRequiredViewAsType(source, R.id.exam_course_desc, "field 'examCourseDesc'", TextView.class);
        target.examTimeDesc = Utils.findRequiredViewAsType(source, R.id.exam_time_desc, "field 'examTimeDesc'", TextView.class);
        target.examEnvironmentDesc = Utils.findRequiredViewAsType(source, R.id.exam_environment_desc, "field 'examEnvironmentDesc'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.exam_login, "field 'examLogin' and method 'onViewClicked'");
        // castView checks the type of the view already found, so one instance becomes both the
        // examLogin field and the owner of a click listener.
        target.examLogin = Utils.castView(view, R.id.exam_login, "field 'examLogin'", RelativeLayout.class);
        examLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops a further click that arrives before its reset runs, so a
        // quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exam_start_computer, "method 'onViewClicked'");
        examStartComputerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exam_start_phone, "method 'onViewClicked'");
        examStartPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_login, "method 'onViewClicked'");
        relLoginView = view;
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
        SimulationTestActivity target = this.target;
        // A second unbind throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the views means a repeated call fails above, before it reaches
        // the view fields that the first call already set to null.
        this.target = null;

        target.examUserHead = null;
        target.examUserName = null;
        target.examUserDesc = null;
        target.examCourseDesc = null;
        target.examTimeDesc = null;
        target.examEnvironmentDesc = null;
        target.examLogin = null;

        examLoginView.setOnClickListener(null);
        examLoginView = null;
        backView.setOnClickListener(null);
        backView = null;
        examStartComputerView.setOnClickListener(null);
        examStartComputerView = null;
        examStartPhoneView.setOnClickListener(null);
        examStartPhoneView = null;
        relLoginView.setOnClickListener(null);
        relLoginView = null;
    }
}
