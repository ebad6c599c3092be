/*
 * WeChat's OpenSDK delivers its replies to this screen. onCreate and onNewIntent both pass the
 * intent to the shared IWXAPI, which then calls onReq or onResp. A successful SendAuth reply sends
 * its code to the user service, and a successful server reply is handed to
 * LoginActivity.keepLogin. Every reply ends in closePage, after a toast when something failed.
 */
package com.melsaren.secondoffice.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.melsaren.secondoffice.activity.user.LoginActivity;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.model.UserInfo;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * WeChat hands the answer to a login request (SendAuth.Resp) to this screen; its code is sent to
 * the server, which answers with the user as the phone login does.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the app-wide IWXAPI kept in AppApplication rather than creating one of its own.
        AppApplication.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the reply just delivered when this screen is
        // reused.
        setIntent(intent);
        AppApplication.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Replies that are not SendAuth.Resp close the screen without any message.
        if (!(resp instanceof SendAuth.Resp)) {
            closePage();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            loginWechat(((SendAuth.Resp) resp).code);
        } else {
            // Denial and cancellation each get their own message; any other error code shows the
            // generic login-failure text.
            showToast(resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED ? "用户拒绝授权"
                    : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "用户取消" : "登录失败");
            closePage();
        }
    }

    private void loginWechat(String code) {
        JSONObject js = new JSONObject();
        try {
            // applyType 4 together with the code form the whole request body.
            js.put("applyType", 4);
            js.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.USER_URL)
                .loginWechat(BaseRequest.toJson(js.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(this) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> t) {
                        // keepLogin stores the user from the reply. closePage follows on every
                        // branch, so the screen does not stay open after the answer.
                        LoginActivity.keepLogin(WXEntryActivity.this, t.getData());
                        closePage();
                    }

                    @Override
                    public void onCodeError(String info) {
                        showToast(info);
                        closePage();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A transport failure shows the errorMsg from BaseObserver before the
                        // screen closes.
                        showToast(errorMsg);
                        closePage();
                    }
                });
    }
}
