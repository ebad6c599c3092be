/*
 * Assigns the three item views of PublicCourseFragment.ViewHolder from a list row's root view and
 * later nulls them. It follows the same find-then-unbind pattern, and unbind may run only once
 * because a second call throws IllegalStateException.
 */
package com.melsaren.secondoffice.fragment.tab;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.view.OvalImageView;

public class PublicCourseFragment$ViewHolder_ViewBinding implements Unbinder {
  private PublicCourseFragment.ViewHolder target;

  @UiThread
  public PublicCourseFragment$ViewHolder_ViewBinding(PublicCourseFragment.ViewHolder target,
      View source) {
    this.target = target;

    // The row layout must hold an OvalImageView under this id, or the lookup fails.
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", OvalImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicCourseFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCover = null;
    target.itemTitle = null;
    target.itemNum = null;
  }
}
