/*
 * Binds the list activity's views: it finds the RecyclerView and title TextView in the given view
 * tree, stores them in the activity's fields, and sends taps on the back view to the activity's
 * onClick. unbind reverses this and may run only once.
 */
package com.melsaren.secondoffice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class PublicListAct_ViewBinding implements Unbinder {
  private PublicListAct target;

  /**
   * Kept so unbind can detach the click listener; the back view is not stored in any activity
   * field.
   */
  private View backView;

  @UiThread
  public PublicListAct_ViewBinding(PublicListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicListAct_ViewBinding(final PublicListAct target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recycleView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicListAct target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.titleText = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
