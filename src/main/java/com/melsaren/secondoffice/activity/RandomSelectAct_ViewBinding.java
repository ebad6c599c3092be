/*
 * Connects RandomSelectAct to its layout. Each required view is found by id in the source tree and
 * stored in an activity field. Nine views get debouncing click listeners that all forward to the
 * single target.onClick, which must tell them apart by view id. Every lookup is required and fails
 * on a missing id, so the layout must be in place first; unbind then clears the fields and
 * listeners once.
 */
package com.melsaren.secondoffice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.view.MyViewPager;

public class RandomSelectAct_ViewBinding implements Unbinder {
  private RandomSelectAct target;

  /**
   * These fields keep each clickable view so unbind can remove its listener; six are also activity
   * fields, while back, pay deposit and right button exist only here.
   */
  private View collectView;

  private View answerModeView;

  private View studyModeView;

  private View joinView;

  private View deleteView;

  private View rlDeleteView;

  private View backView;

  private View payDepositView;

  private View rightBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view has to be set
   * before this runs.
   */
  @UiThread
  public RandomSelectAct_ViewBinding(RandomSelectAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomSelectAct_ViewBinding(final RandomSelectAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view is
    // not a MyViewPager, so layout and field type must stay in step.
    target.mIndexViewpager = Utils.findRequiredViewAsType(source, R.id.index_viewpager, "field 'mIndexViewpager'", MyViewPager.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.activity_selection_action, "field 'parent'", RelativeLayout.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'mLlNoData'", LinearLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.noitem_text, "field 'mTvNoData'", TextView.class);
    // A view that is both a field and a click target is found once and then cast; the description
    // names both uses so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
    // castView checks the view already found against TextView and reports the field on a mismatch.
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    collectView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anwer_mode, "field 'tvAnwerMode' and method 'onClick'");
    target.tvAnwerMode = Utils.castView(view, R.id.tv_anwer_mode, "field 'tvAnwerMode'", TextView.class);
    answerModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study_mode, "field 'tvStudyMode' and method 'onClick'");
    target.tvStudyMode = Utils.castView(view, R.id.tv_study_mode, "field 'tvStudyMode'", TextView.class);
    studyModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are bound without listeners, so onClick never receives them.
    target.mTvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'mTvPos'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCounttime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCounttime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", LinearLayout.class);
    // rlDelete is bound as a RelativeLayout, unlike the TextView click targets around it, yet it
    // goes to the same onClick.
    view = Utils.findRequiredView(source, R.id.rlDelete, "field 'rlDelete' and method 'onClick'");
    target.rlDelete = Utils.castView(view, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are only click targets; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_deposit, "method 'onClick'");
    payDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightbtn, "method 'onClick'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomSelectAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call stops at the check above instead of touching
    // fields that are already null.
    this.target = null;

    // Setting the activity's fields to null lets the views be collected even if the activity
    // instance outlives its layout.
    target.mIndexViewpager = null;
    target.parent = null;
    target.mLlNoData = null;
    target.mTvNoData = null;
    target.mTvCollect = null;
    target.tvAnwerMode = null;
    target.tvStudyMode = null;
    target.mTvPos = null;
    target.tvError = null;
    target.tvRight = null;
    target.tvJoin = null;
    target.tvCounttime = null;
    target.tvDelete = null;
    target.rlMode = null;
    target.rlDelete = null;

    // Each listener holds the final target captured in the constructor, so removing it breaks the
    // reference from the view back to the activity.
    collectView.setOnClickListener(null);
    collectView = null;
    answerModeView.setOnClickListener(null);
    answerModeView = null;
    studyModeView.setOnClickListener(null);
    studyModeView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
    backView.setOnClickListener(null);
    backView = null;
    payDepositView.setOnClickListener(null);
    payDepositView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
