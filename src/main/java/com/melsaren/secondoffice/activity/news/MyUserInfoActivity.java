/*
 * Shows the user's avatar, name, sex and description, and lets the user change them. onCreate
 * inflates and binds the layout, then starts an upload-token request and a user-record request
 * that do not wait for each other. Changing the avatar goes through several steps: click,
 * storage-permission check, image picker, onActivityResult, upload with the stored token, then
 * updateUserInfo with the returned URL. Changing sex goes from the dialog straight to
 * updateUserInfo. Edits of name and description come back through onActivityResult, which only
 * updates the labels.
 */
package com.melsaren.secondoffice.activity.news;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.mode.LoginSuccessInfo;
import com.melsaren.secondoffice.model.QiNiuToken;
import com.melsaren.secondoffice.model.UserInfo;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.util.HtmlUtils;
import com.melsaren.secondoffice.util.ImageLoader;
import com.melsaren.secondoffice.util.JsonUtils;
import com.melsaren.secondoffice.util.Md5Utils;
import com.melsaren.secondoffice.util.PermissionHelper;
import com.melsaren.secondoffice.util.QiniuUploader;
import com.melsaren.secondoffice.util.UriUtils;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.view.SexDialog;
import com.qiniu.android.http.ResponseInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyUserInfoActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then, so no code
     * may touch them earlier.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvUserInfoFun2)
    TextView tvUserInfoFun2;
    @BindView(R.id.tvUserInfoFun3)
    TextView tvUserInfoFun3;
    @BindView(R.id.tvUserInfoFun5)
    TextView tvUserInfoFun5;
    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    /**
     * Created in initViews; onDestroy dismisses, cancels and nulls it.
     */
    private SexDialog sexDialog;

    /**
     * The picker and edit codes tell the results apart in onActivityResult.
     * REQUEST_CODE_PERMISSION tags the storage permission request.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 161;
    private static final int REQUEST_CODE_PERMISSION = 162;
    private static final int REQUEST_CODE_EDIT = 163;

    /**
     * Filled asynchronously by loadQiniuToken. While it still equals its initial empty value, a
     * picked image is not uploaded and a failure toast is shown instead.
     */
    private String qiniuToken = "";
    private PermissionHelper permissionHelper;

    /**
     * 检查权限并打开相册
     */
    private void checkPermissionAndPick() {
        // When read access is missing, the request goes out and this method returns. The picker
        // opens only after onRequestPermissionsResult reports a grant and calls this method again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE }, REQUEST_CODE_PERMISSION);
        } else {
            openImagePicker();
        }
    }

    private void openImagePicker() {
        // ACTION_PICK on the external images collection with an image MIME filter lets the user
        // choose a stored picture. Its URI comes back in onActivityResult under
        // REQUEST_CODE_PICK_IMAGE.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, REQUEST_CODE_PICK_IMAGE);
    }

    private void initViews() {
        title.setText(getString(R.string.my_user_info_title));
        sexDialog = new SexDialog(this);
        // Type 2 sends the value as "sex"; the dialog reports the chosen name and its code, and
        // the code is what the server stores.
        sexDialog.setListener((name, value) -> updateUserInfo(2, String.valueOf(value)));
        // 通过权限帮助类初始化权限处理
        permissionHelper = new PermissionHelper(this);
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
            }
        });
    }
    /**
     * 修改用户信息
     */
    private void updateUserInfo(final int type, final String value) {
        // Each of the three callbacks below hides this indicator again.
        showLoading("修改中...");
        JSONObject jsonObject = new JSONObject();
        try {
            // Type 1 sends the value under "pic" and any other type sends it under "sex". The same
            // type check picks the success branch below.
            if (type == 1) {
                jsonObject.put("pic", value);
            } else {
                jsonObject.put("sex", value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request runs on the io scheduler and its callbacks on the main thread, which the
        // view updates in onSuccess require.
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.USER_URL)
                .updateUserInfo(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        hideLoading();
                        showToast("修改成功");
                        // For an avatar, the uploaded URL is shown and saved to preferences. A
                        // LoginSuccessInfo event is then posted for subscribers on the default
                        // EventBus.
                        if (type == 1) {
                            ImageLoader.loadImageFromPathOrUrl(MyUserInfoActivity.this, value, ivIcon);
                            UserPreferences.setUserImg(value, MyUserInfoActivity.this);
                            EventBus.getDefault().post(new LoginSuccessInfo(true));
                        } else {
                            // Code "1" shows 男 and any other code shows 女, matching how
                            // loadUserInfo reads getSex().
                            tvUserInfoFun3.setText(value.equals("1") ? "男" : "女");
                            sexDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) throws Exception {
                        hideLoading();
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        hideLoading();
                    }
                });
    }

    private void uploadAvatar(String path) {
        // The object key is "picHead/" plus the MD5 hex of the current time formatted down to
        // milliseconds, plus ".jpg". Uploads made at different milliseconds therefore get
        // different keys.
        String key = String.format("%s/%s.jpg", "picHead", Md5Utils.md5Hex(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS",Locale.CHINA).format(new Date())));
        QiniuUploader qiniuUploader = new QiniuUploader();
        // On success the reported URL is saved to the profile as a type 1 update. On failure only
        // a toast appears.
        qiniuUploader.upload(path, key, qiniuToken, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                updateUserInfo(1, url);
            }

            @Override
            public void onFailure(ResponseInfo info) {
                showToast("上传失败");
            }
        });
    }

    /**
     *  加载七牛token
     */
    public void loadQiniuToken() {
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.QINIU_URL)
                .getQiNiuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QiNiuToken>(this) {
                    @Override
                    public void onSuccess(BaseResponse<QiNiuToken> response) {
                        // The token is stored after passing through HtmlUtils.unescape. Both
                        // failure callbacks leave qiniuToken unchanged, which keeps avatar uploads
                        // blocked when no token has ever arrived.
                        qiniuToken = HtmlUtils.unescape(response.getData().getToken());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) throws Exception {

                    }

                    @Override
                    public void onCodeError(String errorMsg) {

                    }
                });
    }

    /**
     *  加载用户信息
     */
    public void loadUserInfo() {
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.USER_URL)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(this) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> response) {
                        // 保存用户信息
                        UserPreferences.setUser(JsonUtils.toJson(response.getData()), MyUserInfoActivity.this);
                        ImageLoader.loadHeadImage(MyUserInfoActivity.this, response.getData().getPic(), ivIcon);
                        tvUserInfoFun2.setText(response.getData().getName());
                        // Sex code 1 shows 男 and every other value shows 女; updateUserInfo sends
                        // the same code.
                        if (response.getData().getSex() == 1) {
                            tvUserInfoFun3.setText("男");
                        } else {
                            tvUserInfoFun3.setText("女");
                        }
                        tvUserInfoFun5.setText(response.getData().getDesc());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) throws Exception {

                    }

                    @Override
                    public void onCodeError(String errorMsg) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // permissionHelper sees every result first, whatever the request code, before the picker
        // and edit cases are checked.
        permissionHelper.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            // A null Intent means the picker returned nothing, as when the user backs out.
            // Otherwise UriUtils resolves a file path from the returned URI.
            if (data != null) {
                String path = UriUtils.getFilePathFromUri(this, data.getData());
                if (qiniuToken.equals("")) {
                    showToast("上传失败");
                } else {
                    uploadAvatar(path);
                }
            }
        } else if (requestCode == REQUEST_CODE_EDIT) {
            // "nameKey" says which field was edited. A match with my_user_info_name_key updates
            // the name label; any other value, null included, updates the description label. No
            // server call is made here.
            if (data == null) return;
            if (Objects.equals(data.getStringExtra("nameKey"), getString(R.string.my_user_info_name_key))) {
                tvUserInfoFun2.setText(data.getStringExtra("nameEdit"));
            } else {
                tvUserInfoFun5.setText(data.getStringExtra("nameEdit"));
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        // setContentView must come before ButterKnife.bind, and both must come before initViews
        // and loadUserInfo, which write to bound views.
        setContentView(R.layout.activity_my_user_info);
        ButterKnife.bind(this);
        // The token request starts first, giving it the most time to finish before the user picks
        // an avatar.
        loadQiniuToken();
        initViews();
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog before the activity goes away avoids a leaked-window error;
        // nulling the field drops the reference.
        if(sexDialog != null){
            sexDialog.dismiss();
            sexDialog.cancel();
            sexDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. On a grant the check is rerun, and this time it
        // reaches openImagePicker.
        if (grantResults != null && grantResults.length != 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermissionAndPick();
        }
    }

    @OnClick({R.id.back, R.id.llMyUserFun1, R.id.llMyUserFun2, R.id.llMyUserFun3, R.id.llMyUserFun5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                closePage();
                break;
            case R.id.llMyUserFun1:
                // Below API 23 permissions are granted at install, so the picker check runs
                // directly. From API 23 on, the helper is asked first, and it requests the
                // permission when it reports none.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    checkPermissionAndPick();
                } else if (permissionHelper.hasPermission()) {
                    checkPermissionAndPick();
                } else {
                    permissionHelper.requestPermission();
                }
                break;
            case R.id.llMyUserFun2:
                // The current label text is passed as the starting value, together with the title
                // and the key that onActivityResult later uses to choose which label to update.
                EditUserInfoActivity.start(this, tvUserInfoFun2.getText().toString(), getString(R.string.my_user_info_fun2), getString(R.string.my_user_info_name_key));
                break;
            case R.id.llMyUserFun3:

                // The dialog's listener, set in initViews, sends the chosen code through
                // updateUserInfo as type 2.
                sexDialog.show();
                break;
            case R.id.llMyUserFun5:
                EditUserInfoActivity.start(this, tvUserInfoFun5.getText().toString(), getString(R.string.my_user_info_fun5), getString(R.string.my_user_info_desc_key));
                break;
        }
    }

}
