/*
 * Collects feedback text and posts it to the server. onViewClicked checks the trimmed text first;
 * then submitFeedback shows a loading dialog, sends a JSON body through BaseRequest and handles
 * the reply on the main thread. Every outcome hides the loading dialog, and only success shows the
 * server's message and closes the page.
 */
package com.melsaren.secondoffice.activity;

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
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;

import rx.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;
import rx.android.schedulers.AndroidSchedulers;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.feedback_ed)
    EditText feedbackEd;




    /**
     * Builds a body holding the trimmed feedback and a fixed title; a JSONException is only
     * logged, which leaves whatever fields were already put.
     */
    private void submitFeedback() {
        showLoading("提交中...");
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("feedback", feedbackEd.getText().toString().trim());
            paramsObj.put("title", "计算机二级");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String paramsStr = paramsObj.toString();
        // The request runs on an io thread and the callbacks run on the main thread, since the
        // callbacks touch dialogs and the page.
        BaseRequest.getInstance(this).getApiService(ApiUrls.PUBLIC_URL)
                .postFeedback(BaseRequest.toJson(paramsStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    // On a server error code or a network failure the page stays open with the
                    // text kept, so the user can try again.
                    @Override
                    public void onCodeError(String msg) {
                        FeedbackActivity.this.hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        FeedbackActivity.this.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        FeedbackActivity.this.hideLoading();
                        FeedbackActivity.this.showToast(response.getInfo());
                        FeedbackActivity.this.closePage();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        title.setText(getString(R.string.feedback));
    }

    @OnClick({R.id.back, R.id.feedback_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                closePage();
                break;
            case R.id.feedback_submit:
                // Whitespace-only input, such as three spaces, trims to empty and is rejected with
                // a toast before any request is made.
                if (TextUtils.isEmpty(feedbackEd.getText().toString().trim())) {
                    showToast(getString(R.string.feedback_not_length));
                    return;
                }
                submitFeedback();
                break;
        }
    }
}
