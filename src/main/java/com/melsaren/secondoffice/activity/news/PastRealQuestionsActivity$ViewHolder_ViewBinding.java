/*
 * Fills the four TextView fields of a PastRealQuestionsActivity.ViewHolder from an item view and
 * sets no click listeners. There is only the two-argument constructor because a holder has no
 * window of its own. The source is the item view that ViewHolder's constructor passes to
 * ButterKnife.bind(this, itemView). Each lookup fails with the quoted field name if the item
 * layout lacks that id.
 */
package com.melsaren.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class PastRealQuestionsActivity$ViewHolder_ViewBinding implements Unbinder {
    private PastRealQuestionsActivity.ViewHolder target;

    @UiThread
    public PastRealQuestionsActivity$ViewHolder_ViewBinding(PastRealQuestionsActivity.ViewHolder target, View source) {
        this.target = target;

        target.tvPastRealQuestionsTopDesc = Utils.findRequiredViewAsType(source, R.id.tvPastRealQuestionsTopDesc, "field 'tvPastRealQuestionsTopDesc'", TextView.class);
        target.tvPastRealQuestionsTitle = Utils.findRequiredViewAsType(source, R.id.tvPastRealQuestionsTitle, "field 'tvPastRealQuestionsTitle'", TextView.class);
        target.tvPastRealQuestionsNums = Utils.findRequiredViewAsType(source, R.id.tvPastRealQuestionsNums, "field 'tvPastRealQuestionsNums'", TextView.class);
        target.tvPastRealQuestionsDoExam = Utils.findRequiredViewAsType(source, R.id.tvPastRealQuestionsDoExam, "field 'tvPastRealQuestionsDoExam'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PastRealQuestionsActivity.ViewHolder target = this.target;
        // A second unbind throws here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPastRealQuestionsTopDesc = null;
        target.tvPastRealQuestionsTitle = null;
        target.tvPastRealQuestionsNums = null;
        target.tvPastRealQuestionsDoExam = null;
    }
}
