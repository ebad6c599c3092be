/*
 * Wires the five child views of one video-row holder from its row view and later releases them.
 * The constructor looks up each view by id and stores it in the matching holder field. unbind
 * drops the holder reference and nulls those fields, so it can run only once.
 */
package com.melsaren.secondoffice.fragment.baseVideo;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class BaseVideoCourseIntroductionFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private BaseVideoCourseIntroductionFragment.DetailViewHolder target;

  @UiThread
  public BaseVideoCourseIntroductionFragment$DetailViewHolder_ViewBinding(
      BaseVideoCourseIntroductionFragment.DetailViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row or the
    // view is not of the requested class, so the video row layout must contain all five views.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
    target.liveStateLimit = Utils.findRequiredViewAsType(source, R.id.live_state_limit, "field 'liveStateLimit'", CheckedTextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoCourseIntroductionFragment.DetailViewHolder target = this.target;
    // A repeated unbind finds target already null and throws, because the first call cleared it
    // before nulling the holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.liveStateLimit = null;
    target.play = null;
  }
}
