/*
 * A screen that edits one text property of the user, either the nickname or the signature, and
 * returns the new value to the screen that opened it. start launches it for a result and passes
 * three extras: the current value, a display label, and the key naming the property. initData
 * copies these extras into the title, the input box and nameKey. The save button sends a JSON body
 * with that key to the user service. On success the new text and the key are returned under
 * RESULT_CODE_EDITED and the page closes.
 */
package com.melsaren.secondoffice.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.mode.LoginSuccessInfo;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.util.UserPreferences;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 编辑用户信息页面：昵称，个性签名
 */

public class EditUserInfoActivity extends BaseActivity {
    /**
     * Passed to startActivityForResult by start; the caller's onActivityResult sees 0xA3 (163) as
     * the request code.
     */
    private static final int REQUEST_CODE_EDIT = 0xA3;
    /**
     * Set only after the server accepts the change; closing with back sends no result, so the
     * caller gets Activity.RESULT_CANCELED.
     */
    private static final int RESULT_CODE_EDITED = 0xA4;

    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.edFun)
    EditText edFun;
    /**
     * Starts empty so that a save with no key from the intent is refused in saveChanges and never
     * sent.
     */
    private String nameKey = "";

    private void saveChanges() {
        // The text is trimmed, so input of only spaces counts as empty and shows the "must not be
        // empty" message, formatted with the name1 label.
        final String content = edFun.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.edit_user_info_not_null, getIntent().getStringExtra("name1")));
            return;
        }
        if (nameKey.equals("")) {
            showToast("上传失败");
            return;
        }
        showLoading("修改中...");
        final JSONObject jsonObject = new JSONObject();
        try {
            //设置jsonobject
            if (nameKey.equals("name")) {
                jsonObject.put("name", content);
            } else {
                jsonObject.put("desc", content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request runs on the IO scheduler and its callbacks are observed on the main thread,
        // which lets them dismiss the dialog, show toasts and close the page.
        BaseRequest.getInstance(
                this
        ).getApiService(ApiUrls.USER_URL)
                .updateUserInfo(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        dismissLoading();
                        // Only a signature edit is saved locally and broadcast as a
                        // LoginSuccessInfo event; a nickname edit reaches the caller only through
                        // the result intent.
                        if (nameKey.equals("desc")) {
                            UserPreferences.setUserDesc(content, EditUserInfoActivity.this);
                            EventBus.getDefault().post(new LoginSuccessInfo(true));
                        }
                        showToast("修改成功");
                        Intent intent = new Intent();
                        intent.putExtra("nameEdit", content);
                        // The key is read again from the launching intent, so the caller gets back
                        // the same key it passed to start.
                        intent.putExtra("nameKey", getIntent().getStringExtra("nameKey"));
                        setResult(RESULT_CODE_EDITED, intent);
                        closePage();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        // On failure only the loading dialog is dismissed; the page stays open
                        // with the text still entered, so the user can retry.
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoading();
                    }
                });
    }

    /**
     * context must be an Activity because the screen is launched for a result; name is the current
     * value, name1 the label, and nameKey the property being edited.
     */
    public static void start(Activity context, String name, String name1, String nameKey) {
        Intent starter = new Intent();
        starter.putExtra("name", name);
        starter.putExtra("name1", name1);
        starter.putExtra("nameKey", nameKey);
        starter.setClass(context, EditUserInfoActivity.class);
        context.startActivityForResult(starter, REQUEST_CODE_EDIT);
    }

    private void initData() {
        Intent starter = getIntent();
        if (starter != null) {
            // The title string is formatted with the label, and the input is pre-filled with the
            // current value, so an unchanged save sends that same value again.
            titleText.setText(getString(R.string.my_user_info_edit_title, starter.getStringExtra("name1")));
            edFun.setText(starter.getStringExtra("name"));
            nameKey = starter.getStringExtra("nameKey");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        setContentView(R.layout.activity_edit_user_info);
        // Binding must happen before initData, which writes to titleText and edFun.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * A single handler serves both bound ids and branches on the clicked view's id.
     */
    @OnClick({R.id.back, R.id.tvBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                closePage();
                break;
            case R.id.tvBtn:
                saveChanges();
                break;
        }
    }
}
