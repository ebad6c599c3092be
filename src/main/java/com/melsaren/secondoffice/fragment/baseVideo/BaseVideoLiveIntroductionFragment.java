/*
 * Shows the introduction page of a video course. It reads a serialized BaseVideoCourse from the
 * fragment arguments, fills in the title, price, buyer count, validity and cover, and lists the
 * course's teachers in a RecyclerView that starts collapsed to the first teacher.
 * createContentView binds the views first. initView then picks bottom images and service rows by
 * the courseType given to the constructor and builds the adapter, and setData fills in the data.
 * teacherInfo holds every teacher and showLists holds the rows the adapter shows; expandTeachers
 * switches between one teacher and all of them, driven by the expand button and by LiveTeacher
 * events. LiveDiscount events show or hide yjLiner, and the service rows open JsClickDialog
 * popups.
 */
package com.melsaren.secondoffice.fragment.baseVideo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.PlayActivity;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.EventBaseFragment;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.DialogUtils2;
import com.melsaren.secondoffice.util.ImageLoader;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.mode.LiveDiscount;
import com.melsaren.secondoffice.mode.LiveTeacher;
import com.melsaren.secondoffice.model.BaseVideoCourse;
import com.melsaren.secondoffice.view.JsClickDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("ValidFragment")
public class BaseVideoLiveIntroductionFragment extends EventBaseFragment {
    /**
     * Shown only when a LiveDiscount event reports a discount, and hidden otherwise.
     */
    @BindView(R.id.yj_liner)
    LinearLayout yjLiner;
    /**
     * Set in createContentView and released in onDestroyView, after which every bound view field
     * is null.
     */
    Unbinder unbinder;
    @BindView(R.id.live_introduction_title)
    TextView liveIntroductionTitle;
    /**
     * Expand/collapse toggle for the teacher list; setData hides it when the course has fewer than
     * two teachers.
     */
    @BindView(R.id.click_more)
    LinearLayout clickMore;
    /**
     * The most recent popup from dialog(). Each call replaces it, and onDestroy closes whichever
     * one is current.
     */
    private JsClickDialog serviceDialog;
    @BindView(R.id.recycle_teacher)
    RecyclerView recycleTeacher;
    @BindView(R.id.introduction_cover)
    ImageView introductionCover;
    /**
     * Label of the expand toggle; expandTeachers sets both its selected state and its text.
     */
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.introduction_bottom)
    ImageView introductionBottom;
    @BindView(R.id.introduction_bottom1)
    ImageView introductionBottom1;
    @BindView(R.id.introduction_bottom2)
    ImageView introductionBottom2;
    @BindView(R.id.introduction_bottom3)
    ImageView introductionBottom3;
    @BindView(R.id.introduction_bottom4)
    ImageView introductionBottom4;
    @BindView(R.id.buy_num)
    TextView tvBuyNum;
    @BindView(R.id.buy_price)
    TextView buyPrice;
    @BindView(R.id.introduction_bottom5)
    ImageView introductionBottom5;
    @BindView(R.id.introduction_bottom6)
    ImageView introductionBottom6;
    @BindView(R.id.validity)
    TextView validity;
    @BindView(R.id.live_introduction_guarantee)
    LinearLayout liveIntroductionGuarantee;
    @BindView(R.id.live_introduction_service_one)
    LinearLayout liveIntroductionServiceOne;
    @BindView(R.id.live_introduction_service_five)
    LinearLayout liveIntroductionServiceFive;
    @BindView(R.id.text_2)
    TextView text2;
    @BindView(R.id.text_3)
    TextView text3;
    @BindView(R.id.text_zs)
    TextView textZs;
    /**
     * Chooses the branch in initView and the title of the service-four dialog; initView handles
     * the values 1, 3, 4 and 5.
     */
    private int courseType;

    /**
     * This is the very list handed to the adapter, so it is always changed in place with clear and
     * addAll and never reassigned. It holds either the first teacher or all of them.
     */
    private List<BaseVideoCourse.TeacherInfoBean> showLists = new ArrayList<>();
    /**
     * Full teacher list copied from the course in setData; it is the source for both states of
     * showLists.
     */
    private List<BaseVideoCourse.TeacherInfoBean> teacherInfo = new ArrayList<>();
    @BindView(R.id.live_introduction_service_three)
    LinearLayout liveIntroductionServiceThree;


    /**
     * Starts empty, so a play click shows the failure toast until setData stores the course's
     * video URL.
     */
    private String url = "";


    /**
     * courseType is only stored here and is read when the view is created.
     */
    public BaseVideoLiveIntroductionFragment(int courseType) {
        this.courseType = courseType;
    }

    // Used when the system recreates the fragment; courseType then stays 0.
    public BaseVideoLiveIntroductionFragment() {
    }

    /**
     * Created in initView. setData and expandTeachers both call notifyDataSetChanged on it, so neither
     * may run before initView.
     */
    private BaseRecyclerAdapter<BaseVideoCourse.TeacherInfoBean> teacherAdapter;

    /**
     * Reads "courseBean" from the arguments. If the arguments or the bean are missing, nothing is
     * filled in and the teacher list stays empty.
     */
    @SuppressLint("SetTextI18n")
    private void setData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            BaseVideoCourse videoCourse = (BaseVideoCourse) bundle.getSerializable("courseBean");
            if (null != videoCourse) {
                validity.setText(DialogUtils2.formatValidity(videoCourse.getUnit(), videoCourse.getDeadline()));
                // For example, a sum of 199 shows as "¥199" and a num of 35 shows as "已有35人购买" (35
                // people have already bought).
                buyPrice.setText("¥" + videoCourse.getSum());
                tvBuyNum.setText("已有" + videoCourse.getNum() + "人购买");
                liveIntroductionTitle.setText(videoCourse.getName());
                ImageLoader.loadRoundedUrl(getActivity(), videoCourse.getVideoCover(), introductionCover, 10);
                url = videoCourse.getVideoUrl();

                // Clearing both lists first means a repeated call replaces the teachers instead of
                // appending to them.
                showLists.clear();
                teacherInfo.clear();
                teacherInfo.addAll(videoCourse.getTeacherInfo());
                // Starts collapsed with only the first teacher, or none when the course lists no
                // teacher.
                showLists.addAll(teacherInfo.subList(0, Math.min(1, teacherInfo.size())));
                // With a single teacher there is nothing to expand, so the toggle is hidden; with
                // two or more it shows, in the collapsed state.
                if (teacherInfo.size() < 2) {
                    clickMore.setVisibility(View.GONE);
                } else {
                    clickMore.setVisibility(View.VISIBLE);
                }
                teacherAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Sets up the service rows and bottom images for courseType, then creates the adapter over
     * showLists and attaches it to recycleTeacher with a layout manager.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        text2.setText(getString(R.string.interests1_title));
        text3.setText(getString(R.string.interests2_title));
        // These three rows are hidden for every course type. text2 and text3 start with the
        // interests1 and interests2 titles before the switch adjusts them.
        liveIntroductionGuarantee.setVisibility(View.GONE);
        liveIntroductionServiceOne.setVisibility(View.GONE);
        liveIntroductionServiceFive.setVisibility(View.GONE);
        // A courseType other than 1, 3, 4 or 5 matches no case and leaves the bottom images
        // unloaded.
        switch (courseType) {
            case 1:
                // Type 1 fills six bottom images, introductionBottom through introductionBottom5;
                // the other types fill four. No branch loads introductionBottom6.
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.video_bottom_bg, introductionBottom);
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.video_bottom_bg1, introductionBottom1);
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.video_bottom_bg2, introductionBottom2);
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.video_bottom_bg3, introductionBottom3);
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.video_bottom_bg4, introductionBottom4);
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.video_bottom_bg5, introductionBottom5);
                if (UserPreferences.getLevel2(Objects.requireNonNull(getActivity())) == 12) {
                    textZs.setText("10套历年真题视频解析");
                } else {
                    textZs.setText("10套历年真题视频解析");
                }

                break;
            case 3:
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.excel_bottom_bg, introductionBottom);
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.excel_bottom_bg1, introductionBottom1);
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.excel_bottom_bg2, introductionBottom2);
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.excel_bottom_bg3, introductionBottom3);
                // Types 3, 4 and 5 hide service three and give text3 the same interests1 title as
                // text2.
                liveIntroductionServiceThree.setVisibility(View.GONE);
                text3.setText(getString(R.string.interests1_title));
                break;
            case 4:
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.word_bottom_bg, introductionBottom);
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.word_bottom_bg1, introductionBottom1);
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.word_bottom_bg2, introductionBottom2);
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.word_bottom_bg3, introductionBottom3);
                liveIntroductionServiceThree.setVisibility(View.GONE);
                text3.setText(getString(R.string.interests1_title));
                break;
            case 5:
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.ppt_bottom_bg, introductionBottom);
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.ppt_bottom_bg1, introductionBottom1);
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.ppt_bottom_bg2, introductionBottom2);
                CommonUtils.compressAndShowImage(getActivity(), R.mipmap.ppt_bottom_bg3, introductionBottom3);
                liveIntroductionServiceThree.setVisibility(View.GONE);
                text3.setText(getString(R.string.interests1_title));
                break;
        }

        // Bound to the showLists reference with the item_live_teacher_desc row layout.
        // createItemViewHolder wraps each row in ViewHolder, which is why onBindItem can cast to
        // it.
        teacherAdapter = new BaseRecyclerAdapter<BaseVideoCourse.TeacherInfoBean>(getActivity(), showLists, R.layout.item_live_teacher_desc) {

            @Override
            protected ClickableViewHolder createItemViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            // Copies one teacher's picture, name, digest, score, count, teaching time and
            // description into the row's views.
            @SuppressLint("SetTextI18n")
            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, BaseVideoCourse.TeacherInfoBean bean) {
                BaseVideoLiveIntroductionFragment.ViewHolder holder = (BaseVideoLiveIntroductionFragment.ViewHolder) viewHolder;
                ImageLoader.loadImageFromPathOrUrl(BaseVideoLiveIntroductionFragment.this.getActivity(), bean.getPic(), holder.item_head);
                holder.item_name.setText(bean.getName());
                holder.item_signature.setText(bean.getDigest());
                holder.item_score.setText(bean.getScore());
                holder.item_num.setText(bean.getNum());
                holder.item_time.setText(bean.getTeachingTime());
                holder.item_desc.setText(bean.getDesc());
            }
        };


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //屏蔽recycleview纵向滑动
                return false;
            }
        };
        // Keeps the first teacher at the top, so the collapsed state shows the first entry of
        // teacherInfo.
        linearLayoutManager.setReverseLayout(false);
        recycleTeacher.setLayoutManager(linearLayoutManager);
        recycleTeacher.setAdapter(teacherAdapter);
    }

    /**
     * Holds the seven views of one teacher row; ButterKnife.bind fills its fields through the
     * generated binding class.
     */
    static class ViewHolder extends ClickableViewHolder {

        @BindView(R.id.item_head)
        CircleImageView item_head;
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.item_signature)
        TextView item_signature;
        @BindView(R.id.item_score)
        TextView item_score;
        @BindView(R.id.item_num)
        TextView item_num;
        @BindView(R.id.item_time)
        TextView item_time;
        @BindView(R.id.item_desc)
        TextView item_desc;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * true shows every teacher and marks tvMore selected with "收起" (collapse); false shows only
     * the first teacher with "展开更多" (expand more). For example, with three teachers, expanding
     * gives three rows and collapsing gives one. Collapsing needs at least one teacher for
     * subList.
     */
    private void expandTeachers(boolean expand) {
        if (expand) {
            showLists.clear();
            showLists.addAll(teacherInfo);
            teacherAdapter.notifyDataSetChanged();
            tvMore.setSelected(true);
            tvMore.setText("收起");
        } else {
            showLists.clear();
            showLists.addAll(teacherInfo.subList(0, 1));
            teacherAdapter.notifyDataSetChanged();
            tvMore.setSelected(false);
            tvMore.setText("展开更多");
        }

    }

    /**
     * Builds and shows a JsClickDialog with the given texts and type, and stores it in serviceDialog so
     * onDestroy can close it. Confirm only dismisses it.
     */
    private void dialog(String title, String name, String dis, int type) {

        serviceDialog = new JsClickDialog(getActivity(), title, name, dis, type);
        serviceDialog.setListener(new JsClickDialog.Callback() {
            @Override
            public void onConfirm() {
                serviceDialog.dismiss();
            }
        });
        serviceDialog.show();
    }

    /**
     * Order matters here: binding comes first so the view fields exist. initView must run before
     * setData, because setData notifies the adapter that initView creates.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_introduction_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        setData();
        return view;
    }

    /**
     * Runs on the main thread because it changes view visibility. A discount shows yjLiner and no
     * discount hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveDiscount(LiveDiscount data) {
        if (data.getDiscount()) {
            yjLiner.setVisibility(View.VISIBLE);
        } else {
            yjLiner.setVisibility(View.GONE);
        }

    }

    /**
     * Closes any open popup and drops the reference, so the dialog does not stay open after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != serviceDialog) {
            serviceDialog.dismiss();
            serviceDialog.cancel();
            serviceDialog = null;
        }
    }

    /**
     * Releases the ButterKnife bindings, which nulls the view fields and removes the click
     * listeners.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler for four clickable views, told apart by view ID.
     */
    @OnClick({R.id.live_introduction_service_three, R.id.click_more, R.id.live_introduction_service_four, R.id.introduction_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.introduction_play:
                // Plays only after setData has stored a non-empty URL, passing the title "课程介绍"
                // (course introduction) and the URL to PlayActivity.
                if (!url.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "课程介绍");
                    bundle.putString("url", url);
                    openActivityWithExtras(PlayActivity.class, bundle);
                } else {
                    showToast("播放失败");
                }

                break;
            case R.id.click_more:
                // Toggles by the current size: a single row means collapsed, so it expands;
                // otherwise it collapses. With one teacher the button is already hidden.
                if (showLists.size() == 1) {
                    expandTeachers(true);
                } else {
                    expandTeachers(false);

                }
                break;
            case R.id.live_introduction_service_four:
                // The title is interests2 only for type 1 and interests1 for every other type; the
                // dialog type is 4.
                String title = courseType != 1 ? getString(R.string.interests1_title) : getString(R.string.interests2_title);
                dialog(title, getString(R.string.interests4_tag), getString(R.string.interests4_desc), 4);
                break;
            case R.id.live_introduction_service_three:
                UserPreferences.getLevel2(Objects.requireNonNull(getActivity()));
                // Fixed texts about ten sets of past-exam video explanations; the dialog type is
                // 3.
                dialog(getString(R.string.interests1_title), "10套历年真题视频解析", "10套近几年真题视频详解，做题真题，学真题。", 3);
                break;
        }
    }

    /**
     * Unlike the click handler, this keeps the current state. A collapsed list is collapsed again
     * and an expanded one expanded again, which rebuilds showLists from teacherInfo and refreshes
     * the adapter. It acts only when the update flag is set, the type is 0 and there is at least
     * one teacher, which also keeps subList within range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveTeacher(LiveTeacher data) {
        if (data.isUpdate() && data.getType() == 0) {
            if (teacherInfo.size() > 0) {
                if (showLists.size() == 1) {
                    expandTeachers(false);
                } else {
                    expandTeachers(true);
                }
            }
        }

    }


}
