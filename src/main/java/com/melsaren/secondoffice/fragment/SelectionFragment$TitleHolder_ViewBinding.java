/*
 * Connects the single title TextView of a SelectionFragment.TitleHolder to its row view, and nulls
 * it again on unbind; a second unbind throws.
 */
package com.melsaren.secondoffice.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class SelectionFragment$TitleHolder_ViewBinding implements Unbinder {
  private SelectionFragment.TitleHolder target;

  @UiThread
  public SelectionFragment$TitleHolder_ViewBinding(SelectionFragment.TitleHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionFragment.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
