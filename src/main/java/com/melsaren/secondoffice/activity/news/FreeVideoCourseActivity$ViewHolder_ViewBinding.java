/*
 * Fills the group-row fields of a FreeVideoCourseActivity.ViewHolder (its header, nested child
 * list and free-audition badge) from the row's view, and clears them in unbind. Every lookup is
 * required, so a missing id or a widget of another type stops construction rather than leaving a
 * field null.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class FreeVideoCourseActivity$ViewHolder_ViewBinding implements Unbinder {
  private FreeVideoCourseActivity.ViewHolder target;

  @UiThread
  public FreeVideoCourseActivity$ViewHolder_ViewBinding(FreeVideoCourseActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
    target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeVideoCourseActivity.ViewHolder target = this.target;
    // A repeated unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.courseRecycle = null;
    target.freeAudition = null;
  }
}
