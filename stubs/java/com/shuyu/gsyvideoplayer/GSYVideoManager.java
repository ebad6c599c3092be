// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:gsyVideoPlayer-java), which no registry serves:
// the one player engine, held by the player that started last; a newer player takes it from the older one.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static WeakReference<GSYBaseVideoPlayer> sListener = new WeakReference<>(null);

    public static void setListener(GSYBaseVideoPlayer player) {
        GSYBaseVideoPlayer old = sListener.get();
        if (old != null && old != player) {
            old.release();
        }
        sListener = new WeakReference<>(player);
    }

    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = sListener.get();
        if (player != null) {
            player.release();
        }
        sListener.clear();
    }
}
