/*
 * Connects ReceiveActivity's titleText and recycleView fields to views by id and wires the back
 * view to onViewClicked through a debounced click listener. unbind clears those fields and the
 * listener, and may run only once per binding.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class ReceiveActivity_ViewBinding implements Unbinder {
  private ReceiveActivity target;

  private View backView;

  @UiThread
  public ReceiveActivity_ViewBinding(ReceiveActivity target) {
    // The one-argument form searches the activity's decor view, so the whole window is the lookup
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveActivity_ViewBinding(final ReceiveActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception whose message carries the quoted field description if
    // the id is absent or the view has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recycleView = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
