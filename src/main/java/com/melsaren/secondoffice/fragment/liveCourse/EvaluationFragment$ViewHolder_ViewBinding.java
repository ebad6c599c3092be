/*
 * Fills the five row views of an EvaluationFragment.ViewHolder from an inflated item layout and
 * clears them again on unbind. Binding throws if any id is absent or has the wrong view type.
 */
package com.melsaren.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.view.RatingBars;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluationFragment$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationFragment.ViewHolder target;

  @UiThread
  public EvaluationFragment$ViewHolder_ViewBinding(EvaluationFragment.ViewHolder target,
      View source) {
    // Kept only so unbind can reach the holder; it is cleared there to mark the bindings as
    // released.
    this.target = target;

    target.item_head = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'item_head'", CircleImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    // item_star is looked up as the custom RatingBars class, so the layout must use that view
    // under this id.
    target.item_star = Utils.findRequiredViewAsType(source, R.id.item_star, "field 'item_star'", RatingBars.class);
    target.item_content = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'item_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationFragment.ViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_head = null;
    target.item_name = null;
    target.item_time = null;
    target.item_star = null;
    target.item_content = null;
  }
}
