/*
 * Builds the two interceptors installed on the shared OkHttpClient. The header interceptor stamps
 * each outgoing request with a JSON content type, the stored login token and a close-connection
 * header. The logging interceptor logs full request and response bodies, and its callback checks
 * each logged line for the code_fail string resource. When a line contains it, the stored login
 * state and profile are cleared, dialogs are dismissed, login and payment events are posted, and a
 * re-login toast is shown.
 */
package com.melsaren.secondoffice.okhttputils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.mode.LoginSuccessInfo;
import com.melsaren.secondoffice.mode.PaySuccess;
import com.melsaren.secondoffice.util.DialogUtils2;
import com.melsaren.secondoffice.view.TipToast;
import com.melsaren.secondoffice.util.UserPreferences;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Interceptor;

import org.greenrobot.eventbus.EventBus;

public class InterceptorUtil {
    public static final String TAG = "------";

    /**
     * 添加请求头
     *
     * @return Interceptor
     */
    public static Interceptor HeaderInterceptor(Context context) {
        // The token is read from preferences inside the lambda, so each request carries the token
        // that is current when it is sent.
        return chain -> chain.proceed(chain.request()
                .newBuilder()
                //设置header信息
                .addHeader("Content-Type", "application/json;charSet=UTF-8")//设置请求的格式类型
                .addHeader("SECOND-COMPUTER-TOKEN", UserPreferences.getToken(context))
                .addHeader("Connection","close")
                .build());
    }

    /**
     * description ：设置日志拦截器
     *
     * @return HttpLoggingInterceptor
     */
    public static HttpLoggingInterceptor LogInterceptor(Context context) {
        // The callback sees every logged line; only with the BODY level set below do response
        // bodies reach it, and the code_fail check depends on that.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
            // 账号在其他设备登录时清除登录信息并提示重新登录
            if (message.contains(context.getString(R.string.code_fail))) {
                try {
                    UserPreferences.setLoginState(false, context);
                    UserPreferences.setUser("",context);
                    UserPreferences.setUserName("",context);
                    UserPreferences.setUserImg("",context);
                    DialogUtils2.dismissDialog(context);
                    EventBus.getDefault().post(new LoginSuccessInfo(true));
                    EventBus.getDefault().post(new PaySuccess(404));
                    // Runs on an OkHttp thread without a Looper, so the toast is shown from the
                    // main thread.
                    new Handler(Looper.getMainLooper()).post(() ->
                            TipToast.showText(context, "该账号在另一台设备登录，需要重新登录！").show());
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
        // 请求，响应行 + 头 + 体
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

}
