/*
 * Wires BaseVideoLiveIntroductionFragment's view fields and click handling to the inflated layout,
 * and undoes it again. The constructor runs when createContentView calls ButterKnife.bind. It
 * assigns every annotated field by ID, then gives four views listeners that all forward to
 * onViewClicked, which tells them apart by view ID. unbind is reached from onDestroyView through
 * the returned Unbinder; it nulls the fields, detaches the listeners and can run only once.
 */
package com.melsaren.secondoffice.fragment.baseVideo;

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

public class BaseVideoLiveIntroductionFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, where null also serves as the marker that the bindings are already
     * cleared.
     */
    private BaseVideoLiveIntroductionFragment target;

    /**
     * The four clickable views are kept so unbind can remove their listeners. Service four and the
     * play view have no matching field in the fragment.
     */
    private View serviceThreeView;
    private View serviceFourView;
    private View clickMoreView;
    private View introductionPlayView;

    @UiThread
    public BaseVideoLiveIntroductionFragment_ViewBinding(final BaseVideoLiveIntroductionFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the ID is missing from the inflated layout or
        // has a different view class. A layout change therefore shows up as a failure at bind
        // time, not as a null field when the view is first used.
        target.liveIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.live_introduction_title, "field 'liveIntroductionTitle'", TextView.class);
        target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'tvBuyNum'", TextView.class);
        target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'buyPrice'", TextView.class);
        target.yjLiner = Utils.findRequiredViewAsType(source, R.id.yj_liner, "field 'yjLiner'", LinearLayout.class);
        target.recycleTeacher = Utils.findRequiredViewAsType(source, R.id.recycle_teacher, "field 'recycleTeacher'", RecyclerView.class);
        target.introductionCover = Utils.findRequiredViewAsType(source, R.id.introduction_cover, "field 'introductionCover'", ImageView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.introductionBottom = Utils.findRequiredViewAsType(source, R.id.introduction_bottom, "field 'introductionBottom'", ImageView.class);
        target.introductionBottom1 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom1, "field 'introductionBottom1'", ImageView.class);
        target.introductionBottom2 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom2, "field 'introductionBottom2'", ImageView.class);
        target.introductionBottom3 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom3, "field 'introductionBottom3'", ImageView.class);
        target.introductionBottom4 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom4, "field 'introductionBottom4'", ImageView.class);
        target.introductionBottom5 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom5, "field 'introductionBottom5'", ImageView.class);
        target.introductionBottom6 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom6, "field 'introductionBottom6'", ImageView.class);
        target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
        target.liveIntroductionGuarantee = Utils.findRequiredViewAsType(source, R.id.live_introduction_guarantee, "field 'liveIntroductionGuarantee'", LinearLayout.class);
        target.liveIntroductionServiceOne = Utils.findRequiredViewAsType(source, R.id.live_introduction_service_one, "field 'liveIntroductionServiceOne'", LinearLayout.class);
        target.liveIntroductionServiceFive = Utils.findRequiredViewAsType(source, R.id.live_introduction_service_five, "field 'liveIntroductionServiceFive'", LinearLayout.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
        target.textZs = Utils.findRequiredViewAsType(source, R.id.text_zs, "field 'textZs'", TextView.class);
        // One temporary, reused for each clickable view: it is found once, cast into the
        // fragment's field where there is one, stored for unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.live_introduction_service_three, "field 'liveIntroductionServiceThree' and method 'onViewClicked'");
        // castView checks that the same view is a LinearLayout for liveIntroductionServiceThree,
        // so this view is both a field and a click target.
        target.liveIntroductionServiceThree = Utils.castView(view, R.id.live_introduction_service_three, "field 'liveIntroductionServiceThree'", LinearLayout.class);
        serviceThreeView = view;
        // The listener captures the fragment as the final target, so it keeps calling
        // onViewClicked until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_more, "field 'clickMore' and method 'onViewClicked'");
        target.clickMore = Utils.castView(view, R.id.click_more, "field 'clickMore'", LinearLayout.class);
        clickMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A click target only: the fragment has no field for it, so there is a lookup but no cast.
        view = Utils.findRequiredView(source, R.id.live_introduction_service_four, "method 'onViewClicked'");
        serviceFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Also click-only. Its click leads onViewClicked to start PlayActivity or show a failure
        // toast.
        view = Utils.findRequiredView(source, R.id.introduction_play, "method 'onViewClicked'");
        introductionPlayView = view;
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
        BaseVideoLiveIntroductionFragment target = this.target;
        // Unbinding twice throws, because target is null after the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment code that touches these views sees null.
        target.liveIntroductionTitle = null;
        target.tvBuyNum = null;
        target.buyPrice = null;
        target.yjLiner = null;
        target.recycleTeacher = null;
        target.introductionCover = null;
        target.tvMore = null;
        target.introductionBottom = null;
        target.introductionBottom1 = null;
        target.introductionBottom2 = null;
        target.introductionBottom3 = null;
        target.introductionBottom4 = null;
        target.introductionBottom5 = null;
        target.introductionBottom6 = null;
        target.validity = null;
        target.liveIntroductionGuarantee = null;
        target.liveIntroductionServiceOne = null;
        target.liveIntroductionServiceFive = null;
        target.text2 = null;
        target.text3 = null;
        target.textZs = null;
        target.liveIntroductionServiceThree = null;
        target.clickMore = null;

        // Each anonymous listener holds the fragment, so the listeners are removed; otherwise
        // views that outlive the binding would keep forwarding clicks. All four stored views are
        // non-null here because the constructor set them.
        serviceThreeView.setOnClickListener(null);
        serviceThreeView = null;
        clickMoreView.setOnClickListener(null);
        clickMoreView = null;
        serviceFourView.setOnClickListener(null);
        serviceFourView = null;
        introductionPlayView.setOnClickListener(null);
        introductionPlayView = null;
    }
}
