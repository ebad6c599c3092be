/*
 * Holds process-wide state set up once in onCreate: a static self reference, a static greenDAO
 * session over the app database, and a registered WeChat API object. Other code reaches them
 * through the getters, which only work after onCreate has run.
 */
package com.melsaren.secondoffice.base;

import android.app.Application;
import android.content.Context;

import com.melsaren.secondoffice.greendao.DaoMaster;
import com.melsaren.secondoffice.greendao.DaoSession;
import com.melsaren.secondoffice.model.UserInfo;
import com.melsaren.secondoffice.view.DbOpenHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Application: the database session, the WeChat API and the logged-in user's info.
 */
public class AppApplication extends Application {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static AppApplication instance;
    /**
     * Static so getDaoSession needs no instance; one session is opened for the whole process.
     */
    private static DaoSession daoSession;
    private IWXAPI wxApi;
    private UserInfo userInfo;
    private String userJson;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DbOpenHelper helper = new DbOpenHelper(this, "secondoffice.db", null);
        // The writable database is opened here, on the main thread, during startup.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // Registers with the same app id used to create the API, before any screen asks for it.
        wxApi.registerApp(APP_ID);
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // Before onCreate has set instance, this call throws a NullPointerException.
        return instance.getApplicationContext();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserJson(String userJson) {
        this.userJson = userJson;
    }

    /**
     * The flag of the given market (channel); this build has no flags of its own.
     */
    public static String getAPPFlag(String market) {
        return market;
    }
}
