/*
 * Base activity for the app's screens. It registers each screen with EventBus on create; on
 * destroy it closes the loading dialog, unregisters the screen and removes it from ActivityStack.
 * All page-opening methods funnel into startActivityWithBundle with one slide animation, and the
 * dismiss methods funnel into dismissLoadingDialog. One lazily made ProgressDialog is reused per
 * screen.
 */
package com.melsaren.secondoffice.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.util.ActivityStack;
import com.melsaren.secondoffice.util.StatusBarUtils;
import com.melsaren.secondoffice.view.TipToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the app's screens: page opening/closing, status bar, loading dialog and toasts.
 * Screens with @Subscribe methods are registered with EventBus here.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;
    private TipToast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Every screen attempts registration; subclasses that subscribe receive events from
            // here until onDestroy.
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // no @Subscribe method in this screen
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a destroyed
        // window.
        dismissLoadingDialog();
        // Guarded because screens without subscribers never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Called for every destroyed screen, while only screens that call initActivity are pushed.
        ActivityStack.getInstance().finishActivity(this);
        super.onDestroy();
    }

    public void initActivity(Activity activity) {
        ActivityStack.getInstance().pushActivity(activity);
        // Must be called by the subclass; the base onCreate neither pushes the screen nor styles
        // the status bar.
        StatusBarUtils.setStatusBar(activity);
    }

    public void setStatusBarTransparent(Activity activity) {
        StatusBarUtils.setTranslucentStatusBar(activity);
    }

    public void setStatusBarColor(Activity activity, int colorID) {
        // Setting a status bar colour needs API 21; on older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorID));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public void startActivityWithAnim(Class<?> cls) {
        startActivityWithBundle(cls, null);
    }

    public void openActivity(Class<?> cls) {
        startActivityWithBundle(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        startActivityWithBundle(cls, extras);
    }

    public void startActivityWithBundle(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        // Every opener here uses the same slide pair, so changing it changes all page transitions.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /** Finishes this page (not the whole app). */
    public void exitApp() {
        finish();
    }

    public void closePage() {
        finish();
    }

    public void afterLoginPrompt() {
        dismissLoadingDialog();
    }

    public void showLoading(String msg) {
        // Created on first use and then reused, so repeated calls only change the message of one
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void showLoadingDialogWithMessage(String msg) {
        showLoading(msg);
    }

    public void dismissLoadingDialog() {
        // Does nothing when no dialog was created or it is already hidden, so every dismiss alias
        // can be called at any time.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public void dismissLoadingWithMessage(String msg) {
        dismissLoadingDialog();
        showToast(msg);
    }

    public void showToast(String msg) {
        // Keeps only the latest toast, so cancelToast cancels that one and not earlier ones; the
        // application context is used rather than the activity.
        toast = TipToast.showText(getApplicationContext(), msg);
        toast.show();
    }

    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
