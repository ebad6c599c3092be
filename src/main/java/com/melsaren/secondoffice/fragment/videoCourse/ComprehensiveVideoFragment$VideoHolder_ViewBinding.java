/*
 * Connects a ComprehensiveVideoFragment.VideoHolder to its row. The constructor fills xTitle and
 * xImage from the views x_title and item_image, and unbind nulls both fields after dropping the
 * target.
 */
package com.melsaren.secondoffice.fragment.videoCourse;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class ComprehensiveVideoFragment$VideoHolder_ViewBinding implements Unbinder {
  private ComprehensiveVideoFragment.VideoHolder target;

  @UiThread
  public ComprehensiveVideoFragment$VideoHolder_ViewBinding(
      ComprehensiveVideoFragment.VideoHolder target, View source) {
    this.target = target;

    target.xTitle = Utils.findRequiredViewAsType(source, R.id.x_title, "field 'xTitle'", CheckedTextView.class);
    // The field name and the id differ here; item_image is the id that must exist in the row
    // layout.
    target.xImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'xImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveVideoFragment.VideoHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTitle = null;
    target.xImage = null;
  }
}
