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
import com.melsaren.secondoffice.view.LoadingDialog;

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
import static org.robolectric.Shadows.shadowOf;

/** The buying jobs (J19, J21, J25, J37–J40) through the screens, against the server stand-in. */
public class BuyingJobsTest extends AppTest {

    @Test
    public void buyCourseWithCoupon_orderStaysUnpaidAndCourseLocked() {
        // Logging in before the launch stores the login state, so MainActivity reads it when it
        // first draws.
        login("13900002501");
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the start-up popup offers the coupon: receive it
        Dialog popup = waitDialog(R.id.coupon_receive);
        popup.findViewById(R.id.coupon_receive).performClick();
        // The receive answer comes back on a network thread, so the test waits for the toast
        // instead of reading it at once.
        assertTrue(waitFor(() -> "领取成功".equals(toast())));

        // rb_2 switches to the tab whose recycle_content list fills with course rows after its
        // request returns.
        main.findViewById(R.id.rb_2).performClick();
        RecyclerView list = main.findViewById(R.id.recycle_content);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        // pay is kept so the same row's button can be clicked again at the end of the test.
        TextView pay = list.getChildAt(0).findViewById(R.id.item_pay);
        assertEquals("立即购买", pay.getText().toString());
        pay.performClick();
        Dialog payDialog = waitDialog(R.id.pay_go);
        assertTrue(texts(payDialog.getWindow().getDecorView()).contains("¥199"));

        payDialog.findViewById(R.id.pay_coupon).performClick();
        Dialog select = waitDialog(R.id.recycle);
        RecyclerView coupons = select.findViewById(R.id.recycle);
        // Exactly one coupon is expected here: the one received from the start-up popup above.
        assertTrue(waitFor(() -> coupons.getChildCount() == 1));
        coupons.getChildAt(0).performClick();
        // Picking the coupon writes its discount into the pay dialog's coupon label, as -¥10 for
        // the coupon worth 10.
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
        // A second click opens a new pay dialog rather than the old one, which shows that the
        // course still has to be bought.
        pay.performClick();
        assertTrue(ShadowDialog.getLatestDialog() != payDialog && ShadowDialog.getLatestDialog().findViewById(R.id.pay_go) != null);
    }

    @Test
    public void buyingNeedsLogin() {
        // The order count is taken first, so the test can show that nothing was added without a
        // login.
        int orders = StubServer.orders().size();
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_2).performClick();
        RecyclerView list = main.findViewById(R.id.recycle_content);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        list.getChildAt(0).findViewById(R.id.item_pay).performClick();
        // With no stored login, the pay click shows a LoadingDialog, not a pay dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        main.findViewById(R.id.fragment5_order).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The orders entry also starts no activity while logged out.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals(orders, StubServer.orders().size());
    }

    @Test
    public void buyComputerQuestionBank_orderStoredUnpaid() {
        login("13900001901");
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the home page's ticker of purchases
        assertTrue(waitFor(() -> texts(main.findViewById(R.id.banner1)).stream().anyMatch(t -> t.contains("购买了"))));
        main.findViewById(R.id.multi_main1_type_4_fun1).performClick();
        // next starts whichever activity MainActivity asked for, as the system would.
        Activity bank = next(main);
        // A visible llPay row means the bank is not yet bought.
        assertEquals(View.VISIBLE, bank.findViewById(R.id.llPay).getVisibility());
        bank.findViewById(R.id.btn_pay).performClick();
        Dialog payDialog = waitDialog(R.id.pay_go);
        assertTrue(texts(payDialog.getWindow().getDecorView()).contains("¥39"));
        payDialog.findViewById(R.id.pay_go).performClick();
        assertTrue(waitFor(() -> "您还未安装微信客户端".equals(toast())));
        Map<String, Object> order = StubServer.orders().get(0);
        assertEquals("17", order.get("productId"));
        assertEquals("1", order.get("productType"));
        assertEquals("未支付", order.get("status"));
        // the bank stays unbought: the pay row still shows
        assertFalse(UserPreferences.isComputerVip(bank, UserPreferences.getLevel2(bank)));
        assertEquals(View.VISIBLE, bank.findViewById(R.id.llPay).getVisibility());
    }

    @Test
    public void myOrders_listShowsUnpaidOrder() {
        login("13900003701");
        // the order PayActivity places for the practice unlock (as RandomSelectAct starts it)
        launch(new Intent(RuntimeEnvironment.getApplication(), com.melsaren.secondoffice.activity.PayActivity.class)
                .putExtra("product_id", "18"));
        assertTrue(waitFor(() -> "您还未安装微信客户端".equals(toast())));
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.fragment5_order).performClick();
        Activity orders = next(main);
        RecyclerView list = orders.findViewById(R.id.recyview);
        assertTrue(waitFor(() -> list.getChildCount() == 1));
        // texts returns the row's visible texts in layout order: title, price, status.
        assertEquals(List.of("练习次数解锁", "¥9.9", "未支付"), texts(list.getChildAt(0)));
    }

    @Test
    public void receiveStartUpCoupon_showsUnderUnused() {
        login("13900004001");
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Dialog popup = waitDialog(R.id.coupon_receive);
        // The popup's visible texts must be exactly these three, in layout order.
        assertEquals(List.of("考点视频专用", "10", "立即领取"), texts(popup.getWindow().getDecorView()));
        popup.findViewById(R.id.coupon_receive).performClick();
        assertTrue(waitFor(() -> "领取成功".equals(toast())));
        popup.findViewById(R.id.close).performClick();
        assertFalse(popup.isShowing());

        main.findViewById(R.id.fragment5_coupons).performClick();
        Activity coupons = next(main);
        ViewGroup pager = coupons.findViewById(R.id.coupon_viewpager);
        // The pager's pages may not exist yet, so the test waits until the first page's list is
        // built and holds the one received coupon.
        assertTrue(waitFor(() -> !lists(pager).isEmpty() && lists(pager).get(0).getChildCount() == 1));
        assertEquals("新人专享券", ((TextView) lists(pager).get(0).getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        assertEquals("¥10", ((TextView) lists(pager).get(0).getChildAt(0).findViewById(R.id.item_price)).getText().toString());
        coupons.findViewById(R.id.coupon_used).performClick();
        coupons.findViewById(R.id.coupon_expired).performClick();
        // After the used and expired tabs are clicked, three page lists exist, and the last two
        // are empty for this new user.
        assertEquals(3, lists(pager).size());
        assertEquals(0, lists(pager).get(1).getChildCount() + lists(pager).get(2).getChildCount());
    }

    @Test
    public void activationCode_refusedWithItsMessage() {
        login("13900003901");
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.fragment5_activation_code).performClick();
        Dialog dialog = waitDialog(R.id.activation_code);
        dialog.findViewById(R.id.confirm).performClick();
        // The empty-field check gives its toast before any request is made, so no wait is needed
        // here.
        assertEquals("请先输入后再激活", toast());
        ((TextView) dialog.findViewById(R.id.activation_code)).setText("ABCD-1234");
        dialog.findViewById(R.id.confirm).performClick();
        assertTrue(waitFor(() -> "激活码无效".equals(toast())));
        assertTrue(dialog.isShowing());
        // After the refusal, level 12 is still not marked as bought.
        assertFalse(UserPreferences.isComputerVip(main, 12));
    }

    @Test
    public void examDownloads_openTheLinkPage() {
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.multi_main1_type_4_fun5).performClick();
        Activity page = next(main);
        page.findViewById(R.id.tvBtn2).performClick();
        // peek leaves the started intent in place, so getNextStartedActivity can still take it on
        // the next line.
        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(page).peekNextStartedActivity() != null));
        Intent web = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("考试大纲", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/page/outline-ms.html"));
        page.findViewById(R.id.tvBtn1).performClick();
        Intent chooser = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        // The button starts a chooser, and the view intent it wraps is held in EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.bilibili.com/video/BV16M4y137UN/", view.getDataString());
    }

    /** The RecyclerViews of the pager's pages, in page order. */
    static List<RecyclerView> lists(ViewGroup pager) {
        List<RecyclerView> out = new java.util.ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages without a view of id recycle are skipped, so the indexes count only the pages
            // that hold lists.
            RecyclerView r = pager.getChildAt(i).findViewById(R.id.recycle);
            if (r != null) {
                out.add(r);
            }
        }
        return out;
    }

    // ---- helpers ----

    /** Registers and logs in on the stand-in, then stores the answer the way LoginActivity does. */
    static String login(String phone) {
        call("POST", "message/register", "{\"phone\":\"" + phone + "\"}", null);
        // body is left without its closing brace: register appends the code and then closes it,
        // while login only closes it.
        String body = "{\"phone\":\"" + phone + "\",\"habit\":\"猫\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\"";
        call("POST", "user/register", body + ",\"code\":\"" + StubServer.lastCode(phone) + "\"}", null);
        // Only the data object of the login answer is kept; it holds the user fields and the
        // token.
        JsonObject data = JsonParser.parseString(call("POST", "user/login", body + "}", null)).getAsJsonObject().getAsJsonObject("data");
        android.content.Context app = RuntimeEnvironment.getApplication();
        UserInfo info = new Gson().fromJson(data, UserInfo.class);
        // These writes copy LoginActivity's storage, so screens opened later see a logged-in user.
        UserPreferences.setLoginState(true, app);
        UserPreferences.setUser(data.toString(), app);
        UserPreferences.setUserName(info.getName(), app);
        UserPreferences.setToken(data.get("token").getAsString(), app);
        AppApplication.getInstance().setUserInfo(info);
        return data.get("token").getAsString();
    }

    static String call(String method, String path, String json, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setRequestMethod(method);
            // The token header is sent only when a token is given; login and register pass null.
            if (token != null) {
                c.setRequestProperty("SECOND-COMPUTER-TOKEN", token);
            }
            // With json null no body is written, so the request goes out with only the method set.
            if (json != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // read returns -1 at the end of the stream, and with a non-empty buffer it never
                // returns 0, so > 0 ends the loop only at end of stream.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            // Any failure, including the IOException that HttpURLConnection throws on error
            // statuses, becomes an unchecked exception that fails the test.
            throw new IllegalStateException(e);
        }
    }

    /** The latest shown dialog holding a view of the given id. */
    static Dialog waitDialog(int id) {
        // A one-element array lets the lambda store its result, because a lambda cannot assign a
        // local variable.
        Dialog[] found = new Dialog[1];
        assertTrue(waitFor(() -> {
            // The loop does not stop at the first match, so the last showing match in shown order
            // wins, which is the latest dialog.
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
        // Toasts built with a custom view have no plain text, so the first visible text under that
        // view is used instead.
        if ((text == null || text.isEmpty()) && t.getView() != null) {
            List<String> shown = texts(t.getView());
            // An empty custom view gives null, the same as when there is no toast at all.
            text = shown.isEmpty() ? null : shown.get(0);
        }
        return text;
    }
}
