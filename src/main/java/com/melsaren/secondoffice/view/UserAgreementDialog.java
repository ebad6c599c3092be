/*
 * Dialog presenting the user agreement and privacy policy links with agree and browse choices.
 * onCreate sets the layout and calls ButterKnife.bind, which attaches the four @OnClick ids to
 * onViewClicked. The two link ids open BaseWebActivity with url and title extras and leave the
 * dialog open. Agreeing calls onAgree, writes false through UserPreferences.setSecond2 and closes
 * the dialog. tv_liulan calls onPreview and closes it.
 */
package com.melsaren.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseWebActivity;
import com.melsaren.secondoffice.util.UserPreferences;

public class UserAgreementDialog extends Dialog {

    private Context context;

    public UserAgreementDialog(@NonNull Context context) {
        super(context, R.style.app_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_agreement);
        ButterKnife.bind(this);
        // Outside touches don't close it. A back press still can, since setCancelable is left at
        // its default.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        context.getResources().getDisplayMetrics();
        // Wraps content and centers it, so the layout decides the size.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    /**
     * listener is called without a null check, so setListener must run before btn_next or
     * tv_liulan can be tapped.
     */
    @OnClick({R.id.yhxy, R.id.yszc, R.id.btn_next, R.id.tv_liulan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yhxy:
                startWebPage("local", "用户协议");
                break;
            case R.id.yszc:
                startWebPage("loca12", "隐私政策");
                break;
            case R.id.btn_next:
                // onAgree runs before the preference write and the dismiss.
                listener.onAgree();
                UserPreferences.setSecond2(false, context);
                dismiss();
                break;
            case R.id.tv_liulan:
                listener.onPreview();
                dismiss();
                break;
        }
    }

    /**
     * Passes url and title as Intent extras under the keys "url" and "title", and starts the
     * activity from this dialog's context.
     */
    private void startWebPage(String url, String title) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    public interface AgreementListener {
        void onAgree();

        void onPreview();
    }

    private AgreementListener listener;

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }
}
