/*
 * Binds and clears the view fields of MultipleChoiceLiveIntroductionFragment. The constructor
 * looks up each of the eleven views by id inside the given root view and assigns it to the
 * matching field, and unbind sets those same eleven fields back to null. The binding holds its
 * target only between these two calls, so it can be undone just once.
 */
package com.melsaren.secondoffice.fragment.multipleChoiceVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class MultipleChoiceLiveIntroductionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect that it has
   * already run.
   */
  private MultipleChoiceLiveIntroductionFragment target;

  @UiThread
  public MultipleChoiceLiveIntroductionFragment_ViewBinding(
      MultipleChoiceLiveIntroductionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source view or the view is not of
    // the given class; the quoted field name identifies the field in that error.
    target.liveIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.live_introduction_title, "field 'liveIntroductionTitle'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'tvBuyNum'", TextView.class);
    target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'buyPrice'", TextView.class);
    target.yjLiner = Utils.findRequiredViewAsType(source, R.id.yj_liner, "field 'yjLiner'", LinearLayout.class);
    target.introductionCover = Utils.findRequiredViewAsType(source, R.id.introduction_cover, "field 'introductionCover'", ImageView.class);
    target.linerMultiple = Utils.findRequiredViewAsType(source, R.id.liner_multiple, "field 'linerMultiple'", LinearLayout.class);
    target.introductionBottom = Utils.findRequiredViewAsType(source, R.id.introduction_bottom, "field 'introductionBottom'", ImageView.class);
    target.introductionBottom1 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom1, "field 'introductionBottom1'", ImageView.class);
    target.introductionBottom2 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom2, "field 'introductionBottom2'", ImageView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
    target.linerDialog = Utils.findRequiredViewAsType(source, R.id.liner_dialog, "field 'linerDialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleChoiceLiveIntroductionFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, and the fields are then nulled through
    // the local copy, so this binding no longer holds the fragment afterwards.
    this.target = null;

    target.liveIntroductionTitle = null;
    target.tvBuyNum = null;
    target.buyPrice = null;
    target.yjLiner = null;
    target.introductionCover = null;
    target.linerMultiple = null;
    target.introductionBottom = null;
    target.introductionBottom1 = null;
    target.introductionBottom2 = null;
    target.validity = null;
    target.linerDialog = null;
  }
}
