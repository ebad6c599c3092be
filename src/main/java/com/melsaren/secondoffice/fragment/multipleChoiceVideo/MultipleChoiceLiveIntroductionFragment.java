/*
 * Shows the introduction panel for a multiple-choice video course. After the layout is inflated
 * and its views are bound through ButterKnife, setupViews fills the panel from the serializable
 * "courseBean" argument and shows or hides one section according to the user's VIP flag. The
 * Unbinder returned at bind time is kept so that onDestroyView can clear the bound view fields,
 * and onDestroy unregisters the fragment from the default EventBus.
 */
package com.melsaren.secondoffice.fragment.multipleChoiceVideo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.EventBaseFragment;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.DialogUtils2;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.model.MultipleChoiceVideo;

import org.greenrobot.eventbus.EventBus;

public class MultipleChoiceLiveIntroductionFragment extends EventBaseFragment {


    @BindView(R.id.live_introduction_title)
    TextView liveIntroductionTitle;
    @BindView(R.id.buy_num)
    TextView tvBuyNum;
    @BindView(R.id.buy_price)
    TextView buyPrice;
    @BindView(R.id.yj_liner)
    LinearLayout yjLiner;
    @BindView(R.id.introduction_cover)
    ImageView introductionCover;
    @BindView(R.id.liner_multiple)
    LinearLayout linerMultiple;
    @BindView(R.id.introduction_bottom)
    ImageView introductionBottom;
    @BindView(R.id.introduction_bottom1)
    ImageView introductionBottom1;
    @BindView(R.id.introduction_bottom2)
    ImageView introductionBottom2;
    /**
     * Handle returned by ButterKnife.bind in createContentView; onDestroyView calls unbind on it,
     * so it is set once the content view has been created.
     */
    Unbinder unbinder;
    @BindView(R.id.validity)
    TextView validity;
    @BindView(R.id.liner_dialog)
    LinearLayout linerDialog;

    /**
     * Must run after ButterKnife.bind, because every view field it touches is null until then. The
     * three bottom images are loaded before any argument check, so they appear even when no course
     * was passed.
     */
    @SuppressLint("SetTextI18n")
    private void setupViews() {

        CommonUtils.compressAndShowImage(getActivity(), R.mipmap.mc_bottom, introductionBottom);
        CommonUtils.compressAndShowImage(getActivity(), R.mipmap.mc_bottom1, introductionBottom1);
        CommonUtils.compressAndShowImage(getActivity(), R.mipmap.mc_bottom2, introductionBottom2);

        // Both the dialog row and the multiple-choice row are hidden here, and nothing in this
        // class makes them visible again.
        linerDialog.setVisibility(View.GONE);
        linerMultiple.setVisibility(View.GONE);

        // yjLiner is shown only to users who are not multiple-choice VIPs.
        if (UserPreferences.isMultipleChoiceVip(getActivity())) {
            yjLiner.setVisibility(View.GONE);
        } else {
            yjLiner.setVisibility(View.VISIBLE);
        }

        // If the arguments or the "courseBean" entry are missing, the four text views keep their
        // layout defaults and nothing fails.
        Bundle bundle = getArguments();
        if (bundle != null) {
            MultipleChoiceVideo courseBean = (MultipleChoiceVideo) bundle.getSerializable("courseBean");
            if (courseBean != null) {
                validity.setText(DialogUtils2.formatValidity(courseBean.getUnit(), courseBean.getDeadline()));
                // The price is a yuan sign followed by getSum() as-is, with no formatting; for
                // example, a sum of 99 shows as ¥99.
                buyPrice.setText("¥" + courseBean.getSum());
                tvBuyNum.setText("已有" + courseBean.getNum() + "人购买");
                liveIntroductionTitle.setText(courseBean.getName());
            }
        }

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so layout params from the fragment container
        // are not applied to the root view.
        View view = inflater.inflate(R.layout.live_introduction_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
