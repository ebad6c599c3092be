package com.melsaren.secondoffice;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.secondoffice.activity.MainActivity;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.mode.StudyDay;
import com.melsaren.secondoffice.model.UserInfo;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.util.JsonUtils;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.view.CouponDialog;
import com.melsaren.secondoffice.view.TipToast;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the app's start and home: J2 start-up sync, J4 session replaced, J5 home banner, J6 ticker, J28 public banners. */
public class StartupJobsTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a flat JSON object from alternating keys and values, for example json("phone", "1")
     * gives {"phone":"1"}. Nothing is escaped, so a value must not contain quotes or backslashes.
     * An odd number of arguments throws ArrayIndexOutOfBoundsException at pairs[i + 1].
     */
    private static String json(String... pairs) {
        StringBuilder out = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            out.append(i == 0 ? "" : ",").append('"').append(pairs[i]).append("\":\"").append(pairs[i + 1]).append('"');
        }
        return out.append('}').toString();
    }

    /** Registers a user at the stand-in and logs in through the app's API; returns the answer. */
    private UserInfo logIn(String phone) throws Exception {
        BaseRequest request = BaseRequest.getInstance(app);
        request.getApiService(ApiUrls.MESSAGE_VALIDATE_URL).registerRaw(BaseRequest.toJson(json("phone", phone)))
                .toBlocking().first().close();
        request.getApiService(ApiUrls.USER_URL).register(BaseRequest.toJson(json("phone", phone, "password", "pw",
                "habit", "猫", "code", StubServer.lastCode(phone)))).toBlocking().first();
        return request.getApiService(ApiUrls.USER_URL).login(BaseRequest.toJson(json("phone", phone, "password", "pw")))
                .toBlocking().first().getData();
    }

    /** Stores the login as LoginActivity does. */
    private void keep(UserInfo user) {
        UserPreferences.setLoginState(true, app);
        UserPreferences.setUser(JsonUtils.toJson(user), app);
        UserPreferences.setToken(user.getToken(), app);
    }

    private Activity main() {
        return launch(new Intent(app, MainActivity.class));
    }

    /**
     * Waits until the ViewPager2's inner RecyclerView (its child 0) has laid out at least one row.
     * It then clicks the row at the pager's current item. findViewHolderForAdapterPosition gives
     * null when that position is not laid out, and the click then fails with a
     * NullPointerException.
     */
    private static void clickShownItem(Banner<?, ?> banner) {
        assertTrue(waitFor(() -> banner.getViewPager2().getChildCount() > 0
                && ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildCount() > 0));
        RecyclerView items = (RecyclerView) banner.getViewPager2().getChildAt(0);
        items.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
    }

    @Test
    public void j2StartUpStoresTheSettingsAndShowsNoticeAndCoupon() throws Exception {
        keep(logIn("13900000201"));
        // The 7 posted as num is the value getCommentTime is later expected to return.
        BaseRequest.getInstance(app).getApiService(ApiUrls.BASE_URL).postRestrict(BaseRequest.toJson(
                json("applyType", "5", "type", "1", "softwareType", "1", "num", "7"))).toBlocking().first();
        Activity main;
        synchronized (server) {
            // the stand-in answers only after the home page is drawn, as on a phone
            main = main();
            // Because the lock is held, this is the text before any server answer: only the local
            // study count, with no exam countdown.
            assertEquals("坚持学习 1 天", ((TextView) main.findViewById(R.id.tvStudy)).getText().toString());
        }
        LocalDate today = LocalDate.now();
        // The exam day falls in this year, or in the next year once it has passed, so days is
        // never negative; on the exam day itself it is 0.
        LocalDate exam = MonthDay.of(9, 19).atYear(today.getYear());
        long days = ChronoUnit.DAYS.between(today, exam.isBefore(today) ? exam.plusYears(1) : exam);
        TextView notice = main.findViewById(R.id.tvStudy);
        assertTrue(waitFor(() -> notice.getText().toString().equals("距考试还有 " + days + " 天！坚持学习 1 天")));
        assertTrue(notice.isShown());

        // The coupon dialog appears asynchronously, so the test polls the latest dialog by its
        // type instead of reading it at once.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof CouponDialog));
        Dialog coupon = ShadowDialog.getLatestDialog();
        assertTrue(coupon.isShowing());
        assertEquals("考点视频专用", ((TextView) coupon.findViewById(R.id.coupon_title)).getText().toString());
        assertEquals("10", ((TextView) coupon.findViewById(R.id.coupon_money)).getText().toString());

        // A non-empty score URL serves as the sign that the settings were stored, and the other
        // values are read directly after it. The comment time gets its own wait.
        assertTrue(waitFor(() -> !UserPreferences.getScoreUrl(main).isEmpty()));
        assertEquals(20, UserPreferences.getLimitTimes(main));
        assertTrue(UserPreferences.getIsLimit(main));
        assertTrue(UserPreferences.getIsOpenComputer(main));
        assertEquals("计算机二级助手", UserPreferences.getOfficialAccount(main));
        assertEquals(ApiUrls.SERVER + "page/score.html", UserPreferences.getScoreUrl(main));
        assertTrue(waitFor(() -> UserPreferences.getCommentTime(main) == 7));
        // Exactly one StudyDay row, stamped with today's date as yyyyMMdd, matches the "1 天" count
        // shown earlier.
        List<StudyDay> studyDays = AppApplication.getDaoSession().getStudyDayDao().queryBuilder().list();
        assertEquals(1, studyDays.size());
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), studyDays.get(0).getTime());
    }

    @Test
    public void j4ALoginElsewhereLogsTheUserOut() throws Exception {
        keep(logIn("13900000202"));
        // Logging in again with the same phone leaves the token stored by keep belonging to an
        // earlier session.
        logIn("13900000202");
        // the app's one toast: every text it is given, as the replaced session's calls may each toast after the tip
        TipToast toast = TipToast.showText(app, "");
        // The watcher is attached before main(), so every text set on the toast from then on is
        // recorded. The last assertion checks that the most recent toast is this same instance.
        List<String> shown = new ArrayList<>();
        ((TextView) toast.getView().findViewById(R.id.tips_text)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        main();
        // The app is expected to clear the stored login state once the server reports that the
        // session was replaced.
        assertTrue(waitFor(() -> !UserPreferences.getLoginState(app)));
        assertTrue(waitFor(() -> shown.contains("该账号在另一台设备登录，需要重新登录！")));
        assertEquals(toast, ShadowToast.getLatestToast());
    }

    @Test
    public void j5HomeBannerShowsAndOpensItsTarget() {
        Activity main = main();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        clickShownItem(banner);
        Intent target = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        assertEquals(ApiUrls.SERVER + "page/banner-ms.html", target.getDataString());
    }

    @Test
    public void j6TickerShowsWhoBoughtWhat() {
        Activity main = main();
        View ticker = main.findViewById(R.id.liner_buy);
        // The check polls until the ticker is visible and its texts include the masked buyer name.
        // The purchase line is only checked after that.
        assertTrue(waitFor(() -> ticker.isShown() && texts(ticker).contains("张**")));
        assertTrue(texts(ticker).contains("3分钟前购买了二级MS Office 系统精讲班"));
    }

    @Test
    public void j28PublicBannerOpensItsTarget() {
        Activity main = main();
        // rb_3 is clicked before public_banner is used.
        FrameJobsTest.click(main.findViewById(R.id.rb_3));
        clickShownItem(main.findViewById(R.id.public_banner));
        Intent target = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        assertEquals(ApiUrls.SERVER + "page/public-ms.html", target.getDataString());
    }
}
