/*
 * Plays one video with the GSY player. onCreate sets the player up from the intent extras and
 * starts playback, the lifecycle callbacks pause and resume it, and onDestroy releases all players
 * and the orientation listener. Back goes through onBackPressed, so the fullscreen case is handled
 * before leaving.
 */
package com.melsaren.secondoffice.activity;

import android.os.Bundle;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.view.video.SampleVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * 视频播放页：播放 extra "url"，标题为 extra "title"
 */
public class PlayActivity extends BaseActivity {
    private SampleVideo videoPlayer;
    private OrientationUtils orientationUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.setUp(getIntent().getStringExtra("url"), true, getIntent().getStringExtra("title"));
        // Created after setUp so it is bound to the configured player; onBackPressed and onDestroy
        // rely on it being non-null.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(v -> videoPlayer.startWindowFullscreen(PlayActivity.this, false, true));
        videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        // 全屏时先退出全屏
        if (orientationUtils.getScreenType() == 0) {
            // Clicking the fullscreen button reuses its handler, and returning consumes the back
            // press so the activity stays open.
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Removes the player's callbacks before the activity is left.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
