/*
 * Registration screen that collects a phone number, password, favourite-sport text and a
 * verification code, then posts them as JSON to the user service. A watcher on the phone field
 * enables the code trigger and code image once the text is 11 characters long. Tapping either
 * trigger fetches image bytes from the message-validate endpoint, decodes them on a worker thread
 * and shows them in ivReg. Confirm runs validateInput, which copies field text into the
 * phone/password/habit/code fields that register then reads, so validation must come first. On
 * success it posts RegisteredSuccess on EventBus and closes the page.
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;

public class RegActivity extends BaseActivity {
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
    @BindView(R.id.tvCode)
    TextView tvCode;
    /**
     * Filled by validateInput (phone also by loadCaptcha) and read by register; pendingTel holds
     * the "tel" intent extra.
     */
    private String phone, password, habit,pendingTel,code;
    /**
     * Starts false (hidden); flipped on each tap of image_reg_pass_show.
     */
    private boolean passwordVisible = false;

    /**
     * Requests the code image for the trimmed phone, but only while tvCode is selected, i.e. the
     * phone field reached 11 characters or was prefilled.
     */
    private void loadCaptcha() {
        showLoading("获取验证码中.....");
        phone = editTextRegTel.getText().toString().trim();
        if (tvCode.isSelected()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("phone", phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Work runs on the IO scheduler and results arrive on the main thread, so the
            // callbacks can touch views; the raw ResponseBody is taken because its payload is
            // decoded as image bytes.
            BaseRequest.getInstance(this).getApiService(ApiUrls.MESSAGE_VALIDATE_URL).registerRaw(BaseRequest.toJson(jsonObject.toString()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            hideLoading();
                            showToast("获取失败");
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            hideLoading();
                            // onNext runs on the main thread, so the blocking stream read is moved
                            // to a separate thread.
                            InputStream is = responseBody.byteStream();
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        final byte[] data = readStream(is);
                                        if (data != null) {
                                            final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                                            // setImageBitmap must run on the UI thread; the
                                            // wrapping Thread is only used as a Runnable here and
                                            // is never started.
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
                            });
                            thread.start();
                        }
                    });
        }
    }

    //从输入流中读取字节，写入到缓存的输出流中，然后转换成字节
    public static byte[] readStream(InputStream is) throws Exception {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;

        try {
            while ((len = is.read(buffer)) != -1) {
                bout.write(buffer, 0, len);
            }
            // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
            // the collected bytes.
            bout.close();
        } finally {
            is.close();
        }

        return bout.toByteArray();
    }

    /**
     * The watcher is attached after setText, so a prefilled "tel" extra does not fire it; that is
     * why tvCode and ivReg are enabled by hand here.
     */
    public void initViews() {
        pendingTel = getIntent().getStringExtra("tel");
        if (!TextUtils.isEmpty(pendingTel)) {
            editTextRegTel.setText(pendingTel);
            tvCode.setSelected(true);
            ivReg.setVisibility(View.VISIBLE);
        }
        titleText.setText("注册");
        editTextRegTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = editTextRegTel.getText().toString();
                // Only the length is checked here; the full number format is checked later by
                // PhoneUtils in validateInput. Example: typing the 11th digit shows the image,
                // deleting one hides it, deselects tvCode and loads an empty path into ivReg so
                // the previous code image is not left showing.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    tvCode.setSelected(true);
                    ivReg.setVisibility(View.VISIBLE);
                } else {
                    ivReg.setVisibility(View.GONE);
                    tvCode.setSelected(false);
                    ImageLoader.loadImageFromPathOrUrl(RegActivity.this, "", ivReg);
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
                String password = editTextRegPassword.getText().toString();
                // The delete and show/hide icons are visible only while the password field has
                // text.
                if (!TextUtils.isEmpty(password) && password.length() > 0) {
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
     * Builds the request from fields set by validateInput, so it must only run after that returns
     * true, as the confirm click does.
     */
    public void register() {
        showLoading("注册中...");
        JSONObject object=new JSONObject();
        try {
            object.put("phone",phone);
            object.put("habit",habit);
            // The password is sent as an MD5 hex digest, never as the typed text; validation
            // guarantees it is non-empty here.
            object.put("password", Md5Utils.md5Hex(password));
            object.put("code",code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.USER_BASE_URL).register(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(RegActivity.this) {
                    @Override
                    public void onCodeError(String error) {
                        showToast(error);
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                        hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        hideLoading();
                        showToast(stringBaseResponse.getInfo());
                        // Subscribers to RegisteredSuccess get the success flag and the registered
                        // phone before this page closes.
                        EventBus.getDefault().post(new RegisteredSuccess(true, phone));
                        closePage();
                    }
                });

    }

    /**
     * setContentView must precede ButterKnife.bind, and binding must precede initViews, or the
     * annotated view fields would still be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Click wiring comes from the binding class; iv_reg calls loadCaptcha directly, relying on its
     * own tvCode check.
     */
    @OnClick({R.id.button_reg_confirm, R.id.tvCode, R.id.iv_reg, R.id.image_reg_pass_del, R.id.image_reg_pass_show})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_reg_confirm:
                if (validateInput()) {
                    register();
                }
                break;
            case R.id.iv_reg:
                loadCaptcha();
                break;
            case R.id.tvCode:
                if (tvCode.isSelected()) {
                    loadCaptcha();
                }
                break;
            case R.id.image_reg_pass_del:
                editTextRegPassword.setText("");
                break;
            case R.id.image_reg_pass_show:
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    // Switching between the visible and hidden password variants of the input type
                    // shows or masks the text without clearing it.
                    editTextRegPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageRegPassShow.setImageResource(R.mipmap.dl_icon_xsl);
                } else {
                    editTextRegPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imageRegPassShow.setImageResource(R.mipmap.dl_icon_xs);
                }
                editTextRegPassword.postInvalidate();
                // Puts the caret back at the end of the text after the input type change.
                editTextRegPassword.setSelection(editTextRegPassword.getText().length());
                break;
        }
    }

    /**
     * Checks in order: phone non-empty, phone format, password 6–20 characters, habit non-empty,
     * code non-empty, stopping at the first failure with a toast. Example: "abc12" (5 characters)
     * fails the length check, "abc123" passes. Each passing step also stores its value in a field
     * that register reads.
     */
    public boolean validateInput() {
        phone = editTextRegTel.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return false;
        }
        // Format is checked on the raw text; unlike loadCaptcha, phone is not trimmed here.
        if(!PhoneUtils.isPhoneNumber(editTextRegTel.getText().toString())){
            showToast("请输入正确的手机号码");
            return  false;
        }
        password = editTextRegPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return false;
        }
        if (password.length() < 6 || password.length() > 20) {
            showToast("密码长度应为6~20位");
            return false;
        }
        habit=mEtHabit.getText().toString();
        if(TextUtils.isEmpty(habit)){
            showToast("请输入最爱的运动");
            return false;
        }
        code=etReg.getText().toString();
        if(TextUtils.isEmpty(code)){
            showToast("验证码不能为空");
            return  false;
        }
        return true;
    }
}
