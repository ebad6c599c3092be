/*
 * Binds AddQQGroupActivity's two views and routes debounced clicks on the type label to
 * onViewClicked. The label is found once and used both as a field and as a click source. unbind
 * clears the fields and the listener so the activity can be released.
 */
package com.melsaren.secondoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class AddQQGroupActivity_ViewBinding implements Unbinder {
  private AddQQGroupActivity target;

  private View typeNameView;

  @UiThread
  public AddQQGroupActivity_ViewBinding(AddQQGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQQGroupActivity_ViewBinding(final AddQQGroupActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.tvTypeName, "field 'tvTypeName' and method 'onViewClicked'");
    // castView checks the found view's type and reports the field name if it is not a TextView.
    target.tvTypeName = Utils.castView(view, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    // Kept so unbind can remove the listener from this exact view.
    typeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQQGroupActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.ivIcon = null;

    // Removing the listener drops the last reference from the view to the activity.
    typeNameView.setOnClickListener(null);
    typeNameView = null;
  }
}
