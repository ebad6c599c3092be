/*
 * Connects the five views of one exam-point row to the fields of
 * StudyClassFragment.PointViewHolder, and detaches them again. The constructor looks up each view
 * by id inside the given row view and assigns it to the holder. unbind clears the same fields and
 * may run only once per binding.
 */
package com.melsaren.secondoffice.fragment.brush;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class StudyClassFragment$PointViewHolder_ViewBinding implements Unbinder {
  private StudyClassFragment.PointViewHolder target;

  @UiThread
  public StudyClassFragment$PointViewHolder_ViewBinding(StudyClassFragment.PointViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row layout lacks the id or
    // holds a view of another class, so the layout must define all five ids.
    target.tvBrushQuestionFunType21 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFunType2_1, "field 'tvBrushQuestionFunType21'", TextView.class);
    target.tvBrushQuestionFunType22 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFunType2_2, "field 'tvBrushQuestionFunType22'", TextView.class);
    target.tvBrushQuestionFunType23 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFunType2_3, "field 'tvBrushQuestionFunType23'", TextView.class);
    target.viewFun = Utils.findRequiredViewAsType(source, R.id.viewFun, "field 'viewFun'", ImageView.class);
    target.llBrushQuestionFunType2 = Utils.findRequiredViewAsType(source, R.id.llBrushQuestionFunType2, "field 'llBrushQuestionFunType2'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyClassFragment.PointViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second unbind call fails at the check above instead of
    // nulling the fields again.
    this.target = null;

    target.tvBrushQuestionFunType21 = null;
    target.tvBrushQuestionFunType22 = null;
    target.tvBrushQuestionFunType23 = null;
    target.viewFun = null;
    target.llBrushQuestionFunType2 = null;
  }
}
