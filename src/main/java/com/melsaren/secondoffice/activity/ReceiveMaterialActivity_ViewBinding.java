/*
 * Connects ReceiveMaterialActivity to its layout. The title TextView is stored in headTitle, and
 * the back, go_we and ll_click views get debouncing listeners that all call onViewClicked, which
 * switches on the view id. unbind clears the field and the listeners, and fails if called twice.
 */
package com.melsaren.secondoffice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class ReceiveMaterialActivity_ViewBinding implements Unbinder {
  private ReceiveMaterialActivity target;

  /**
   * The three click views are kept only here so unbind can detach their listeners.
   */
  private View backView;

  private View goWeView;

  private View clickView;

  @UiThread
  public ReceiveMaterialActivity_ViewBinding(ReceiveMaterialActivity target) {
    // Looks up views under the window decor view, so setContentView has to come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveMaterialActivity_ViewBinding(final ReceiveMaterialActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if R.id.title is missing or is not a TextView.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_we, "method 'onViewClicked'");
    goWeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call fails at the check above.
    this.target = null;

    target.headTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    goWeView.setOnClickListener(null);
    goWeView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
