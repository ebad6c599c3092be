/*
 * Shows a mock-exam entry screen. On creation it fills the course, environment and time texts from
 * a level stored in UserPreferences, and on each resume it redraws the user header from the stored
 * login state. Taps go through one onViewClicked method, which opens other screens or, for a
 * logged-out user on a login area or the phone exam, opens a login choice dialog. A
 * LoginSuccessInfo event reruns the same refresh. For a logged-in user with a stored name, the
 * refresh also fetches user data from the server and stores it in UserPreferences for later
 * redraws.
 */
package com.melsaren.secondoffice.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.RandomSelectAct;
import com.melsaren.secondoffice.activity.user.LoginActivity;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.base.BaseWebActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.util.ImageLoader;
import com.melsaren.secondoffice.util.JsonUtils;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.mode.LoginSuccessInfo;
import com.melsaren.secondoffice.model.UserInfo;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.view.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;
import org.greenrobot.eventbus.Subscribe;
import rx.android.schedulers.AndroidSchedulers;

public class SimulationTestActivity extends BaseActivity {

    @BindView(R.id.exam_user_head)
    CircleImageView examUserHead;
    @BindView(R.id.exam_user_name)
    TextView examUserName;
    @BindView(R.id.exam_user_desc)
    TextView examUserDesc;
    @BindView(R.id.exam_course_desc)
    TextView examCourseDesc;
    @BindView(R.id.exam_time_desc)
    TextView examTimeDesc;
    @BindView(R.id.exam_environment_desc)
    TextView examEnvironmentDesc;
    @BindView(R.id.exam_login)
    RelativeLayout examLogin;
    /**
     * Holds the dialog from the latest showLoginDialog call; each call replaces it, and it is null
     * before the first call and after onDestroy.
     */
    private LoadingDialog loginDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_simulation_test);
        // Binding must follow setContentView because the lookups search the inflated layout, and
        // updateExamInfo needs the bound text views.
        ButterKnife.bind(this);
        updateExamInfo();
    }

    private void updateExamInfo() {
        // Only a stored value of 12 selects the _ms course and environment texts with the 15 time
        // string; any other value falls through to the _wps and _c texts with the 30 time string.
        if(UserPreferences.getLevel2(this) == 12)
        {
            examCourseDesc.setText(getString(R.string.exam_course_desc_ms));
            examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_ms));
            examTimeDesc.setText(getString(R.string.exam_time_15));
        }else {
            examCourseDesc.setText(getString(R.string.exam_course_desc_wps));
            examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_c));
            examTimeDesc.setText(getString(R.string.exam_time_30));
        }
    }

    @Override

    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still open from outliving the activity; the null
        // check covers a screen where no dialog was ever shown.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume rather than once in onCreate picks up changes to the stored
        // login data made while another screen was in front.
        refreshLoginState();
    }

    private void refreshLoginState() {
        if (UserPreferences.getLoginState(SimulationTestActivity.this)) {
            examLogin.setVisibility(View.GONE);
            examUserDesc.setText(UserPreferences.getUserDesc(SimulationTestActivity.this));
            // A logged-in user with an empty stored name gets a fixed placeholder name and the
            // bundled default image instead of the stored avatar address.
            if (TextUtils.isEmpty(UserPreferences.getUserName(SimulationTestActivity.this))) {
                examUserName.setText(getString(R.string.exam_login_success_name));
                ImageLoader.loadResourceImage(SimulationTestActivity.this,R.drawable.touxiang_icon, examUserHead);
            } else {
                examUserName.setText(UserPreferences.getUserName(SimulationTestActivity.this));
                ImageLoader.loadUserIcon(SimulationTestActivity.this, UserPreferences.getUserImg(SimulationTestActivity.this), examUserHead);
            }
        } else {
            examLogin.setVisibility(View.VISIBLE);
            examUserDesc.setText(getString(R.string.simulation_login_desc));
            examUserName.setText(getString(R.string.simulation_login));
            ImageLoader.loadResourceImage(SimulationTestActivity.this,R.drawable.touxiang_icon,examUserHead);
        }
        // The fetch runs only in the case with a stored name. Its result is stored but not drawn,
        // so it shows up on the next refresh.
        if (UserPreferences.getLoginState(SimulationTestActivity.this) && !TextUtils.isEmpty(UserPreferences.getUserName(SimulationTestActivity.this))) {
            fetchUserInfo();
        }


    }


    @OnClick({R.id.back, R.id.exam_start_computer, R.id.exam_start_phone,R.id.rel_login,R.id.exam_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                exitApp();
                break;
            case R.id.rel_login:
            // Both login areas take one path: a logged-in user goes to the profile screen, a
            // logged-out user gets the dialog.
            case R.id.exam_login:
                if (UserPreferences.getLoginState(SimulationTestActivity.this)) {
                    startActivityWithAnim(MyUserInfoActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.exam_start_computer:
                startActivityWithAnim(ComputerQuestionActivity.class);
                break;
            case R.id.exam_start_phone:
                // Only the phone exam requires login; the computer exam opens regardless. The
                // phone path passes 2 under the key "type" to RandomSelectAct, then calls exitApp
                // right after starting it.
                if (UserPreferences.getLoginState(SimulationTestActivity.this)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    startActivityWithBundle(RandomSelectAct.class, bundle);
                    exitApp();
                } else {
                    showLoginDialog();
                }
                break;

        }

    }

    /**
     * The extras use the keys "url" and "title", which BaseWebActivity must read under those exact
     * names.
     */
    public void openWebPage(String url, String title) {
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Delivered on the main thread, so refreshLoginState can update views directly; a null event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessInfo loginSuccessInfo) {
        if (loginSuccessInfo != null) {
            refreshLoginState();
        }
    }

    public void showLoginDialog() {
        // A new dialog is built on every call.
        loginDialog = new LoadingDialog(this);
        loginDialog.setListener(new LoadingDialog.LoginDialogListener() {
            @Override
            public void onAccountLogin() {
                startActivityWithAnim(LoginActivity.class);
                loginDialog.dismiss();
            }

            @Override
            public void onWechatLogin() {
                // Sends a SendAuth request with scope snsapi_userinfo through the app-wide API
                // held by AppApplication, then closes the dialog without waiting for a reply. A
                // resulting login shows up here on the next resume or LoginSuccessInfo event.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    //单独获取用户信息
    public void fetchUserInfo() {
        // On success a non-null body is serialized with JsonUtils.toJson and stored via setUser.
        // A null body, a code error or a failure all leave the stored user unchanged, with nothing
        // shown.
        BaseRequest.getInstance(SimulationTestActivity.this)
                .getApiService(ApiUrls.USER_URL)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(SimulationTestActivity.this) {
                    // Runs on the main thread because the stream observes on
                    // AndroidSchedulers.mainThread(), so using the activity as context here stays
                    // on the UI thread.
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> response) {
                        if (null != response.getData()) {
                            UserPreferences.setUser(JsonUtils.toJson(response.getData()), SimulationTestActivity.this);
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }

                });
    }
}
