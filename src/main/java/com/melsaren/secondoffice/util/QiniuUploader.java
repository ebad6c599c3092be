/*
 * Uploads a local file through the Qiniu SDK to an upload endpoint on the app's own server rather
 * than to a Qiniu zone, then reports the file's public address. Each instance builds its own
 * UploadManager, and results arrive through UploadCallback.
 */
package com.melsaren.secondoffice.util;

import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.config.ServerUrls;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * 七牛上传：文件传到服务器的上传地址，成功后返回文件的访问地址
 */
public class QiniuUploader {
    private final UploadManager uploadManager;

    public QiniuUploader() {
        // The zone takes a host without scheme; the SDK puts "http://" in front of it.
        String upHost = ApiUrls.SERVER.replaceFirst("^https?://", "") + "qiniu/upload";
        // A FixedZone with one host sends every upload there, and useHttps(false) keeps the scheme
        // plain HTTP.
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{upHost}))
                .useHttps(false)
                .build();
        uploadManager = new UploadManager(config);
    }

    public void upload(String filePath, String key, String token, UploadCallback callback) {
        // The final null passes no upload options. The lambda's k is the key the file was stored
        // under.
        uploadManager.put(filePath, key, token, (k, info, response) -> {
            if (info.isOK()) {
                // The address is SERVER_URL followed directly by the key, with no separator added
                // between them.
                callback.onSuccess(ServerUrls.SERVER_URL + k);
            } else {
                // On failure the SDK's ResponseInfo is passed through unchanged, so callers can
                // read its status and error.
                callback.onFailure(info);
            }
        }, null);
    }

    public interface UploadCallback {
        void onSuccess(String url);

        void onFailure(ResponseInfo info);
    }
}
