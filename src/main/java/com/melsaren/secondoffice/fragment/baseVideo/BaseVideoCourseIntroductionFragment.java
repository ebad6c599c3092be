/*
 * Shows a video course as a list of collapsible sections, each holding a nested list of its
 * videos, and decides per video whether the user may play it. createContentView inflates the
 * layout and binds the views. It then builds the adapters in initView and loads the course and its
 * type from the fragment arguments in initData. The type picks which purchase flag from
 * UserPreferences sets bought. While bought is false, a video's trial badge and its play click
 * depend on the type, the section title and the video's index. An event of type 1 with its update
 * flag set refills the sections from the saved full list.
 */
package com.melsaren.secondoffice.fragment.baseVideo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.PlayActivity;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.EventBaseFragment;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.util.LoginHelper;
import com.melsaren.secondoffice.mode.LiveTeacher;
import com.melsaren.secondoffice.model.BaseVideoCourse;
import com.melsaren.secondoffice.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("ValidFragment")
public class BaseVideoCourseIntroductionFragment extends EventBaseFragment {

    /**
     * Holds the view binding made in createContentView. onDestroyView releases it, and releasing
     * it a second time would throw.
     */
    Unbinder binding;

    /**
     * Outer adapter, with one row per section. videoAdapter is reassigned on every section bind,
     * so it refers to the adapter of the section bound last, while each nested list keeps the
     * adapter it was given.
     */
    private BaseRecyclerAdapter<BaseVideoCourse.CourseBean> courseAdapter;
    private BaseRecyclerAdapter<BaseVideoCourse.CourseBean.VideoListBean> videoAdapter;

    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;

    /**
     * courses is the list handed to courseAdapter. fullCourses is filled with the same sections
     * and is used to refill courses in onTeacherUpdate.
     */
    private List<BaseVideoCourse.CourseBean> courses = new ArrayList<>();
    private List<BaseVideoCourse.CourseBean> fullCourses = new ArrayList<>();
    /**
     * Passed to the login dialog helper, and dismissed and released in onDestroy.
     */
    private LoadingDialog loadingDialog;

    /**
     * type is the course kind read from the arguments and steers the trial rules in the video
     * rows. bought stays false unless type is 1, 3, 4 or 5 and the matching purchase flag is set.
     */
    private int type;
    private boolean bought = false;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initView so that recycleLive exists. initView runs before
        // initData because initData notifies courseAdapter, which initView creates; swapping the
        // two calls would fail on a null adapter.
        View view = inflater.inflate(R.layout.currency_fragment, null);
        binding = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initData() {
        // Without arguments nothing loads: both lists stay empty, type stays 0 and bought keeps
        // its current value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            BaseVideoCourse baseVideoCourse = (BaseVideoCourse) bundle.getSerializable("courseBean");
            if (baseVideoCourse != null) {
                // Both lists are cleared before filling so that a repeated call does not duplicate
                // sections.
                fullCourses.clear();
                fullCourses.addAll(baseVideoCourse.getCourse());
                courses.clear();
                courses.addAll(baseVideoCourse.getCourse());
                courseAdapter.notifyDataSetChanged();
            }
            // getInt yields 0 when the key is missing. A type such as 0 or 2 matches no case, so
            // bought keeps its current value, and while bought is false the video rows neither
            // change the trial badge nor react to a play click.
            int courseType = bundle.getInt("type");
            type = courseType;
            switch (courseType) {
                case 1:
                    //视频课
                    bought = UserPreferences.isVideoVip(getActivity());
                    break;
                case 3:
                    //表格课程
                    bought = UserPreferences.isExcelVip(getActivity());
                    break;
                case 4:
                    //文档课程
                    bought = UserPreferences.isWordVip(getActivity());
                    break;
                case 5:
                    //PPT课程
                    bought = UserPreferences.isPPTVip(getActivity());
                    break;
            }
        }
    }

    private void initView() {
        // Each section row shows its title and gets its own nested adapter over that section's
        // video list.
        courseAdapter = new BaseRecyclerAdapter<BaseVideoCourse.CourseBean>(getActivity(), courses, R.layout.item_course_introduction_fragment) {

            @Override
            protected ClickableViewHolder createItemViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder1, int position, BaseVideoCourse.CourseBean bean) {
                ViewHolder holder = (ViewHolder) holder1;
                holder.title.setText(bean.getTitle());
                // Only the first section starts expanded and checked; the others start collapsed
                // and unchecked.
                if (position == 0) {
                    holder.courseRecycle.setVisibility(View.VISIBLE);
                    holder.title.setChecked(true);
                } else {
                    holder.courseRecycle.setVisibility(View.GONE);
                    holder.title.setChecked(false);
                }
                // A new nested adapter is built on every bind, so a recycled row always shows the
                // videos of the section now at position. The closures below capture position and
                // list from this bind.
                List<BaseVideoCourse.CourseBean.VideoListBean> list = bean.getVideoList();
                videoAdapter = new BaseRecyclerAdapter<BaseVideoCourse.CourseBean.VideoListBean>(getActivity(), list,
                        R.layout.item_detail_live) {

                    @Override
                    protected ClickableViewHolder createItemViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onBindItem(RecyclerView.ViewHolder holder2, int index, BaseVideoCourse.CourseBean.VideoListBean bean) {
                        DetailViewHolder holder1 = (DetailViewHolder) holder2;
                        //未购买时，每个课程仅前几节显示试看标记
                        if (!bought) {
                            // For type 1, sections 电子表格Excel and 文字处理Word allow the first 4 videos
                            // (index 0 to 3), 上网邮件题 and Windows 基本操作题 allow only index 0, and
                            // 演示文稿PPT allows the first 2. Any other title leaves the badge as it
                            // is. For example, in 演示文稿PPT the badge shows at index 0 and 1 and is
                            // hidden from index 2 on.
                            switch (type) {
                                case 1:
                                    // The title is read from courses at the outer position
                                    // captured when the section was bound, not from the video
                                    // bean.
                                    switch (courses.get(position).getTitle()) {
                                        case "电子表格Excel":
                                            if (index < 4) {
                                                holder1.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                holder1.liveAudition.setVisibility(View.GONE);
                                            }
                                            break;
                                        case "文字处理Word":
                                            if (index < 4) {
                                                holder1.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                holder1.liveAudition.setVisibility(View.GONE);
                                            }
                                            break;
                                        case "上网邮件题":
                                        case "Windows 基本操作题":
                                            if (index < 1) {
                                                holder1.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                holder1.liveAudition.setVisibility(View.GONE);
                                            }
                                            break;
                                        case "演示文稿PPT":
                                            if (index < 2) {
                                                holder1.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                holder1.liveAudition.setVisibility(View.GONE);
                                            }
                                            break;
                                    }
                                    break;
                                // Types 3, 4 and 5 each gate only the single section whose title
                                // matches the course kind, with limits of 4, 4 and 2 videos. The
                                // badge in any other section is left untouched.
                                case 3:
                                    if (courses.get(position).getTitle().equals("电子表格Excel")) {
                                        if (index < 4) {
                                            holder1.liveAudition.setVisibility(View.VISIBLE);
                                        } else {
                                            holder1.liveAudition.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                case 4:
                                    if (courses.get(position).getTitle().equals("文字处理Word")) {
                                        if (index < 4) {
                                            holder1.liveAudition.setVisibility(View.VISIBLE);
                                        } else {
                                            holder1.liveAudition.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                case 5:
                                    if (courses.get(position).getTitle().equals("演示文稿PPT")) {
                                        if (index < 2) {
                                            holder1.liveAudition.setVisibility(View.VISIBLE);
                                        } else {
                                            holder1.liveAudition.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                            }
                        }
                        holder1.detailTitle.setText(bean.getContent());
                        // A minute count of 0 shows the 更新中 placeholder. Any other count is
                        // followed by 分钟, so 12 becomes 12分钟.
                        if (bean.getMinute() == 0)
                            holder1.detailTime.setText("更新中");
                        else {
                            holder1.detailTime.setText(bean.getMinute() + "分钟");
                        }

                        // Login state and bought are read when the click happens, not when the row
                        // is bound.
                        holder1.play.setOnClickListener(view -> {
                            // requireNonNull throws if the fragment is no longer attached when the
                            // click arrives.
                            if (UserPreferences.getLoginState(Objects.requireNonNull(getActivity()))) {
                                Bundle bundle = new Bundle();
                                // A buyer can play any video. Title and url come from the list
                                // captured at bind time, at this row's index.
                                if (bought) {
                                    bundle.putString("title", list.get(index).getContent());
                                    bundle.putString("url", list.get(index).getUrl());
                                    openActivityWithExtras(PlayActivity.class, bundle);
                                } else {
                                    // Non-buyers get the same index limits as the trial badge
                                    // above. Past the limit, a toast asks them to buy first. For a
                                    // section or type the rules do not name, the click does
                                    // nothing.
                                    switch (type) {
                                        case 1:
                                            switch (courses.get(position).getTitle()) {
                                                case "电子表格Excel":
                                                    if (index < 4) {
                                                        bundle.putString("title", list.get(index).getContent());
                                                        bundle.putString("url", list.get(index).getUrl());
                                                        openActivityWithExtras(PlayActivity.class, bundle);
                                                    } else {
                                                        showToast("请先购买后在观看");
                                                    }
                                                    break;
                                                case "文字处理Word":
                                                    if (index < 4) {
                                                        bundle.putString("title", list.get(index).getContent());
                                                        bundle.putString("url", list.get(index).getUrl());
                                                        openActivityWithExtras(PlayActivity.class, bundle);
                                                    } else {
                                                        showToast("请先购买后在观看");
                                                    }
                                                    break;
                                                case "上网邮件题":
                                                case "Windows 基本操作题":
                                                    if (index < 1) {
                                                        bundle.putString("title", list.get(index).getContent());
                                                        bundle.putString("url", list.get(index).getUrl());
                                                        openActivityWithExtras(PlayActivity.class, bundle);
                                                    } else {
                                                        showToast("请先购买后在观看");
                                                    }
                                                    break;
                                                case "演示文稿PPT":
                                                    if (index < 2) {
                                                        bundle.putString("title", list.get(index).getContent());
                                                        bundle.putString("url", list.get(index).getUrl());
                                                        openActivityWithExtras(PlayActivity.class, bundle);
                                                    } else {
                                                        showToast("请先购买后在观看");
                                                    }
                                                    break;
                                            }
                                            break;
                                        // For example, with type 3 and a section titled 电子表格Excel,
                                        // index 3 opens PlayActivity while index 4 shows the
                                        // purchase toast.
                                        case 3:
                                            if (courses.get(position).getTitle().equals("电子表格Excel")) {
                                                if (index < 4) {
                                                    bundle.putString("title", list.get(index).getContent());
                                                    bundle.putString("url", list.get(index).getUrl());
                                                    openActivityWithExtras(PlayActivity.class, bundle);
                                                } else {
                                                    showToast("请先购买后在观看");
                                                }
                                            }
                                            break;
                                        case 4:
                                            if (courses.get(position).getTitle().equals("文字处理Word")) {
                                                if (index < 4) {
                                                    bundle.putString("title", list.get(index).getContent());
                                                    bundle.putString("url", list.get(index).getUrl());
                                                    openActivityWithExtras(PlayActivity.class, bundle);
                                                } else {
                                                    showToast("请先购买后在观看");
                                                }
                                            }
                                            break;
                                        case 5:
                                            if (courses.get(position).getTitle().equals("演示文稿PPT")) {
                                                if (index < 2) {
                                                    bundle.putString("title", list.get(index).getContent());
                                                    bundle.putString("url", list.get(index).getUrl());
                                                    openActivityWithExtras(PlayActivity.class, bundle);
                                                } else {
                                                    showToast("请先购买后在观看");
                                                }
                                            }
                                            break;
                                    }
                                }
                            } else {
                                // Users who are not logged in get the login dialog instead,
                                // whatever their purchase state.
                                LoginHelper.showLoginDialog((BaseActivity) getActivity(), loadingDialog);
                            }
                        });
                    }
                };
                // The nested video list takes no vertical scroll gestures of its own.
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // Reverse layout off keeps the first video at the top, matching index 0 to the
                // first trial slot.
                linearLayoutManager2.setReverseLayout(false);
                holder.courseRecycle.setLayoutManager(linearLayoutManager2);
                holder.courseRecycle.setAdapter(videoAdapter);

                // Tapping the title flips its checked state, then shows the video list only while
                // it is checked. The next bind resets this, expanding position 0 and collapsing
                // every other section.
                holder.title.setOnClickListener(view -> {
                    if (holder.title.isChecked()) {
                        holder.title.setChecked(false);
                    } else {
                        holder.title.setChecked(true);
                    }
                    if (holder.title.isChecked()) {
                        holder.courseRecycle.setVisibility(View.VISIBLE);
                    } else {
                        holder.courseRecycle.setVisibility(View.GONE);
                    }
                });
            }
        };
        // The outer section list also takes no vertical scroll gestures of its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        recycleLive.setLayoutManager(linearLayoutManager);
        recycleLive.setAdapter(courseAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus so that onTeacherUpdate stops receiving events
        // after destruction.
        EventBus.getDefault().unregister(this);
        // The dialog is dismissed, cancelled and dropped only if one is set.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recycleLive and noNetwork. Calling this again without a new bind throws
        // IllegalStateException.
        binding.unbind();
    }


    /**
     * Holder for one section row. Its constructor binds the trial icon, the title and the nested
     * video list, which onBindItem then fills and wires.
     */
    static
    class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.free_audition)
        ImageView freeAudition;
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for one video row, with its title, duration, trial badge, a state checkbox and the
     * play area that takes the click.
     */
    static
    class DetailViewHolder extends ClickableViewHolder {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.live_audition)
        TextView liveAudition;
        @BindView(R.id.live_state_limit)
        CheckedTextView liveStateLimit;
        @BindView(R.id.play)
        LinearLayout play;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Runs on the main thread. Only an event with its update flag set and type 1 resets courses to
     * the full section list. The redraw also resets expansion to the first section only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherUpdate(LiveTeacher liveTeacher) {
        if (liveTeacher.isUpdate() && liveTeacher.getType() == 1) {
            courses.clear();
            courses.addAll(fullCourses);
            courseAdapter.notifyDataSetChanged();
        }
    }
}
