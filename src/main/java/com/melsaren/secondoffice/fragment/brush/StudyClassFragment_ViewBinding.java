/*
 * Binds the banner and the outer list of StudyClassFragment to the views with those ids in its
 * content view. unbind releases both fields and may run only once.
 */
package com.melsaren.secondoffice.fragment.brush;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;
import com.youth.banner.Banner;

public class StudyClassFragment_ViewBinding implements Unbinder {
  private StudyClassFragment target;

  @UiThread
  public StudyClassFragment_ViewBinding(StudyClassFragment target, View source) {
    this.target = target;

    // Both views are required: if either id is missing from the layout, binding throws before the
    // fragment reaches initData.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recycleView = null;
  }
}
