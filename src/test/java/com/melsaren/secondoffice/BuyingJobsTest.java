package com.melsaren.secondoffice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsaren.secondoffice.activity.MainActivity;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.model.UserInfo;
import com.melsaren.secondoffice.util.UserPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The buying jobs (J19, J21, J25, J37–J40) through the screens, against the server stand-in. */
public class BuyingJobsTest extends AppTest {

    @Test
    public void buyCourseWithCoupon_orderStaysUnpaidAndCourseLocked() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        login("13900002501");
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the start-up popup offers the coupon: receive it
        Dialog popup = waitDialog(R.id.coupon_receive);
        popup.findViewById(R.id.coupon_receive).performClick();
        assertTrue(waitFor(() -> "领取成功".equals(toast())));

        main.findViewById(R.id.rb_2).performClick();
        RecyclerView list = main.findViewById(R.id.recycle_content);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        TextView pay = list.getChildAt(0).findViewById(R.id.item_pay);
        assertEquals("立即购买", pay.getText().toString());
        pay.performClick();
        Dialog payDialog = waitDialog(R.id.pay_go);
        assertTrue(texts(payDialog.getWindow().getDecorView()).contains("¥199"));

        payDialog.findViewById(R.id.pay_coupon).performClick();
        Dialog select = waitDialog(R.id.recycle);
        RecyclerView coupons = select.findViewById(R.id.recycle);
        assertTrue(waitFor(() -> coupons.getChildCount() == 1));
        coupons.getChildAt(0).performClick();
        assertEquals("-¥10", ((TextView) payDialog.findViewById(R.id.pay_coupon)).getText().toString());
        select.dismiss();

        payDialog.findViewById(R.id.pay_go).performClick();
        assertTrue(waitFor(() -> "您还未安装微信客户端".equals(toast())));
        Map<String, Object> order = StubServer.orders().get(0);
        assertEquals("11", order.get("productId"));
        assertEquals("2", order.get("productType"));
        assertEquals("1", order.get("couponId"));
        assertEquals("5", order.get("discountId"));
        assertEquals("未支付", order.get("status"));
        // the course stays locked
        assertFalse(UserPreferences.isVideoVip(main));
        pay.performClick();
        assertTrue(ShadowDialog.getLatestDialog() != payDialog && ShadowDialog.getLatestDialog().findViewById(R.id.pay_go) != null);
    }

    // ---- helpers ----

    /** Registers and logs in on the stand-in, then stores the answer the way LoginActivity does. */
    static String login(String phone) {
        call("POST", "message/register", "{\"phone\":\"" + phone + "\"}", null);
        String body = "{\"phone\":\"" + phone + "\",\"habit\":\"猫\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\"";
        call("POST", "user/register", body + ",\"code\":\"" + StubServer.lastCode(phone) + "\"}", null);
        JsonObject data = JsonParser.parseString(call("POST", "user/login", body + "}", null)).getAsJsonObject().getAsJsonObject("data");
        Activity context = null;
        android.content.Context app = RuntimeEnvironment.getApplication();
        UserInfo info = new Gson().fromJson(data, UserInfo.class);
        UserPreferences.setLoginState(true, app);
        UserPreferences.setUser(data.toString(), app);
        UserPreferences.setUserName(info.getName(), app);
        UserPreferences.setToken(data.get("token").getAsString(), app);
        AppApplication.getInstance().setUserInfo(info);
        System.out.println("LOGIN " + data);
        return data.get("token").getAsString();
    }

    static String call(String method, String path, String json, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("SECOND-COMPUTER-TOKEN", token);
            }
            if (json != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The latest shown dialog holding a view of the given id. */
    static Dialog waitDialog(int id) {
        Dialog[] found = new Dialog[1];
        assertTrue(waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** Text of the latest toast, plain or with the app's own view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if ((text == null || text.isEmpty()) && t.getView() != null) {
            List<String> shown = texts(t.getView());
            text = shown.isEmpty() ? null : shown.get(0);
        }
        return text;
    }
}
