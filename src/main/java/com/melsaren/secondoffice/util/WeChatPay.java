/*
 * Prepares and launches a WeChat Pay app payment. startWeChatPay fills a PayReq and copies each
 * signed field into a TreeMap under its lowercase name. buildSign turns that map into the
 * request's sign, and sendReq then hands the request to WeChat.
 */
package com.melsaren.secondoffice.util;

import android.content.Context;
import android.widget.Toast;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.mode.PaySuccess;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class WeChatPay {

    //拼装加密签名
    public static String buildSign(SortedMap<Object, Object> object) {
        String partnerkey = "YOUR_WECHAT_PAY_API_KEY";
        StringBuffer sb = new StringBuffer();
        // TreeMap iterates keys in ascending order, so for appid=A and noncestr=N the string
        // becomes appid=A&noncestr=N& before the key part is appended. Keys must be Strings or the
        // cast throws.
        for (Map.Entry<Object, Object> m : object.entrySet()) {
            String k = (String) m.getKey();
            Object v = m.getValue();

            if (v != null && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=" + partnerkey);

        // The MD5 hex digest of the UTF-8 bytes is upper-cased before use.
        String sign = Md5Utils.md5WithCharset(sb.toString(), "UTF-8").toUpperCase();
        return sign;
    }

    /**
     * 调起微信支付
     *
     * @param context  上下文
     * @param prepayId 预支付 id
     */
    public static void startWeChatPay(Context context, String prepayId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, R.string.string_weichat_unintail, Toast.LENGTH_SHORT).show();
            // Posts a PaySuccess event carrying 404, so EventBus subscribers learn that the
            // payment was not started.
            EventBus.getDefault().post(new PaySuccess(404));
            return;
        }
        //不包含key参数的Map参数,用于sign生成
        SortedMap<Object, Object> map = new TreeMap<>();
        PayReq payReq = new PayReq();

        payReq.appId = "YOUR_WECHAT_APP_ID";
        map.put("appid", payReq.appId);

        payReq.nonceStr = "5K8264ILTKCH16CQ2502SI8ZNMTM67VS";
        map.put("noncestr", payReq.nonceStr);

        payReq.partnerId = "YOUR_WECHAT_PARTNER_ID";
        map.put("partnerid", payReq.partnerId);

        payReq.prepayId = prepayId;
        map.put("prepayid", payReq.prepayId);

        payReq.packageValue = "Sign=WXPay";
        map.put("package", payReq.packageValue);

        // Seconds since the epoch, as a decimal string.
        payReq.timeStamp = System.currentTimeMillis() / 1000 + "";
        map.put("timestamp", payReq.timeStamp);

        // Only the six fields put into the map are signed, so any field set on payReq must also be
        // added to the map to be covered by the sign.
        payReq.sign = buildSign(map);

        api.sendReq(payReq); //调起支付
    }
}
