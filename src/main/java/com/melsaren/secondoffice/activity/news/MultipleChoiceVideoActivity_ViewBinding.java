/*
 * Binds views from MultipleChoiceVideoActivity's layout into the activity's fields and routes
 * their clicks to its onViewClicked. The constructor looks up each id under a root view and casts
 * it to the field's declared type. For each clickable id it also keeps the view in a private field
 * and attaches a debouncing listener. unbind undoes all of this once: it nulls the activity's view
 * fields, then removes every listener this class attached. It reaches those views through the
 * private references, because the activity's own fields have already been cleared by then.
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

public class MultipleChoiceVideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and nulled by unbind, which treats a null
   * value as a sign of a second call.
   */
  private MultipleChoiceVideoActivity target;

  /**
   * Kept only so unbind can remove the click listener. Each of the view fields below plays the
   * same role for one clickable id.
   */
  private View viewGoPay;

  private View viewTab1;

  private View viewTab2;

  private View viewTab3;

  private View viewTab4;

  private View viewTab1Real;

  private View viewTab2Real;

  private View viewTab3Real;

  private View viewTab4Real;

  private View viewBack;

  private View viewConsult;

  private View viewEditEvaluation;

  @UiThread
  public MultipleChoiceVideoActivity_ViewBinding(MultipleChoiceVideoActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window content. setContentView must already have run, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleChoiceVideoActivity_ViewBinding(final MultipleChoiceVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is absent or the view is not a TextView. The quoted
    // description names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.linerTab = Utils.findRequiredViewAsType(source, R.id.liner_tab, "field 'linerTab'", LinearLayout.class);
    target.linerLimitOffers = Utils.findRequiredViewAsType(source, R.id.liner_limit_offers, "field 'linerLimitOffers'", LinearLayout.class);
    target.linerBuy = Utils.findRequiredViewAsType(source, R.id.liner_buy, "field 'linerBuy'", LinearLayout.class);
    target.linerEditEvaluation = Utils.findRequiredViewAsType(source, R.id.liner_edit_evaluation, "field 'linerEditEvaluation'", LinearLayout.class);
    target.linerTabReal = Utils.findRequiredViewAsType(source, R.id.liner_tab_real, "field 'linerTabReal'", LinearLayout.class);
    target.liveCourseScroll = Utils.findRequiredViewAsType(source, R.id.live_course_scroll, "field 'liveCourseScroll'", HoldTabScrollView.class);
    target.linerHeight = Utils.findRequiredViewAsType(source, R.id.liner_height, "field 'linerHeight'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SelfHeightViewPagerN.class);
    // This view both fills the goPay field and receives a listener, so it is found once and cast
    // separately. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    viewGoPay = view;
    // The debouncing listener ignores further clicks on any debounced view until a runnable it
    // posts to the main thread re-enables clicking. It then passes the view to onViewClicked,
    // which must tell the twelve clickable ids apart by v.getId(), since they all share that one
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1' and method 'onViewClicked'");
    target.tvTab1 = Utils.castView(view, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    viewTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2' and method 'onViewClicked'");
    target.tvTab2 = Utils.castView(view, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3' and method 'onViewClicked'");
    target.tvTab3 = Utils.castView(view, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    viewTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab4, "field 'tvTab4' and method 'onViewClicked'");
    target.tvTab4 = Utils.castView(view, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
    viewTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_tab1_real to tv_tab4_real are a second set of four tab views with their own ids. They are
    // bound and wired exactly like tv_tab1 to tv_tab4.
    view = Utils.findRequiredView(source, R.id.tv_tab1_real, "field 'tvTab1Real' and method 'onViewClicked'");
    target.tvTab1Real = Utils.castView(view, R.id.tv_tab1_real, "field 'tvTab1Real'", TextView.class);
    viewTab1Real = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2_real, "field 'tvTab2Real' and method 'onViewClicked'");
    target.tvTab2Real = Utils.castView(view, R.id.tv_tab2_real, "field 'tvTab2Real'", TextView.class);
    viewTab2Real = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3_real, "field 'tvTab3Real' and method 'onViewClicked'");
    target.tvTab3Real = Utils.castView(view, R.id.tv_tab3_real, "field 'tvTab3Real'", TextView.class);
    viewTab3Real = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab4_real, "field 'tvTab4Real' and method 'onViewClicked'");
    target.tvTab4Real = Utils.castView(view, R.id.tv_tab4_real, "field 'tvTab4Real'", TextView.class);
    viewTab4Real = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // topImage is only assigned; it gets no listener and has no private reference.
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    // back, consult and edit_evaluation have no field in the activity. Only a listener is
    // attached, and only the private reference keeps each view reachable for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult, "method 'onViewClicked'");
    viewConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_evaluation, "method 'onViewClicked'");
    viewEditEvaluation = view;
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
    MultipleChoiceVideoActivity target = this.target;
    // A second unbind call fails here with a clear message instead of reaching the already nulled
    // view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes any later call hit the check above.
    this.target = null;

    // After these assignments, any activity code that reads one of these view fields sees null.
    target.title = null;
    target.linerTab = null;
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

    // Each removed listener is an anonymous object holding the final target parameter. Removing it
    // means views that outlive the binding no longer keep the activity reachable.
    viewGoPay.setOnClickListener(null);
    viewGoPay = null;
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
    viewTab4.setOnClickListener(null);
    viewTab4 = null;
    viewTab1Real.setOnClickListener(null);
    viewTab1Real = null;
    viewTab2Real.setOnClickListener(null);
    viewTab2Real = null;
    viewTab3Real.setOnClickListener(null);
    viewTab3Real = null;
    viewTab4Real.setOnClickListener(null);
    viewTab4Real = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConsult.setOnClickListener(null);
    viewConsult = null;
    viewEditEvaluation.setOnClickListener(null);
    viewEditEvaluation = null;
  }
}
