/*
 * Shows a screen whose header text comes from a string resource, under a translucent status bar
 * with dark mode off. Its back control calls exitApp.
 */
package com.melsaren.secondoffice.activity.news;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.util.StatusBarUtils;

public class PastQusetionActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_qusetion);
        // Binding must come before title.setText below, because title is null until then.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this);
        StatusBarUtils.setStatusBarDarkMode(this,false);
        title.setText(getResources().getString(R.string.multi_main1_type_4_fun4));

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        exitApp();
    }
}
