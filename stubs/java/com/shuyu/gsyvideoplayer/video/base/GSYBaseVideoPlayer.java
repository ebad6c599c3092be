// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu:gsyVideoPlayer-java), which no registry serves.
// A plain player view: it takes the URL and title, keeps the play state and position (a clock that runs
// while playing, at the set speed), shows title, back, start and fullscreen buttons and can open a
// fullscreen copy of itself. It decodes nothing.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;

import java.io.File;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnTouchListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mHadPlay;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mCache;
    protected File mCachePath;
    protected String mUrl;
    protected String mTitle;
    protected int mRotate;
    protected float mSpeed = 1;
    protected long mSeekOnStart;
    protected boolean mStartAfterPrepared = true;
    protected boolean mIsTouchWiget = true;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYRenderView mTextureView;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected View mStartButton;

    private long mPosition;
    private long mPlayingSince;
    // set on a fullscreen copy: the player it came from
    private GSYBaseVideoPlayer mSmallPlayer;
    private boolean mHidStatusBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 0 builds the views in code; a subclass's own layout holds them under the library's ids
     * surface_container, thumb, title, back, start and fullscreen.
     */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
            mTextureViewContainer = find("surface_container");
            mThumbImageViewLayout = find("thumb");
            mTitleTextView = find("title");
            mBackButton = find("back");
            mStartButton = find("start");
            mFullscreenButton = find("fullscreen");
        } else {
            setBackgroundColor(Color.BLACK);
            mTextureViewContainer = new FrameLayout(context);
            addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mThumbImageViewLayout = new FrameLayout(context);
            addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            LinearLayout top = new LinearLayout(context);
            top.setGravity(Gravity.CENTER_VERTICAL);
            mBackButton = new ImageView(context);
            mBackButton.setImageResource(android.R.drawable.ic_media_previous);
            top.addView(mBackButton);
            mTitleTextView = new TextView(context);
            mTitleTextView.setTextColor(Color.WHITE);
            top.addView(mTitleTextView);
            addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            mStartButton = new ImageView(context);
            addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mFullscreenButton = new ImageView(context);
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
            addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        mTextureViewContainer.setOnTouchListener(this);
        mThumbImageViewLayout.setOnClickListener(v -> {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartThumb(mUrl, mTitle, this);
            }
            startPlayLogic();
        });
        mStartButton.setOnClickListener(v -> clickStartIcon());
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                clearFullscreen();
            } else {
                startWindowFullscreen(getContext(), false, true);
            }
        });
        mBackButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                clearFullscreen();
            }
        });
        updateUi();
    }

    private <T extends View> T find(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    /**
     * The same URL, already playing or paused, is kept as it is (false), as when a fullscreen copy
     * hands back.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        if (url != null && url.equals(mUrl) && mCurrentState != CURRENT_STATE_NORMAL) {
            return false;
        }
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        mTitleTextView.setText(title);
        setState(CURRENT_STATE_NORMAL);
        mPosition = 0;
        return true;
    }

    /**
     * Prepares the URL (at once: nothing is loaded) and plays it from the seek-on-start position,
     * or holds it paused when it is not to start after preparing.
     */
    public void startPlayLogic() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        GSYVideoManager.setListener(this);
        addTextureView();
        mHadPlay = true;
        // The library prepares the source asynchronously and reaches the playing (or paused) state
        // only after its engine reports the source prepared; here the state is set at once, and
        // onPrepared is called within this same call.
        setState(mStartAfterPrepared ? CURRENT_STATE_PLAYING : CURRENT_STATE_PAUSE);
        mPosition = mSeekOnStart;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
            }
        } else {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            }
            startPlayLogic();
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Stops playing and goes back to the start, as the engine's release does.
     */
    public void release() {
        setState(CURRENT_STATE_NORMAL);
        mPosition = 0;
        if (mTextureView != null) {
            mTextureViewContainer.removeView(mTextureView.getRenderView());
            mTextureView = null;
        }
    }

    /**
     * Milliseconds played, while playing or paused; 0 otherwise.
     */
    public int getCurrentPositionWhenPlaying() {
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) {
            return 0;
        }
        return (int) position();
    }

    private long position() {
        if (mCurrentState != CURRENT_STATE_PLAYING) {
            return mPosition;
        }
        // The library reads the position from its playback engine; here it is a clock. For
        // example, 2000 ms reached, then 3000 ms of playing at speed 1.5, gives 2000 + 3000 × 1.5
        // = 6500.
        return mPosition + (long) ((SystemClock.uptimeMillis() - mPlayingSince) * mSpeed);
    }

    /**
     * Sets the state, keeping the position reached; the play clock restarts from now.
     */
    protected void setState(int state) {
        mPosition = position();
        mPlayingSince = SystemClock.uptimeMillis();
        mCurrentState = state;
        updateUi();
    }

    protected void updateUi() {
        mThumbImageViewLayout.setVisibility(mCurrentState == CURRENT_STATE_NORMAL ? VISIBLE : INVISIBLE);
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    protected void addTextureView() {
        if (mTextureView == null) {
            mTextureView = new GSYRenderView(this);
            mTextureViewContainer.addView(mTextureView.getRenderView(), 0,
                    new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    protected void changeTextureViewShowType() {
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    /**
     * Touch gestures (seek, volume, light) are not part of this stand-in.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public void setSpeed(float speed) {
        setSpeed(speed, false);
    }

    /**
     * soundTouch is ignored here. In the library it makes the engine keep the pitch when the speed
     * changes. The position reached so far is saved before the speed changes, so earlier playing
     * time is not rescaled.
     */
    public void setSpeed(float speed, boolean soundTouch) {
        mPosition = position();
        mPlayingSince = SystemClock.uptimeMillis();
        mSpeed = speed;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * Puts a fullscreen copy of this player (same class, built with its (Context, Boolean)
     * constructor) over the activity's content; it takes over URL, title and play state. Its back
     * and fullscreen buttons hand the state back.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = (Activity) context;
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.mSmallPlayer = this;
        // actionBar is ignored here, whereas the library hides the support action bar when it is
        // true; only the status bar is hidden, by the window's fullscreen flag.
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.mHidStatusBar = true;
        }
        // These two flags are only carried over to the copy; nothing here reads them. In the
        // library, the first picks a portrait or landscape fullscreen from the video's size, and
        // the second animates the change.
        full.mAutoFullWithSize = mAutoFullWithSize;
        full.mShowFullAnimation = mShowFullAnimation;
        full.mIsTouchWiget = mIsTouchWiget;
        full.mStartAfterPrepared = mStartAfterPrepared;
        full.mSeekOnStart = mSeekOnStart;
        full.copyState(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    private void clearFullscreen() {
        ViewGroup content = (ViewGroup) getParent();
        content.removeView(this);
        if (mHidStatusBar) {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mSmallPlayer.resolveNormalVideoShow(null, content, (GSYVideoPlayer) this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, mSmallPlayer);
        }
    }

    /**
     * Called on the small player when its fullscreen copy closes: takes the play state back.
     */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer != null) {
            copyState(gsyVideoPlayer);
        }
    }

    private void copyState(GSYBaseVideoPlayer from) {
        long position = from.position();
        int state = from.mCurrentState;
        mUrl = from.mUrl;
        mCache = from.mCache;
        mCachePath = from.mCachePath;
        mTitle = from.mTitle;
        mTitleTextView.setText(mTitle);
        mSpeed = from.mSpeed;
        mRotate = from.mRotate;
        mHadPlay = from.mHadPlay;
        mVideoAllCallBack = from.mVideoAllCallBack;
        if (state != CURRENT_STATE_NORMAL) {
            GSYVideoManager.setListener(this);
            addTextureView();
        }
        setState(state);
        mPosition = position;
    }
}
