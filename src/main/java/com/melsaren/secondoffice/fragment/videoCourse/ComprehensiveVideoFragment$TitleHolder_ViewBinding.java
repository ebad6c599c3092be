/*
 * Connects a ComprehensiveVideoFragment.TitleHolder to its row view. The constructor looks up the
 * title text and the nested RecyclerView by id, and unbind clears both so the holder no longer
 * refers to those views.
 */
package com.melsaren.secondoffice.fragment.videoCourse;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class ComprehensiveVideoFragment$TitleHolder_ViewBinding implements Unbinder {
  private ComprehensiveVideoFragment.TitleHolder target;

  @UiThread
  public ComprehensiveVideoFragment$TitleHolder_ViewBinding(ComprehensiveVideoFragment.TitleHolder target,
      View source) {
    this.target = target;

    // A view that is missing from the layout, or is of another type, throws here when the holder
    // is created.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
    target.xRecycle = Utils.findRequiredViewAsType(source, R.id.x_recycle, "field 'xRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveVideoFragment.TitleHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.xRecycle = null;
  }
}
