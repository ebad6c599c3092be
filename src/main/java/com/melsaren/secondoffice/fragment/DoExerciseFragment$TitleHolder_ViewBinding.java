/*
 * Binds a DoExerciseFragment.TitleHolder's mTvTitle to the CheckedTextView with id tv_title inside
 * an option row, and unbind clears that field again; ButterKnife.bind in the TitleHolder
 * constructor creates this binding.
 */
package com.melsaren.secondoffice.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class DoExerciseFragment$TitleHolder_ViewBinding implements Unbinder {
  private DoExerciseFragment.TitleHolder target;

  @UiThread
  public DoExerciseFragment$TitleHolder_ViewBinding(DoExerciseFragment.TitleHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExerciseFragment.TitleHolder target = this.target;
    // Nulling target on the first unbind makes a second unbind call throw instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
