/*
 * Screen of exam-preparation links whose buttons open either a fixed page in an external browser
 * or a link fetched from the server. onCreate binds views and adjusts the header for level 5;
 * onViewClicked routes each button by the saved level to openBrowser or requestLinkAndOpen.
 * requestLinkAndOpen shows a loading dialog, asks the API for the link with the given id, and on
 * success passes its title and url to BaseWebActivity; every callback closes the dialog first.
 */
package com.melsaren.secondoffice.activity.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.base.BaseWebActivity;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.util.StatusBarUtils;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.mode.LinkMode;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Map;
import java.util.Objects;

public class RequiredForTheExamActivity extends BaseActivity {

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvDesc11)
    TextView tvDesc11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_required_for_the_exam);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this);
        StatusBarUtils.setStatusBarDarkMode(this, false);

        // Only level 5 swaps the icon and texts; every other level keeps the layout's defaults.
        if (UserPreferences.getLevel2(this)==5) {
            ivIcon.setImageResource(R.mipmap.icon_visual);
            tvDesc.setText("Visual C++ 2010");
            tvDesc11.setText("Visual C++ 2010 下载及安装");
        }
    }

    /**
     * Button routing: at level 12 the first button opens a fixed page and the second fetches link
     * 5; at other levels they fetch links 15 and 16; the third always fetches link 6.
     */
    @OnClick({R.id.tvBtn1, R.id.tvBtn2, R.id.tvBtn3,R.id.rlBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                exitApp();
                break;
            case R.id.tvBtn1:
                if (UserPreferences.getLevel2(this)==12) {
                    openBrowser("https://www.bilibili.com/video/BV16M4y137UN/");
                } else {
                    requestLinkAndOpen(15);
                }
                break;
            case R.id.tvBtn2:
                if (UserPreferences.getLevel2(this)==12) {
                    requestLinkAndOpen(5);
                } else {
                    requestLinkAndOpen(16);
                }
                break;
            case R.id.tvBtn3:
                requestLinkAndOpen(6);
                break;
        }
    }

    /**
     * Sends a VIEW intent for the url through a chooser, showing a toast when no app can handle
     * it.
     */
    public void openBrowser(String downloadUrl) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(downloadUrl);
        intent.setData(contentUrl);

        // Below API 30 resolveActivity reliably tells whether a handler exists; from Android 11
        // package visibility can hide handlers, so the intent is launched directly instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {//版本比Android 11 低
            //通过resolveActivity()方法来检查是否存在应用程序来实现跳转
            if (intent.resolveActivity(getPackageManager()) != null) {//有跳转应用
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                Toast.makeText(this, "链接错误或无浏览器", Toast.LENGTH_SHORT).show();
            }
        } else {//Android 11及以上
            try {
                startActivity(Intent.createChooser(intent, "请选择浏览器"));

            } catch (IllegalStateException e) {
                Toast.makeText(this, "链接错误或无浏览器", Toast.LENGTH_SHORT).show();

            }
        }
    }

    private void requestLinkAndOpen(int num) {
        // The loading dialog opened here is closed in each of the three callbacks below.
        showLoadingDialogWithMessage("");
        BaseRequest.getInstance(this).getApiService(ApiUrls.CUSTOM_ROOT_URL).getLinkMode(String.valueOf(num), 5)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Map<String, LinkMode>>(RequiredForTheExamActivity.this) {

            @Override
            public void onCodeError(String dataError) {
                dismissLoadingDialog();
                showToast(getResources().getString(R.string.data_error_desc));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) throws Exception {
                dismissLoadingDialog();
                showToast(getResources().getString(R.string.data_error_desc));
            }

            @Override
            public void onSuccess(BaseResponse<Map<String, LinkMode>> response) {
                dismissLoadingDialog();
                // Null or empty data only closes the dialog, with no toast and no navigation.
                if (response.getData() != null && response.getData().size() > 0) {
                    Bundle bundle = new Bundle();
                    // The map is keyed by the id as a string, e.g. num 15 reads key "15"; if that
                    // key is missing, requireNonNull throws NullPointerException.
                    bundle.putString("title", Objects.requireNonNull(response.getData().get(String.valueOf(num))).getTitle());
                    bundle.putString("url", Objects.requireNonNull(response.getData().get(String.valueOf(num))).getUrl());
                    startActivityWithBundle(BaseWebActivity.class,bundle);
                }
            }
        });
    }


}
