/*
 * Builds a payment sheet at the bottom of the screen for one product. It shows the rows that match
 * the product's type code and lets the user choose WeChat or Alipay. Constructors store the
 * product type, order id, product id and price, then build the view at once, so the dialog is
 * ready before show. The pay button submits the order through DialogUtils2, asks first for a real
 * name for type "100", or passes the chosen method to a PayDialogListener. A chosen coupon is
 * shown as a discount and sent with the order, and each dismiss resets PayResultHelper.
 */
package com.melsaren.secondoffice.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.util.DialogUtils2;
import com.melsaren.secondoffice.util.PayResultHelper;

import java.util.Objects;

public class PayDialog extends Dialog {
    private Activity activity;
    private TextView wechatOption, alipayOption, payButton, titleText, type1Price, type2Price, type3Price, type4Price, type5Desc, type5Price;
    private EditText couponInput, nameInput;
    private LinearLayout closeButton, type1Layout, type2Layout, type3Layout, type4Layout, couponLayout, nameLayout, type5Layout;
    /**
     * couponCode stays empty until a coupon is picked; userName is filled only for product type
     * "100".
     */
    private String couponCode = "", productType, orderId, userName = "", price;
    /**
     * payType is 1 for WeChat and 2 for Alipay; sourceType is the product id that getItem returns.
     */
    private int payType = 1, sourceType;
    private PayDialogCallback callback;
    private PayDialogListener payListener;

    /**
     * 绑定View中的组件
     *
     * @param view 传入初始化好的View，用此view查找组件
     */
    private void bindViews(View view) {
        // 绑定微信支付选择区域
        wechatOption = (TextView) view.findViewById(R.id.pay_wechat);
        // 绑定支付宝支付选择区域
        alipayOption = (TextView) view.findViewById(R.id.pay_alipay);
        // 绑定支付按钮，点击提交订单
        payButton = (TextView) view.findViewById(R.id.pay_go);
        // 绑定支付标题，可根据支付内容动态改变支付标题
        titleText = (TextView) view.findViewById(R.id.pay_title);
        // 绑定支付价格1，可根据产品价格动态改变支付价格
        type1Price = (TextView) view.findViewById(R.id.pay_type1_price);
        // 绑定支付价格2，可根据产品价格动态改变支付价格
        type2Price = (TextView) view.findViewById(R.id.pay_type2_price);
        // 绑定支付价格3，可根据产品价格动态改变支付价格
        type3Price = (TextView) view.findViewById(R.id.pay_type3_price);
        // 绑定支付价格4，可根据产品价格动态改变支付价格
        type4Price = (TextView) view.findViewById(R.id.pay_type4_price);
        // The coupon field serves as a button that opens coupon selection, not as a field for
        // typing.
        couponInput = (EditText) view.findViewById(R.id.pay_coupon);
        couponLayout = (LinearLayout) view.findViewById(R.id.liner_coupon);
        nameLayout = (LinearLayout) view.findViewById(R.id.liner_pay_name);
        // 绑定姓名输入框
        nameInput = (EditText) view.findViewById(R.id.pay_ed_name);
        closeButton = (LinearLayout) view.findViewById(R.id.pay_close);
        type1Layout = (LinearLayout) view.findViewById(R.id.pay_type1);
        type2Layout = (LinearLayout) view.findViewById(R.id.pay_type2);
        type3Layout = (LinearLayout) view.findViewById(R.id.pay_type3);
        type4Layout = (LinearLayout) view.findViewById(R.id.pay_type4);
        type5Layout = view.findViewById(R.id.llPay5);
        type5Desc = view.findViewById(R.id.tvPayType5Desc);
        type5Price = view.findViewById(R.id.pay_type5_price);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Fields must be bound before refreshProductView and selectPayType use them, and the
        // constructor must already have set productType and price.
        View view = View.inflate(activity, R.layout.dialog_pay, null);
        bindViews(view);
        refreshProductView();
        // WeChat is preselected.
        selectPayType(1);
        setClickListeners();
        setContentView(view);
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @SuppressLint("SetTextI18n")
    private void setClickListeners() {
        wechatOption.setOnClickListener(view -> selectPayType(1));
        alipayOption.setOnClickListener(view -> selectPayType(2));
        payButton.setOnClickListener(view -> {
            // productType must not be null: calling equals on null throws, and the switch in
            // refreshProductView already throws for a null String.
            if (productType.equals("100")) {
                // Type "100" needs a non-blank name; a name of only whitespace counts as empty.
                if (!nameInput.getText().toString().trim().equals("")) {
                    // The callback hears about the payment before the order is submitted, and the
                    // dialog is left open.
                    if (callback!=null){
                        callback.onPay();
                    }
                    userName = nameInput.getText().toString().trim();
                    DialogUtils2.submitOrder(activity, productType, couponCode, orderId, userName, sourceType, payType);
                } else {
                    TipToast.showText(activity, "请填写真实姓名后再下单").show();
                }
            } else if (payListener != null) {
                // The listener's screen takes the order over from here.
                payListener.setOnPayListener(payType == 2, payType == 1);
            } else {
                if (callback!=null){
                    callback.onPay();
                }
                // Reached only when no payListener is set; userName is still empty here.
                DialogUtils2.submitOrder(activity, productType, couponCode, orderId, userName, sourceType, payType);
            }
        });
        // Both listeners are told before dismiss, which also resets PayResultHelper.
        closeButton.setOnClickListener(view -> {
            if (callback!=null){
                callback.close();
            }
            if (payListener != null) {
                payListener.setOnBackListener();
            }
            dismiss();
        });
        couponInput.setOnClickListener(view -> {
            SelectCouponDialog selectCouponDialog = new SelectCouponDialog(activity);
            // The lambda's couponCode parameter hides the field, so the field is set through
            // PayDialog.this.
            selectCouponDialog.setListener((couponCode, money) -> {
                PayDialog.this.couponCode = couponCode;
                // A coupon worth 10 shows as "-¥10", while its code is what submitOrder receives.
                couponInput.setText("-¥" + money);
            });
            selectCouponDialog.show();
        });
    }

    // 按产品类型显示对应的购买项与价格
    @SuppressLint("SetTextI18n")
    private void refreshProductView() {
        // Each code shows one price row and hides the name row, except "100". A code outside the
        // cases, such as "3", leaves every row as the layout defines it.
        switch (productType) {
            case "1":
                type1Layout.setVisibility(View.GONE);
                type2Layout.setVisibility(View.GONE);
                type3Layout.setVisibility(View.GONE);
                type4Layout.setVisibility(View.VISIBLE);
                type4Price.setText("¥" + price);
                nameLayout.setVisibility(View.GONE);
                break;
            // Only "2" and "100" explicitly show the coupon row.
            case "2":
                type1Layout.setVisibility(View.VISIBLE);
                type2Layout.setVisibility(View.GONE);
                type3Layout.setVisibility(View.GONE);
                type4Layout.setVisibility(View.GONE);
                couponLayout.setVisibility(View.VISIBLE);
                type1Price.setText("¥" + price);
                nameLayout.setVisibility(View.GONE);
                break;
            // Codes "4" to "7" share the second row and differ only in their title.
            case "4":
                type1Layout.setVisibility(View.GONE);
                type2Layout.setVisibility(View.VISIBLE);
                type3Layout.setVisibility(View.GONE);
                type4Layout.setVisibility(View.GONE);
                titleText.setText("综合题Word考点视频");
                type2Price.setText("¥" + price);
                nameLayout.setVisibility(View.GONE);
                break;
            case "5":
                type1Layout.setVisibility(View.GONE);
                type2Layout.setVisibility(View.VISIBLE);
                type3Layout.setVisibility(View.GONE);
                type4Layout.setVisibility(View.GONE);
                titleText.setText("综合题Excel考点视频");
                type2Price.setText("¥" + price);
                nameLayout.setVisibility(View.GONE);
                break;
            case "6":
                type1Layout.setVisibility(View.GONE);
                type2Layout.setVisibility(View.VISIBLE);
                type3Layout.setVisibility(View.GONE);
                type4Layout.setVisibility(View.GONE);
                titleText.setText("综合题PPT考点视频");
                type2Price.setText("¥" + price);
                nameLayout.setVisibility(View.GONE);
                break;
            case "7":
                type1Layout.setVisibility(View.GONE);
                type2Layout.setVisibility(View.VISIBLE);
                type3Layout.setVisibility(View.GONE);
                type4Layout.setVisibility(View.GONE);
                titleText.setText("选择题精讲考点视频");
                type2Price.setText("¥" + price);
                nameLayout.setVisibility(View.GONE);
                break;
            // "8" fills the fifth row from formatted resource strings and leaves rows one to four
            // untouched.
            case "8":
                type5Layout.setVisibility(View.VISIBLE);
                type5Desc.setText(activity.getResources().getString(R.string.pay_type5, price));
                type5Price.setText(activity.getResources().getString(R.string.pay_money, price));
                nameLayout.setVisibility(View.GONE);
                break;
            // The only type that shows the name field, which the pay button then requires.
            case "100":
                type1Layout.setVisibility(View.GONE);
                type2Layout.setVisibility(View.GONE);
                type3Layout.setVisibility(View.VISIBLE);
                type4Layout.setVisibility(View.GONE);
                couponLayout.setVisibility(View.VISIBLE);
                type3Price.setText("¥" + price);
                nameLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Any value other than 1 shows Alipay as selected, though payType keeps the value passed in.
     */
    private void selectPayType(int type) {
        payType = type;
        if (type == 1) {
            wechatOption.setSelected(true);
            alipayOption.setSelected(false);
        } else {
            wechatOption.setSelected(false);
            alipayOption.setSelected(true);
        }
    }

    /**
     * The reset runs after the dialog is gone, including when it is closed from the close button.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        PayResultHelper.getInstance(activity).reset();
    }


    /**
     * Builds the view inside the constructor, so setTypeAndPrice can update it before show.
     */
    public PayDialog(@NonNull Activity context, String productType, String orderId, int sourceType, String price) {
        super(context, R.style.NormalDialogStyle);
        activity = context;
        this.productType = productType;
        this.orderId = orderId;
        this.sourceType = sourceType;
        this.price = price;
        initView();
    }

    /**
     * Stops the dialog from closing on back or on outside taps. It updates only sourceType and the
     * fifth row's texts, while the price field and the other rows keep the constructor's values.
     */
    public void setTypeAndPrice(int sourceType, String price) {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.sourceType = sourceType;
        if (type5Desc != null) {
            type5Desc.setText(activity.getResources().getString(R.string.pay_type5, price));
        }
        if (type5Price != null) {
            type5Price.setText(activity.getResources().getString(R.string.pay_money, price));
        }
    }

    /**
     * Used by Builder.build, which maps the builder's type to sourceType.
     */
    private PayDialog(Activity context, Builder builder) {
        super(context, R.style.NormalDialogStyle);
        this.activity = builder.activity;
        this.productType = builder.productType;
        this.orderId = builder.orderId;
        this.sourceType = builder.type;
        this.price = builder.price;
        initView();
    }


    /**
     * Collects the constructor's values; setType supplies the product id that is stored as
     * sourceType.
     */
    public static class Builder {
        private Activity activity;
        private String productType;
        private String remark;
        private String orderId;
        private String userName;
        private String price;
        private int type;

        public Builder(Activity context) {
            this.activity = context;
        }

        public PayDialog build() {
            return new PayDialog(activity, this);
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }
    }

    /**
     * 设置View和其他弹出框回调点击事件
     */
    public void setListener(PayDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * onPay runs just before this dialog submits an order, and close runs when the close button is
     * tapped.
     */
    public interface PayDialogCallback {
        void onPay();
        void close();
    }

    public void setListener(PayDialogListener listener) {
        this.payListener = listener;
    }

    /**
     * The product type and, as second, the product id (sourceType).
     */
    public Pair<String, String> getItem() {
        // For example, type "2" with product id 3 gives ("2", "3").
        return new Pair<>(productType, String.valueOf(sourceType));
    }

    /**
     * setOnBackListener follows the close button; setOnPayListener replaces order submission for
     * every type except "100".
     */
    public interface PayDialogListener {
        void setOnBackListener();
        void setOnOpenVipListener();
        void setOnPayListener(boolean aliStatus, boolean wechatStatus);
    }


}
