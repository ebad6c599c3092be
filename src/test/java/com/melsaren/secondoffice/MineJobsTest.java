/*
 * Drives the mine tab and the screens it leads to under Robolectric, as a user would, and checks
 * the resulting screens, toasts, dialogs, preferences and database rows. Registering, logging in
 * and opening the tab come from AccountJobsTest's static helpers. opened and webUrl here wait for
 * a screen started after a server answer and read the URL its web view last loaded. The @Before
 * hook makes intents for apps that are not installed fail to resolve, so tests that reach outside
 * the app assert the fallback toast instead. Tests that count records turn the first-start flag
 * off before opening the tab, so the rows they write survive.
 */
package com.melsaren.secondoffice;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melsaren.secondoffice.activity.AboutActivity;
import com.melsaren.secondoffice.activity.AddQQGroupActivity;
import com.melsaren.secondoffice.activity.FeedbackActivity;
import com.melsaren.secondoffice.activity.MainActivity;
import com.melsaren.secondoffice.activity.ReceiveMaterialActivity;
import com.melsaren.secondoffice.activity.SplashActivity;
import com.melsaren.secondoffice.activity.news.RequiredForTheExamActivity;
import com.melsaren.secondoffice.activity.news.SetUpActivity;
import com.melsaren.secondoffice.activity.user.LoginActivity;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseWebActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.fragment.main.MainFragment5;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.mode.SecondExam;
import com.melsaren.secondoffice.util.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static com.melsaren.secondoffice.AccountJobsTest.PW;
import static com.melsaren.secondoffice.AccountJobsTest.app;
import static com.melsaren.secondoffice.AccountJobsTest.click;
import static com.melsaren.secondoffice.AccountJobsTest.dialog;
import static com.melsaren.secondoffice.AccountJobsTest.logIn;
import static com.melsaren.secondoffice.AccountJobsTest.mineTab;
import static com.melsaren.secondoffice.AccountJobsTest.newPhone;
import static com.melsaren.secondoffice.AccountJobsTest.register;
import static com.melsaren.secondoffice.AccountJobsTest.submitLogin;
import static com.melsaren.secondoffice.AccountJobsTest.text;
import static com.melsaren.secondoffice.AccountJobsTest.toast;
import static com.melsaren.secondoffice.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's own jobs (J31, J41-J46) and the official account (J23), as a user reaches them. */
public class MineJobsTest extends AppTest {

    @Before
    public void noOtherApps() {
        // no WeChat, QQ or app market on this machine: starting them fails as on such a phone
        shadowOf(app()).checkActivities(true);
    }

    /** Waits for the screen the given one starts (after a server answer), and opens it. */
    static Activity opened(Activity from) {
        // The target screen is started only once an asynchronous server reply arrives, so the test
        // polls peekNextStartedActivity, which leaves the intent queued, and then lets next take
        // and open it. The assertion fails the test if waitFor gives up before any screen is
        // started.
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        return next(from);
    }

    /**
     * Works for any screen whose layout has a WebView with the id web_view, such as the
     * BaseWebActivity pages and the bundled agreement pages. It returns the shadow's last loaded
     * URL rather than what is rendered.
     */
    static String webUrl(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void myHeaderAndRecordCounts() {
        // A fresh number keeps register from hitting an account made by another test. The header
        // shows the fixed prefix plus the characters from index 7 on, which is the last four
        // digits for an 11-digit number.
        String phone = newPhone();
        register(phone);
        logIn(phone);
        // not the app's first start: the one-time clearing of records on the first start is done
        UserPreferences.setFive(false, app());
        SecondExamDao dao = AppApplication.getDaoSession().getSecondExamDao();
        // Three level-12 questions all become error records, the first is also collected and the
        // second gets a note, which gives the expected counts 3, 1 and 1. The rows are written in
        // one transaction before the tab opens, so the header can show them.
        List<SecondExam> questions = dao.queryBuilder().where(SecondExamDao.Properties.Level.eq(12)).limit(3).list();
        for (SecondExam q : questions) {
            q.setIsError(1);
        }
        questions.get(0).setIsCollect(1);
        questions.get(1).setNote("记住");
        dao.updateInTx(questions);

        Activity main = mineTab();
        assertEquals("用户" + phone.substring(7), text(main, R.id.fragment5_name));
        assertEquals("3", text(main, R.id.fragment5_error_num));
        assertEquals("1", text(main, R.id.fragment5_collect_num));
        assertEquals("1", text(main, R.id.fragment5_notebook_num));
    }

    @Test
    public void examInformationLinksOpenInTheWebPage() {
        Activity main = mineTab();
        // The certificate link opens a BaseWebActivity whose title and URL are checked against the
        // server base plus the page path.
        click(main, R.id.fragment5_query_certificate);
        Activity web = opened(main);
        assertTrue(web instanceof BaseWebActivity);
        assertEquals("证书查询", text(web, R.id.title));
        assertEquals((ApiUrls.SERVER + "page/certificate.html"), webUrl(web));

        // The outline link is clicked on the same main screen, and opened waits again for the
        // newly started page.
        click(main, R.id.fragment5_exam_outline);
        assertEquals((ApiUrls.SERVER + "page/outline-ms.html"), webUrl(opened(main)));

        // the same links from the home tab's exam-materials screen
        click(main, R.id.rb_1);
        // The exam-materials screen opens without a server round trip, so next is enough here,
        // while its tvBtn3 button needs opened.
        click(main, R.id.multi_main1_type_4_fun5);
        Activity required = next(main);
        assertTrue(required instanceof RequiredForTheExamActivity);
        click(required, R.id.tvBtn3);
        Activity download = opened(required);
        assertEquals("上机软件下载", text(download, R.id.title));
    }

    @Test
    public void sendFeedback() {
        Activity main = mineTab();
        click(main, R.id.fragment5_feedback);
        Activity feedback = next(main);
        assertTrue(feedback instanceof FeedbackActivity);
        // A whitespace-only entry counts as empty: it is refused on the device with a toast, and
        // nothing is sent.
        type(feedback, R.id.feedback_ed, "   ");
        click(feedback, R.id.feedback_submit);
        assertEquals("请输入反馈内容", toast());

        // A fresh number appended to the text makes it unique, so the contains check cannot match
        // feedback left by an earlier test.
        String text = "题目解析太少了 " + newPhone();
        type(feedback, R.id.feedback_ed, text);
        click(feedback, R.id.feedback_submit);
        // The screen finishes only after the server accepts the feedback, so finishing is the sign
        // that the request succeeded.
        assertTrue(waitFor(feedback::isFinishing));
        assertEquals("反馈成功", toast());
        assertTrue(StubServer.feedbacks().contains(text));
    }

    @Test
    public void settingsPagesLogOutAndCancelAccount() {
        String phone = newPhone();
        register(phone);
        logIn(phone);
        Activity main = mineTab();
        click(main, R.id.fragment5_set);
        Activity set = next(main);
        assertTrue(set instanceof SetUpActivity);
        click(set, R.id.set_user_agreement);
        // The user agreement comes from the app's assets, not from the server.
        assertEquals("file:///android_asset/user_agreement.html", webUrl(next(set)));
        click(set, R.id.set_privacy_policy);
        assertEquals("隐私政策", text(next(set), R.id.title));
        click(set, R.id.set_about_us);
        Activity about = next(set);
        assertTrue(about instanceof AboutActivity);
        assertTrue(text(about, R.id.tv_about).startsWith("软件版本：V7.3.0"));

        // The logged-in block of the settings screen is visible only while a user is logged in. It
        // is checked again after logout to see it hidden.
        assertEquals(View.VISIBLE, set.findViewById(R.id.liner_is_login).getVisibility());
        click(set, R.id.set_exit);
        // text_right is the confirming button of this confirmation dialog.
        click(dialog().findViewById(R.id.text_right));
        assertEquals("退出登录成功", toast());
        // The token is cleared asynchronously after the server answers, so the test waits for it
        // before it checks the login flag, the hidden block and the header text.
        assertTrue(waitFor(() -> UserPreferences.getToken(app()).isEmpty()));
        assertFalse(UserPreferences.getLoginState(app()));
        assertEquals(View.GONE, set.findViewById(R.id.liner_is_login).getVisibility());
        assertEquals("点击登录", text(main, R.id.fragment5_name));

        logIn(phone);
        // SetUpActivity is launched directly here, so cancelling the account does not depend on
        // the main screen from before logout.
        Activity set2 = launch(new Intent(app(), SetUpActivity.class));
        click(set2, R.id.set_cancellation);
        click(dialog().findViewById(R.id.text_right));
        assertTrue(waitFor(() -> "注销账号成功".equals(toast())));
        assertFalse(UserPreferences.getLoginState(app()));
        assertTrue(UserPreferences.getToken(app()).isEmpty());
        Activity login = launch(new Intent(app(), LoginActivity.class));
        submitLogin(login, phone, PW);
        // Logging in with the cancelled number now shows the prompt to register, which shows the
        // server no longer knows the account.
        assertTrue(waitFor(() -> dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains("该手机号未注册，是否立即注册？")));
    }

    @Test
    public void firstStartAgreementDialogOpensTheBundledPages() {
        // On a first start the splash shows the agreement dialog. Its two links open the bundled
        // user agreement and the bundled privacy policy.
        Activity splash = launch(new Intent(app(), SplashActivity.class));
        click(dialog().findViewById(R.id.yhxy));
        assertEquals("file:///android_asset/user_agreement.html", webUrl(next(splash)));
        click(dialog().findViewById(R.id.yszc));
        Activity privacy = next(splash);
        assertEquals("隐私政策", text(privacy, R.id.title));
        assertEquals("file:///android_asset/privacy_policy.html", webUrl(privacy));
    }

    @Test
    public void followTheOfficialAccount() {
        Activity main = launch(new Intent(app(), MainActivity.class));
        // The official-account name is fetched from the server after MainActivity starts and saved
        // in preferences. The test waits for it so the dialog has a name to copy.
        assertTrue(waitFor(() -> !UserPreferences.getOfficialAccount(app()).isEmpty()));
        click(main, R.id.rlShowWeCharDialog);
        // Following copies the account name to the clipboard first and then tries to open the
        // external app. The launch fails because of the @Before hook, which gives the toast.
        click(dialog().findViewById(R.id.follow));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("计算机二级助手", clipboard.getText().toString());
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", toast());
    }

    @Test
    public void customerServiceThroughWeChat() {
        Activity main = mineTab();
        click(main, R.id.fragment5_customer);
        Activity receive = next(main);
        assertTrue(receive instanceof ReceiveMaterialActivity);
        // go_we starts an external app that cannot resolve here, so only the toast remains.
        click(receive, R.id.go_we);
        assertEquals("你未安装微信，请安装微信联系客服", toast());
    }

    @Test
    public void joinAStudyGroup() {
        Activity main = mineTab();
        click(main, R.id.fragment5_add_study_group);
        Activity group = next(main);
        assertTrue(group instanceof AddQQGroupActivity);
        // The label is filled in after the group data loads, so clicking earlier would act on a
        // row without data.
        assertTrue(waitFor(() -> text(group, R.id.tvTypeName).equals("加入QQ学习群")));
        click(group, R.id.tvTypeName);
        assertEquals("未安装手Q或安装的版本不支持", toast());
    }

    @Test
    public void appMarketLinks() {
        Activity main = mineTab();
        click(main, R.id.fragment5_download);
        assertEquals("您的手机没有安装Android应用市场", toast());
        // Both buttons give the same toast text, so the reset ensures the second assertion reads
        // the toast of the second click and not the first.
        ShadowToast.reset();
        click(main, R.id.fragment5_give_praise);
        assertEquals("您的手机没有安装Android应用市场", toast());
    }

    @Test
    public void resetPracticeClearsTheRecordsOfTheShownCourseOnly() {
        // One level-12 and one level-5 question become error records, and the level-5 one also
        // gets a note. The error count of 1 shows the tab counts only the level-12 course.
        UserPreferences.setFive(false, app());
        SecondExamDao dao = AppApplication.getDaoSession().getSecondExamDao();
        SecondExam ms = dao.queryBuilder().where(SecondExamDao.Properties.Level.eq(12)).limit(1).unique();
        SecondExam wps = dao.queryBuilder().where(SecondExamDao.Properties.Level.eq(5)).limit(1).unique();
        ms.setIsError(1);
        wps.setIsError(1);
        wps.setNote("记住");
        dao.updateInTx(ms, wps);

        Activity main = mineTab();
        assertEquals("1", text(main, R.id.fragment5_error_num));
        // The reset dialog is opened by calling the fragment's method directly, after finding
        // MainFragment5 among the activity's fragments.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment5) {
                ((MainFragment5) f).showResetPracticeDialog();
            }
        }
        // In this dialog text_left confirms, unlike the logout and cancel dialogs. Afterwards only
        // the level-12 record is cleared, and the level-5 record keeps its error flag and note.
        click(dialog().findViewById(R.id.text_left));
        assertEquals("0", text(main, R.id.fragment5_error_num));
        assertEquals(0, dao.load(ms.getId()).getIsError());
        assertEquals(1, dao.load(wps.getId()).getIsError());
        assertEquals("记住", dao.load(wps.getId()).getNote());
    }
}
