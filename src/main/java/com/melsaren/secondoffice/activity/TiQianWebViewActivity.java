/*
 * Opens BaseWebActivity's page for a fixed server address and title.
 */
package com.melsaren.secondoffice.activity;

import android.os.Bundle;

import com.melsaren.secondoffice.base.BaseWebActivity;
import com.melsaren.secondoffice.config.ApiUrls;

/**
 * 开通VIP说明页：固定地址的网页
 */
public class TiQianWebViewActivity extends BaseWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are written before super.onCreate because BaseWebActivity reads them there.
        getIntent().putExtra("url", ApiUrls.SERVER + "page/vip.html");
        getIntent().putExtra("title", "开通VIP");
        super.onCreate(savedInstanceState);
    }
}
