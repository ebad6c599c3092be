/*
 * Checks and requests READ_EXTERNAL_STORAGE for one Activity. The request goes out with code 1001.
 * When a result carrying that code reaches onActivityResult and the permission now holds, the
 * registered callback runs.
 */
package com.melsaren.secondoffice.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 读取相册所需的存储权限
 */
public class PermissionHelper {
    /**
     * This code is matched in onActivityResult to tell this helper's result apart from other
     * requests.
     */
    private static final int REQUEST_CODE_PERMISSION = 1001;
    private final Activity activity;
    private PermissionCallback callback;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public boolean hasPermission() {
        // Queries the live grant state on every call instead of caching it.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission() {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A foreign request code, a permission that is still denied or an unset callback each turn
        // the call into a no-op.
        if (requestCode == REQUEST_CODE_PERMISSION && hasPermission() && callback != null) {
            callback.onGranted();
        }
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
