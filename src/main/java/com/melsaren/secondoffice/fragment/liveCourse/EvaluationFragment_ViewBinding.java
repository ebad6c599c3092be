/*
 * Looks up the fragment's RecyclerView by id when binding and clears that field on unbind. A
 * missing or mistyped view throws during binding.
 */
package com.melsaren.secondoffice.fragment.liveCourse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class EvaluationFragment_ViewBinding implements Unbinder {
  private EvaluationFragment target;

  @UiThread
  public EvaluationFragment_ViewBinding(EvaluationFragment target, View source) {
    this.target = target;

    target.recycleEvaluation = Utils.findRequiredViewAsType(source, R.id.recycle_evaluation, "field 'recycleEvaluation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleEvaluation = null;
  }
}
