/*
 * Process-wide holder of one configured OkHttpClient, built lazily on the first getInstance call,
 * with helpers around it. The client carries the logging interceptor as an application interceptor
 * and the header interceptor as a network interceptor, so headers are added to each request
 * actually sent over the wire. getApiService wraps that shared client in a Retrofit instance with
 * Gson conversion and RxJava call adaptation. The cancel methods walk the client's dispatcher to
 * stop calls by request tag.
 */
package com.melsaren.secondoffice.okhttputils;

import android.content.Context;

import com.google.gson.Gson;
import com.melsaren.secondoffice.api.ApiService;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.RequestBody;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRequest {

    public static volatile BaseRequest instance;

    public OkHttpClient client;

    /**
     * 创建OKHttpClient并配置
     */
    private BaseRequest(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Failed connections are not retried; with 9-second connect, read and write timeouts a
        // stalled request fails fast and surfaces as an I/O error in the observer.
        builder.retryOnConnectionFailure(false);
        builder.connectTimeout(9, TimeUnit.SECONDS);
        builder.readTimeout(9, TimeUnit.SECONDS);
        builder.writeTimeout(9, TimeUnit.SECONDS);
        // 添加日志拦截器
        builder.addInterceptor(InterceptorUtil.LogInterceptor(context));
        // 添加Header参数
        builder.addNetworkInterceptor(InterceptorUtil.HeaderInterceptor(context));
        client = builder.build();
    }

    public static BaseRequest getInstance(Context context) {
        // Double-checked locking; instance is volatile, so no thread sees it half built.
        if (instance == null) {
            synchronized (BaseRequest.class) {
                if (instance == null) {
                    // Only the first caller's context is kept; later calls get the same client
                    // whatever context they pass.
                    instance = new BaseRequest(context);
                }
            }
        }
        return instance;
    }

    public static RequestBody toJson(String json) {
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    /**
     * 根据Tag取消请求
     */
    public void cancelCallsWithTag(Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (client.dispatcher().getClass()) {
            // Queued and running calls are both scanned, so a tagged call is cancelled whether or
            // not it has started.
            for (Call call : client.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }

            for (Call call : client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    public void cancelTag(Object tag) {
        cancelCallsWithTag(tag);
    }

    public ApiService getApiService(String url) {
        // A new Retrofit and ApiService are built on each call, but all of them share the single
        // client and its interceptors.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .client(client)
                .build().create(ApiService.class);
    }
}
