/*
 * Connects the seven views of one teacher row to the fields of
 * BaseVideoLiveIntroductionFragment.ViewHolder, and clears them again. The constructor runs when
 * ViewHolder calls ButterKnife.bind and looks up each view by ID inside the row. unbind sets them
 * back to null and can run only once.
 */
package com.melsaren.secondoffice.fragment.baseVideo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseVideoLiveIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its marker that the bindings are
     * already cleared.
     */
    private BaseVideoLiveIntroductionFragment.ViewHolder target;

    @UiThread
    public BaseVideoLiveIntroductionFragment$ViewHolder_ViewBinding(BaseVideoLiveIntroductionFragment.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the ID is missing from
        // the row layout or has a different view class. A layout change that drops or retypes one
        // of these IDs therefore fails when the row is bound.
        target.item_head = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'item_head'", CircleImageView.class);
        target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
        target.item_signature = Utils.findRequiredViewAsType(source, R.id.item_signature, "field 'item_signature'", TextView.class);
        target.item_score = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'item_score'", TextView.class);
        target.item_num = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'item_num'", TextView.class);
        target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
        target.item_desc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'item_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseVideoLiveIntroductionFragment.ViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so afterwards this binding holds no reference
        // to the holder.
        this.target = null;

        target.item_head = null;
        target.item_name = null;
        target.item_signature = null;
        target.item_score = null;
        target.item_num = null;
        target.item_time = null;
        target.item_desc = null;
    }
}
