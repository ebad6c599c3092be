/*
 * Runs the phone-and-password login screen. It binds its views, redraws the login button after
 * each edit, and requires the agreement box before it validates input and posts the phone with an
 * MD5-hashed password to the login API. A successful reply goes to keepLogin, which stores the
 * user in UserPreferences and AppApplication and then posts a LoginSuccessInfo event;
 * onLoginSuccess answers that event by opening MainActivity. Error code 2 offers registration
 * through a dialog, and the registration and password recovery screens can return a phone number
 * under request code 300. WeChat login instead sends an authorization request through the
 * application's WeChat API object.
 */
package com.melsaren.secondoffice.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.MainActivity;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.base.BaseWebActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.JsonUtils;
import com.melsaren.secondoffice.util.Md5Utils;
import com.melsaren.secondoffice.util.PhoneUtils;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.mode.LoginSuccessInfo;
import com.melsaren.secondoffice.model.RegisteredSuccess;
import com.melsaren.secondoffice.model.UserInfo;
import com.melsaren.secondoffice.okhttputils.BaseObserver1;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.view.CustomDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for all of its own tappable views and tells them apart in onClick
 * by view id.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_uesr)
    TextView btnUser;
    @BindView(R.id.btn_tip)
    TextView btnTip;
    @BindView(R.id.editText_tel)
    EditText editTextTel;
    @BindView(R.id.editText_password)
    EditText editTextPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.textView_reg_now)
    TextView textViewRegNow;
    @BindView(R.id.textView_forget_password)
    TextView textViewForgetPassword;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.ch_protocal)
    CheckedTextView chProtocol;
    /**
     * Set by checkInput on each check; the phone is trimmed, but the password is kept as typed.
     */
    private String password;
    private String phone;
    /**
     * Not-registered dialog, kept in a field so its own buttons can close it and onDestroy can
     * dismiss it.
     */
    private CustomDialog confirmDialog;
    /**
     * Written by the two text watchers; updateLoginButton needs both to be true before it shows
     * the button at full opacity.
     */
    private boolean phoneFilled = false;
    private boolean passwordFilled = false;

    /**
     * Checks in order and stops at the first failure with a toast: empty phone, then the
     * PhoneUtils format check, then empty password. The password is not trimmed, so one made only
     * of spaces passes.
     */
    private boolean checkInput() {
        phone = editTextTel.getText().toString().trim();
        password = editTextPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("电话号码不能为空");
            return false;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            showToast(getString(R.string.reg_phone_account_error));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.validate_error_passwordempty));
            return false;
        }
        return true;
    }

    private void initViews() {
        // Flag read from preferences; keepLogin resets it to false after a successful login, so
        // the two warnings show only while it stays set.
        if (UserPreferences.getOtherLogin(this)) {
            Toast.makeText(this, "该账号在其他设备登录，需要重新登录！", Toast.LENGTH_LONG).show();
            Toast.makeText(this, "如果不是你自己登录的，请及时修改密码！", Toast.LENGTH_LONG).show();
        }

        btnLogin.setOnClickListener(this);
        chProtocol.setOnClickListener(this);
        btnLogin.setClickable(true);
        // Starts half-transparent because both fields begin empty; the watchers below change the
        // look as text arrives.
        btnLogin.setAlpha(0.5f);
        textViewForgetPassword.setOnClickListener(this);
        textViewRegNow.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        btnTip.setOnClickListener(this);
        btnUser.setOnClickListener(this);

        // Sets phoneFilled from the untrimmed length, so a phone of only spaces counts as filled
        // here even though checkInput later rejects it as empty.
        editTextTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editTextTel.getText().length() > 0) {
                    phoneFilled = true;
                } else {
                    phoneFilled = false;
                }

                updateLoginButton();
            }
        });

        // Same pattern for the password field, feeding passwordFilled.
        editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editTextPassword.getText().length() > 0) {
                    passwordFilled = true;
                } else {
                    passwordFilled = false;
                }

                updateLoginButton();
            }
        });

    }

    /**
     * Does nothing without a toast unless checkInput passes; each failure callback below closes
     * the loading indicator it opens.
     */
    private void login() {
        if (checkInput()) {
            showLoading("正在登录");
            JSONObject js = new JSONObject();
            try {
                js.put("applyType", 4);
                js.put("phone", editTextTel.getText().toString().trim());
                // Sends only the MD5 hex digest of the password exactly as typed, never the plain
                // text; applyType is always 4.
                js.put("password", Md5Utils.md5Hex(editTextPassword.getText().toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request runs on the io scheduler and the callbacks run on the Android main
            // thread, so they can touch views and dialogs.
            BaseRequest.getInstance(this).getApiService(ApiUrls.USER_URL)
                    .login(BaseRequest.toJson(js.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver1<UserInfo>(this) {
                        @Override
                        public void onFailure(Throwable e, String errorMsg) throws Exception {
                            dismissLoadingWithMessage(errorMsg);
                        }

                        @Override
                        public void onSuccess(BaseResponse<UserInfo> response) {
                            // Stores the user and posts LoginSuccessInfo before this screen is
                            // closed.
                            keepLogin(LoginActivity.this, response.getData());
                            closePage();
                        }

                        // Any code other than 2 only closes the loading indicator and shows no
                        // message; code 2 also opens the registration offer.
                        @Override
                        public void onCodeError(String msg, int code) {
                            dismissLoading();
                            // Code 2: the phone number has no account yet
                            if(code ==2){
                                showNotRegisteredDialog();
                            }
                        }
                        @Override
                        public void onCodeError(String msg) {
                            dismissLoadingWithMessage(msg);
                        }
                    });
        }
    }

    /**
     * Keeps a logged-in user (phone or WeChat login): state, user JSON, name, picture,
     * description, token, then the LoginSuccessInfo event and the toast.
     */
    public static void keepLogin(BaseActivity activity, UserInfo user) {
        UserPreferences.setLoginState(true, activity);
        UserPreferences.setUser(JsonUtils.toJson(user), activity);
        UserPreferences.setUserName(user.getName(), activity);
        // Falls back to a fixed default image address when the user has no picture.
        if (user.getPic() != null) {
            UserPreferences.setUserImg(user.getPic(), activity);
        } else {
            UserPreferences.setUserImg("http://cdn.studyapp.example/20201229193304.png", activity);

        }
        // An empty description is replaced by a fixed default text; getDesc must not return null
        // here, or equals throws.
        if (!user.getDesc().equals("")) {
            UserPreferences.setUserDesc(user.getDesc(), activity);
        } else {
            UserPreferences.setUserDesc("计算机二级上万名联合推荐", activity);

        }
        UserPreferences.setToken(user.getToken(), activity);
        // Clears the other-device flag so initViews stops showing its warnings on later starts.
        UserPreferences.setOtherLogin(false, activity);
        // Also caches the user object and its JSON in the application singleton, so other screens
        // can read them from there.
        AppApplication.getInstance().setUserInfo(user);
        AppApplication.getInstance().setUserJson(JsonUtils.toJson(user));
        // Posted only after everything is stored, so subscribers such as onLoginSuccess already
        // see the new login state.
        EventBus.getDefault().post(new LoginSuccessInfo(true));
        activity.showToast("登录成功");
    }

    /**
     * Full opacity and clickable only when both fields have text; otherwise half-transparent and
     * not clickable.
     */
    private void updateLoginButton() {
        if (phoneFilled && passwordFilled) {
            btnLogin.setClickable(true);
            btnLogin.setAlpha(1f);
        } else {
            btnLogin.setAlpha(0.5f);
            btnLogin.setClickable(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to follow setContentView so the bound ids exist, and initViews has
        // to follow bind because it uses the bound fields.
        initActivity(this);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Delivered on the main thread, so it can start an activity directly; events whose
     * isSuccessful is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessInfo data) {
        if (data.isSuccessful()) {
            openActivity(MainActivity.class);
        }
    }


    /**
     * Prefills the phone after a successful registration event; setText fires the phone watcher,
     * which updates phoneFilled and the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisteredSuccess(RegisteredSuccess registeredSuccess) {
        if (registeredSuccess.isSuccess()) {
            editTextTel.setText(registeredSuccess.getPhone());
        }
    }

    /**
     * The left button only closes the dialog; the right button opens RegActivity with the trimmed
     * phone in the tel extra.
     */
    public void showNotRegisteredDialog() {
        confirmDialog = new CustomDialog(LoginActivity.this,
                getString(R.string.login_phone_no_reg), "否", "是");
        confirmDialog.setListener(new CustomDialog.ButtonListener() {
            @Override
            public void onRightClick() {
                // Started with startActivity, not for result, so this path never hands a phone
                // back through onActivityResult.
                Intent it = new Intent(LoginActivity.this, RegActivity.class);
                it.putExtra("tel", editTextTel.getText().toString().trim());
                startActivity(it);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                confirmDialog.dismiss();
            }

            @Override
            public void onLeftClick() {

                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }


    /**
     * Accepts any result code; it checks only the request code, a non-null intent and a non-empty
     * phone extra. setText also fires the phone watcher.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Registration and password recovery may hand back the phone number
        if (requestCode == 300 && data != null) {
            String returnedPhone = data.getStringExtra("phone");
            if (!TextUtils.isEmpty(returnedPhone)) {
                editTextTel.setText(returnedPhone);
                phoneFilled = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_reg_now: {
                Intent intent = new Intent(LoginActivity.this,
                        RegActivity.class);
                // Request code 300 is the one that onActivityResult checks for a returned phone.
                startActivityForResult(intent, 300);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            }
            break;
            // Opens the user agreement in the web screen, with the url extra set to local rather
            // than to an address.
            case R.id.btn_uesr:
                Intent intent = new Intent(this, BaseWebActivity.class);
                intent.putExtra("url", "local");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            // Opens the privacy policy from a fixed remote page in the same web screen.
            case R.id.btn_tip:
                Intent privacyIntent = new Intent(this, BaseWebActivity.class);
                privacyIntent.putExtra("url", "http://cdn.studyapp.example/twograde_yszc2.html");
                privacyIntent.putExtra("title", "隐私政策");
                startActivity(privacyIntent);
                break;
            case R.id.textView_forget_password: {
                Intent findPasswordIntent = new Intent(LoginActivity.this,
                        FindPasswordActivity.class);
                // Uses the same request code 300, so password recovery can hand back a phone in
                // the same way as registration.
                startActivityForResult(findPasswordIntent, 300);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
            break;
            case R.id.btn_login: {
                // The agreement box must be checked before any input check or network request
                // happens.
                if (!chProtocol.isChecked()){
                    showToast("请详细阅读并同意用户协议与隐私政策");
                }else{
                    login();
                }

            }
            break;
            case R.id.ch_protocal:{
                // Toggled here because a click on a CheckedTextView does not flip its checked
                // state by itself.
                chProtocol.setChecked(!chProtocol.isChecked());
            }
            break;
            case R.id.btn_weixin: {
                // With WeChat installed, sends an authorization request with the user-info scope
                // through the application's WeChat API object; otherwise it only shows a toast.
                if (CommonUtils.isWeChatInstalled(this)) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    AppApplication.getInstance().getWxApi().sendReq(req);
                }else{
                    Toast.makeText(this,"你未安装微信，请用账号登录",Toast.LENGTH_LONG).show();
                }
            }
            break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses and drops the not-registered dialog so it does not outlive the destroyed
        // activity.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog.cancel();
            confirmDialog = null;
        }
    }
}
