/*
 * Wires the views of a MainFragment1new instance to its fields and click handler, and undoes that
 * wiring later. The constructor looks up each required view in the inflated source, casts the ones
 * the fragment keeps as fields, and attaches debouncing click listeners. All of those listeners
 * forward to target.onViewClicked, so the fragment tells clicks apart by view id. Each view that
 * gets a listener is also held here so that unbind can detach it. unbind must run once, after
 * construction, and clears both the fragment's fields and these references.
 */
package com.melsaren.secondoffice.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;
import com.youth.banner.Banner;

public class MainFragment1new_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how unbind detects that it
   * has already run.
   */
  private MainFragment1new target;

  /**
   * Each view* field holds a view that received a click listener and is kept only so unbind can
   * remove that listener; views bound without a listener have no field here.
   */
  private View viewTopSelect;

  private View viewShowWeChatDialog;

  private View viewFun1;

  private View viewFun2;

  private View viewFun3;

  private View viewFun4;

  private View viewDoExam;

  private View viewExam;

  private View viewFun5;

  private View viewFun6;

  private View viewFun7;

  private View viewFun8;

  @UiThread
  public MainFragment1new_ViewBinding(final MainFragment1new target, View source) {
    this.target = target;

    View view;
    // top_select is the only view that is both stored in a fragment field and given a listener, so
    // it is found once, then cast; castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.top_select, "field 'topSelect' and method 'onViewClicked'");
    target.topSelect = Utils.castView(view, R.id.top_select, "field 'topSelect'", TextView.class);
    viewTopSelect = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables clicks, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so the fragment's field is their only reference and unbind just
    // nulls it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tvStudy, "field 'tvStudy'", TextView.class);
    target.llStudy = Utils.findRequiredViewAsType(source, R.id.llStudy, "field 'llStudy'", LinearLayout.class);
    target.tvDoNum = Utils.findRequiredViewAsType(source, R.id.tv_do_num, "field 'tvDoNum'", TextView.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.videoRecycle = Utils.findRequiredViewAsType(source, R.id.video_recycle, "field 'videoRecycle'", RecyclerView.class);
    target.linerBuy = Utils.findRequiredViewAsType(source, R.id.liner_buy, "field 'linerBuy'", LinearLayout.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    // From here on the views are click-only: they are never cast or stored in the fragment, and
    // the description names only the method.
    view = Utils.findRequiredView(source, R.id.rlShowWeCharDialog, "method 'onViewClicked'");
    viewShowWeChatDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_main1_type_4_fun1, "method 'onViewClicked'");
    viewFun1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_main1_type_4_fun2, "method 'onViewClicked'");
    viewFun2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_main1_type_4_fun3, "method 'onViewClicked'");
    viewFun3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_main1_type_4_fun4, "method 'onViewClicked'");
    viewFun4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_do_exam, "method 'onViewClicked'");
    viewDoExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exam, "method 'onViewClicked'");
    viewExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_main1_type_4_fun5, "method 'onViewClicked'");
    viewFun5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_main1_type_4_fun6, "method 'onViewClicked'");
    viewFun6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_main1_type_4_fun7, "method 'onViewClicked'");
    viewFun7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_main1_type_4_fun8, "method 'onViewClicked'");
    viewFun8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is cleared before anything else, so a second call throws IllegalStateException instead
   * of touching views that are already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment1new target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topSelect = null;
    target.banner = null;
    target.tvStudy = null;
    target.llStudy = null;
    target.tvDoNum = null;
    target.banner1 = null;
    target.videoRecycle = null;
    target.linerBuy = null;
    target.videoTitle = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the fragment reachable after unbinding.
    viewTopSelect.setOnClickListener(null);
    viewTopSelect = null;
    viewShowWeChatDialog.setOnClickListener(null);
    viewShowWeChatDialog = null;
    viewFun1.setOnClickListener(null);
    viewFun1 = null;
    viewFun2.setOnClickListener(null);
    viewFun2 = null;
    viewFun3.setOnClickListener(null);
    viewFun3 = null;
    viewFun4.setOnClickListener(null);
    viewFun4 = null;
    viewDoExam.setOnClickListener(null);
    viewDoExam = null;
    viewExam.setOnClickListener(null);
    viewExam = null;
    viewFun5.setOnClickListener(null);
    viewFun5 = null;
    viewFun6.setOnClickListener(null);
    viewFun6 = null;
    viewFun7.setOnClickListener(null);
    viewFun7 = null;
    viewFun8.setOnClickListener(null);
    viewFun8 = null;
  }
}
