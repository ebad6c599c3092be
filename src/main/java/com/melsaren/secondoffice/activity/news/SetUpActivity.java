/*
 * Settings screen with agreement and privacy pages, about, logout and account cancellation.
 * onResume shows the logged-in section only while UserPreferences reports a login. Logout and
 * cancellation each open a CustomDialog held in the shared dialog field. Logout clears local user
 * data at once and sends the server request alongside; cancellation clears it only when the server
 * reports success.
 */
package com.melsaren.secondoffice.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.AboutActivity;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.base.BaseWebActivity;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.util.DialogUtils2;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.mode.LoginSuccessInfo;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.view.CustomDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class SetUpActivity extends BaseActivity {

    @BindView(R.id.liner_is_login)
    LinearLayout linerIsLogin;
    /**
     * Holds whichever confirmation dialog was opened last; the logout and cancellation branches
     * both reassign it.
     */
    private CustomDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_set_up);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is closed here so it does not outlive the activity's window.
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the logged-in section stays in step with the current login
        // state.
        if (UserPreferences.getLoginState(this)) {
            linerIsLogin.setVisibility(View.VISIBLE);
        } else {
            linerIsLogin.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.set_user_agreement, R.id.set_privacy_policy, R.id.set_about_us, R.id.set_cancellation, R.id.set_exit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                exitApp();
                break;
            case R.id.set_user_agreement:
                intent = new Intent(this, BaseWebActivity.class);
                // The literal "local" is passed as the url; BaseWebActivity decides what to load
                // from it.
                intent.putExtra("url", "local");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.set_privacy_policy:
                intent = new Intent(this, BaseWebActivity.class);
                intent.putExtra("url", "http://cdn.app.example/twograde_yszc2.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.set_about_us:
                startActivityWithAnim(AboutActivity.class);
                break;
            case R.id.set_cancellation:
                // Left button ("否") just closes the dialog; right button ("是") starts the
                // cancellation request.
                dialog = new CustomDialog(this, "注销账号后账号信息将全部清空，是否继续注销", "否", "是");
                dialog.setListener(new CustomDialog.ButtonListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        // CustomDialog closes itself after this; local data changes only when
                        // cancelAccount succeeds.
                        cancelAccount();
                    }
                });
                dialog.show();
                break;
            case R.id.set_exit:
                dialog = new CustomDialog(this, "是否确定退出登录？", "否", "是");
                dialog.setListener(new CustomDialog.ButtonListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        // The server logout is started first, but local user fields are cleared
                        // right away without waiting for its reply.
                        requestExitLogin();
                        UserPreferences.setLoginState(false, SetUpActivity.this);
                        UserPreferences.setUserName("", SetUpActivity.this);
                        UserPreferences.setUserImg("", SetUpActivity.this);
                        UserPreferences.setUser("", SetUpActivity.this);
                        UserPreferences.setUserDesc("", SetUpActivity.this);
                        DialogUtils2.clearUserInfo(SetUpActivity.this);
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        showToast("退出登录成功");
                        // Hides the logged-in section at once instead of waiting for the next
                        // onResume.
                        linerIsLogin.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the logout request; the token is cleared in every callback, so it is gone whether the
     * server accepts, rejects or cannot be reached.
     */
    private void requestExitLogin() {
        BaseRequest.getInstance(this).getApiService(ApiUrls.USER_URL).logout(4)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(SetUpActivity.this) {
            @Override
            public void onCodeError(String dataError) {
                UserPreferences.setToken("", SetUpActivity.this);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) throws Exception {
                UserPreferences.setToken("", SetUpActivity.this);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                UserPreferences.setToken("", SetUpActivity.this);
            }
        });
    }

    /**
     * Sends the cancellation request; error and failure callbacks leave all local data unchanged.
     */
    public void cancelAccount() {
        BaseRequest.getInstance(this).getApiService(ApiUrls.USER_URL).cancelOrder(4)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(SetUpActivity.this) {
            @Override
            public void onCodeError(String dataError) {
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) throws Exception {
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                //清除登陆标识
                UserPreferences.setLoginState(false, SetUpActivity.this);
                UserPreferences.setUserName("", SetUpActivity.this);
                UserPreferences.setUserImg("", SetUpActivity.this);
                UserPreferences.setUser("", SetUpActivity.this);
                UserPreferences.setToken("", SetUpActivity.this);
                UserPreferences.setUserDesc("", SetUpActivity.this);
                DialogUtils2.clearUserInfo(SetUpActivity.this);
                EventBus.getDefault().post(new LoginSuccessInfo(true));
                linerIsLogin.setVisibility(View.GONE);
                showToast("注销账号成功");
            }
        });

    }


}
