/*
 * Fragment that plays past-exam course videos, with a player at the top, three tabs (kcLb, kcDesc,
 * kcXz) and an expandable list of sections. createContentView binds the views, registers on the
 * EventBus, builds the section adapter and requests the videos. The response map becomes
 * complexModes, one section per key, and the first video under key "1" is loaded paused. Taps in
 * nested lists call back into loadTitle and playVideo and write sectionIndex, itemIndex, playTitle
 * and playUrl. recordPlayProgress saves these to UserPreferences when a back event arrives.
 * Listeners open the login or VIP dialog when the user lacks either.
 */
package com.melsaren.secondoffice.fragment.videoCourse;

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
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.news.BaseVideoCourseActivity;
import com.melsaren.secondoffice.activity.news.ComputerQuestionActivity;
import com.melsaren.secondoffice.activity.user.LoginActivity;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseFragment;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.mode.ComplexMode;
import com.melsaren.secondoffice.mode.ExamVideoMode;
import com.melsaren.secondoffice.mode.ExamVideoTitle;
import com.melsaren.secondoffice.mode.IsBack;
import com.melsaren.secondoffice.mode.LoginSuccessInfo;
import com.melsaren.secondoffice.mode.VideoTime;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.view.CustomDialog;
import com.melsaren.secondoffice.view.LoadingDialog;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:历年真题视频课程的fragment
 */
public class ComprehensiveVideoFragment extends BaseFragment {
    @BindView(R.id.lb_recycle)
    RecyclerView lbRecycle;
    @BindView(R.id.kc_lb)
    CheckedTextView kcLb;
    @BindView(R.id.kc_desc)
    CheckedTextView kcDesc;
    @BindView(R.id.kc_xz)
    CheckedTextView kcXz;
    @BindView(R.id.ll_checked)
    LinearLayout llChecked;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.kc_recycle)
    RecyclerView kcRecycle;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    @BindView(R.id.lin_zb)
    LinearLayout linZb;
    /**
     * Replaced by a new dialog on every showLoginDialog call; onDestroy dismisses only the latest
     * one.
     */
    private LoadingDialog loginDialog;
    /**
     * Null until playVideo first runs. recordPlayProgress treats a non-null value as a sign that a
     * video has been set up.
     */
    private OrientationUtils orientationUtils;
    /**
     * Shared with ComplexModeAdapter, ExamItemClickListener and TitleClickListener, which index it
     * by section position. loadVideoList clears and refills it with one entry per key of the
     * server map.
     */
    List<ComplexMode> complexModes = new ArrayList<>();
    /**
     * URL of the video tapped last. ExamItemClickListener writes it before any login or VIP check.
     */
    String videoUrl;
    /**
     * URL of the current video. It is set from the first item under key "1" on load and copied
     * from videoUrl when a tap plays a video. recordPlayProgress saves it.
     */
    String playUrl;
    /**
     * Section position of the last video started by a tap. It stays 0 for the video prepared on
     * load.
     */
    int sectionIndex;
    /**
     * Item position within that section, set together with sectionIndex.
     */
    int itemIndex;
    /**
     * Player title of the last tapped video. The initial load does not set it, so it stays null
     * until a tap plays a video.
     */
    String playTitle;
    /**
     * Assigned by ComplexModeAdapter on every row bind, so it refers to the nested adapter bound
     * most recently.
     */
    BaseRecyclerAdapter examAdapter;
    private BaseRecyclerAdapter complexAdapter;
    private CustomDialog vipDialog;
    private List<VideoTime> videoTimes = new ArrayList<>();

    /**
     * @Description:加载title
     */
    final void loadTitle(int videoId) {
        // Fetches the title for a video id on the io scheduler and writes it to tvDesc on the main
        // thread. Code and network errors are ignored, so tvDesc keeps its previous text.
        // recordPlayProgress later reads tvDesc as the video name.
        BaseRequest.getInstance(getActivity())
                .getApiService(ApiUrls.EXAM_URL).getExamVideoTitle(videoId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ExamVideoTitle>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ExamVideoTitle> t) {

                        // Only a non-null response with a non-null data title changes tvDesc.
                        if (t != null && t.getData() != null) {
                            if (t.getData().getTitle() != null) {
                                tvDesc.setText(t.getData().getTitle());
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    final String getVideoTypeName(int pos) {
        // The type value is a 1-based index into R.array.item_video_s: type 1 gives element 0 and
        // type 3 gives element 2. A type of 0, or one larger than the array, throws
        // ArrayIndexOutOfBoundsException.
        return getResources().getStringArray(R.array.item_video_s)[pos - 1];
    }

    /**
     * @Description:播放视频
     */
    final void playVideo(String videoUrl, String title, int time, boolean isPlay) {
        // Every call re-initialises the player: a new thumbnail view and a new OrientationUtils
        // replace the previous ones. time goes to setSeekOnStart, and every caller here passes 0.
        videoPlayer.setUp(videoUrl, true, title);
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // recordPlayProgress and onDestroy use whichever instance was created last.
        orientationUtils = new OrientationUtils(getActivity(), videoPlayer);
        // The stock fullscreen handler is replaced with a direct window-fullscreen call on this
        // activity.
        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            videoPlayer.startWindowFullscreen(getActivity(), true, true);
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(false);//是否使用全屏动画效果
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setSeekOnStart(time);
        // This overrides the setVisibility call made a few lines earlier, so the back button ends
        // up hidden.
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setStartAfterPrepared(true);
        // isPlay false is used for the video prepared on load, which waits for the user. Taps pass
        // true so the video starts at once.
        if (isPlay) {
            videoPlayer.startPlayLogic();
        } else {
            videoPlayer.onVideoPause();
        }
    }

    /**
     * @Description:加载视频列表
     */
    private void loadVideoList() {
        // Shows a progress dialog, then requests the exam videos with fixed arguments on the io
        // scheduler. Every callback runs on the main thread and first dismisses the dialog.
        showProgressDialog("");
        BaseRequest.getInstance(getActivity())
                .getApiService(ApiUrls.EXAM_URL)
                .getExamVideos(5, CommonUtils.getSourceType(),
                        String.valueOf(-1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, List<ExamVideoMode>>>(getActivity()) {
                    @Override
                    public void onCodeError(String msg) {
                        // A code error only shows a toast; the no-network panel is not shown.
                        dismissDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissDialog();
                        // The no-network panel stays until a later success hides it. Tapping it
                        // calls onViewClicked, which retries.
                        noNetwork.setVisibility(View.VISIBLE);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, List<ExamVideoMode>>> t) {
                        dismissDialog();
                        // Both empty-state panels are hidden before the data is checked. A null
                        // data field then returns early with both hidden and the list unchanged.
                        noNetwork.setVisibility(View.GONE);
                        noData.setVisibility(View.GONE);
                        if (t.getData() == null) return;
                        Map<String, List<ExamVideoMode>> data = t.getData();
                        Set<Map.Entry<String, List<ExamVideoMode>>> set = data.entrySet();
                        Iterator<Map.Entry<String, List<ExamVideoMode>>> it = set.iterator();
                        if (data.size() > 0) {
                            // Key "1" is treated as the first section. If that key is missing or
                            // its list is empty, no video is prepared and playUrl keeps its
                            // previous value.
                            if (data.get("1") != null && data.get("1").size() > 0) {
                                // A null URL leaves playUrl unchanged (null on first load), but
                                // loadTitle and playVideo below still run with it.
                                if (data.get("1").get(0).getVideoUrl() != null) {
                                    playUrl = data.get("1").get(0).getVideoUrl();
                                }
                                loadTitle(data.get("1").get(0).getId());
                                // The title joins "历年真题1:" with the type name; an item of type 2
                                // gives "历年真题1:" followed by element 1 of item_video_s.
                                playVideo(playUrl, "历年真题" + 1 + ":" + getVideoTypeName(data.get("1").get(0).getType()), 0, false);
                            }
                            // The sections are rebuilt from scratch, in the order the map's entry
                            // set iterates, so a reload replaces every earlier section.
                            complexModes.clear();
                            while (it.hasNext()) {
                                Map.Entry<String, List<ExamVideoMode>> entry = it.next();
                                // Each section label is R.string.last_past formatted with the map
                                // key.
                                complexModes.add(new ComplexMode(getString(R.string.last_past, entry.getKey()), entry.getValue()));
                            }
                            // Rebinding every row makes ComplexModeAdapter create a fresh nested
                            // adapter per row.
                            complexAdapter.notifyDataSetChanged();
                        } else {
                            // An empty map shows the no-data panel instead of the list.
                            noData.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }


    /**
     * @Description:设置适配器
     */
    public void setupAdapter() {
        // Must run before loadVideoList, because its success callback calls
        // complexAdapter.notifyDataSetChanged. createContentView keeps that order.
        complexAdapter = new ComplexModeAdapter(this, getActivity(), complexModes, R.layout.test_item);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        manager.setReverseLayout(false);
        lbRecycle.setLayoutManager(manager);
        lbRecycle.setAdapter(complexAdapter);
    }


    /**
     * EventBus delivers this on the main thread. Progress is saved only if the player reports a
     * position above 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(IsBack isBack) {
        if (isBack.getBack() && videoPlayer.getCurrentPositionWhenPlaying() > 0) {
            recordPlayProgress();
        }
    }


    /**
     * @Description:记录播放进度
     */
    public void recordPlayProgress() {
        // Saves the progress only after playVideo has run. It passes a one-item list built from
        // sectionIndex, itemIndex, playUrl, playTitle, the tvDesc text and the current position,
        // together with getLevel2, to UserPreferences.setVideoTime.
        if (orientationUtils != null) {
            int currentPlayPosition = videoPlayer.getCurrentPositionWhenPlaying();
            String videoName = tvDesc.getText().toString();
            List<VideoTime> saveVideoTimes = new ArrayList<>();
            VideoTime videoTime = new VideoTime(sectionIndex, itemIndex, playUrl, playTitle, videoName, currentPlayPosition);
            saveVideoTimes.add(videoTime);
            UserPreferences.setVideoTime(Objects.requireNonNull(getActivity()), saveVideoTimes, UserPreferences.getLevel2(getActivity()));
            // When the screen type is 0, the fullscreen button is clicked and the method returns
            // early, skipping the callback reset below.
            if (orientationUtils.getScreenType() == 0) {
                if (videoPlayer != null) {
                    videoPlayer.getFullscreenButton().performClick();
                }
                return;
            }
        }
        // Reached when no video has been set up or the screen type is not 0. It removes the
        // player's callbacks.
        if (videoPlayer != null) {
            videoPlayer.setVideoAllCallBack(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessInfo info) {
        if (info.isSuccessful()) {
            reload();
        }
    }

    private void reload() {

    }

    /**
     * Codes 1, 2 and 3 each check one tab, colour it custom_blue and the others black, and show
     * one of lbRecycle, tvDesc or kcRecycle. Any other code changes nothing. Title text loaded
     * into tvDesc is therefore visible only on tab 2.
     */
    public void selectTab(int code) {
        switch (code) {
            case 1:
                kcLb.setChecked(true);
                kcDesc.setChecked(false);
                kcXz.setChecked(false);
                kcLb.setTextColor(getResources().getColor(R.color.custom_blue));
                kcDesc.setTextColor(getResources().getColor(R.color.black));
                kcXz.setTextColor(getResources().getColor(R.color.black));
                lbRecycle.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.GONE);
                kcRecycle.setVisibility(View.GONE);
                break;
            case 2:
                kcLb.setChecked(false);
                kcDesc.setChecked(true);
                kcXz.setChecked(false);
                kcLb.setTextColor(getResources().getColor(R.color.black));
                kcDesc.setTextColor(getResources().getColor(R.color.custom_blue));
                kcXz.setTextColor(getResources().getColor(R.color.black));
                lbRecycle.setVisibility(View.GONE);
                tvDesc.setVisibility(View.VISIBLE);
                kcRecycle.setVisibility(View.GONE);
                break;
            case 3:
                kcLb.setChecked(false);
                kcDesc.setChecked(false);
                kcXz.setChecked(true);
                kcLb.setTextColor(getResources().getColor(R.color.black));
                kcDesc.setTextColor(getResources().getColor(R.color.black));
                kcXz.setTextColor(getResources().getColor(R.color.custom_blue));
                lbRecycle.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                kcRecycle.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void showLoginDialog() {
        // A new dialog is built on every call. Each of its options dismisses the dialog after
        // acting.
        loginDialog = new LoadingDialog(getActivity());
        loginDialog.setListener(new LoadingDialog.LoginDialogListener() {
            @Override
            public void onAccountLogin() {
                openActivity(LoginActivity.class);
                loginDialog.dismiss();
            }

            @Override
            public void onWechatLogin() {
                // The WeChat option sends a SendAuth request with fixed scope and state strings
                // through the application's WeChat API instance.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    public void showVipDialog() {
        String content;
        // Level 12 picks R.string.vip_desc and any other level picks vip_desc2; both are formatted
        // with 10.
        int level = UserPreferences.getLevel2(Objects.requireNonNull(getActivity()));
        if (level == 12) {
            content = getString(R.string.vip_desc, 10);
        } else {
            content = getString(R.string.vip_desc2, 10);
        }
        vipDialog = new CustomDialog(getActivity(), content, "取消", "了解详情", true);
        vipDialog.setListener(new CustomDialog.ButtonListener() {
            @Override
            public void onRightClick() {
                // The level is read again at click time. Level 12 opens BaseVideoCourseActivity
                // with type 1, and any other level opens ComputerQuestionActivity.
                if (UserPreferences.getLevel2(Objects.requireNonNull(getActivity())) == 12) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    openActivityWithExtras(BaseVideoCourseActivity.class, bundle);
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

    @SuppressWarnings("ConstantConditions")
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: views are bound before setupAdapter uses lbRecycle, the EventBus
        // registration lets onBackEvent and onLoginSuccess receive events, and the adapter exists
        // before loadVideoList can notify it.
        View view = inflater.inflate(R.layout.fragment_comprehensive_video, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        setupAdapter();
        loadVideoList();
        return view;
    }

    @OnClick({R.id.kc_lb, R.id.kc_desc, R.id.kc_xz})
    public void onClick(View view) {
        // Maps each tab view to the code that selectTab expects.
        switch (view.getId()) {
            case R.id.kc_lb:
                selectTab(1);
                break;
            case R.id.kc_desc:
                selectTab(2);
                break;
            case R.id.kc_xz:
                selectTab(3);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player held by GSYVideoManager, then the orientation listener and any
        // open dialogs. The references are nulled so they are not reused.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog.cancel();
            vipDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the player with the fragment's lifecycle.
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }

    }

    @OnClick(R.id.no_network)
    public void onViewClicked() {
        // Retry entry point for the no-network panel; it repeats the whole request.
        loadVideoList();
    }

    /**
     * Row of the section list: mTvTitle's checked state is the expanded flag, and xRecycle holds
     * the section's videos.
     */
    class TitleHolder extends ClickableViewHolder {
        TitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;
        @BindView(R.id.x_recycle)
        RecyclerView xRecycle;
    }

    /**
     * Row of a nested video list. xTitle shows the item's type name.
     */
    class VideoHolder extends ClickableViewHolder {
        @BindView(R.id.x_title)
        CheckedTextView xTitle;
        @BindView(R.id.item_image)
        ImageView xImage;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
