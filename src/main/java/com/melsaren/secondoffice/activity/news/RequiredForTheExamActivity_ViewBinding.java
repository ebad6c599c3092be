/*
 * Connects RequiredForTheExamActivity's ivIcon, tvDesc and tvDesc11 fields to views by id and
 * attaches debounced click listeners to tvBtn1, tvBtn2, tvBtn3 and rlBack. All four listeners call
 * the same onViewClicked with the clicked view, which picks the action by id. Each clickable view
 * is kept in its own field so unbind can remove its listener; unbind also clears the view fields
 * and may run only once.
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

public class RequiredForTheExamActivity_ViewBinding implements Unbinder {
  private RequiredForTheExamActivity target;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View backView;

  @UiThread
  public RequiredForTheExamActivity_ViewBinding(RequiredForTheExamActivity target) {
    // The one-argument form searches the activity's decor view, so ids anywhere in the window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequiredForTheExamActivity_ViewBinding(final RequiredForTheExamActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here, with the quoted field description in the
    // message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvDesc11 = Utils.findRequiredViewAsType(source, R.id.tvDesc11, "field 'tvDesc11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBtn1, "method 'onViewClicked'");
    btn1View = view;
    // The debouncing listener drops a click that arrives right after another, so one tap cannot
    // start two link requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because onViewClicked switches on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtn2, "method 'onViewClicked'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtn3, "method 'onViewClicked'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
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
    RequiredForTheExamActivity target = this.target;
    // Throws on a second unbind, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvDesc = null;
    target.tvDesc11 = null;

    // Listeners are removed before the view fields are cleared, so none of the four views keeps a
    // reference to the activity.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
