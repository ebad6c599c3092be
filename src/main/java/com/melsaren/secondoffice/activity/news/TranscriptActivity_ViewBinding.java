/*
 * Binds the TranscriptActivity views declared for it and routes clicks on back, both tabs and the
 * no-data button to onViewClicked; unbind reverses this. The one-argument constructor searches the
 * activity's decor view. Each click view is kept in its own field so that unbind can remove its
 * listener after the activity's fields are nulled.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class TranscriptActivity_ViewBinding implements Unbinder {
  private TranscriptActivity target;

  /**
   * back has no activity field, so viewBack is the only reference kept for removing its listener.
   */
  private View viewBack;

  private View viewTabComputer;

  private View viewTabPhone;

  private View viewNoDataGo;

  @UiThread
  public TranscriptActivity_ViewBinding(TranscriptActivity target) {
    // The decor view is the window's root, so every id in the activity layout is found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranscriptActivity_ViewBinding(final TranscriptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent; castView then checks that
    // the view is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.tab_computer, "field 'tabComputer' and method 'onViewClicked'");
    target.tabComputer = Utils.castView(view, R.id.tab_computer, "field 'tabComputer'", TextView.class);
    viewTabComputer = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // with the previous click on any bound view, then hands v to onViewClicked, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_phone, "field 'tabPhone' and method 'onViewClicked'");
    target.tabPhone = Utils.castView(view, R.id.tab_phone, "field 'tabPhone'", TextView.class);
    viewTabPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These six views are bound without listeners; the lookups throw if an id is missing or the
    // type does not match.
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.examTimes = Utils.findRequiredViewAsType(source, R.id.exam_times, "field 'examTimes'", TextView.class);
    target.examAverage = Utils.findRequiredViewAsType(source, R.id.exam_average, "field 'examAverage'", TextView.class);
    target.examHighest = Utils.findRequiredViewAsType(source, R.id.exam_highest, "field 'examHighest'", TextView.class);
    target.recycleExam = Utils.findRequiredViewAsType(source, R.id.recycle_exam, "field 'recycleExam'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_data_go, "field 'noDataGo' and method 'onViewClicked'");
    target.noDataGo = Utils.castView(view, R.id.no_data_go, "field 'noDataGo'", TextView.class);
    viewNoDataGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.linerDesc = Utils.findRequiredViewAsType(source, R.id.liner_desc, "field 'linerDesc'", LinearLayout.class);
    // The description names only the method, as no field receives this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    TranscriptActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of touching nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabComputer = null;
    target.tabPhone = null;
    target.percentage = null;
    target.examTimes = null;
    target.examAverage = null;
    target.examHighest = null;
    target.recycleExam = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noDataGo = null;
    target.noData = null;
    target.linerDesc = null;

    // Listeners are removed after the fields are nulled, so the views no longer hold references
    // back to the activity.
    viewTabComputer.setOnClickListener(null);
    viewTabComputer = null;
    viewTabPhone.setOnClickListener(null);
    viewTabPhone = null;
    viewNoDataGo.setOnClickListener(null);
    viewNoDataGo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
