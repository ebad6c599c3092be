/*
 * Offers a usage counter backed by UserPreferences and two login prompts. tryConsumeQuota compares
 * a stored count with a stored limit. It increments the count while the count is at or under the
 * limit, and otherwise runs the caller's callback. The two show methods open a LoadingDialog whose
 * choices either start LoginActivity or send a WeChat authorization request, and both then call
 * afterLoginPrompt on the hosting activity.
 */
package com.melsaren.secondoffice.util;

import android.content.Intent;

import com.melsaren.secondoffice.activity.user.LoginActivity;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.view.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class LoginHelper {
    private static LoginHelper instance;

    private LoginHelper() {
        
    }

    /**
     * Locks on every call, not only the first, so only one instance is ever created even under
     * contention.
     */
    public static LoginHelper getInstance() {
        synchronized (LoginHelper.class) {
            if (instance == null) {
                instance = new LoginHelper();
            }
            return instance;
        }
    }

    // 回调接口
    public interface ActionCallback { void onAction(); }

    public boolean tryConsumeQuota(
        final BaseActivity activity,
        final LoadingDialog loginDialog,
        final ActionCallback onAllowed
    ) {
        // 未超过限制次数时计数加一，否则执行回调
        int commentTime = UserPreferences.getCommentTime(activity);
        int limitTime = UserPreferences.getLimitTimes(activity);

        // With a limit of 3 and a count starting at 0, the first four calls raise the count to 4,
        // and from the fifth call onward onAllowed runs. The count stops growing once it is over
        // the limit, and both branches return true.
        if (commentTime <= limitTime) {
            UserPreferences.setCommentTime(commentTime+1,activity);

        } else {
            if (onAllowed != null) {
                onAllowed.onAction();
            }
             return true;
        }

        return true;
    }

    public static void showLoginDialog(final BaseActivity activity,final LoadingDialog loginDialog) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setListener(new LoadingDialog.LoginDialogListener() {
            @Override
            public void onAccountLogin() {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.afterLoginPrompt();
            }

            @Override
            public void onWechatLogin() {
                final SendAuth.Req req = new SendAuth.Req();
                // Requests the snsapi_userinfo scope through the IWXAPI held by AppApplication.
                // afterLoginPrompt runs right after sending, without waiting for WeChat's
                // response.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                activity.afterLoginPrompt();
            }
        });
        dialog.show();
    }

    public static void showLoginDialogAlt(final BaseActivity activity,final LoadingDialog loginDialog) {
        // Same flow as showLoginDialog, except the dialog is built with the two-argument
        // LoadingDialog constructor, passing true.
        LoadingDialog dialog = new LoadingDialog(activity,true);
        dialog.setListener(new LoadingDialog.LoginDialogListener() {
            @Override
            public void onAccountLogin() {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.afterLoginPrompt();
            }

            @Override
            public void onWechatLogin() {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                activity.afterLoginPrompt();
            }
        });
        dialog.show();
    }
}
