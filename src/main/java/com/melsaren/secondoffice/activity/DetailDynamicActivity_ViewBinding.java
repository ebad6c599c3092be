/*
 * Wires the views of DetailDynamicActivity's layout to its fields and click handler, and undoes
 * that wiring in unbind. The constructor looks up each view id in the source view and stores the
 * view in the matching activity field. The photo, fabulous and back views all get listeners that
 * call the same onViewClicked, so that method has to tell them apart by view id. Those three views
 * are also kept here so that unbind can detach their listeners, and unbind may run only once.
 */
package com.melsaren.secondoffice.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class DetailDynamicActivity_ViewBinding implements Unbinder {
  private DetailDynamicActivity target;

  private View viewPhoto;

  private View viewFabulous;

  private View viewBack;

  @UiThread
  public DetailDynamicActivity_ViewBinding(DetailDynamicActivity target) {
    // Uses the window's decor view as the lookup root, so every id below has to exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailDynamicActivity_ViewBinding(final DetailDynamicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has another type, and
    // the quoted text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", ImageView.class);
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabulous, "field 'fabulous' and method 'onViewClicked'");
    target.fabulous = Utils.castView(view, R.id.fabulous, "field 'fabulous'", CheckedTextView.class);
    viewFabulous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    DetailDynamicActivity target = this.target;
    // A second call throws, because target is nulled just below; clearing it first marks the
    // binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.headImage = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.photo = null;
    target.hot = null;
    target.fabulous = null;

    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewFabulous.setOnClickListener(null);
    viewFabulous = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
