/*
 * Connects one course-section holder to its row view. The trial icon, the title checkbox and the
 * nested list of videos are found by id when the holder is built and are cleared again by unbind.
 */
package com.melsaren.secondoffice.fragment.baseVideo;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class BaseVideoCourseIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  private BaseVideoCourseIntroductionFragment.ViewHolder target;

  @UiThread
  public BaseVideoCourseIntroductionFragment$ViewHolder_ViewBinding(
      BaseVideoCourseIntroductionFragment.ViewHolder target, View source) {
    this.target = target;

    // Every id must exist in the section row with the stated class, or the lookup throws an
    // exception naming the field.
    target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoCourseIntroductionFragment.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null before clearing the
    // holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeAudition = null;
    target.title = null;
    target.courseRecycle = null;
  }
}
