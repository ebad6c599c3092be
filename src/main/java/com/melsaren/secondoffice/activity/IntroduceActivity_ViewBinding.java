/*
 * Connects IntroduceActivity's annotated view fields to views looked up by id under a root view,
 * and routes clicks on the back view to the activity's onClick. unbind reverses this by nulling
 * every field and removing the click listener, and it may run only once per binding.
 */
package com.melsaren.secondoffice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class IntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats a null value as already unbound.
   */
  private IntroduceActivity target;

  private View backView;

  @UiThread
  public IntroduceActivity_ViewBinding(IntroduceActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroduceActivity_ViewBinding(final IntroduceActivity target, View source) {
    this.target = target;

    View view;
    // Each description string appears only in the error raised when the id is missing or the view
    // has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvBeikao = Utils.findRequiredViewAsType(source, R.id.tv_beikao, "field 'tvBeikao'", TextView.class);
    target.kfhj = Utils.findRequiredViewAsType(source, R.id.kfhj, "field 'kfhj'", TextView.class);
    target.tx1 = Utils.findRequiredViewAsType(source, R.id.tx1, "field 'tx1'", TextView.class);
    target.tx2 = Utils.findRequiredViewAsType(source, R.id.tx2, "field 'tx2'", TextView.class);
    target.tx3 = Utils.findRequiredViewAsType(source, R.id.tx3, "field 'tx3'", TextView.class);
    target.tx4 = Utils.findRequiredViewAsType(source, R.id.tx4, "field 'tx4'", TextView.class);
    target.bk = Utils.findRequiredViewAsType(source, R.id.bk, "field 'bk'", TextView.class);
    // Kept in backView so that unbind can remove this listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same ten fields that the constructor filled, in the same order.
    target.titleText = null;
    target.videoPlayer = null;
    target.tvScore = null;
    target.tvBeikao = null;
    target.kfhj = null;
    target.tx1 = null;
    target.tx2 = null;
    target.tx3 = null;
    target.tx4 = null;
    target.bk = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
