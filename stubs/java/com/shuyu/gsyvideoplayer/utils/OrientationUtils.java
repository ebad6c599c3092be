// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu:gsyVideoPlayer-java), which no registry serves.
// The library turns the screen with the device's orientation sensor; this stand-in reads no sensor, so the
// screen stays portrait.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
    }

    public int getScreenType() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * There is no sensor listener to stop.
     */
    public void releaseListener() {
    }
}
