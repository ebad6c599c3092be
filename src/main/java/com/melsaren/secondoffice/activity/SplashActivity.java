/*
 * Launch screen: when UserPreferences.getIsSecond2 is true it shows the user agreement dialog and
 * waits for a choice; otherwise it goes straight to the delayed start of MainActivity.
 */
package com.melsaren.secondoffice.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.view.UserAgreementDialog;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    /**
     * Set only when the dialog path is taken; null otherwise.
     */
    private UserAgreementDialog userAgreementDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);

        setContentView(R.layout.activity_splash);
        if (UserPreferences.getIsSecond2(this)) {
            userAgreementDialog = new UserAgreementDialog(this);
            userAgreementDialog.show();
            // Agreeing starts the delayed move to MainActivity; the preview choice just finishes
            // this activity.
            userAgreementDialog.setListener(new UserAgreementDialog.AgreementListener() {
                @Override
                public void onAgree() {
                    startMainAfterDelay();
                }

                @Override
                public void onPreview() {
                    finish();
                }
            });
        } else {
            startMainAfterDelay();
        }
    }

    private void startMainAfterDelay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 1300 ms pause runs on a separate thread; if it is interrupted, the stack
                    // trace is printed and the launch happens at once.
                    Thread.sleep(1300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                startActivityWithAnim(MainActivity.class);
                exitApp();
            }
        }).start();
    }
}
