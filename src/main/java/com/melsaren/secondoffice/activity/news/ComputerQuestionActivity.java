/*
 * Shows two computer question banks, each with a download link, a code and a tutorial video, plus
 * a course price and a purchase path. onCreate binds the views, hides the pay row when the feature
 * is closed or the user is already VIP for the current level, and then calls loadData. loadData
 * sends two independent requests. One gets the bank list and falls back to the stored list on
 * error. The other only fills the price labels. startPay fetches the product again to open
 * PayDialog, and a PaySuccess event posted to the main thread hides the pay row once payment
 * succeeds.
 */
package com.melsaren.secondoffice.activity.news;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.PlayActivity;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.mode.ComputerV2;
import com.melsaren.secondoffice.mode.PaySuccess;
import com.melsaren.secondoffice.mode.Product;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.LoginHelper;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.view.LoadingDialog;
import com.melsaren.secondoffice.view.PayDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;

public class ComputerQuestionActivity extends BaseActivity {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_discountPrice)
    TextView tvDiscountPrice;
    @BindView(R.id.tvComputerFun2)
    TextView tvComputerFun2;
    @BindView(R.id.tvComputerFun4)
    TextView tvComputerFun4;
    @BindView(R.id.tv360Code)
    TextView tv360Code;
    @BindView(R.id.tvBaiDuCode)
    TextView tvBaiDuCode;
    @BindView(R.id.llPay)
    LinearLayout llPay;

    /**
     * Sent as "type" in both product requests, so the price shown comes from the same product
     * query that checkout uses.
     */
    private final static int PRODUCT_TYPE = 7;
    /**
     * Passed as the message for every loading dialog shown here.
     */
    private String placeholder = "";

    private String linkBaiDu;
    private String link360;
    private LoadingDialog waitDialog;
    private PayDialog payDialog;

    /**
     * Shared by all three list callbacks. Each one clears the list first, so results from repeated
     * loads never pile up.
     */
    private List<ComputerV2> computerList = new ArrayList<>();
    /**
     * Both stay null until fillViews gets at least two entries. The video click handlers check for
     * that.
     */
    private ComputerV2 firstComputer; //第一个电脑题库
    private ComputerV2 secondComputer; //第二个电脑题库

    /**
     * Starts the bank-list request and the price request one after the other. Neither waits for
     * the other, so their callbacks can arrive in either order.
     */
    private void loadData() {
        showLoadingDialogWithMessage(placeholder);
        // Requests the bank list with the argument "1".
        BaseRequest.getInstance(this).getApiService(ApiUrls.PUBLIC_URL).getComputerV2("1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ComputerV2>>(this) {
                    // On a server error code, the screen falls back to the list stored in
                    // UserPreferences. If that list is empty, the views keep their layout text.
                    @Override
                    public void onCodeError(String s) {
                        dismissLoadingDialog();
                        computerList.clear();
                        List<ComputerV2> computerV2List = UserPreferences.getComputerV2List(ComputerQuestionActivity.this);
                        if (computerV2List.size() > 0) {
                            computerList.addAll(computerV2List);
                            fillViews();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoadingDialog();
                        computerList.clear();
                        List<ComputerV2> computerV2List = UserPreferences.getComputerV2List(ComputerQuestionActivity.this);
                        if (computerV2List.size() > 0) {
                            computerList.addAll(computerV2List);
                            fillViews();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ComputerV2>> response) {
                        dismissLoadingDialog();
                        computerList.clear();
                        // When the data is null or empty, nothing is stored, the list stays
                        // cleared and the views are left unchanged.
                        if (response.getData() != null && response.getData().size() > 0) {
                            Gson gson = new Gson();
                            // The list is stored as JSON through setComputerDescText before the
                            // views are filled.
                            String descText = gson.toJson(response.getData());
                            UserPreferences.setComputerDescText(ComputerQuestionActivity.this, descText);
                            computerList.addAll(response.getData());
                            fillViews();
                        }
                    }
                });
        // The price request is independent of the list. Its errors are ignored, so the price
        // labels keep their layout text.
        HashMap<String, Object> params = new HashMap<>();
        params.put("applyType", 5);
        params.put("softwareType", CommonUtils.getSourceType());
        params.put("type", PRODUCT_TYPE);
        BaseRequest.getInstance(this).getApiService(ApiUrls.PRODUCT_QUERY_URL).getProductByType(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Product>(this) {
                    @Override
                    public void onSuccess(BaseResponse<Product> response) {
                        if (response.getData() != null) {
                            // getSum fills the discount label and getPrice fills the
                            // struck-through original price, each through its format string.
                            tvDiscountPrice.setText(getResources().getString(R.string.computer_28_00, response.getData().getSum()));
                            tvPrice.setText(getResources().getString(R.string.computer_50_00, response.getData().getPrice()));
                        }
                    }

                    @Override
                    public void onCodeError(String codeMsg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });

    }
    /**
     * Requires login. A logged-out user gets the login dialog instead of a request.
     */
    private void startPay() {
        if (UserPreferences.getLoginState(this)) {
            showLoadingDialogWithMessage(placeholder);
            HashMap<String, Object> params = new HashMap<>();
            params.put("applyType", 5);
            params.put("softwareType", CommonUtils.getSourceType());
            params.put("type", PRODUCT_TYPE);
            // The product is fetched again at pay time, so the dialog gets the current id and sum
            // rather than the values shown earlier.
            BaseRequest.getInstance(this).getApiService(ApiUrls.PRODUCT_QUERY_URL).getProductByType(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<Product>(this) {
                        @Override
                        public void onSuccess(BaseResponse<Product> response) {
                            dismissLoadingDialog();
                            if (response.getData() != null) {
                                // Creating and showing the dialog is posted to the UI thread.
                                runOnUiThread(() -> {
                                    // PayDialog receives "1", an empty string, the product id and
                                    // the sum.
                                    payDialog = new PayDialog(ComputerQuestionActivity.this, "1", "",
                                            response.getData().getId(), response.getData().getSum());
                                    payDialog.setListener(new DialogCallbackAdapter(ComputerQuestionActivity.this));
                                    payDialog.show();
                                });
                            }
                        }

                        @Override
                        public void onCodeError(String codeMsg) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) throws Exception {
                            dismissLoadingDialog();
                        }
                    });
        } else {
            LoginHelper.showLoginDialog(this, waitDialog);
        }
    }

    //填充控件
    private void fillViews() {
        //电脑题库数据
        if (computerList == null || computerList.size() == 0) {
            // An empty or null list leaves every label untouched.
            return;
        }
        // Only entries 0 and 1 are used. With three entries the third is ignored, and with one
        // entry nothing is set and both references stay null.
        if (computerList.size() >= 2) {
            firstComputer = computerList.get(0);
            secondComputer = computerList.get(1);
            tvComputerFun2.setText(getResources().getString(R.string.computer_baidu_fun2, firstComputer.getDownloadUrl()));
            tv360Code.setText(getResources().getString(R.string.computer_baidu_fun13, firstComputer.getCode()));

            tvComputerFun4.setText(getResources().getString(R.string.computer_baidu_fun2, secondComputer.getDownloadUrl()));
            tvBaiDuCode.setText(getResources().getString(R.string.computer_baidu_fun3, secondComputer.getCode()));
            link360 = firstComputer.getDownloadUrl();
            linkBaiDu = secondComputer.getDownloadUrl();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_computer_question);
        setStatusBarTransparent(this);
        ButterKnife.bind(this);
        // The bitwise OR keeps anti-aliasing while adding the strike-through line across the
        // original price.
        tvPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间长删除线
        boolean b = UserPreferences.getIsOpenComputer(this);
        // The pay row is hidden when the computer feature is off, or when isComputerVip is true
        // for the user's getLevel2 level.
        if (!b || UserPreferences.isComputerVip(this, UserPreferences.getLevel2(this))) {
            llPay.setVisibility(View.GONE);
        }
        loadData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccess paySuccess) {
        dismissLoadingDialog();
        // Only an isSuccss value of 1 hides the pay row and closes the dialog. Any other value
        // just dismisses the loading dialog.
        if (paySuccess.getIsSuccss() == 1) {
            llPay.setVisibility(View.GONE);
            if (payDialog != null) {
                payDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any open dialogs as the activity is destroyed, so they don't outlive its window.
        super.onDestroy();
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
            payDialog.cancel();
        }
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog.cancel();
            waitDialog.cancel();
        }
    }

    /**
     * btn_pay and llPay share the same case and both lead to startPay.
     */
    @OnClick({R.id.back, R.id.tv_video1, R.id.tvCopyLinkBaiDu, R.id.tvCopyLink360, R.id.btn_pay, R.id.tv_video2, R.id.llPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                exitApp();
                break;
            case R.id.tv_video1:
                // The null check means a tap before the list loads, or when it has fewer than two
                // entries, does nothing.
                if (firstComputer != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "下载教程");
                    bundle.putString("url", firstComputer.getVideoUrl());
                    startActivityWithBundle(PlayActivity.class, bundle);
                }
                break;
            case R.id.tv_video2:
                if (secondComputer != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "下载教程");
                    bundle.putString("url", secondComputer.getVideoUrl());
                    startActivityWithBundle(PlayActivity.class, bundle);
                }
                break;
            case R.id.tvCopyLinkBaiDu:
                // The stored link string is copied to the clipboard and a success toast is shown.
                CommonUtils.copyToClipboard(linkBaiDu, this);
                showToast(getResources().getString(R.string.copy_success));
                break;
            case R.id.tvCopyLink360:
                CommonUtils.copyToClipboard(link360, this);
                showToast(getResources().getString(R.string.copy_success));
                break;
            case R.id.btn_pay:
            case R.id.llPay:
                startPay();
                break;
        }
    }
}
