/*
 * Video player built on StandardGSYVideoPlayer that adds a speed popup, a display-ratio choice,
 * mirroring and a list of URLs. init() wires up the speed control: tapping the switchSize view
 * opens MultiplePop, and a chosen speed is applied before the popup closes. Any touch on the
 * player also closes the popup. Rotation and mirror are applied again whenever the texture surface
 * appears, and the mirror again whenever the surface is resized. On entering full screen, the
 * position, ratio, mirror, label and URLs are copied to the new player; on leaving, they are
 * copied back and the source is set up again.
 */
package com.melsaren.secondoffice.view.video;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.view.pop.MultiplePop;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SampleVideo extends StandardGSYVideoPlayer {

    private int showType = 0; //全屏时候的比例类型
    private int mirrorType = 0; //显示的镜像
    private TextView switchSizeView;


    /**
     * Index into urls of the item to play. The set-up methods read it, and the full-screen handoff
     * copies it in both directions.
     */
    private int playPosition = 0;

    private String showTypeLabel = "标准";
    private List<String> urls = new ArrayList<>();

    private MultiplePop multiplePop;


    public SampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video;
    }
    @Override
    protected void init(Context context) {
        super.init(context);
        switchSizeView = findViewById(R.id.switchSize);

        multiplePop = new MultiplePop(context);

        // Applying the speed and closing the popup happen together, so one tap completes the
        // choice.
        multiplePop.setSpeedListener(speed -> {
            SampleVideo.this.setSpeed(speed);
            multiplePop.dismiss();
        });

        //切换速度
        switchSizeView.setOnClickListener(v -> {

            // The popup is placed against the window's bottom-right corner, 150 pixels in from
            // each edge.
            multiplePop.showAtLocation((View) findViewById(R.id.switchSize), Gravity.BOTTOM|Gravity.RIGHT,150,150);

        });
    }

    private void applyRotation() {
        // Skipped until playback has started, while mHadPlay is still false.
        if (!mHadPlay) {
            return;
        }
        mTextureView.setRotation(mRotate);
        mTextureView.requestLayout();
    }

    private void applyShowType() {
        if (!mHadPlay) {
            return;
        }

        // Values 1 to 4 pick a ratio constant and 0 picks the default. Any other value leaves the
        // earlier type in place but still triggers a relayout. The type is set through a static
        // GSYVideoType call, not on this instance.
        if (showType == 1) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9);
        } else if (showType == 2) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3);
        } else if (showType == 3) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        } else if (showType == 4) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        } else if(showType==0){
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        }
        changeTextureViewShowType();
        if (mTextureView != null)
            mTextureView.requestLayout();
        // The button text shows showTypeLabel. It starts at its default and changes only when the
        // full-screen copy assigns it.
        switchSizeView.setText(showTypeLabel);


    }


    private void resetSpeed() {
        if (!mHadPlay) {
            return;
        }
        setSpeed(1, true);
    }

    /**
     * 镜像翻转
     */
    protected void applyMirror() {
        // Each case scales about a pivot at the view's centre, so the flip stays in place. For a
        // width of 1080 the pivot x is 540, and x maps to 1080 minus x. Case 0 restores the
        // identity, and values above 2 change nothing. The pivot uses integer division.
        switch (mirrorType) {
            case 0:
                Matrix matrix = new Matrix();
                matrix.setScale(1, 1, mTextureView.getWidth() / 2, 0);
                mTextureView.setTransform(matrix);
                mTextureView.invalidate();
                break;

            case 1:
                Matrix matrix1 = new Matrix();
                matrix1.setScale(-1, 1, mTextureView.getWidth() / 2, 0);//镜像水平翻转
                mTextureView.setTransform(matrix1);
                mTextureView.invalidate();
                break;

            case 2:
                Matrix matrix2 = new Matrix();
                matrix2.setScale(1, -1, 0, mTextureView.getHeight() / 2);//镜像垂直翻转
                mTextureView.setTransform(matrix2);
                mTextureView.invalidate();
                break;
        }
    }

    public boolean setUpWithCache(List<String> urls, boolean cacheWithPlay, File cachePath, String title) {
        this.urls = urls;
        // Plays the URL at playPosition, which is 0 unless copied from another player; an empty
        // list throws IndexOutOfBoundsException. The list is kept for the set-up done on leaving
        // full screen.
        return setUp(urls.get(playPosition), cacheWithPlay, cachePath, title);
    }

    public boolean setUpWithTitle(List<String> urls, boolean cacheWithPlay, String title) {
        this.urls = urls;
        return setUp(urls.get(playPosition), cacheWithPlay, title);
    }

    /**
     * textureView 的surface创建后触发
     */
    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // Rotation and mirror are restored each time a new surface becomes available.
        applyRotation();
        applyMirror();
    }

    /**
     * TextureView的宽高改变时调用
     */
    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
        super.onSurfaceSizeChanged(surface, width, height);
        // The mirror is applied again on resize because its pivot depends on the view's current
        // width and height.
        applyMirror();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch anywhere on the player closes the speed popup, then normal touch handling runs.
        if (multiplePop != null && multiplePop.isShowing()) {
            multiplePop.dismiss();
        }
        return super.onTouch(v, event);
    }

    /**
     * 退出全屏时同步全屏播放器的状态
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer
            gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            // The cast expects the full-screen player to be a SampleVideo, as created by
            // startWindowFullscreen; any other type throws ClassCastException.
            SampleVideo sampleVideo = (SampleVideo) gsyVideoPlayer;
            playPosition = sampleVideo.playPosition;
            showType = sampleVideo.showType;
            mirrorType = sampleVideo.mirrorType;
            showTypeLabel = sampleVideo.showTypeLabel;
            // Sets up the stored URL list again at the copied position, using the cache flag,
            // cache path and title held by the base class. It then applies the copied ratio.
            setUpWithCache(urls, mCache, mCachePath, mTitle);
            applyShowType();
        }
    }


    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The new full-screen player receives this player's state. The urls list is shared by
        // reference, not copied, and applyShowType there does nothing until that player has
        // played.
        SampleVideo sampleVideo = (SampleVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        sampleVideo.playPosition = playPosition;
        sampleVideo.showType = showType;
        sampleVideo.mirrorType = mirrorType;
        sampleVideo.urls = urls;
        sampleVideo.showTypeLabel = showTypeLabel;
        sampleVideo.applyShowType();
        return sampleVideo;
    }


}
