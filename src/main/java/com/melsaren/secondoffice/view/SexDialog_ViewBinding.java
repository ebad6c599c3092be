/*
 * Fills SexDialog's two text views from a view tree by id and clears them on unbind. The
 * one-argument constructor searches the dialog window's decor view, so the content view must
 * already be set. unbind nulls the stored target, so calling it twice throws
 * IllegalStateException.
 */
package com.melsaren.secondoffice.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class SexDialog_ViewBinding implements Unbinder {
  private SexDialog target;

  @UiThread
  public SexDialog_ViewBinding(SexDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexDialog_ViewBinding(SexDialog target, View source) {
    this.target = target;

    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tvMan, "field 'tvMan'", TextView.class);
    target.tvWMan = Utils.findRequiredViewAsType(source, R.id.tvWMan, "field 'tvWMan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SexDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMan = null;
    target.tvWMan = null;
  }
}
