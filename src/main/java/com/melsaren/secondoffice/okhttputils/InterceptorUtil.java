package com.melsaren.secondoffice.okhttputils;

import android.content.Context;
import android.os.Looper;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.mode.LoginSuccessInfo;
import com.melsaren.secondoffice.mode.PaySuccess;
import com.melsaren.secondoffice.util.DialogUtils2;
import com.melsaren.secondoffice.util.ToastHelper;
import com.melsaren.secondoffice.util.UserPreferences;

import g.n0.a;
import g.z;

import i.a.a.c_2;

public class InterceptorUtil {
    public static final String TAG = "------";

    /**
     * 添加请求头
     *
     * @return z
     */
    public static z HeaderInterceptor(Context context) {
        // The token is read on every request, so logging in or out takes effect without rebuilding
        // the client.
        return chain -> chain.proceed(chain.request()
                .n()
                //设置header信息
                .a("Content-Type", "application/json;charSet=UTF-8")//设置请求的格式类型
                .a("SECOND-COMPUTER-TOKEN", UserPreferences.getToken(context))
                .a("Connection","close")
                .b());
    }

    /**
     * description ：设置日志拦截器
     *
     * @return a
     */
    public static a LogInterceptor(Context context) {
        // Every logged line, body included, is checked for the code_fail string; a match clears
        // the stored user data.
        a loggingInterceptor = new a(message -> {
            String logMessage = "netLog:" + message;
            // 账号在其他设备登录时清除登录信息并提示重新登录
            if (message.contains(context.getString(R.string.code_fail))) {
                try {
                    UserPreferences.setLoggedIn(false, context);
                    UserPreferences.setUserId("",context);
                    UserPreferences.setUserName("",context);
                    UserPreferences.setUserPhone("",context);
                    UserPreferences.setUserAvatar("",context);
                    DialogUtils2.dismissDialog(context);
                    // Listeners on the bus refresh login state and payment screens once the user
                    // data has been cleared.
                    c_2.f().q(new LoginSuccessInfo(true));
                    c_2.f().q(new PaySuccess(404));
                    // Runs on an OkHttp thread without a Looper, so one is prepared for the toast;
                    // loop() blocks this thread afterwards.
                    Looper.prepare();
                    ToastHelper.getInstance(context).showToast("该账号在另一台设备登录，需要重新登录！");
                    Looper.loop();
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
        // 请求，响应行 + 头 + 体
        loggingInterceptor.d(a.a_2.BODY);
        return loggingInterceptor;
    }

}
