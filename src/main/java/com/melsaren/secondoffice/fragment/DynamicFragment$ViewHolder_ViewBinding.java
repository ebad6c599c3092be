/*
 * Connects the row views of a DynamicFragment.ViewHolder to one inflated item_dynamic row, and
 * later releases them. The constructor looks up each child of source by id and assigns it, cast to
 * its widget type, straight into the holder's package-private fields. Utils.findRequiredViewAsType
 * throws if an id is missing from the layout, so a renamed or removed id fails when the holder is
 * built, not later on use. unbind nulls the same eleven fields and the stored target.
 */
package com.melsaren.secondoffice.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class DynamicFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private DynamicFragment.ViewHolder target;

  @UiThread
  public DynamicFragment$ViewHolder_ViewBinding(DynamicFragment.ViewHolder target, View source) {
    this.target = target;

    target.headImage = Utils.findRequiredViewAsType(source, R.id.item_head_image, "field 'headImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'content'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.item_photo, "field 'photo'", ImageView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.item_hot, "field 'hot'", TextView.class);
    target.fabulous = Utils.findRequiredViewAsType(source, R.id.item_fabulous, "field 'fabulous'", CheckedTextView.class);
    target.fabulousName = Utils.findRequiredViewAsType(source, R.id.item_fabulous_name, "field 'fabulousName'", TextView.class);
    target.linerLink = Utils.findRequiredViewAsType(source, R.id.item_liner_link, "field 'linerLink'", LinearLayout.class);
    target.linkPhoto = Utils.findRequiredViewAsType(source, R.id.item_link_photo, "field 'linkPhoto'", ImageView.class);
    target.linkContent = Utils.findRequiredViewAsType(source, R.id.item_link_content, "field 'linkContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment.ViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind on this instance throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.photo = null;
    target.hot = null;
    target.fabulous = null;
    target.fabulousName = null;
    target.linerLink = null;
    target.linkPhoto = null;
    target.linkContent = null;
  }
}
