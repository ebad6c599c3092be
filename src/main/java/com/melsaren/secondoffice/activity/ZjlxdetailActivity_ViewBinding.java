/*
 * Finds the activity's title, detail text, click text and analysis layout views and stores them in
 * its fields. It also routes clicks on four views (tv_click, back, rl_wenjianjia and
 * tv_video_answer) to the activity's single onClick, which tells them apart by the view passed in.
 * unbind later reverses both steps. Build one instance after the layout is in place and call
 * unbind at most once.
 */
package com.melsaren.secondoffice.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class ZjlxdetailActivity_ViewBinding implements Unbinder {
  private ZjlxdetailActivity target;

  private View tvClickView;

  private View backView;

  private View rlWenjianjiaView;

  private View tvVideoAnswerView;

  @UiThread
  public ZjlxdetailActivity_ViewBinding(ZjlxdetailActivity target) {
    // The decor view is the root for every lookup, so the content view must already be set;
    // otherwise the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZjlxdetailActivity_ViewBinding(final ZjlxdetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.tvTitleDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'tvTitleDetail'", TextView.class);
    // tv_click is both a field and a click target, so it is found once and then cast, and the
    // plain view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onClick'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    tvClickView = view;
    // DebouncingOnClickListener ignores a click that comes in right after another, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlAnaly = Utils.findRequiredViewAsType(source, R.id.rl_analy, "field 'rlAnaly'", RelativeLayout.class);
    // These three views get no activity field; this class keeps them only so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wenjianjia, "method 'onClick'");
    rlWenjianjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_answer, "method 'onClick'");
    tvVideoAnswerView = view;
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
    ZjlxdetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again on views that are
    // already null.
    this.target = null;

    target.titleText = null;
    target.tvTitleDetail = null;
    target.tvClick = null;
    target.rlAnaly = null;

    // Each listener captures the activity, so removing them stops the views from holding it after
    // unbind.
    tvClickView.setOnClickListener(null);
    tvClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlWenjianjiaView.setOnClickListener(null);
    rlWenjianjiaView = null;
    tvVideoAnswerView.setOnClickListener(null);
    tvVideoAnswerView = null;
  }
}
