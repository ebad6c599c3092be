/*
 * Connects the views of BaseVideoCourseActivity to that activity's fields and sends clicks on
 * eleven of those views to its single onViewClicked method. unbind undoes both steps. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor runs the lookups in order and stops with an exception at the first view that is
 * missing or has the wrong type. Each clickable view is also kept in a private field so that
 * unbind can detach its listener later. Call unbind only once: afterwards target is null and a
 * second call throws.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.view.HoldTabScrollView;
import com.wiser.self_vp.SelfHeightViewPagerN;

public class BaseVideoCourseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Setting it to null is what marks this
   * binding as cleared.
   */
  private BaseVideoCourseActivity target;

  /**
   * These View fields, down to editEvaluationView, exist only so unbind can reach every view that
   * got a listener, including back, consult and edit_evaluation, which the activity has no field
   * for.
   */
  private View goPayView;

  private View tvTab1View;

  private View tvTab2View;

  private View tvTab3View;

  private View tvTab4View;

  private View tvTab1RealView;

  private View tvTab2RealView;

  private View tvTab3RealView;

  private View tvTab4RealView;

  private View backView;

  private View consultView;

  private View editEvaluationView;

  @UiThread
  public BaseVideoCourseActivity_ViewBinding(BaseVideoCourseActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseVideoCourseActivity_ViewBinding(final BaseVideoCourseActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view, because it must be both cast into
    // the activity field and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text only names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.linerTab = Utils.findRequiredViewAsType(source, R.id.liner_tab, "field 'linerTab'", LinearLayout.class);
    target.preferentialPrice = Utils.findRequiredViewAsType(source, R.id.preferential_price, "field 'preferentialPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.linerLimitOffers = Utils.findRequiredViewAsType(source, R.id.liner_limit_offers, "field 'linerLimitOffers'", LinearLayout.class);
    target.linerBuy = Utils.findRequiredViewAsType(source, R.id.liner_buy, "field 'linerBuy'", LinearLayout.class);
    target.linerEditEvaluation = Utils.findRequiredViewAsType(source, R.id.liner_edit_evaluation, "field 'linerEditEvaluation'", LinearLayout.class);
    target.linerTabReal = Utils.findRequiredViewAsType(source, R.id.liner_tab_real, "field 'linerTabReal'", LinearLayout.class);
    target.liveCourseScroll = Utils.findRequiredViewAsType(source, R.id.live_course_scroll, "field 'liveCourseScroll'", HoldTabScrollView.class);
    target.linerHeight = Utils.findRequiredViewAsType(source, R.id.liner_height, "field 'linerHeight'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SelfHeightViewPagerN.class);
    // Clickable fields use a separate lookup and cast so that the exact same View object is stored
    // for the field, for the listener and for later cleanup.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    goPayView = view;
    // ButterKnife's debouncer shares one enabled flag across all its listeners. Taps on any bound
    // views that arrive within one main-thread pass therefore reach the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method, so the activity has to tell
        // the views apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1' and method 'onViewClicked'");
    target.tvTab1 = Utils.castView(view, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    tvTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2' and method 'onViewClicked'");
    target.tvTab2 = Utils.castView(view, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3' and method 'onViewClicked'");
    target.tvTab3 = Utils.castView(view, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    tvTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab4, "field 'tvTab4' and method 'onViewClicked'");
    target.tvTab4 = Utils.castView(view, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
    tvTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four *_real tabs are wired exactly like tv_tab1 to tv_tab4, each with its own listener
    // and its own cleanup field.
    view = Utils.findRequiredView(source, R.id.tv_tab1_real, "field 'tvTab1Real' and method 'onViewClicked'");
    target.tvTab1Real = Utils.castView(view, R.id.tv_tab1_real, "field 'tvTab1Real'", TextView.class);
    tvTab1RealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2_real, "field 'tvTab2Real' and method 'onViewClicked'");
    target.tvTab2Real = Utils.castView(view, R.id.tv_tab2_real, "field 'tvTab2Real'", TextView.class);
    tvTab2RealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3_real, "field 'tvTab3Real' and method 'onViewClicked'");
    target.tvTab3Real = Utils.castView(view, R.id.tv_tab3_real, "field 'tvTab3Real'", TextView.class);
    tvTab3RealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab4_real, "field 'tvTab4Real' and method 'onViewClicked'");
    target.tvTab4Real = Utils.castView(view, R.id.tv_tab4_real, "field 'tvTab4Real'", TextView.class);
    tvTab4RealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // topImage is only assigned to a field and gets no click handler.
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    // back, consult and edit_evaluation are looked up only to attach a listener, so the error
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult, "method 'onViewClicked'");
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_evaluation, "method 'onViewClicked'");
    editEvaluationView = view;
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
    BaseVideoCourseActivity target = this.target;
    // Reading target into a local first lets the method detect a repeated call and still clear
    // fields through the local after the member is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views once unbinding is
    // done.
    target.title = null;
    target.linerTab = null;
    target.preferentialPrice = null;
    target.originalPrice = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.linerLimitOffers = null;
    target.linerBuy = null;
    target.linerEditEvaluation = null;
    target.linerTabReal = null;
    target.liveCourseScroll = null;
    target.linerHeight = null;
    target.viewpager = null;
    target.goPay = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.tvTab4 = null;
    target.tvTab1Real = null;
    target.tvTab2Real = null;
    target.tvTab3Real = null;
    target.tvTab4Real = null;
    target.topImage = null;

    // Each anonymous listener captures target. Removing the listeners cuts the reference from the
    // views back to the activity.
    goPayView.setOnClickListener(null);
    goPayView = null;
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    tvTab3View.setOnClickListener(null);
    tvTab3View = null;
    tvTab4View.setOnClickListener(null);
    tvTab4View = null;
    tvTab1RealView.setOnClickListener(null);
    tvTab1RealView = null;
    tvTab2RealView.setOnClickListener(null);
    tvTab2RealView = null;
    tvTab3RealView.setOnClickListener(null);
    tvTab3RealView = null;
    tvTab4RealView.setOnClickListener(null);
    tvTab4RealView = null;
    backView.setOnClickListener(null);
    backView = null;
    consultView.setOnClickListener(null);
    consultView = null;
    editEvaluationView.setOnClickListener(null);
    editEvaluationView = null;
  }
}
