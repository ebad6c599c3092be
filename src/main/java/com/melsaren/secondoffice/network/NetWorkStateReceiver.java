package com.melsaren.secondoffice.network;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as a connectivity broadcast receiver; each change posts one or more NetworkEvent
 * objects on the EventBus.getDefault() bus.
 */
@SuppressLint("MissingPermission")
public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("网络状态发生变化");
        // Below API 21 the per-type NetworkInfo lookup is used; otherwise every Network is walked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // API level 小于21
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo internet = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A device without a mobile radio has no mobile NetworkInfo: mobile data counts as off.
            boolean mobile = internet != null && internet.isConnected();

            if (wifi.isConnected() && mobile) {
                EventBus.getDefault().post(new NetworkEvent(true, "WIFI已连接,移动数据已连接"));
            } else if (wifi.isConnected() && !mobile) {
                EventBus.getDefault().post(new NetworkEvent(true, "WIFI已连接,移动数据已断开"));
            } else if (!wifi.isConnected() && mobile) {
                EventBus.getDefault().post(new NetworkEvent(true, "WIFI已断开,移动数据已连接"));
            } else {
                EventBus.getDefault().post(new NetworkEvent(false, "WIFI已断开,移动数据已断开"));
            }
        } else {
            System.out.println("API level 大于23");
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[]  networks = cm.getAllNetworks();
            StringBuilder sb = new StringBuilder();
            // sb collects every network's text, so each check below looks at the end just
            // appended; after the loop sb tells whether any network is connected.
            for(int i=0;i<networks.length;i++){
                NetworkInfo ni = cm.getNetworkInfo(networks[i]);
                if (ni != null) {
                    sb.append(ni.getTypeName() + " connect is " + ni.isConnected());
                    // sb already holds text here, so this branch cannot run; the "no network"
                    // event is posted after the loop.
                    if (TextUtils.isEmpty(sb.toString())){
                        EventBus.getDefault().post(new NetworkEvent(false, "无网络"));
                    }else if (sb.toString().endsWith("MOBILE connect is true")){
                        EventBus.getDefault().post(new NetworkEvent(true, "移动数据已连接"));
                    }else if (sb.toString().endsWith("WIFI connect is true")){
                        EventBus.getDefault().post(new NetworkEvent(true, "WIFI已连接"));
                    }
                }
            }
            if (!sb.toString().contains("connect is true")) {
                EventBus.getDefault().post(new NetworkEvent(false, "无网络"));
            }
        }
    }
}
