/*
 * Base RxJava observer for Retrofit calls that return a BaseResponse wrapper; it turns each
 * outcome into one of three subclass callbacks. Successful responses go to onSuccess. Responses
 * with a failing status, and HTTP error bodies, go to onCodeError, usually after a toast of the
 * server's info text. I/O-level exceptions go to onFailure with the localized network error
 * message. onCompleted does nothing, so subclasses get no completion signal.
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

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {
    private Context mContext;

    protected BaseObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.toString();
        // IOException alone already covers ConnectException and UnknownHostException, so any I/O
        // failure, timeouts from the socket included, lands in this branch.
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
                // Every other throwable is handled as a Retrofit HttpException; if the cast or
                // reading the body throws, the catch only prints the trace and no callback runs.
                HttpException mHttpException = (HttpException) e;
                ResponseBody errResponse = mHttpException.response().errorBody();
                if (errResponse != null) {
                    // The error body is read once into jsonStr because an OkHttp response body can
                    // be consumed only once.
                    String jsonStr = errResponse.string();
                    TipToast.showText(mContext, JsonUtils.getInfo(jsonStr)).show();
                    // The toast is shown whatever the info says, but an info text containing "502"
                    // skips onCodeError.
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
            // Status 400 reaches onCodeError without a toast; any other failing status is toasted
            // first and then passed on.
            if(baseResponse.getStatus()==400){
                onCodeError(baseResponse.getInfo());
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

    public abstract void onFailure(Throwable e, String errorMsg) throws Exception;


}
