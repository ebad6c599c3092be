/*
 * Binds CouponActivity's title, three tab labels and pager, and sends debounced clicks from the
 * tabs and the back view to onViewClicked(View). Each tab view is looked up once, cast into its
 * field and given a listener. The view is kept so unbind can detach it. unbind nulls every field
 * and listener, and it fails if called twice.
 */
package com.melsaren.secondoffice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View noUseView;

  private View usedView;

  private View expiredView;

  private View backView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw if an id is missing from the decor view's tree, so the layout must contain
    // every id bound here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The same view serves as the couponNoUse field and as a click source. Its listener passes the
    // view itself, so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.coupon_no_use, "field 'couponNoUse' and method 'onViewClicked'");
    target.couponNoUse = Utils.castView(view, R.id.coupon_no_use, "field 'couponNoUse'", TextView.class);
    noUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the used tab. Its id reaches onViewClicked as coupon_used.
    view = Utils.findRequiredView(source, R.id.coupon_used, "field 'couponUsed' and method 'onViewClicked'");
    target.couponUsed = Utils.castView(view, R.id.coupon_used, "field 'couponUsed'", TextView.class);
    usedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the expired tab. Its id reaches onViewClicked as coupon_expired.
    view = Utils.findRequiredView(source, R.id.coupon_expired, "field 'couponExpired' and method 'onViewClicked'");
    target.couponExpired = Utils.castView(view, R.id.coupon_expired, "field 'couponExpired'", TextView.class);
    expiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager is bound only as a field. Page changes are wired in CouponActivity.setupViewPager,
    // not here.
    target.couponViewpager = Utils.findRequiredViewAsType(source, R.id.coupon_viewpager, "field 'couponViewpager'", ViewPager.class);
    // Back has no field. Its view is kept only so the listener can be removed later.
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
    CouponActivity target = this.target;
    // Guards against a second unbind, since the target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.couponNoUse = null;
    target.couponUsed = null;
    target.couponExpired = null;
    target.couponViewpager = null;

    // Each kept view drops its listener, so no anonymous class still refers to the activity.
    noUseView.setOnClickListener(null);
    noUseView = null;
    usedView.setOnClickListener(null);
    usedView = null;
    expiredView.setOnClickListener(null);
    expiredView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
