/*
 * Shows the about screen: once the layout is inflated and views are bound, it sets the title and
 * fills the about text with the installed version name read through PackageUtils. The tv_edit view
 * is hidden but still gets a listener that opens BaseWebActivity with "url" and "title" extras.
 * The back view is wired by the generated binding and calls exitApp.
 */
package com.melsaren.secondoffice.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.base.BaseWebActivity;
import com.melsaren.secondoffice.util.PackageUtils;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.tv_about)
    TextView mTvAbout;
    @BindView(R.id.tv_edit)
    TextView mTvProtocal;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(AboutActivity.this);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        titleText.setText("关于我们");
        mTvProtocal.setVisibility(View.GONE);
        // Reads versionName from the installed package info, so the text always matches the
        // running build.
        String versionName = PackageUtils.getPackageInfo(AboutActivity.this).versionName;

        mTvAbout.setText("软件版本：V" + versionName + "\n\n计算机二级\n");
        mTvProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, BaseWebActivity.class);
                intent.putExtra("url", "http://cdn.vendor.example/twograde_privacy.html");
                intent.putExtra("title", "隐私政策");
                AboutActivity.this.startActivity(intent);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        // Runs through AboutActivity_ViewBinding's debounced listener on the back view.
        exitApp();
    }
}
