/*
 * Binds MyUserInfoActivity's icon, three info labels and title into its fields. It routes clicks
 * on back and the four row ids to onViewClicked, which tells them apart by view id. unbind undoes
 * this once: it nulls the activity's fields, then removes each listener through the private
 * references kept here, and it throws if called again.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyUserInfoActivity_ViewBinding implements Unbinder {
  private MyUserInfoActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener. None of these
   * views has a field in the activity.
   */
  private View viewBack;

  private View viewUserFun1;

  private View viewUserFun2;

  private View viewUserFun3;

  private View viewUserFun5;

  @UiThread
  public MyUserInfoActivity_ViewBinding(MyUserInfoActivity target) {
    // Searches the whole window from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserInfoActivity_ViewBinding(final MyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvUserInfoFun2 = Utils.findRequiredViewAsType(source, R.id.tvUserInfoFun2, "field 'tvUserInfoFun2'", TextView.class);
    target.tvUserInfoFun3 = Utils.findRequiredViewAsType(source, R.id.tvUserInfoFun3, "field 'tvUserInfoFun3'", TextView.class);
    target.tvUserInfoFun5 = Utils.findRequiredViewAsType(source, R.id.tvUserInfoFun5, "field 'tvUserInfoFun5'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops clicks on any debounced view until its posted re-enable runs,
    // then passes the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyUserFun1, "method 'onViewClicked'");
    viewUserFun1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyUserFun2, "method 'onViewClicked'");
    viewUserFun2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyUserFun3, "method 'onViewClicked'");
    viewUserFun3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyUserFun5, "method 'onViewClicked'");
    viewUserFun5 = view;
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
    MyUserInfoActivity target = this.target;
    // A second call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvUserInfoFun2 = null;
    target.tvUserInfoFun3 = null;
    target.tvUserInfoFun5 = null;
    target.title = null;

    // Removing each listener drops the anonymous listener holding target, so the views no longer
    // keep the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUserFun1.setOnClickListener(null);
    viewUserFun1 = null;
    viewUserFun2.setOnClickListener(null);
    viewUserFun2 = null;
    viewUserFun3.setOnClickListener(null);
    viewUserFun3 = null;
    viewUserFun5.setOnClickListener(null);
    viewUserFun5 = null;
  }
}
