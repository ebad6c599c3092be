/*
 * Shows one set's title and its analysis options. onCreate reads the extras, and loadDetails
 * fetches the set's details and keeps them in a field for later taps. onClick handles the back
 * button, toggles the analysis panel, opens the materials folder page and plays the answer video.
 * playVideo checks login, the VIP limit and the fetched details in that order before choosing how
 * to open the video.
 */
package com.melsaren.secondoffice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.base.BaseWebActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.model.ComprehensiveDetails;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.util.DialogUtils2;
import com.melsaren.secondoffice.util.LoginHelper;
import com.melsaren.secondoffice.util.UserPreferences;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 一套考点视频的详情：题目、解析（视频解析、素材文件夹）。extras "title","type","num","totalNum"
 */
public class ZjlxdetailActivity extends BaseActivity {
    TextView titleText;
    TextView tvTitleDetail;
    TextView tvClick;
    RelativeLayout rlAnaly;
    /**
     * Set number from the extras, 1 if missing; it is sent in the request and compared against the
     * free-set limit.
     */
    private int num;
    /**
     * Only used as the format argument of the VIP message.
     */
    private int totalNum;
    /**
     * Null until the request succeeds, so a video tap before then, or after a failed load, ends in
     * the failure toast.
     */
    private ComprehensiveDetails details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjlxdetail);
        ButterKnife.bind(this);
        titleText.setText(getIntent().getStringExtra("title"));
        num = getIntent().getIntExtra("num", 1);
        totalNum = getIntent().getIntExtra("totalNum", 0);
        loadDetails(getIntent().getIntExtra("type", 0));
    }

    private void loadDetails(int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", "4");
        params.put("num", String.valueOf(num));
        params.put("type", String.valueOf(type));
        // A stored level of 12 sends software type "1"; any other level sends "3".
        params.put("softwareType", UserPreferences.getLevel2(this) == 12 ? "1" : "3");
        BaseRequest.getInstance(this).getApiService(ApiUrls.EXAM_URL)
                .getComprehensiveDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ComprehensiveDetails>(this) {
                    @Override
                    public void onSuccess(BaseResponse<ComprehensiveDetails> t) {
                        details = t.getData();
                        // A null payload leaves the title as it was and details null.
                        if (details != null) {
                            tvTitleDetail.setText(details.getTitle());
                        }
                    }

                    @Override
                    public void onCodeError(String info) {
                        // Server errors and transport failures both show the same fixed message,
                        // not the server's text.
                        showToast("网络异常");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast("网络异常");
                    }
                });
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                exitApp();
                break;
            case R.id.tv_click:
                // Each tap flips the analysis panel between visible and gone.
                rlAnaly.setVisibility(rlAnaly.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.rl_wenjianjia:
                Bundle bundle = new Bundle();
                // The address comes from stored preferences, not from the fetched details.
                bundle.putString("url", UserPreferences.getFilesDownUrl(this));
                bundle.putString("title", "素材文件夹");
                openActivity(BaseWebActivity.class, bundle);
                break;
            case R.id.tv_video_answer:
                playVideo();
                break;
        }
    }

    /**
     * Same gates as FreeVideoCourseActivity: login first; without VIP only sets 1 and 2 play.
     */
    private void playVideo() {
        if (!UserPreferences.getLoginState(this)) {
            LoginHelper.showLoginDialog(this, null);
        } else if (!UserPreferences.hasVip(this) && num > 2) {
            showToast(getString(UserPreferences.getLevel2(this) == 12 ? R.string.vip_desc : R.string.vip_desc2, totalNum));
        } else if (details == null || TextUtils.isEmpty(details.getVideoUrl())) {
            showToast("获取失败");
        } else if (details.getNativeType() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "视频解析");
            bundle.putString("url", details.getVideoUrl());
            openActivity(PlayActivity.class, bundle);
        } else if (details.getNativeType() == 2) {
            DialogUtils2.openUrl(this, details.getVideoUrl());
        } else {
            showToast("获取失败");
        }
    }
}
