/*
 * Binds views from a layout to fields of ErrorAndCollectActivity and wires click handling for
 * seven views. The constructor looks up each id in the source view tree and assigns it to the
 * matching activity field. For the clickable views it attaches a debounced listener that forwards
 * to the activity's single onViewClicked handler. It keeps those clickable views in its own fields
 * so that unbind can later detach the listeners and null every binding, and unbind may run only
 * once per binding.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class ErrorAndCollectActivity_ViewBinding implements Unbinder {
    private ErrorAndCollectActivity target;
    /**
     * Each of these seven fields holds a view that received a click listener, kept only so unbind
     * can remove it; rlBack and llType1 to llType3 have no activity field, so this is the sole
     * reference to them.
     */
    private View viewLlToDayError;
    private View viewLlAllError;
    private View viewTvExercise;
    private View viewRlBack;
    private View viewLlType1;
    private View viewLlType2;
    private View viewLlType3;

    @UiThread
    public ErrorAndCollectActivity_ViewBinding(ErrorAndCollectActivity activity) {
        // Uses the window's decor view as the search root, so every id below must already exist in
        // the activity's inflated content when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ErrorAndCollectActivity_ViewBinding(final ErrorAndCollectActivity activity, View source) {
        this.target = activity;
        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent or the view is not the given class, so a layout change surfaces here rather than
        // as a later null.
        activity.ivNumBg = Utils.findRequiredViewAsType(source, R.id.ivNumBg, "field 'ivNumBg'", ImageView.class);
        activity.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tvErrorNum, "field 'tvErrorNum'", TextView.class);
        activity.rlErrorTop = Utils.findRequiredViewAsType(source, R.id.rlErrorTop, "field 'rlErrorTop'", RelativeLayout.class);
        activity.tvToDayErrorDesc = Utils.findRequiredViewAsType(source, R.id.tvToDayErrorDesc, "field 'tvToDayErrorDesc'", TextView.class);
        activity.tvToDayErrorNum = Utils.findRequiredViewAsType(source, R.id.tvToDayErrorNum, "field 'tvToDayErrorNum'", TextView.class);
        // Found and cast in two steps because the same View is needed both as the field value and
        // as the click source; the description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.llToDayError, "field 'llToDayError' and method 'onViewClicked'");
        activity.llToDayError = Utils.castView(view, R.id.llToDayError, "field 'llToDayError'", LinearLayout.class);
        this.viewLlToDayError = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // debounced, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same method, and the clicked view passed here is
                // the only argument that can tell the sources apart.
                activity.onViewClicked(v);
            }
        });
        activity.tvAllErrorDesc = Utils.findRequiredViewAsType(source, R.id.tvAllErrorDesc, "field 'tvAllErrorDesc'", TextView.class);
        activity.tvAllErrorNum = Utils.findRequiredViewAsType(source, R.id.tvAllErrorNum, "field 'tvAllErrorNum'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.llAllError, "field 'llAllError' and method 'onViewClicked'");
        activity.llAllError = Utils.castView(view2, R.id.llAllError, "field 'llAllError'", LinearLayout.class);
        this.viewLlAllError = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tvExercise, "field 'tvExercise' and method 'onViewClicked'");
        activity.tvExercise = Utils.castView(view3, R.id.tvExercise, "field 'tvExercise'", TextView.class);
        this.viewTvExercise = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.tvNumDesc = Utils.findRequiredViewAsType(source, R.id.tvNumDesc, "field 'tvNumDesc'", TextView.class);
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        activity.tvType1Num = Utils.findRequiredViewAsType(source, R.id.tvType1Num, "field 'tvType1Num'", TextView.class);
        activity.tvType2Num = Utils.findRequiredViewAsType(source, R.id.tvType2Num, "field 'tvType2Num'", TextView.class);
        activity.tvType3Num = Utils.findRequiredViewAsType(source, R.id.tvType3Num, "field 'tvType3Num'", TextView.class);
        activity.llElse = Utils.findRequiredViewAsType(source, R.id.llElse, "field 'llElse'", LinearLayout.class);
        // rlBack is bound for clicks only, with no activity field, so just the listener and this
        // stored reference exist for it.
        View view4 = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
        this.viewRlBack = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The type rows llType1 to llType3 are click targets only, while their counts are bound
        // separately as tvType1Num to tvType3Num.
        View view5 = Utils.findRequiredView(source, R.id.llType1, "method 'onViewClicked'");
        this.viewLlType1 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.llType2, "method 'onViewClicked'");
        this.viewLlType2 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.llType3, "method 'onViewClicked'");
        this.viewLlType3 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorAndCollectActivity activity = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the activity's references to the views, so none of them is
        // reachable through the activity after unbinding.
        activity.ivNumBg = null;
        activity.tvErrorNum = null;
        activity.rlErrorTop = null;
        activity.tvToDayErrorDesc = null;
        activity.tvToDayErrorNum = null;
        activity.llToDayError = null;
        activity.tvAllErrorDesc = null;
        activity.tvAllErrorNum = null;
        activity.llAllError = null;
        activity.tvExercise = null;
        activity.tvNumDesc = null;
        activity.tvTitle = null;
        activity.tvType1Num = null;
        activity.tvType2Num = null;
        activity.tvType3Num = null;
        activity.llElse = null;
        // Each anonymous listener captures the activity, so clearing the listener breaks the
        // view-to-activity link before the stored view reference is dropped.
        this.viewLlToDayError.setOnClickListener(null);
        this.viewLlToDayError = null;
        this.viewLlAllError.setOnClickListener(null);
        this.viewLlAllError = null;
        this.viewTvExercise.setOnClickListener(null);
        this.viewTvExercise = null;
        this.viewRlBack.setOnClickListener(null);
        this.viewRlBack = null;
        this.viewLlType1.setOnClickListener(null);
        this.viewLlType1 = null;
        this.viewLlType2.setOnClickListener(null);
        this.viewLlType2 = null;
        this.viewLlType3.setOnClickListener(null);
        this.viewLlType3 = null;
    }
}
