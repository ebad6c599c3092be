/*
 * Wires the four clickable views of UserAgreementDialog to its onViewClicked method, and later
 * undoes that wiring. The constructor looks up each id in the source view, keeps a reference to it
 * and sets a DebouncingOnClickListener that forwards the clicked view. unbind clears the target
 * and every listener and reference, and may be called only once.
 */
package com.melsaren.secondoffice.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class UserAgreementDialog_ViewBinding implements Unbinder {
  private UserAgreementDialog target;

  private View userAgreementView;

  private View privacyPolicyView;

  private View nextButton;

  private View browseView;

  @UiThread
  public UserAgreementDialog_ViewBinding(UserAgreementDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementDialog_ViewBinding(final UserAgreementDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error that names this description if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.yhxy, "method 'onViewClicked'");
    userAgreementView = view;
    // The debouncing listener keeps rapid repeated taps from all reaching onViewClicked, and
    // passes on the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liulan, "method 'onViewClicked'");
    browseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener also drops the target that the anonymous listener captured.
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
    browseView.setOnClickListener(null);
    browseView = null;
  }
}
