/*
 * Presents a coupon's title and amount in a centered dialog and lets a logged-in user claim it.
 * The constructor only stores the values. buildView, run from onCreate when the dialog is first
 * created, inflates the layout, fills the text and wires the claim and close buttons. Claiming
 * posts the coupon id as JSON through postHouse on DISCOUNT_URL. Every outcome, success or error,
 * is reported through TipToast while the dialog stays open.
 */
package com.melsaren.secondoffice.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券领取
 */
public class CouponDialog extends Dialog {
    /**
     * Values read by buildView and requestCoupon. title and money are displayed as given, and
     * couponId is sent as a string.
     */
    private Context context;
    private String title, money;
    private int couponId;

    public CouponDialog(Context context, String title, String money, int couponId) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.title = title;
        this.money = money;
        this.couponId = couponId;
    }

    /**
     * Sends {"id": "<couponId>"} with the id converted by String.valueOf, so 42 goes out as the
     * string "42", not a number. The call runs on io and its results arrive on the main thread.
     */
    private void requestCoupon() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", String.valueOf(couponId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(context)
                .getApiService(ApiUrls.DISCOUNT_URL)
                .postHouse(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onCodeError(String message) {
                        TipToast.showText(context, message).show();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) throws Exception {
                        TipToast.showText(context, message).show();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Success only shows the server's info text. The dialog is not closed, so
                        // the receive button can be tapped again.
                        TipToast.showText(context, response.getInfo()).show();
                    }
                });
    }

    /**
     * Holds this same instance once buildView runs, so the close listener and the window setup
     * share one reference.
     */
    private Dialog dialog;

    private void buildView() {
        // the content goes into this dialog, the one that is shown
        dialog = this;
        View v = View.inflate(context, R.layout.dialog_coupon, null);
        ImageView close = v.findViewById(R.id.close);
        TextView couponTitle = v.findViewById(R.id.coupon_title);      //优惠券名称
        TextView couponMoney = v.findViewById(R.id.coupon_money);     //优惠券金额
        TextView couponReceive = v.findViewById(R.id.coupon_receive);     //领取按钮

        couponTitle.setText(title);
        couponMoney.setText(money);

        couponReceive.setOnClickListener(clicked -> {
            // 未登录不允许领取，登录用户才允许领取优惠券
            if (!UserPreferences.getLoginState(context)) {
                TipToast.showText(context, "请先登录后再领取").show();
            } else {
                requestCoupon();
            }
        });
        close.setOnClickListener(clicked -> dialog.dismiss());
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // Both dimensions wrap content, so the size comes from the layout itself, centered on
        // screen.
        p.width = RadioGroup.LayoutParams.WRAP_CONTENT;
        p.height = RadioGroup.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the view is built here, the constructor values are only turned into widgets once
        // the dialog is first shown.
        buildView();
    }

}
