/*
 * Fills the three text fields and the nested RecyclerView of StudyClassFragment.ViewHolder from
 * one category row, and clears them again on unbind.
 */
package com.melsaren.secondoffice.fragment.brush;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class StudyClassFragment$ViewHolder_ViewBinding implements Unbinder {
  private StudyClassFragment.ViewHolder target;

  @UiThread
  public StudyClassFragment$ViewHolder_ViewBinding(StudyClassFragment.ViewHolder target,
      View source) {
    this.target = target;

    // This lookup throws if the row layout has no view with this id or holds a view of another
    // class; the quoted field name appears in the message.
    target.tvBrushQuestionFun1 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFun1, "field 'tvBrushQuestionFun1'", TextView.class);
    target.tvBrushQuestionFun2 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFun2, "field 'tvBrushQuestionFun2'", TextView.class);
    target.tvBrushQuestionFun3 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFun3, "field 'tvBrushQuestionFun3'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyClassFragment.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call is rejected rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrushQuestionFun1 = null;
    target.tvBrushQuestionFun2 = null;
    target.tvBrushQuestionFun3 = null;
    target.recycle = null;
  }
}
