/*
 * Fills MultipleChoiceCourseIntroductionFragment's course list and no-network view from its
 * inflated layout, and clears both fields on unbind. The fragment's ButterKnife.bind call creates
 * this object, and onDestroyView releases it.
 */
package com.melsaren.secondoffice.fragment.multipleChoiceVideo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

/**
 * Holds the fragment until unbind.
 */
public class MultipleChoiceCourseIntroductionFragment_ViewBinding implements Unbinder {
  private MultipleChoiceCourseIntroductionFragment target;

  /**
   * Runs on the main thread. It throws if either id is missing or has another view type.
   */
  @UiThread
  public MultipleChoiceCourseIntroductionFragment_ViewBinding(
      MultipleChoiceCourseIntroductionFragment target, View source) {
    this.target = target;

    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
  }

  /**
   * Clears both fields. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MultipleChoiceCourseIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
    target.noNetwork = null;
  }
}
