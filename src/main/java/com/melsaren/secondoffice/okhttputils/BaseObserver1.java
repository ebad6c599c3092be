/*
 * Same dispatch as BaseObserver for Retrofit responses wrapped in BaseResponse, with one extra
 * branch. A failing response whose status is 2 goes to a two-argument onCodeError that also
 * receives the status, so subclasses must implement both overloads. I/O exceptions still go to
 * onFailure with the localized network error message. HTTP error bodies are toasted and, unless
 * their info contains "502", passed to the one-argument onCodeError.
 */
package com.melsaren.secondoffice.okhttputils;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.util.JsonUtils;
import com.melsaren.secondoffice.view.TipToast;

import okhttp3.ResponseBody;

import rx.Observer;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class BaseObserver1<T> implements Observer<BaseResponse<T>> {
    private Context mContext;

    protected BaseObserver1(Context context) {
        mContext = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.toString();
        if (e instanceof ConnectException
                || e instanceof TimeoutException
                || e instanceof NetworkErrorException
                || e instanceof UnknownHostException
                || e instanceof IOException) {
            try {
                onFailure(e, mContext.getString(R.string.network_error_msg));
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        } else {
            try {
                // Non-I/O throwables are cast to HttpException; a failed cast or body read is only
                // printed, and no callback runs.
                HttpException mHttpException = (HttpException) e;
                ResponseBody errResponse = mHttpException.response().errorBody();
                if (errResponse != null) {
                    String jsonStr = errResponse.string();
                    TipToast.showText(mContext, JsonUtils.getInfo(jsonStr)).show();
                    if(!JsonUtils.getInfo(jsonStr).contains("502")){
                        onCodeError(JsonUtils.getInfo(jsonStr));
                    }
                }


            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
    }

    @Override
    public void onNext(BaseResponse<T> baseResponse) {
        if (baseResponse.isSuccess()) {
            onSuccess(baseResponse);
        } else {
            // 400 and 2 are checked before the fallback, so neither is toasted; for example status
            // 2 with info "x" calls only onCodeError("x", 2).
            if(baseResponse.getStatus()==400){
                onCodeError(baseResponse.getInfo());
            }else if(baseResponse.getStatus()==2){
                onCodeError(baseResponse.getInfo(),baseResponse.getStatus());
            }else{
                TipToast.showText(mContext, baseResponse.getInfo()).show();
                onCodeError(baseResponse.getInfo());
            }

        }
    }

    /**
     * 当结果返回成功
     */
    public abstract void onSuccess(BaseResponse<T> t);

    /**
     * 当结果返回失败
     */
    public abstract void onCodeError(String info);
    /**
     * Called only for a failing response with status 2; every other failure uses the one-argument
     * form.
     */
    public abstract void onCodeError(String info,int code);

    public abstract void onFailure(Throwable e, String errorMsg) throws Exception;


}
