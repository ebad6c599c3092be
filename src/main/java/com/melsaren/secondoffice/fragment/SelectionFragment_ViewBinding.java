/*
 * Connects SelectionFragment's XRecyclerView and banner container to the inflated layout by id,
 * throwing if either is missing, and nulls both again on unbind.
 */
package com.melsaren.secondoffice.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melsaren.secondoffice.R;

public class SelectionFragment_ViewBinding implements Unbinder {
  private SelectionFragment target;

  @UiThread
  public SelectionFragment_ViewBinding(SelectionFragment target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", XRecyclerView.class);
    target.mFlBanner = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.mFlBanner = null;
  }
}
