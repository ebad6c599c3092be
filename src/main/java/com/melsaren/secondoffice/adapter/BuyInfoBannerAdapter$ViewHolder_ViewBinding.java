/*
 * Binds the three views of a buy-info banner page into its holder's fields, and clears them again
 * on unbind.
 */
package com.melsaren.secondoffice.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuyInfoBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyInfoBannerAdapter.ViewHolder target;

  @UiThread
  public BuyInfoBannerAdapter$ViewHolder_ViewBinding(BuyInfoBannerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a view missing from the layout, or of another type, fails the
    // holder's construction with the quoted field name in the message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyInfoBannerAdapter.ViewHolder target = this.target;
    // Unbinding works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
