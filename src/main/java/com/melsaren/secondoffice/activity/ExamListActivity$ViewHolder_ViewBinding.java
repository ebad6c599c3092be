/*
 * Fills the four text fields of an ExamListActivity.ViewHolder from one row view and clears them
 * again in unbind. Rows get no click listeners here, so unbind only nulls fields.
 */
package com.melsaren.secondoffice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class ExamListActivity$ViewHolder_ViewBinding implements Unbinder {
  private ExamListActivity.ViewHolder target;

  @UiThread
  public ExamListActivity$ViewHolder_ViewBinding(ExamListActivity.ViewHolder target, View source) {
    this.target = target;

    // source is the row's own view, so the ids are looked up within that row, and a missing id
    // fails right here.
    target.examNum = Utils.findRequiredViewAsType(source, R.id.exam_num, "field 'examNum'", TextView.class);
    target.examTime = Utils.findRequiredViewAsType(source, R.id.exam_time, "field 'examTime'", TextView.class);
    target.examDate = Utils.findRequiredViewAsType(source, R.id.exam_date, "field 'examDate'", TextView.class);
    target.examType = Utils.findRequiredViewAsType(source, R.id.exam_type, "field 'examType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListActivity.ViewHolder target = this.target;
    // A second unbind throws rather than clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examNum = null;
    target.examTime = null;
    target.examDate = null;
    target.examType = null;
  }
}
