/*
 * Places a WeChat Pay order for the product named in the intent and hands the server's reply to
 * WeChatPay. The screen sets no layout, and every outcome of the request finishes it. Both failure
 * paths also post a PaySuccess event so a waiting screen learns the payment ended.
 */
package com.melsaren.secondoffice.activity;

import android.os.Bundle;

import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.mode.PaySuccess;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.util.WeChatPay;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 微信支付：为 extra "product_id" 下单，拿到预支付 id 后调起微信。结果由 PaySuccess 事件告知
 */
public class PayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject object = new JSONObject();
        // A JSONException here is only printed; the request is still sent with whatever fields
        // were put.
        try {
            object.put("productId", getIntent().getStringExtra("product_id"));
            // Sent as the pay type with every order.
            object.put("payType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.BASE_URL)
                .postOrder(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        // The response data is passed unchanged to WeChatPay to open the WeChat
                        // client; the screen closes at once and later results arrive through the
                        // event.
                        WeChatPay.startWeChatPay(PayActivity.this, t.getData());
                        finish();
                    }

                    @Override
                    public void onCodeError(String info) {
                        showToast(info);
                        payFailed();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                        payFailed();
                    }
                });
    }

    // The same failure event WeChatPay posts, so the caller's loading dialog closes.
    private void payFailed() {
        EventBus.getDefault().post(new PaySuccess(404));
        finish();
    }
}
