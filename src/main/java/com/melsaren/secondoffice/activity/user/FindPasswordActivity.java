/*
 * Resets a forgotten password: the user enters a phone number, a new password, a habit answer and
 * a verification code, then submits. Typing an 11-character phone number marks the code label as
 * selected and shows the code image. Tapping either one fetches an image from the
 * message-validation service and decodes it on a worker thread. On confirm, checkInput reads and
 * validates the fields into member state, and submitFindPassword runs only if it passes. It sends
 * them, with the password MD5-hashed, to the user service; on success it posts a RegisteredSuccess
 * event and closes the page.
 */
package com.melsaren.secondoffice.activity.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.model.RegisteredSuccess;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.util.ImageLoader;
import com.melsaren.secondoffice.util.Md5Utils;
import com.melsaren.secondoffice.util.PhoneUtils;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.schedulers.Schedulers;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Reuses the registration layout (activity_reg) and relabels its title and confirm button in
 * initViews.
 */
public class FindPasswordActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.editText_reg_tel)
    EditText editTextRegTel;
    @BindView(R.id.image_reg_tel_del)
    ImageView imageRegTelDel;
    @BindView(R.id.editText_reg_password)
    EditText editTextRegPassword;
    @BindView(R.id.image_reg_pass_show)
    ImageView imageRegPassShow;
    @BindView(R.id.image_reg_pass_del)
    ImageView imageRegPassDel;

    @BindView(R.id.et_reg)
    EditText etReg;
    @BindView(R.id.iv_reg)
    ImageView ivReg;

    @BindView(R.id.editText_reg_habit)
    EditText mEtHabit;

    @BindView(R.id.button_reg_confirm)
    TextView buttonRegConfirm;
    @BindView(R.id.tvCode)
    TextView tvCode;

    /**
     * Tracks the show/hide toggle of the password field; each tap on the eye icon flips it and the
     * input type follows.
     */
    private boolean passwordVisible = false;

    /**
     * Filled by checkInput and read by submitFindPassword, so a submit must always be preceded by
     * a passing checkInput; requestVerifyCode also writes phone (trimmed) before fetching the
     * code.
     */
    private String phone;
    private String password;
    private String habit;
    private String code;

    /**
     * Fetches the verification code as an image for the current phone number and shows it in
     * ivReg; the raw response body is image bytes, so a plain Observer is used instead of
     * BaseObserver's wrapped-response handling.
     */
    private void requestVerifyCode() {

        showLoading("获取验证码中.....");
        phone = editTextRegTel.getText().toString().trim();
        // tvCode is selected only while the phone field holds exactly 11 characters (see
        // initViews), so no request goes out for shorter or longer input.
        if (tvCode.isSelected()) {
            JSONObject object = new JSONObject();
            try {
                object.put("phone", phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BaseRequest.getInstance(this).getApiService(ApiUrls.MESSAGE_VALIDATE_URL)
                    .submitForgetRaw(BaseRequest.toJson(object.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            dismissLoading();
                            showToast("获取失败");
                        }

                        @Override
                        public void onNext(ResponseBody body) {
                            dismissLoading();
                            // The byte stream is read inside the new thread below rather than
                            // here, keeping the body read off the main thread.
                            final InputStream stream = body.byteStream();

                            // decode the code image off the main thread, then show it
                            final Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        final byte[] bytes = RegActivity.readStream(stream);
                                        // If readStream yields null the previous image stays in
                                        // place and nothing is reported.
                                        if (bytes != null) {
                                            final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                            // The decoded bitmap is handed back through
                                            // runOnUiThread because views may only be changed on
                                            // the UI thread.
                                            runOnUiThread(new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ivReg.setImageBitmap(bitmap);
                                                }
                                            }));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            new Thread(runnable).start();
                        }
                    });
        }
    }

    /**
     * Sends the fields captured by checkInput to the reset-password endpoint; the response's info
     * text is shown on success, and onFailure and onCodeError both surface the server or error
     * message and hide the spinner.
     */
    public void submitFindPassword(){
        showLoading("找回中...");
        JSONObject object = new JSONObject();
        try {
            object.put("phone",phone);
            object.put("habit",habit);
            // Only the MD5 hex digest of the new password is sent, never the plain text.
            object.put("password",Md5Utils.md5Hex(password));
            object.put("code",code);
        }catch (JSONException e){
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.USER_BASE_URL)
                .resetPassword(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                        dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        dismissLoading();
                        showToast(baseResponse.getInfo());
                        // Carries the phone number so another listening screen can react to the
                        // completed reset.
                        EventBus.getDefault().post(new RegisteredSuccess(true,phone));
                        closePage();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        showToast(msg);
                        dismissLoading();
                    }
                });
    }

    /**
     * Must run after ButterKnife.bind because every field it touches is a bound view.
     */
    public void initViews(){
        buttonRegConfirm.setText(getResources().getString(R.string.find_password));
        titleText.setText("找回密码");
        editTextRegTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length alone gates the code request, e.g. "13800000000" (11 chars) enables it
                // while 10 or 12 characters disable it and hide the image; full number validity is
                // checked later by PhoneUtils in checkInput.
                if (editTextRegTel.getText().toString().length() == 11) {
                    tvCode.setSelected(true);
                    ivReg.setVisibility(View.VISIBLE);
                } else {
                    tvCode.setSelected(false);
                    ivReg.setVisibility(View.GONE);
                    ImageLoader.loadImageFromPathOrUrl(FindPasswordActivity.this, "", ivReg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editTextRegPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = editTextRegPassword.getText().toString();
                // The delete and show-password icons appear only while the password field has
                // text.
                if (!TextUtils.isEmpty(text) && text.length() > 0) {
                    imageRegPassDel.setVisibility(View.VISIBLE);
                    imageRegPassShow.setVisibility(View.VISIBLE);
                } else {
                    imageRegPassDel.setVisibility(View.GONE);
                    imageRegPassShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Single handler for all five clickable views; the binding class forwards each click here.
     */
    @OnClick({R.id.button_reg_confirm, R.id.image_reg_pass_show, R.id.image_reg_pass_del,R.id.iv_reg,R.id.tvCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_reg_confirm:
                if(checkInput()){
                    submitFindPassword();
                }
                break;
            case R.id.image_reg_pass_show:
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    // VISIBLE_PASSWORD shows the characters; PASSWORD masks them, and the icon is
                    // swapped to match.
                    editTextRegPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageRegPassShow.setImageResource(R.mipmap.dl_icon_xsl);
                } else {
                    editTextRegPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imageRegPassShow.setImageResource(R.mipmap.dl_icon_xs);
                }
                editTextRegPassword.postInvalidate();
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                editTextRegPassword.setSelection(editTextRegPassword.getText().length());
                break;
            case R.id.image_reg_pass_del:
                editTextRegPassword.setText("");
                break;
            case R.id.iv_reg:
                // The image itself acts as a refresh; requestVerifyCode still checks that tvCode
                // is selected.
                requestVerifyCode();
                break;
            case R.id.tvCode:
                if (tvCode.isSelected()) {
                    requestVerifyCode();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Checks in order phone, phone format, password, habit, code; the first failure shows its
     * message and returns false, leaving any later fields unread.
     */
    public boolean checkInput(){
        phone = editTextRegTel.getText().toString();
        if(TextUtils.isEmpty(phone)){
            showToast("手机号不能为空");
            return false;
        }
        // Non-empty alone is not enough; PhoneUtils decides whether the text is a valid phone
        // number.
        if(!PhoneUtils.isPhoneNumber(editTextRegTel.getText().toString())){
            showToast("请输入正确的手机号码");
            return false;
        }
        password = editTextRegPassword.getText().toString();
        if(TextUtils.isEmpty(password)){
            showToast("密码不能为空");
            return false;
        }
        habit = mEtHabit.getText().toString();
        if(TextUtils.isEmpty(habit)){
            showToast("请输入最爱的运动");
            return false;
        }
        // The code typed here is sent as is; nothing checks it against the fetched image locally.
        code = etReg.getText().toString();
        if(TextUtils.isEmpty(code)){
            showToast("验证码不能为空");
            return false;
        }
        return true;
    }
}
