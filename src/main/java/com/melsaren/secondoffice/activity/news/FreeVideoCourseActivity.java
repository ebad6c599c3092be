/*
 * Shows a past-exam video course screen made of a banner, the course name with a learner count,
 * and an expandable list of exam sets that each hold the same list of videos. onCreate binds the
 * views, builds both adapter levels in initViews and then calls loadCourseInfo, whose response
 * sets the title and count and makes buildCourseList fill courseList with the reported number of
 * sets. Tapping a video's play area checks login first. It then checks VIP status or whether the
 * set is one of the first two, and either reports a study through reportStudy and fetches the link
 * with loadVideo, or shows the VIP dialog. Each request sends softwareType 1 when getLevel2
 * returns 12 and 3 otherwise, and the same branch picks the banner, video names, starting type and
 * dialog text.
 */
package com.melsaren.secondoffice.activity.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.PlayActivity;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.mode.LoginSuccessInfo;
import com.melsaren.secondoffice.model.ComprehensiveDetails;
import com.melsaren.secondoffice.model.FreeVideoCourse;
import com.melsaren.secondoffice.model.VideoCourseInfo;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.util.DialogUtils2;
import com.melsaren.secondoffice.util.LoginHelper;
import com.melsaren.secondoffice.util.ImageLoader;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.view.CustomDialog;
import com.melsaren.secondoffice.view.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FreeVideoCourseActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.schedule_recycle)
    RecyclerView scheduleRecycle;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.video_number)
    TextView videoNumber;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Set to this in onCreate before initViews, which builds the dialog and adapters from it.
     */
    private Context context;
    private LoadingDialog loadingDialog;
    private BaseRecyclerAdapter<FreeVideoCourse> scheduleAdapter;
    /**
     * Backing list of scheduleAdapter; buildCourseList clears and refills it in place so the
     * adapter keeps the same reference.
     */
    private List<FreeVideoCourse> courseList = new ArrayList<>();
    /**
     * Reassigned on every group-row bind, so it holds only the adapter of the most recently bound
     * row; each row's RecyclerView keeps its own adapter.
     */
    private BaseRecyclerAdapter<FreeVideoCourse.ChildBean> childAdapter;
    private CustomDialog vipDialog;
    /**
     * Learner count from the last loadCourseInfo response; plays display it plus one without
     * storing the increase.
     */
    private int studyNum;
    /**
     * Number of exam sets reported by the server; it sizes courseList and fills the VIP dialog
     * text.
     */
    private int courseCount;


    //提交视频学习人数
    private void reportStudy() {
        // Fire-and-forget report of one study. All three callbacks are empty, so neither success
        // nor failure changes the screen, and callers update the shown count themselves.
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", "4");
        // Level 12 sends softwareType 1 and any other level sends 3, the same rule every request
        // here uses.
        if (UserPreferences.getLevel2(this) == 12) {
            params.put("softwareType", "1");
        } else {
            params.put("softwareType", "3");
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.EXAM_URL)
                .updateExamInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {

                    }

                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    //获取视频课程信息
    private void loadCourseInfo() {
        // The loading dialog is hidden in every callback, including a success whose data is null.
        showLoading("加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", "4");
        if (UserPreferences.getLevel2(FreeVideoCourseActivity.this) == 12) {
            params.put("softwareType", "1");
        } else {
            params.put("softwareType", "3");
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.EXAM_URL)
                .getExamInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoCourseInfo>(this) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<VideoCourseInfo> videoCourseInfoBaseResponse) {
                        if (videoCourseInfoBaseResponse.getData() != null) {
                            videoTitle.setText(videoCourseInfoBaseResponse.getData().getCourseName());
                            studyNum = videoCourseInfoBaseResponse.getData().getStudyNum();
                            // Counts above 9999 go through DialogUtils2.formatCount. For example,
                            // 9999 is shown unformatted as "9999人学习", while 10000 is formatted
                            // first.
                            if (studyNum > 9999) {
                                String formatCount = DialogUtils2.formatCount(studyNum);
                                videoNumber.setText(formatCount + "人学习");
                            } else {
                                videoNumber.setText(studyNum + "人学习");
                            }
                            courseCount = videoCourseInfoBaseResponse.getData().getNum();
                            // Requires scheduleAdapter to exist, which is why initViews runs
                            // before this request is made.
                            buildCourseList(videoCourseInfoBaseResponse.getData().getNum());
                        }
                        hideLoading();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        showToast("网络异常");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast("网络异常");
                    }
                });
    }

    /**
     * Must run after ButterKnife.bind and after context is set, because it creates the loading
     * dialog and both adapter levels and attaches the outer list.
     */
    private void initViews() {
        title.setText("历年真题");
        loadingDialog = new LoadingDialog(context);
        if (UserPreferences.getLevel2(this) == 12) {
            ImageLoader.loadRoundedResource(context, R.mipmap.ms_banner, image, 0);
        } else {
            ImageLoader.loadRoundedResource(context, R.mipmap.c_banner, image, 0);
        }
        // Each group row shows a header and, only while its FreeVideoCourse is selected, a nested
        // list of its videos.
        scheduleAdapter = new BaseRecyclerAdapter<FreeVideoCourse>(context, courseList, R.layout.item_course_introduction_fragment) {
            @Override
            protected ClickableViewHolder createItemViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, FreeVideoCourse item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText(item.getTitle());
                if (item.isSelect()) {
                    viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.courseRecycle.setVisibility(View.GONE);
                }
                // The free-audition badge is hidden for VIP users and otherwise shown only on rows
                // 0 and 1, the sets a non-VIP user may play.
                if (UserPreferences.hasVip(FreeVideoCourseActivity.this)) {
                    viewHolder.freeAudition.setVisibility(View.GONE);
                } else {
                    if (position < 2) {
                        viewHolder.freeAudition.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.freeAudition.setVisibility(View.GONE);
                    }
                }
                // A new child adapter is built on every bind over the item's ChildBean list, which
                // all sets share.
                childAdapter = new BaseRecyclerAdapter<FreeVideoCourse.ChildBean>(context, item.getChildBeans(), R.layout.item_detail_live) {
                    @Override
                    protected ClickableViewHolder createItemViewHolder(View itemView, int viewType) {
                        return new DetailViewHolder(itemView);
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onBindItem(RecyclerView.ViewHolder holder, int position2, FreeVideoCourse.ChildBean item) {
                        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                        detailViewHolder.detailTitle.setText(item.getTitle());
                        // The time view is always hidden, so its "暂无" text is never visible.
                        detailViewHolder.detailTime.setVisibility(View.GONE);
                        detailViewHolder.detailTime.setText("暂无");
                        // position is the group index captured at bind time; it picks the set
                        // number and, together with position2, the child whose type is sent.
                        detailViewHolder.play.setOnClickListener(view -> {
                            // Logged-out users get only the login dialog; a later successful login
                            // event rebinds the rows.
                            if (!UserPreferences.getLoginState(context)) {
                                LoginHelper.showLoginDialog(FreeVideoCourseActivity.this, loadingDialog);
                                return;
                            }
                            // VIP users may play a video from any set.
                            if (UserPreferences.hasVip(FreeVideoCourseActivity.this)) {
                                reportStudy();
                                // Applies the same threshold as loadCourseInfo to studyNum + 1, so
                                // with studyNum 9999 the shown 10000 goes through formatCount.
                                if (studyNum + 1 > 9999) {
                                    String countText = DialogUtils2.formatCount(studyNum + 1);
                                    videoNumber.setText(countText + "人学习");
                                } else {
                                    videoNumber.setText(studyNum + 1 + "人学习");
                                }
                                // Set numbers are 1-based, so the group at index 0 requests num 1.
                                loadVideo(position + 1, courseList.get(position).getChildBeans().get(position2).getType());
                            } else {
                                if (position < 2) {
                                    reportStudy();
                                    if (studyNum + 1 > 9999) {
                                        String countText = DialogUtils2.formatCount(studyNum + 1);
                                        videoNumber.setText(countText + "人学习");
                                    } else {
                                        videoNumber.setText(studyNum + 1 + "人学习");
                                    }
                                    loadVideo(position + 1, courseList.get(position).getChildBeans().get(position2).getType());
                                } else {
                                    // Non-VIP users on rows 2 and up get the VIP dialog instead of
                                    // a video.
                                    showVipDialog();
                                }
                            }
                        });
                    }
                };

                // Vertical scrolling of the nested list is turned off, so it lays out all its
                // children without scrolling them itself.
                LinearLayoutManager manager = new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                manager.setReverseLayout(false);
                viewHolder.courseRecycle.setLayoutManager(manager);
                viewHolder.courseRecycle.setAdapter(childAdapter);
                // Tapping a header flips that set's isSelect and rebinds every row, which expands
                // or collapses its nested list; other sets keep their state.
                viewHolder.title.setOnClickListener(view -> {
                    if (courseList.get(position).isSelect()) {
                        courseList.get(position).setSelect(false);
                    } else {
                        courseList.get(position).setSelect(true);
                    }
                    scheduleAdapter.notifyDataSetChanged();
                });
            }
        };

        // The outer list likewise cannot scroll vertically by itself.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setReverseLayout(false);
        scheduleRecycle.setLayoutManager(manager);
        scheduleRecycle.setAdapter(scheduleAdapter);
    }

    //获取视频链接
    private void loadVideo(int number, int videoType) {
        // number is the 1-based exam set, and videoType is the ChildBean type assigned in
        // buildCourseList.
        showLoading("加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", "4");
        params.put("num", String.valueOf(number)); //整套编号
        params.put("type", String.valueOf(videoType)); //视频编号
        if (UserPreferences.getLevel2(this) == 12) {
            params.put("softwareType", "1");
        } else {
            params.put("softwareType", "3");
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.EXAM_URL)
                .getComprehensiveDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ComprehensiveDetails>(this) {
                    @Override
                    public void onSuccess(BaseResponse<ComprehensiveDetails> comprehensiveDetailsBaseResponse) {
                        if (comprehensiveDetailsBaseResponse.getData() != null) {
                            // nativeType 1 opens the URL in PlayActivity and 2 hands it to
                            // DialogUtils2.openUrl; any other value, or an empty URL, shows
                            // "获取失败". A null data body shows nothing but still hides the loading
                            // dialog.
                            int nativeType = comprehensiveDetailsBaseResponse.getData().getNativeType();
                            String videoUrl = comprehensiveDetailsBaseResponse.getData().getVideoUrl();
                            if (nativeType == 1) {//内部
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "视频解析");
                                    bundle.putString("url", videoUrl);
                                    startActivityWithBundle(PlayActivity.class, bundle);
                                } else {
                                    showToast("获取失败");
                                }
                            } else if (nativeType == 2) {//外部
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    DialogUtils2.openUrl(context, videoUrl);
                                } else {
                                    showToast("获取失败");
                                }
                            } else {
                                showToast("获取失败");
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        showToast("网络异常");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast("网络异常");
                    }
                });
    }

    /**
     * Builds one shared child list from a string array plus num exam sets that all reference it,
     * then refreshes the outer adapter; num 0 or below leaves courseList empty.
     */
    private void buildCourseList(int num) {
        List<FreeVideoCourse.ChildBean> childBeans = new ArrayList<>();
        String[] name;
        int startType;
        // Level 12 uses video_name_ms with types starting at 3, and other levels use video_name_c
        // starting at 6; for example, the third name gets type 5 or 8.
        if (UserPreferences.getLevel2(this) == 12) {
            name = getResources().getStringArray(R.array.video_name_ms);
            startType = 3;
        } else {
            startType = 6;
            name = getResources().getStringArray(R.array.video_name_c);
        }
        childBeans.clear();
        for (int i = 0; i < name.length; i++) {
            childBeans.add(new FreeVideoCourse.ChildBean(name[i], i + startType));
        }

        // Cleared in place rather than replaced, because scheduleAdapter holds this list.
        courseList.clear();
        for (int i = 0; i < num; i++) {
            // Only the first set, "历年真题1", starts expanded.
            if (i == 0) {
                courseList.add(new FreeVideoCourse("历年真题" + (i + 1), childBeans, true));
            } else {
                courseList.add(new FreeVideoCourse("历年真题" + (i + 1), childBeans, false));
            }
        }
        scheduleAdapter.notifyDataSetChanged();
    }

    /**
     * On a successful login, rebinding all rows re-reads VIP status for the free-audition badges.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessInfo loginSuccessInfo) {
        if (loginSuccessInfo.isSuccessful()) {
            scheduleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The text comes from vip_desc or vip_desc2 filled with courseCount. The right button opens
     * BaseVideoCourseActivity with type 1 on level 12, or ComputerQuestionActivity otherwise, and
     * both buttons dismiss the dialog. Each call creates a new dialog and overwrites vipDialog.
     */
    public void showVipDialog() {
        String hint;
        if (UserPreferences.getLevel2(this) == 12) {
            hint = getString(R.string.vip_desc, courseCount);
        } else {
            hint = getString(R.string.vip_desc2, courseCount);
        }
        vipDialog = new CustomDialog(this, hint, "取消", "了解详情", true);
        vipDialog.setListener(new CustomDialog.ButtonListener() {
            @Override
            public void onRightClick() {
                if (UserPreferences.getLevel2(FreeVideoCourseActivity.this) == 12) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivityWithBundle(BaseVideoCourseActivity.class, bundle);
                } else {
                    openActivity(ComputerQuestionActivity.class);
                }
                vipDialog.dismiss();
            }

            @Override
            public void onLeftClick() {
                vipDialog.dismiss();
            }
        });
        vipDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        setContentView(R.layout.activity_drainage_video);
        // Binding needs the content view set just above.
        ButterKnife.bind(this);
        // context is read by initViews, so it is assigned first.
        context = this;
        initViews();
        loadCourseInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs that are still showing are dismissed and released so they do not outlive the
        // activity's window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog.cancel();
            vipDialog = null;
        }
    }

    @OnClick({R.id.back, R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                closePage();
                break;
            // Only level 12 reacts to the banner, opening BaseVideoCourseActivity with a title and
            // type 1; other levels ignore the tap.
            case R.id.image: //banner图
                if (UserPreferences.getLevel2(FreeVideoCourseActivity.this) == 12) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "精讲！计算机二级ms office考点视频");
                    bundle.putInt("type", 1);
                    startActivityWithBundle(BaseVideoCourseActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Group-row holder with a checkable header, the nested video list and the free-audition badge,
     * all bound from the row view.
     */
    static class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;
        @BindView(R.id.free_audition)
        ImageView freeAudition;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Child-row holder for one video, with its title, a hidden time label and the play area that
     * takes the click.
     */
    static class DetailViewHolder extends ClickableViewHolder {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.play)
        LinearLayout play;

        DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
