/*
 * Fetches a study group entry from the public API and lets the user join it. When the screen
 * opens, loadGroupInfo shows a loading dialog, then requests the entry with arguments -1 and 5. On
 * success it stores the entry in groupInfo, shows its code image, and labels the tappable text as
 * a QQ or WeChat group. Tapping that text reads groupInfo. Type 1 opens the QQ group link built
 * from the entry's key. Any other type copies the WeChat id to the clipboard and launches WeChat.
 * Until a usable response arrives, groupInfo stays null and taps do nothing.
 */
package com.melsaren.secondoffice.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.mode.StudyWeChatrOrQQ;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.ImageLoader;
import com.melsaren.secondoffice.util.StatusBarUtils;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class AddQQGroupActivity extends BaseActivity {

    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    /**
     * Holds the last successful response. It is written only in onSuccess and read by the click
     * handlers.
     */
    private StudyWeChatrOrQQ groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qqgroup);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this);

        // Starts the request immediately. Views are already bound, so the callbacks can update
        // them.
        loadGroupInfo();
    }

    /**
     * Copies the id before launching WeChat, so the clipboard keeps the id even when the launch
     * fails.
     */
    private void copyWeChatAndOpen() {
        // A null or empty id stops here with a toast, before anything is copied.
        if (groupInfo.getQqstr() == null || TextUtils.isEmpty(groupInfo.getQqstr())) {
            Toast.makeText(this, "获取微信号错误，请联系客服", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            CommonUtils.copyToClipboard(groupInfo.getQqstr(), this);
            Toast.makeText(this, "微信号已复制，微信搜索粘贴即可！", Toast.LENGTH_LONG).show();
            // Builds an explicit launcher intent for WeChat's main UI. NEW_TASK starts it in its
            // own task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadGroupInfo() {
        // The dialog is dismissed in every callback below, so each result path closes it.
        showLoadingDialogWithMessage("");
        /**
         * 设置接口请求
         */
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.PUBLIC_URL)
                .getStudyWeChatOrQq(-1, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<StudyWeChatrOrQQ>(this) {
                    // Network failure only closes the dialog. groupInfo is left unchanged and no
                    // message is shown.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        AddQQGroupActivity.this.dismissLoadingDialog();
                    }

                    // A server error code is handled the same way as a failure: the dialog closes
                    // silently.
                    @Override
                    public void onCodeError(String message) {
                        AddQQGroupActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<StudyWeChatrOrQQ> response) {
                        AddQQGroupActivity.this.dismissLoadingDialog();
                        // The entry is accepted only when it has a non-empty code image url.
                        // Otherwise groupInfo stays as it was and nothing is displayed.
                        if (response.getData() != null && response.getData().getCodeUrl() != null && !TextUtils.isEmpty(response.getData().getCodeUrl())) {
                            groupInfo = response.getData();
                            ImageLoader.loadImageFromPathOrUrl(AddQQGroupActivity.this, response.getData().getCodeUrl(), ivIcon);
                            // Type 1 selects the QQ label. Every other value is labelled as
                            // WeChat, matching the branch in onViewClicked.
                            if (response.getData().getType() == 1) {
                                tvTypeName.setText(AddQQGroupActivity.this.getResources().getString(R.string.qq_study));
                            } else {
                                tvTypeName.setText(AddQQGroupActivity.this.getResources().getString(R.string.we_chart_study));
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.tvTypeName)
    public void onViewClicked() {
        // Ignores taps until a valid response has been stored.
        if (groupInfo != null) {
            if (groupInfo.getType() == 1) {
                openQqGroup(groupInfo.getQqKey());
            } else {
                copyWeChatAndOpen();
            }
        }
    }

    public void openQqGroup(String key) {
        Intent intent = new Intent();
        // The key is appended unencoded to the end of an already URL-encoded qm.qq.com link
        // carried in the url parameter.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        // Any exception from startActivity, such as no app handling the scheme, is turned into a
        // toast.
        try {
            startActivity(intent);
        } catch (Exception e) {
            showToast("未安装手Q或安装的版本不支持");
        }
    }
}
