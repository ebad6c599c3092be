/*
 * Lists the courses passed in the fragment arguments under "courseBean". Each course row has a
 * checkable title that expands or collapses a nested, non-scrolling list of emphasis videos.
 * createContentView binds the views, then builds both adapters, then copies the argument data into
 * courses, and setData needs courseAdapter to exist already. Tapping a video opens PlayActivity
 * with its title and URL if the user is logged in and is a multiple-choice VIP, or if the video is
 * one of the first five of the first course; otherwise the tap shows a toast or a login dialog. A
 * LiveTeacher event of type 1 with its update flag set refills the list from allCourses.
 */
package com.melsaren.secondoffice.fragment.multipleChoiceVideo;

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
import com.melsaren.secondoffice.activity.user.LoginActivity;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.EventBaseFragment;
import com.melsaren.secondoffice.mode.LiveTeacher;
import com.melsaren.secondoffice.model.MultipleChoiceVideo;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.util.LoginHelper;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.view.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Every argument is read through getArguments; the constructor takes none.
 */
@SuppressLint("ValidFragment")
public class MultipleChoiceCourseIntroductionFragment extends EventBaseFragment {

    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    /**
     * Set in createContentView and released in onDestroyView.
     */
    Unbinder binder;
    /**
     * This is the same list object that courseAdapter renders, so it is changed only in place with
     * clear and addAll, followed by notifyDataSetChanged.
     */
    private List<MultipleChoiceVideo.CourseBean> courses = new ArrayList<>();
    /**
     * A full copy of the argument courses; onLiveTeacherEvent uses it to restore courses.
     */
    private List<MultipleChoiceVideo.CourseBean> allCourses = new ArrayList<>();
    /**
     * Replaced each time a course row is bound, so it refers only to the adapter built most
     * recently.
     */
    private BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean.EmphasisVoListBean> emphasisAdapter;
    private BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean> courseAdapter;
    /**
     * Created by showLoginDialog and handed to LoginHelper from the play listener; onDestroy
     * dismisses and clears it.
     */
    private LoadingDialog loginDialog;

    /**
     * Fills both lists with the same courses from the argument. If there is no bundle or no
     * "courseBean" entry, both lists stay empty and the adapter is not notified.
     */
    private void setData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            MultipleChoiceVideo course = (MultipleChoiceVideo) bundle.getSerializable("courseBean");
            if (course != null) {
                allCourses.clear();
                allCourses.addAll(course.getCourse());
                courses.clear();
                courses.addAll(course.getCourse());
                courseAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initAdapter() {
        // Each row inflates item_course_introduction_fragment, and createItemViewHolder wraps it
        // in ViewHolder.
        courseAdapter = new BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean>(getActivity(),
                courses, R.layout.item_course_introduction_fragment) {
            @Override
            protected ClickableViewHolder createItemViewHolder(View view, int viewType) {
                return new MultipleChoiceCourseIntroductionFragment.ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder base, int position, MultipleChoiceVideo.CourseBean course) {
                ViewHolder viewHolder = (ViewHolder) base;
                viewHolder.title.setText(course.getTitle());

                // Only the first course starts expanded and checked; the others start collapsed
                // and unchecked.
                if (position == 0) {
                    viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                    viewHolder.title.setChecked(true);
                } else {
                    viewHolder.courseRecycle.setVisibility(View.GONE);
                    viewHolder.title.setChecked(false);
                }
                // Nothing is set for VIP users here, so freeAudition keeps whatever visibility the
                // layout or a recycled holder left it with. The badge marks the first course, the
                // one whose videos play as previews.
                if (!UserPreferences.isLiveVip(getActivity())) {
                    if (position == 0) {
                        viewHolder.freeAudition.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.freeAudition.setVisibility(View.GONE);
                    }
                }

                // A new nested adapter is built on every bind over this course's emphasis list,
                // and the click lambda below captures that list.
                List<MultipleChoiceVideo.CourseBean.EmphasisVoListBean> emphasisList = course.getEmphasisVoList();
                emphasisAdapter = new BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean.EmphasisVoListBean>(getActivity(),
                        emphasisList, R.layout.item_detail_live) {
                    @Override
                    protected ClickableViewHolder createItemViewHolder(View view, int viewType) {
                        return new MultipleChoiceCourseIntroductionFragment.DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onBindItem(RecyclerView.ViewHolder base2, int position2, MultipleChoiceVideo.CourseBean.EmphasisVoListBean emphasis) {
                        DetailViewHolder view = (DetailViewHolder) base2;
                        //控制是否是VIP
                        if (!UserPreferences.isMultipleChoiceVip(getActivity())) {
                            // position is the course row and position2 is the video inside it. For
                            // example, course 0 video 3 shows the preview label, course 0 video 5
                            // hides it, and course 1 video 0 hides it.
                            if (position == 0 && position2 < 5) {
                                view.liveAudition.setVisibility(View.VISIBLE);
                            } else {
                                view.liveAudition.setVisibility(View.GONE);
                            }
                        }
                        view.detailTitle.setText(emphasis.getEmphasis());
                        view.detailTime.setText(emphasis.getMinutes() + "分钟");

                        // Login and VIP state are checked when the tap happens, not when the row
                        // is bound, so a state change takes effect without rebinding.
                        view.play.setOnClickListener(v -> {
                            if (UserPreferences.getLoginState(Objects.requireNonNull(getActivity()))) {
                                if (UserPreferences.isMultipleChoiceVip(getActivity())) {
                                    Bundle bundle = new Bundle();
                                    // The item is read from emphasisList by position2, which gives
                                    // the same element as the emphasis parameter.
                                    bundle.putString("title", emphasisList.get(position2).getEmphasis());
                                    bundle.putString("url", emphasisList.get(position2).getVideo());
                                    openActivityWithExtras(PlayActivity.class, bundle);
                                } else if (position == 0 && position2 < 5) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", emphasisList.get(position2).getEmphasis());
                                    bundle.putString("url", emphasisList.get(position2).getVideo());
                                    openActivityWithExtras(PlayActivity.class, bundle);
                                } else {
                                    showToast("请先购买后在观看");
                                }
                            } else {
                                LoginHelper.showLoginDialog((BaseActivity) getActivity(), loginDialog);
                            }
                        });
                    }
                };

                // With vertical scrolling disabled, the nested list does not scroll on its own
                // inside the course row.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                manager.setReverseLayout(false);
                viewHolder.courseRecycle.setLayoutManager(manager);
                viewHolder.courseRecycle.setAdapter(emphasisAdapter);
                // The listener is replaced on every bind. A tap flips the checked state and then
                // shows the nested list when checked or hides it when unchecked.
                viewHolder.title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewHolder.title.isChecked()) {
                            viewHolder.title.setChecked(false);
                        } else {
                            viewHolder.title.setChecked(true);
                        }
                        if (viewHolder.title.isChecked()) {
                            viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.courseRecycle.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        // The outer course list also cannot scroll vertically itself.
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager1.setReverseLayout(false);
        recycleLive.setLayoutManager(manager1);
        recycleLive.setAdapter(courseAdapter);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the layout is inflated with a null parent, the root's layout parameters from the
        // XML are not applied.
        View view = inflater.inflate(R.layout.currency_fragment, null);
        // Binding must come first, because initAdapter uses recycleLive; initAdapter must come
        // before setData, which notifies courseAdapter.
        binder = ButterKnife.bind(this, view);
        initAdapter();
        setData();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration happens in onDestroy; EventBaseFragment registers the fragment in
        // onCreate.
        EventBus.getDefault().unregister(this);
        if (null != loginDialog) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recycleLive and noNetwork; binder must have been set by createContentView.
        binder.unbind();
    }

    /**
     * Delivered on the main thread, so the adapter can be notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveTeacherEvent(LiveTeacher message) {
        //获取布尔值，获取数据，刷新数据
        if (message.isUpdate() && message.getType() == 1) {
            // Restores courses from the copy in allCourses. Only type 1 updates do this; any other
            // message is ignored.
            courses.clear();
            courses.addAll(allCourses);
            courseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new dialog on each call and replaces the field. The account option opens
     * LoginActivity, and the WeChat option sends a SendAuth request with the snsapi_userinfo scope
     * through the application's WXAPI. Both options then dismiss the dialog.
     */
    public void showLoginDialog() {
        loginDialog = new LoadingDialog(getActivity(), true);
        loginDialog.setListener(new LoadingDialog.LoginDialogListener() {
            @Override
            public void onAccountLogin() {
                openActivity(LoginActivity.class);
                loginDialog.dismiss();
            }

            @Override
            public void onWechatLogin() {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    /**
     * Its constructor binds the row's views through ButterKnife.bind, which fills these fields.
     */
    static class ViewHolder extends ClickableViewHolder {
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
     * One video entry in the nested list. ButterKnife.bind in its constructor fills these fields.
     */
    static class DetailViewHolder extends ClickableViewHolder {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.live_audition)
        TextView liveAudition;
        @BindView(R.id.play)
        LinearLayout play;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
