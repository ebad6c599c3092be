/*
 * Builds every API base address by appending a path to one server root, which is read once from a
 * system property.
 */
package com.melsaren.secondoffice.config;

/**
 * 接口地址。所有地址都指向同一台服务器，由设置 {@code secondoffice.server}（主机和端口）给出，默认本机。
 */
public final class ApiUrls {

    /** 服务器根地址，以 "/" 结尾 */
    public static final String SERVER = serverRoot();

    /**
     * Static fields are set in declaration order, so these must stay below SERVER or they would be
     * built from null.
     */
    public static final String BASE_URL = SERVER + "api/";
    public static final String PUBLIC_URL = SERVER + "public/";
    public static final String USER_URL = SERVER + "user/";
    public static final String USER_BASE_URL = SERVER + "account/";
    public static final String MESSAGE_VALIDATE_URL = SERVER + "message/";
    public static final String EXAM_URL = SERVER + "exam/";
    public static final String PRODUCT_URL = SERVER + "product/";
    public static final String PRODUCT_QUERY_URL = SERVER + "product/query/";
    public static final String COURSE_BASE_URL = SERVER + "course/";
    public static final String EVALUATION_BASE_URL = SERVER + "evaluation/";
    public static final String SUBJECT_URL = SERVER + "subject/";
    public static final String QINIU_URL = SERVER + "qiniu/";
    public static final String CUSTOM_ROOT_URL = SERVER + "custom/";
    public static final String CUSTOM_URL = SERVER + "custom/list/";
    public static final String STATE_URL = SERVER + "state/";
    public static final String DISCOUNT_URL = SERVER + "discount/";

    private ApiUrls() {
    }

    private static String serverRoot() {
        // When the property has no trailing slash one is added, so a root ending in ":9000"
        // becomes ":9000/" and BASE_URL ends in ":9000/api/".
        String server = System.getProperty("secondoffice.server", "http://127.0.0.1:8089");
        return server.endsWith("/") ? server : server + "/";
    }
}
