/*
 * Connects ResultActivity to its layout. Five display views are looked up by id and stored in the
 * activity's fields. Six clickable views get debouncing listeners that all forward to the
 * activity's onClick, which tells them apart by id. The clickable views are kept in this object
 * only, so unbind can detach their listeners; unbind may run once.
 */
package com.melsaren.secondoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View backView;

  private View ctkView;

  private View mnksView;

  private View ksjlView;

  private View desc1View;

  private View desc2View;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run.
   */
  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or the view has a
    // different type, so a layout change that drops one of these ids fails at bind time.
    target.ksjgq = Utils.findRequiredViewAsType(source, R.id.ksjgq, "field 'ksjgq'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ksjg = Utils.findRequiredViewAsType(source, R.id.ksjg, "field 'ksjg'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.tvNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_num_desc, "field 'tvNumDesc'", TextView.class);
    // Only onClick is named in the description because these views have no field in the activity.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    backView = view;
    // The anonymous listener captures the final target, which is why unbind must remove it to drop
    // the reference to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ctk, "method 'onClick'");
    ctkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mnks, "method 'onClick'");
    mnksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ksjl, "method 'onClick'");
    ksjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc1, "method 'onClick'");
    desc1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc2, "method 'onClick'");
    desc2View = view;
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
    ResultActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ksjgq = null;
    target.tvNum = null;
    target.ksjg = null;
    target.rlTop = null;
    target.tvNumDesc = null;

    // Listeners are removed before the view fields are set to null, since setOnClickListener needs
    // the view reference.
    backView.setOnClickListener(null);
    backView = null;
    ctkView.setOnClickListener(null);
    ctkView = null;
    mnksView.setOnClickListener(null);
    mnksView = null;
    ksjlView.setOnClickListener(null);
    ksjlView = null;
    desc1View.setOnClickListener(null);
    desc1View = null;
    desc2View.setOnClickListener(null);
    desc2View = null;
  }
}
