/*
 * Binds the four child views of one video-chapter grid row to a MainFragment1new.ViewHolder and
 * releases them on unbind. Each lookup must find a view of the stated type under source or it
 * throws.
 */
package com.melsaren.secondoffice.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class MainFragment1new$ViewHolder_ViewBinding implements Unbinder {
  private MainFragment1new.ViewHolder target;

  @UiThread
  public MainFragment1new$ViewHolder_ViewBinding(MainFragment1new.ViewHolder target, View source) {
    this.target = target;

    // Each row layout given to this binding must contain all four ids, or construction of the
    // holder fails.
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment1new.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw, so each holder's bindings are released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNum = null;
    target.tvColor = null;
    target.tvTitle = null;
    target.tvSum = null;
  }
}
