/*
 * Fills and clears the four TextView fields of a TranscriptActivity row holder from its item
 * layout; the constructor binds them, and unbind may run at most once after it.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class TranscriptActivity$ViewHolder_ViewBinding implements Unbinder {
  private TranscriptActivity.ViewHolder target;

  @UiThread
  public TranscriptActivity$ViewHolder_ViewBinding(TranscriptActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the id is missing or the
    // view is not a TextView.
    target.itemScore = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'itemScore'", TextView.class);
    target.itemTotalTime = Utils.findRequiredViewAsType(source, R.id.item_total_time, "field 'itemTotalTime'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'itemState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranscriptActivity.ViewHolder target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemScore = null;
    target.itemTotalTime = null;
    target.itemTime = null;
    target.itemState = null;
  }
}
