/*
 * Wires FreeVideoCourseActivity's header views and its two click targets. Four views are copied
 * into fields, the banner image becomes both a field and a click source, and the back view is only
 * a click source. Both clicks route to onViewClicked, which tells them apart by view id. unbind
 * nulls the fields and detaches both listeners.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class FreeVideoCourseActivity_ViewBinding implements Unbinder {
  private FreeVideoCourseActivity target;

  private View imageView;

  private View backView;

  @UiThread
  public FreeVideoCourseActivity_ViewBinding(FreeVideoCourseActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeVideoCourseActivity_ViewBinding(final FreeVideoCourseActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.scheduleRecycle = Utils.findRequiredViewAsType(source, R.id.schedule_recycle, "field 'scheduleRecycle'", RecyclerView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoNumber = Utils.findRequiredViewAsType(source, R.id.video_number, "field 'videoNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeVideoCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.scheduleRecycle = null;
    target.videoTitle = null;
    target.videoNumber = null;
    target.image = null;

    // The listeners are removed because they reference the activity; the view fields are kept only
    // so that this can be done here.
    imageView.setOnClickListener(null);
    imageView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
