/*
 * Connects the title and ivStudyVideo views of BrushQuestionsActivity to its fields and sends
 * clicks on ivStudyVideo and back to onViewClicked. unbind reverses both steps. The
 * single-argument constructor uses the window's decor view as the lookup root, and a missing or
 * wrongly typed view throws during construction.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class BrushQuestionsActivity_ViewBinding implements Unbinder {
  private BrushQuestionsActivity target;

  /**
   * These View fields are kept only so unbind can remove the listeners it attached.
   */
  private View ivStudyVideoView;

  private View backView;

  @UiThread
  public BrushQuestionsActivity_ViewBinding(BrushQuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrushQuestionsActivity_ViewBinding(final BrushQuestionsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // ivStudyVideo is both a field and a click source, so it is looked up once and the same View
    // is cast and given a listener.
    view = Utils.findRequiredView(source, R.id.ivStudyVideo, "field 'ivStudyVideo' and method 'onViewClicked'");
    target.ivStudyVideo = Utils.castView(view, R.id.ivStudyVideo, "field 'ivStudyVideo'", ImageView.class);
    ivStudyVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back has no field in the activity and is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    BrushQuestionsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivStudyVideo = null;

    ivStudyVideoView.setOnClickListener(null);
    ivStudyVideoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
