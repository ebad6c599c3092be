/*
 * Builds the default page, video and file addresses by appending fixed paths to ApiUrls.SERVER, so
 * every constant moves together when that base changes. The two video links sit under SERVER_URL,
 * the files/ folder; the page links are built from the server root directly.
 */
package com.melsaren.secondoffice.config;

/**
 * 网页与文件地址的默认值（服务器下发的地址会覆盖其中的链接），都在 {@link ApiUrls#SERVER} 上。
 */
public final class ServerUrls {

    /** 相对路径的图片、文件 */
    public static final String SERVER_URL = ApiUrls.SERVER + "files/";
    public static final String MSOFFICE_INTRO_URL = SERVER_URL + "video/msoffice_intro.mp4";
    public static final String WPS_INTRO_URL = SERVER_URL + "video/wps_intro.mp4";
    public static final String FILES_DOWN_ALT_URL = ApiUrls.SERVER + "page/files-down.html";
    public static final String COMPUTER_DOWN_ALT_URL = ApiUrls.SERVER + "page/computer-down.html";
    public static final String SOFT_DOWN_ALT_URL = ApiUrls.SERVER + "page/soft-down.html";
    public static final String NCRE_QUERY_URL = ApiUrls.SERVER + "page/score.html";
    public static final String ZSCX_ALT_URL = ApiUrls.SERVER + "page/certificate.html";
    public static final String NEEA_ROOT_ALT_URL = ApiUrls.SERVER + "page/certificate-post.html";
    public static final String NCRE_FOLDER_ALT_URL = ApiUrls.SERVER + "page/report.html";

    /**
     * The private constructor stops instances, since the class only holds constants.
     */
    private ServerUrls() {
    }
}
