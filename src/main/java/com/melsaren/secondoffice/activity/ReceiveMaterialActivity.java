/*
 * Shows a material screen whose title comes from string resources. The back control leaves the
 * screen. Two other controls open a WeChat mini program at one of two pages chosen at random, or
 * show a long toast when WeChat is not installed.
 */
package com.melsaren.secondoffice.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.util.CommonUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ReceiveMaterialActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView headTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_receive_material);
        // Binding must follow setContentView, and headTitle can be used only after it.
        ButterKnife.bind(this);
        headTitle.setText(getString(R.string.app_desc2));
    }

    @OnClick({R.id.back, R.id.go_we, R.id.ll_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                exitApp();
                break;
            case R.id.go_we:
            // go_we and ll_click fall through to the same branch, so both do the same thing.
            case R.id.ll_click:
                if (CommonUtils.isWeChatInstalled(this)) {
                    launchMiniProgram(this);
                } else {
                    Toast.makeText(this, "你未安装微信，请安装微信联系客服", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    public void launchMiniProgram(Context context) {
        List<String> pathList = new ArrayList<>();
        pathList.add("pages/ghs2/index");
        pathList.add("pages/ghs3/index");
        // nextInt(size) returns 0 or 1 for the two entries, each equally likely, so repeated taps
        // may open either page.
        String path = pathList.get(new Random().nextInt(pathList.size()));
        // A new API handle is created from the given context on every launch and is not kept.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path;                  // 拉起小程序页面的路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
