/*
 * Binds ExamListActivity's progress bar, summary texts, record list and empty view to its fields.
 * Clicks on cjd_back and tv_practise go to onViewClicked, which switches on the view id. The two
 * clickable views are kept here so that unbind can remove their listeners; unbind also nulls the
 * fields and may run only once.
 */
package com.melsaren.secondoffice.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.view.CircleProgressBar;

public class ExamListActivity_ViewBinding implements Unbinder {
  private ExamListActivity target;

  private View viewBack;

  private View viewPractise;

  @UiThread
  public ExamListActivity_ViewBinding(ExamListActivity target) {
    // The decor view is the root for every id lookup below, so all of these ids have to be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with the quoted field name if the id is missing or the view is not
    // of the given class, for example if circle_progressbar were not a CircleProgressBar.
    target.circleProgressbar = Utils.findRequiredViewAsType(source, R.id.circle_progressbar, "field 'circleProgressbar'", CircleProgressBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
    target.tvAverageNum = Utils.findRequiredViewAsType(source, R.id.tv_average_num, "field 'tvAverageNum'", TextView.class);
    target.tvExamHistroy = Utils.findRequiredViewAsType(source, R.id.tv_exam_histroy, "field 'tvExamHistroy'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.noitemview = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'noitemview'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cjd_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_practise, "method 'onViewClicked'");
    viewPractise = view;
    // The listener forwards the click through doClick and passes the clicked view, so
    // onViewClicked can check its id.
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
    ExamListActivity target = this.target;
    // target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleProgressbar = null;
    target.tvNum = null;
    target.tvExamNum = null;
    target.tvAverageNum = null;
    target.tvExamHistroy = null;
    target.recyview = null;
    target.noitemview = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPractise.setOnClickListener(null);
    viewPractise = null;
  }
}
