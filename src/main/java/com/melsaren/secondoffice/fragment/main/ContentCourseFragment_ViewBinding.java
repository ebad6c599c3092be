/*
 * Connects a ContentCourseFragment to the views in its inflated layout and later releases them.
 * The constructor looks up each view by id under source and casts it to the field's type, throwing
 * if a view is absent or of another type. unbind sets the fragment's fields back to null and may
 * run only once per binding.
 */
package com.melsaren.secondoffice.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ContentCourseFragment_ViewBinding implements Unbinder {
  private ContentCourseFragment target;

  @UiThread
  public ContentCourseFragment_ViewBinding(ContentCourseFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these six ids fails here instead of
    // leaving a null field to crash later.
    target.recycleContent = Utils.findRequiredViewAsType(source, R.id.recycle_content, "field 'recycleContent'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noDataGo = Utils.findRequiredViewAsType(source, R.id.no_data_go, "field 'noDataGo'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentCourseFragment target = this.target;
    // A second unbind finds target already null and throws, so a double release shows up at once
    // instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleContent = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noDataGo = null;
    target.noData = null;
    target.refresh = null;
  }
}
