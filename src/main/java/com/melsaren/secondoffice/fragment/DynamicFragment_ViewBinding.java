/*
 * Connects DynamicFragment's list, refresh layout and no-network panel to the inflated layout, and
 * routes clicks on the restart button to onViewClicked. The button view is kept so unbind can
 * remove its listener along with nulling the three fields.
 */
package com.melsaren.secondoffice.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * Kept only so unbind can clear the restart button's listener.
   */
  private View viewRestart;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.recycleDynamic = Utils.findRequiredViewAsType(source, R.id.recycle_dynamic, "field 'recycleDynamic'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.restart, "method 'onViewClicked'");
    viewRestart = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // dispatched, so rapid taps on restart do not start several loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleDynamic = null;
    target.refresh = null;
    target.noNetwork = null;

    // Removing the listener stops the button from holding the unbound fragment.
    viewRestart.setOnClickListener(null);
    viewRestart = null;
  }
}
