/*
 * Shows an exam introduction screen with one of two sets of environment and score texts, an intro
 * video and a cover image, all chosen by whether UserPreferences.getLevel2 returns 12. The player
 * is paused and resumed with the activity lifecycle, and every GSY video is released on destroy.
 * The on-screen back view and the system back key both go through onBackPressed. When the
 * orientation helper reports screen type 0, it clicks the player's fullscreen button and stays on
 * the screen; otherwise it detaches the player callback and leaves.
 */
package com.melsaren.secondoffice.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ServerUrls;
import com.melsaren.secondoffice.util.UserPreferences;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class IntroduceActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.tv_beikao)
    TextView tvBeikao;

    @BindView(R.id.kfhj)
    TextView kfhj;
    @BindView(R.id.tx1)
    TextView tx1;
    @BindView(R.id.tx2)
    TextView tx2;
    @BindView(R.id.tx3)
    TextView tx3;
    @BindView(R.id.tx4)
    TextView tx4;
    @BindView(R.id.bk)
    TextView bk;

    /**
     * Assigned in setupVideoPlayer during onCreate; onBackPressed reads its screen type and
     * onDestroy releases its listener.
     */
    private OrientationUtils orientationUtils;
    @BindView(R.id.tv_score)
    TextView tvScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        // Binding must come before updateExamInfo and setupVideoPlayer, because both dereference
        // the bound fields, which are still null until this call.
        ButterKnife.bind(this);
        titleText.setText("考试介绍");
        updateExamInfo();

        // setupVideoPlayer and updateExamInfo each read the preference again, so the URL, cover
        // image and texts all follow the same test against 12.
        if (UserPreferences.getLevel2(IntroduceActivity.this) == 12) {
            setupVideoPlayer(ServerUrls.MSOFFICE_INTRO_URL);
        } else {
            setupVideoPlayer(ServerUrls.WPS_INTRO_URL);
        }
    }


    /**
     * 初始化并配置视频播放器
     *
     * @param url 视频播放地址
     */
    private void setupVideoPlayer(String url) {
        videoPlayer.setUp(url, true, "");
        // 设置封面图
        ImageView thumbImageView = new ImageView(this);
        // Uses the same test as onCreate, so the cover always matches the chosen video URL.
        if (UserPreferences.getLevel2(this) == 12) {
            thumbImageView.setImageResource(R.drawable.ms_cover);
        } else {
            thumbImageView.setImageResource(R.drawable.wps_cover);
        }
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(thumbImageView);

        // 隐藏标题
        videoPlayer.getTitleTextView().setVisibility(View.GONE);

        // 设置方向工具类
        orientationUtils = new OrientationUtils(this, videoPlayer);

        // 全屏按钮监听
        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            // Opens fullscreen directly; onBackPressed triggers this same button through
            // performClick.
            videoPlayer.startWindowFullscreen(IntroduceActivity.this, false, true);
        });

        // 配置播放器属性
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setStartAfterPrepared(true);
        // onResume runs right after onCreate in the activity lifecycle and calls onVideoResume, so
        // this pause is followed by a resume before the screen is shown.
        videoPlayer.onVideoPause();

        // 设置播放器回调
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickResume(String url, Object... objects) {
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
            }

            @Override
            public void onClickStop(String url, Object... objects) {
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {
            }
        });
    }

    /**
     * 更新考试信息显示
     */
    @SuppressLint("SetTextI18n")
    private void updateExamInfo() {
        // Only kfhj and tx2 to tx4 are set here; tx1, bk, tvBeikao and tvScore keep their layout
        // text. The module scores add to 25 + 20 + 15 = 60 in either branch.
        boolean isMicrosoftOffice = UserPreferences.getLevel2(this) == 12;

        if (isMicrosoftOffice) {
            kfhj.setText("考试环境：Microsoft Office 2010");
            tx2.setText("Word操作    25分");
            tx3.setText("Excel操作    20分");
            tx4.setText("PowerPoint操作    15分");
        } else {
            kfhj.setText("开发环境：WPS Office 2012 办公软件");
            tx2.setText("WPS 文字的操作 25 分");
            tx3.setText("WPS 表格的操作 20 分");
            tx4.setText("WPS 演示软件的操作 15 分");
        }

    }

    @OnClick(R.id.back)
    public void onClick() {
        // Sends the on-screen back view through the same screen-type check as the hardware back
        // key.
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is a static manager call, so it acts on every player that
        // GSYVideoManager manages, not only this one; the orientation listener is released after
        // it.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        // 处理全屏模式下的返回操作
        if (orientationUtils != null && orientationUtils.getScreenType() == 0) {
            if (videoPlayer != null) {
                videoPlayer.getFullscreenButton().performClick();
            }
        } else {
            if (videoPlayer != null) {
                videoPlayer.setVideoAllCallBack(null);
            }
            super.onBackPressed();
        }
    }
}
