/*
 * Binds ComprehensiveVideoFragment's views, including the video player, list recyclers and
 * empty-state panels, to the fragment's fields and wires its click handlers. The three
 * CheckedTextView tabs route to onClick(View), while the restart view calls the no-argument
 * onViewClicked(), so that handler gets no view and is reached only from restart. The clickable
 * views are kept here so unbind can remove their listeners, and unbind may run only once.
 */
package com.melsaren.secondoffice.fragment.videoCourse;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ComprehensiveVideoFragment_ViewBinding implements Unbinder {
  private ComprehensiveVideoFragment target;

  private View viewKcLb;

  private View viewKcDesc;

  private View viewKcXz;

  private View viewRestart;

  @UiThread
  public ComprehensiveVideoFragment_ViewBinding(final ComprehensiveVideoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, naming the quoted field in the message.
    target.lbRecycle = Utils.findRequiredViewAsType(source, R.id.lb_recycle, "field 'lbRecycle'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.kcRecycle = Utils.findRequiredViewAsType(source, R.id.kc_recycle, "field 'kcRecycle'", RecyclerView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    // Fetched once and then cast, so the tab stored in kcLb is the same instance that gets the
    // listener; kcDesc and kcXz follow the same pattern.
    view = Utils.findRequiredView(source, R.id.kc_lb, "field 'kcLb' and method 'onClick'");
    target.kcLb = Utils.castView(view, R.id.kc_lb, "field 'kcLb'", CheckedTextView.class);
    viewKcLb = view;
    // Debounced so a rapid second tap is ignored while the first is pending; all three tabs share
    // onClick, which must branch on v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kc_desc, "field 'kcDesc' and method 'onClick'");
    target.kcDesc = Utils.castView(view, R.id.kc_desc, "field 'kcDesc'", CheckedTextView.class);
    viewKcDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kc_xz, "field 'kcXz' and method 'onClick'");
    target.kcXz = Utils.castView(view, R.id.kc_xz, "field 'kcXz'", CheckedTextView.class);
    viewKcXz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llChecked = Utils.findRequiredViewAsType(source, R.id.ll_checked, "field 'llChecked'", LinearLayout.class);
    target.linZb = Utils.findRequiredViewAsType(source, R.id.lin_zb, "field 'linZb'", LinearLayout.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    // restart has no fragment field; viewRestart is its only reference, and unbind uses it.
    view = Utils.findRequiredView(source, R.id.restart, "method 'onViewClicked'");
    viewRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveVideoFragment target = this.target;
    // A second unbind finds target already null and throws rather than touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lbRecycle = null;
    target.tvDesc = null;
    target.kcRecycle = null;
    target.videoPlayer = null;
    target.kcLb = null;
    target.kcDesc = null;
    target.kcXz = null;
    target.llChecked = null;
    target.linZb = null;
    target.noNetwork = null;
    target.noDataDesc = null;
    target.noData = null;

    // Listeners are detached because each anonymous listener holds target; leaving them would keep
    // the fragment reachable from its views.
    viewKcLb.setOnClickListener(null);
    viewKcLb = null;
    viewKcDesc.setOnClickListener(null);
    viewKcDesc = null;
    viewKcXz.setOnClickListener(null);
    viewKcXz = null;
    viewRestart.setOnClickListener(null);
    viewRestart = null;
  }
}
