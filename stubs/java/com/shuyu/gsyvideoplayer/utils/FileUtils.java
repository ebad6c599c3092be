// Stand-in for GSYVideoPlayer's FileUtils (com.shuyu:gsyVideoPlayer-java), which no registry serves: the
// player's folder on external storage.
package com.shuyu.gsyvideoplayer.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * The folder, made if missing.
     */
    public static String getPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "GSYVideo");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
