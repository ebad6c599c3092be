/*
 * Presents a login choice between WeChat login and account login, and both stay blocked until the
 * user ticks the agreement box. The view is built in onCreate. The choice is passed to a
 * LoginDialogListener, after which the dialog closes. Two text links open the user agreement and
 * the privacy policy in BaseWebActivity, and the window is sized to 80% of the screen width.
 */
package com.melsaren.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseWebActivity;
import com.melsaren.secondoffice.util.CommonUtils;

public class LoadingDialog extends Dialog {
    private Context context;
    private LoginDialogListener listener;
    private TextView leftText, rightText, protocolText, privacyText;
    private CheckedTextView agreeCheck;
    /**
     * Read only in initView, which runs in onCreate, so it must be set through the constructor
     * before the dialog is first shown.
     */
    private boolean disableOutsideTouch;


    /**
     * Lets the caller choose the theme; outside taps keep their default.
     */
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.login_dialog_layout, null);
        leftText = view.findViewById(R.id.text_left);
        rightText = view.findViewById(R.id.text_right);
        protocolText = view.findViewById(R.id.tv_protocal);
        privacyText = view.findViewById(R.id.tv_yingshi);
        agreeCheck = view.findViewById(R.id.ch_protocal);
        setContentView(view);
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement only a toast is shown and no listener method runs.
                if (!agreeCheck.isChecked()) {
                    Toast.makeText(context, "请详细阅读并同意用户协议与隐私政策", Toast.LENGTH_LONG).show();
                } else {
                    // With no listener set, taps do nothing and the dialog stays open.
                    if (listener != null) {
                        // The dialog closes only after WeChat login has been handed to the
                        // listener. Without WeChat installed, the user is sent to account login
                        // and the dialog stays open.
                        if (CommonUtils.isWeChatInstalled(context)) {
                            listener.onWechatLogin();
                            dismiss();
                        } else {
                            Toast.makeText(context, "你未安装微信，请用账号登录", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
        // Only turns outside taps off; when the flag is false, the dialog keeps its default
        // behaviour.
        if (disableOutsideTouch) {
            setCanceledOnTouchOutside(false);
        }
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agreeCheck.isChecked()) {
                    Toast.makeText(context, "请详细阅读并同意用户协议与隐私政策", Toast.LENGTH_LONG).show();
                } else {
                    if (listener != null) {
                        listener.onAccountLogin();
                        dismiss();
                    }
                }
            }
        });
        // The checked state is flipped by hand on every click.
        agreeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeCheck.setChecked(!agreeCheck.isChecked());
            }
        });
        protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BaseWebActivity.class);
                // The agreement page is requested with the marker "local" as its url instead of a
                // web address.
                intent.putExtra("url", "local");
                intent.putExtra("title", "用户协议");
                context.startActivity(intent);
            }
        });
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BaseWebActivity.class);
                // Unlike the agreement, the privacy policy is loaded from a remote page.
                intent.putExtra("url", "http://cdn.exam-app.example/privacy_policy.html");
                intent.putExtra("title", "隐私政策");
                context.startActivity(intent);
            }
        });
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Integer arithmetic, so a 1080-pixel-wide screen gives 864 pixels and any remainder is
        // dropped.
        params.width = metrics.widthPixels * 8 / 10;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    /**
     * 设置View和其他弹出框回调点击事件
     */
    public void setListener(LoginDialogListener listener) {
        this.listener = listener;
    }

    public interface LoginDialogListener {
        void onAccountLogin();

        void onWechatLogin();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Uses DialogStyle and leaves outside taps at their default.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Same theme as the one-argument constructor; pass true to keep the dialog open on outside
     * taps.
     */
    public LoadingDialog(Context context, boolean disableOutsideTouch) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.disableOutsideTouch = disableOutsideTouch;
    }

}
