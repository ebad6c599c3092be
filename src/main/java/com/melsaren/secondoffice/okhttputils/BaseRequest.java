package com.melsaren.secondoffice.okhttputils;

import android.content.Context;

import com.google.gson.Gson;
import com.melsaren.secondoffice.api.ApiService;

import g.a0;
import g.c0;
import g.f_2;
import g.g0;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide OkHttp client holder; the first Context passed to getInstance is the one its
 * interceptors keep.
 */
public class BaseRequest {

    public static BaseRequest instance;

    public c0 client;

    /**
     * 创建OKHttpClient并配置
     */
    private BaseRequest(Context context) {
        c0.a builder = new c0.a();
        // The 9-second limits on the next three calls apply to the client built here and to every
        // ApiService made from it.
        builder.i0(false);
        builder.k(9, TimeUnit.SECONDS);
        builder.g0(9, TimeUnit.SECONDS);
        builder.M0(9, TimeUnit.SECONDS);
        // 添加日志拦截器
        builder.c(InterceptorUtil.LogInterceptor(context));
        // 添加Header参数
        builder.d(InterceptorUtil.HeaderInterceptor(context));
        // Headers and logging are fixed when the client is built; later token changes are read per
        // request by the header interceptor.
        client = builder.f();
    }

    public static BaseRequest getInstance(Context context) {
        // Double-checked locking without volatile on instance.
        if (instance == null) {
            synchronized (BaseRequest.class) {
                if (instance == null) {
                    instance = new BaseRequest(context);
                }
            }
        }
        return instance;
    }

    public static g0 toJson(String json) {
        return g0.create(a0.i("application/json"), json);
    }

    /**
     * 根据Tag取消请求
     */
    public void cancelCallsWithTag(Object tag) {
        if (tag == null) {
            return;
        }
        // Both queued and running calls are scanned, so a tagged request is cancelled whatever its
        // state.
        synchronized (client.P().getClass()) {
            for (f_2 call : client.P().n()) {
                if (tag.equals(call.request().o())) {
                    call.cancel();
                }
            }

            for (f_2 call : client.P().p()) {
                if (tag.equals(call.request().o())) {
                    call.cancel();
                }
            }
        }
    }

    public void cancelTag(Object tag) {
        cancelCallsWithTag(tag);
    }

    /**
     * Builds a new Retrofit each call but shares one client, so connection pool and timeouts are
     * common to all base URLs.
     */
    public ApiService getApiService(String url) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .client(client)
                .build().create(ApiService.class);
    }
}
