/*
 * Static helpers that screens share for account state, links, counts and orders. Network calls go
 * through BaseRequest, run on the io scheduler and deliver to a BaseObserver on the main thread,
 * so the callbacks may touch views. refreshUserInfo and clearUserInfo keep UserPreferences and the
 * AppApplication copy of the user in step: the first writes every field from the server reply, the
 * second blanks the same fields. submitOrder reports failures, and the non-WeChat branch, through
 * a PaySuccess(404) EventBus event rather than through a return value.
 */
package com.melsaren.secondoffice.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.base.BaseWebActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.mode.PaySuccess;
import com.melsaren.secondoffice.model.UserInfo;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.view.TipToast;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 账号、链接与下单的工具方法
 */
public final class DialogUtils2 {

    /**
     * Private constructor, so the class cannot be instantiated; every member is static.
     */
    private DialogUtils2() {
    }

    /**
     * 重新获取用户信息并保存
     */
    public static void refreshUserInfo(Activity activity) {
        // USER_URL selects the user service; its reply carries the full UserInfo that the success
        // branch stores.
        BaseRequest.getInstance(activity).getApiService(ApiUrls.USER_URL).getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> t) {
                        // Each field goes to both stores: the preferences persist, while
                        // AppApplication keeps the in-memory object and its JSON. The JSON is
                        // serialized twice from the same data.
                        UserPreferences.setUserImg(t.getData().getPic(), activity);
                        UserPreferences.setUserName(t.getData().getName(), activity);
                        UserPreferences.setUser(JsonUtils.toJson(t.getData()), activity);
                        UserPreferences.setUserDesc(t.getData().getDesc(), activity);
                        AppApplication.getInstance().setUserInfo(t.getData());
                        AppApplication.getInstance().setUserJson(JsonUtils.toJson(t.getData()));
                    }

                    // Both error handlers are empty, so a failed refresh leaves the previously
                    // saved user as it was.
                    @Override
                    public void onCodeError(String info) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    /**
     * 清除本地保存的用户信息
     */
    public static void clearUserInfo(Activity activity) {
        // The login state is cleared first. Strings are blanked with empty text rather than
        // removed, while the in-memory user and its JSON become null, so readers of each store see
        // different empty values.
        UserPreferences.setLoginState(false, activity);
        UserPreferences.setUserName("", activity);
        UserPreferences.setUserImg("", activity);
        UserPreferences.setUser("", activity);
        UserPreferences.setUserDesc("", activity);
        AppApplication.getInstance().setUserInfo(null);
        AppApplication.getInstance().setUserJson(null);
    }

    /**
     * 关闭页面上的加载框；可在非主线程调用
     */
    public static void dismissDialog(Context context) {
        // Only a BaseActivity owns the loading dialog; any other context is ignored. runOnUiThread
        // posts the dismissal to the main thread, or runs it at once when already on that thread.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.runOnUiThread(activity::dismissLoadingDialog);
        }
    }

    /**
     * 大于9999的数字以“万”为单位，如 12345 → 1.2万
     */
    public static String formatCount(int count) {
        // Always divides by 10000 and keeps one decimal, whatever the size: 12345 gives 1.2万 and
        // 5000 gives 0.5万. Locale.CHINA keeps the decimal separator a dot.
        return String.format(Locale.CHINA, "%.1f万", count / 10000.0);
    }

    /**
     * 用浏览器打开链接
     */
    public static void openUrl(Context context, String url) {
        // ACTION_VIEW with the parsed URI lets the system pick a handling app; if no app matches,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 记录一次链接点击（学习人数）
     */
    public static void recordLinkClick(Activity activity, int id) {
        // Fire-and-forget: the CUSTOM_URL service records the id, and all three callbacks are
        // empty, so the caller gets neither a result nor an error.
        BaseRequest.getInstance(activity).getApiService(ApiUrls.CUSTOM_URL).updateExposureById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                    }

                    @Override
                    public void onCodeError(String info) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    /**
     * isNative 为1时在应用内打开，否则用浏览器打开
     */
    public static void openLink(int isNative, Activity activity, String url) {
        // Only 1 opens BaseWebActivity with the url and an empty title extra; every other value, 0
        // and negatives included, goes to openUrl and the browser.
        if (isNative == 1) {
            Intent intent = new Intent(activity, BaseWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "");
            activity.startActivity(intent);
        } else {
            openUrl(activity, url);
        }
    }

    /**
     * 免费直播：未预约时预约，预约成功后更新状态
     */
    public static void handleLiveClick(int liveStatusCode, Activity activity, TextView liveState) {
        // Only status 0 sends a request; any other code returns without network traffic or view
        // changes.
        if (liveStatusCode != 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // The key is a non-null constant, so this put does not fail; the catch exists only
            // because JSONException is checked.
            object.put("applyType", 5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is wrapped by BaseRequest.toJson before it is posted; applyType 5 is the
        // only field sent.
        BaseRequest.getInstance(activity).getApiService(ApiUrls.BASE_URL).postAppointment(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        // Only the label passed in changes on success. A server error code is
                        // shown as a toast, while transport failures stay silent.
                        liveState.setText("已预约");
                    }

                    @Override
                    public void onCodeError(String info) {
                        TipToast.showText(activity, info).show();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    /**
     * 有效期文字，unit：1天 2月 其他年
     */
    public static String formatValidity(int unit, int deadline) {
        // Units other than 1 and 2, including 0, read as years; formatValidity(2, 6) returns
        // 有效期：6个月.
        return "有效期：" + deadline + (unit == 1 ? "天" : unit == 2 ? "个月" : "年");
    }

    public static void showPaySuccessDialog(Activity activity) {
        // The positive button has a null listener, so tapping it only closes the dialog.
        new AlertDialog.Builder(activity).setMessage("支付成功").setPositiveButton("确定", null).show();
    }

    /**
     * 提交订单，成功后调起支付；支付结果由 PaySuccess 事件告知
     */
    public static void submitOrder(Activity activity, String productType, String couponCode, String orderId,
                                   String userName, int sourceType, int payType) {
        // The JSON field names differ from the parameter names: sourceType is sent as productId,
        // couponCode as couponId and orderId as discountId.
        JSONObject object = new JSONObject();
        try {
            object.put("productType", productType);
            object.put("productId", sourceType);
            object.put("couponId", couponCode);
            object.put("discountId", orderId);
            object.put("userName", userName);
            object.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(activity).getApiService(ApiUrls.BASE_URL).postOrder(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        // payType 1 hands the returned data string to WeChatPay; every other pay
                        // type ends at once with a PaySuccess(404) event.
                        if (payType == 1) {
                            WeChatPay.startWeChatPay(activity, t.getData());
                        } else {
                            // 支付宝SDK不在本应用中
                            EventBus.getDefault().post(new PaySuccess(404));
                        }
                    }

                    @Override
                    public void onCodeError(String info) {
                        TipToast.showText(activity, info).show();
                        // Both failing paths, server error code and transport failure, post
                        // PaySuccess(404) as well, so a subscriber waiting for the pay result
                        // learns that the attempt ended.
                        EventBus.getDefault().post(new PaySuccess(404));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        EventBus.getDefault().post(new PaySuccess(404));
                    }
                });
    }
}
