/*
 * Copies the title, time and play views of one child row out of its item view into a
 * FreeVideoCourseActivity.DetailViewHolder, and nulls them again in unbind. Each lookup is
 * required, so a layout that lacks one of these ids, or holds a different widget type under it,
 * fails at construction instead of leaving a field null.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class FreeVideoCourseActivity$DetailViewHolder_ViewBinding implements Unbinder {
  private FreeVideoCourseActivity.DetailViewHolder target;

  @UiThread
  public FreeVideoCourseActivity$DetailViewHolder_ViewBinding(
      FreeVideoCourseActivity.DetailViewHolder target, View source) {
    this.target = target;

    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeVideoCourseActivity.DetailViewHolder target = this.target;
    // Unbinding twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.play = null;
  }
}
