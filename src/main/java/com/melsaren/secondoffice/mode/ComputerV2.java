/*
 * Read-only holder of three strings: a download URL, a code and a video URL. Only getters exist,
 * so this class itself never assigns them.
 */
package com.melsaren.secondoffice.mode;

/**
 * 上机题库下载信息
 */
public class ComputerV2 {

    private String downloadUrl;
    private String code;
    private String videoUrl;

    public String getCode() {
        return code;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
