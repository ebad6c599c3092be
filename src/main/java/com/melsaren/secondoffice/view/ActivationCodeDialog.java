/*
 * Shows a centered dialog with a text field where the user enters an activation code and sends it
 * to the server. show3 builds a new Dialog, keeps it and the input field in instance fields, and
 * wires the confirm and cancel buttons. submitCode posts the trimmed code as JSON. On success it
 * shows the server's message, posts a PaySuccess(1) event on the default EventBus and closes the
 * dialog that the field holds at that moment. show3 must have run before a success callback
 * arrives, because that callback dismisses the stored dialog.
 */
package com.melsaren.secondoffice.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.mode.PaySuccess;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;
import rx.schedulers.Schedulers;

public class ActivationCodeDialog {

    /**
     * Set by show3 and cleared by dismiss(). The success callback and the cancel button close
     * whichever dialog this field holds when they run.
     */
    private Dialog dialog;

    private EditText codeInput;

    /**
     * Builds {"code": code} and sends it through activateOrder on BASE_URL. The request runs on
     * the io scheduler and every callback is observed on the main thread, so the Toasts and
     * dismiss below run on the UI thread.
     */
    private void submitCode(Activity activity, String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(activity)
                .getApiService(ApiUrls.BASE_URL)
                .activateOrder(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(activity) {
                    // The server answered with an error code. Its message is shown and the dialog
                    // stays open for another try.
                    @Override
                    public void onCodeError(String message) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) throws Exception {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        Toast.makeText(activity, response.getInfo(), Toast.LENGTH_SHORT).show();
                        // Screens subscribed to the default EventBus learn of the activation
                        // through this PaySuccess built with 1.
                        EventBus.getDefault().post(new PaySuccess(1));
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Each call creates a new Dialog and replaces the dialog and codeInput fields, so only the
     * latest one can be reached from dismiss() and the success callback.
     */
    public void show3(Activity activity) {
        dialog = new Dialog(activity, R.style.DialogStyle);
        View v = View.inflate(activity, R.layout.dialog_activation_code, null);
        TextView cancel = (TextView) v.findViewById(R.id.cancel);
        TextView verify = (TextView) v.findViewById(R.id.confirm);
        codeInput = (EditText) v.findViewById(R.id.activation_code);
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeInput.getText().toString().trim();
                // Input is trimmed first, so a blank or whitespace-only entry shows a prompt Toast
                // instead of sending a request.
                if (!code.equals("")) submitCode(activity, code);
                else Toast.makeText(activity, "请先输入后再激活", Toast.LENGTH_SHORT).show();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is 80% of the screen width in integer math. For example, 1080 px gives 1080*8/10 =
        // 864 px.
        p.width = (activity.getResources().getDisplayMetrics().widthPixels * 8 / 10);
        // The RadioGroup.LayoutParams constant is inherited from ViewGroup.LayoutParams, so this
        // is the ordinary wrap-content height.
        p.height = RadioGroup.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        dialog.show();
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        // Does nothing when no dialog is held. Because the field ends as null, a second call is a
        // no-op.
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }

}
