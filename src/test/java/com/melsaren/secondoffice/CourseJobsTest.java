/*
 * Robolectric tests that drive the course tab, the public-class tab and the video course screens
 * against an HTTP server on 127.0.0.1. They check list rows, which lessons open, what the player
 * shows and how the offer countdown moves. The helpers build MainActivity on a chosen bottom tab,
 * wait for RecyclerView rows, open a course from a row, expand an outline section, and read the
 * video player's private fields by reflection. login() creates a new account through the server's
 * HTTP endpoints and signs in through the real login screen, so tests that need a signed-in user
 * call it before building the screens they check. Each UI step is followed by idle() so the work
 * it posted on the main looper has run before the next assertion.
 */
package com.melsaren.secondoffice;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsaren.secondoffice.activity.MainActivity;
import com.melsaren.secondoffice.activity.PlayActivity;
import com.melsaren.secondoffice.activity.news.BaseVideoCourseActivity;
import com.melsaren.secondoffice.activity.news.ComputerQuestionActivity;
import com.melsaren.secondoffice.activity.news.MultipleChoiceVideoActivity;
import com.melsaren.secondoffice.activity.user.LoginActivity;
import com.melsaren.secondoffice.fragment.baseVideo.BaseVideoLiveIntroductionFragment;
import com.melsaren.secondoffice.model.BaseVideoCourse;
import com.melsaren.secondoffice.model.UpdateVipInfo;
import com.melsaren.secondoffice.util.Md5Utils;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.view.LoadingDialog;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course tab, the public-class tab and the video screens (J18, J24, J26, J27, J29, J30). */
public class CourseJobsTest extends AppTest {
    /**
     * Gives each login() call its own phone number. It is static, so it keeps counting across the
     * tests of one JVM run: the first call makes 13900009001, the second 13900009002.
     */
    private static int phones = 0;

    /** Registers a fresh phone on the stand-in (as another client would) and logs in on the login screen. */
    static void login() throws Exception {
        // The pre-increment means the suffix starts at 9001, never 9000. Concatenated after the
        // seven-digit prefix it gives an eleven-digit number.
        String phone = "1390000" + (9000 + ++phones);
        // Asks the server for a verification code for this phone. The next request reads that code
        // back with StubServer.lastCode, so this post has to come first.
        post("message/register", "{\"phone\":\"" + phone + "\"}");
        // The account is registered with the MD5 hex of "pass123", while the form below is typed
        // with the plain text. Both places have to use the same password string.
        post("account/register", "{\"phone\":\"" + phone + "\",\"habit\":\"猫\",\"code\":\"" + StubServer.lastCode(phone)
                + "\",\"password\":\"" + Md5Utils.md5Hex("pass123") + "\"}");
        // The login screen is built and set up like any activity, so the sign-in runs the app's
        // own code path and stores its state where the other screens read it.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editText_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.editText_password)).setText("pass123");
        // Ticks the agreement box on the form. The idle lets its click handling finish before the
        // login button is pressed.
        login.findViewById(R.id.ch_protocal).performClick();
        idle();
        login.findViewById(R.id.btn_login).performClick();
        idle();
        // Login answers over HTTP, so the stored state is polled rather than read once. If it
        // never turns true, the assertion fails the calling test.
        assertTrue(waitFor(() -> UserPreferences.getLoginState(login)));
    }

    /**
     * Runs the main looper's tasks that are due now without moving its clock. Delayed work, such
     * as countdown ticks, needs idleFor with a duration instead.
     */
    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Posts JSON straight to the server, bypassing the app. It reads the whole response so the
     * request has finished before returning. A status of 400 or above makes getInputStream throw,
     * which fails the test.
     */
    private static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
    }

    /** The main screen on the given bottom tab. */
    private static Activity tab(int id) {
        // Every call builds a new MainActivity. setup() takes it to the resumed state, so its
        // views exist before the tab button is clicked.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(id).performClick();
        idle();
        return main;
    }

    /** The course screen opened from the given row of the course tab. */
    private static Activity openCourse(int position) {
        Activity main = tab(R.id.rb_2);
        // Opens the course at this row of the course tab's list. row() first waits until the list
        // has loaded that many entries.
        row(main.findViewById(R.id.recycle_content), position).performClick();
        idle();
        return next(main);
    }

    /** Waits until the screen holds the list and it shows the given number of rows. */
    private static boolean waitForRows(Activity screen, int listId, int count) {
        // The null check lets the list be inflated after the screen starts. Once the view exists,
        // its adapter is read without a check.
        return waitFor(() -> screen.findViewById(listId) != null
                && ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount() == count);
    }

    /** The row view at the position once the list holds it (scrolled into view). */
    private static View row(RecyclerView list, int position) {
        // position is zero-based, so asking for row 4 waits until the adapter holds at least 5
        // items.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position));
        // Scrolling makes the RecyclerView lay out a holder for the position. Without it, a row
        // far down the list would have no view holder to return.
        list.scrollToPosition(position);
        // This wait's result is not asserted. The next line reads the holder directly.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The lesson row of a course outline: section, then lesson. */
    private static View lesson(Activity course, int section, int index) {
        // An outline is a list of sections. Each section row carries its own nested course_recycle
        // list of lessons.
        RecyclerView sections = course.findViewById(R.id.recycle_live);
        View sectionRow = row(sections, section);
        // The title is clicked only while the nested list is not visible, so a section that is
        // already open is left as it is. The lesson is then looked up inside that section's own
        // list.
        if (sectionRow.findViewById(R.id.course_recycle).getVisibility() != View.VISIBLE) {
            sectionRow.findViewById(R.id.title).performClick();
            idle();
        }
        return row(sectionRow.findViewById(R.id.course_recycle), index);
    }

    /** url, title and play state of the player on the screen. */
    static String player(Activity activity) throws Exception {
        GSYBaseVideoPlayer player = activity.findViewById(R.id.video_player);
        // mCurrentState comes back boxed and is compared with the int constant by value. Any state
        // other than playing, such as preparing, paused or error, is reported as "stopped".
        return field(player, "mUrl") + " | " + field(player, "mTitle") + " | "
                + (field(player, "mCurrentState").equals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING) ? "playing" : "stopped");
    }

    static Object field(Object o, String name) throws Exception {
        // The field is looked up on GSYBaseVideoPlayer itself, not on the object's runtime class.
        // Only fields declared in that exact class are found; any other name throws
        // NoSuchFieldException.
        Field f = GSYBaseVideoPlayer.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Whether any screen started since the last look is the player. */
    private static boolean startedPlayer(Activity from) {
        // getNextStartedActivity takes each intent off the queue. The loop empties the queue, so
        // the answer covers every start since the last look and leaves nothing for later checks.
        boolean play = false;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            // The |= keeps the result true once any started screen is the player, even if other
            // screens were started after it.
            play |= i.getComponent().getClassName().equals(PlayActivity.class.getName());
        }
        return play;
    }

    private static boolean startedAny(Activity from) {
        // Takes at most one intent off the queue. It is true when any screen was started since the
        // queue was last read.
        return shadowOf(from).getNextStartedActivity() != null;
    }

    private static String toast() {
        // Returns null when no toast has been shown yet. Otherwise it joins the texts found in the
        // latest toast's view.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.join("", texts(toast.getView()));
    }

    private static boolean loginDialogShown() {
        // Only the most recent dialog is looked at. It counts only if it is a LoadingDialog that
        // is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof LoadingDialog && dialog.isShowing();
    }

    private static String url(String file) {
        // Files are served from the same server under /files/, so the expected URLs follow its
        // port.
        return "http://127.0.0.1:" + server.port() + "/files/" + file;
    }

    /** The time left that the offer strip of the row shows, in seconds. */
    private static long countdown(View row) {
        // Converts the three fields to seconds. For example, 12, 03 and 05 give 12*3600 + 3*60 + 5
        // = 43385. Text that is not a number makes parseLong throw.
        return Long.parseLong(((TextView) row.findViewById(R.id.tv_hour)).getText().toString()) * 3600
                + Long.parseLong(((TextView) row.findViewById(R.id.tv_minute)).getText().toString()) * 60
                + Long.parseLong(((TextView) row.findViewById(R.id.tv_seconds)).getText().toString());
    }

    @Test
    public void computerQuestionBankShowsLinksCodesAndTutorial() throws Exception {
        // The question bank is opened from an entry on the home tab, rb_1.
        Activity main = tab(R.id.rb_1);
        main.findViewById(R.id.multi_main1_type_4_fun1).performClick();
        idle();
        Activity bank = next(main);
        assertTrue(bank instanceof ComputerQuestionActivity);
        TextView link = bank.findViewById(R.id.tvComputerFun2);
        // The link text is filled in after the bank data arrives, so it is waited for before the
        // exact texts are compared.
        assertTrue(waitFor(() -> link.getText().length() > 0));
        assertEquals("链接：" + url("soft/exam-ms.zip"), link.getText().toString());
        assertEquals("提取码：ms01", ((TextView) bank.findViewById(R.id.tv360Code)).getText().toString());
        assertEquals("链接：" + url("soft/exam-wps.zip"), ((TextView) bank.findViewById(R.id.tvComputerFun4)).getText().toString());
        assertEquals("提取码：wps1", ((TextView) bank.findViewById(R.id.tvBaiDuCode)).getText().toString());

        // each copy button sits under its own link and code, and copies that link
        ViewGroup column = (ViewGroup) link.getParent();
        ClipboardManager clipboard = (ClipboardManager) bank.getSystemService(Context.CLIPBOARD_SERVICE);
        for (int[] ids : new int[][]{{R.id.tvComputerFun2, R.id.tv360Code, R.id.tvCopyLink360},
                {R.id.tvComputerFun4, R.id.tvBaiDuCode, R.id.tvCopyLinkBaiDu}}) {
            // The layout rule being checked is that the link, its code and its copy button are
            // consecutive children of one column. Relative to the button's index, the link is at
            // -2 and the code at -1.
            int at = column.indexOfChild(bank.findViewById(ids[2]));
            assertEquals(ids[0], column.getChildAt(at - 2).getId());
            assertEquals(ids[1], column.getChildAt(at - 1).getId());
            bank.findViewById(ids[2]).performClick();
            idle();
            // The clipboard holds the bare URL. The link prefix is added back so the result can be
            // compared with the link's visible text.
            assertEquals(((TextView) column.getChildAt(at - 2)).getText().toString(),
                    "链接：" + clipboard.getPrimaryClip().getItemAt(0).getText());
            // The toast is read after each copy, so the second pass checks the toast from the
            // second button.
            assertEquals("复制成功", toast());
        }

        bank.findViewById(R.id.tv_video1).performClick();
        idle();
        Activity play = next(bank);
        assertTrue(play instanceof PlayActivity);
        // The tutorial opens the player with its own URL and title, and playback has started by
        // the time the screen is returned.
        assertEquals(url("video/install-ms.mp4") + " | 下载教程 | playing", player(play));
    }
    @Test
    public void paidCoursesListWithLimitedOfferCountdown() {
        Activity main = tab(R.id.rb_2);
        RecyclerView list = main.findViewById(R.id.recycle_content);
        View first = row(list, 0);
        assertEquals("二级MS Office 系统精讲班", ((TextView) first.findViewById(R.id.item_title)).getText().toString());
        assertEquals("48课时", ((TextView) first.findViewById(R.id.item_class_time)).getText().toString());
        assertEquals("3260人购买", ((TextView) first.findViewById(R.id.item_buy_num)).getText().toString());
        assertEquals("¥199", ((TextView) first.findViewById(R.id.item_now_price)).getText().toString());
        assertEquals("¥299", ((TextView) first.findViewById(R.id.item_original_price)).getText().toString());
        assertEquals("立即购买", ((TextView) first.findViewById(R.id.item_pay)).getText().toString());
        // Reading row 4 waits for at least five rows. The next line pins the count to exactly
        // five.
        assertEquals("PPT 操作题精讲", ((TextView) row(list, 4).findViewById(R.id.item_title)).getText().toString());
        assertEquals(5, list.getAdapter().getItemCount());

        // the offer runs until 2099: a second later the first course's strip counts down in whole hours
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View strip = row(list, 0).findViewById(R.id.liner_limit_offers);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The pattern needs five or more digits in the hours field, which means at least 10000
        // hours are left.
        assertTrue(((TextView) strip.findViewById(R.id.tv_hour)).getText().toString().matches("\\d{5,}"));

        // buying needs a login first
        row(list, 0).findViewById(R.id.item_pay).performClick();
        idle();
        // Without a signed-in user, the buy button shows the loading dialog instead of starting a
        // purchase.
        assertTrue(loginDialogShown());
    }

    @Test
    public void topicVideoCourseFreeLessonPlaysPaidLessonStaysLocked() throws Exception {
        // A signed-in user is needed here: the evaluation test below shows that without one, even
        // a free lesson only brings up the login dialog.
        login();
        Activity course = openCourse(0);
        assertTrue(course instanceof BaseVideoCourseActivity);
        assertTrue(waitForRows(course, R.id.recycle_live, 3));
        assertEquals("综合题考点视频", ((TextView) course.findViewById(R.id.title)).getText().toString());
        // tv_tab2 switches the course screen to its outline page, where the lesson rows sit.
        course.findViewById(R.id.tv_tab2).performClick();
        idle();

        // Section 0, lesson 0 is a free lesson, so its play button starts PlayActivity.
        lesson(course, 0, 0).findViewById(R.id.play).performClick();
        idle();
        Activity play = next(course);
        assertTrue(play instanceof PlayActivity);
        assertEquals(url("video/c1-101.mp4") + " | 长文档排版 | playing", player(play));

        // PPT: the first two lessons are a preview, the third needs the course bought
        View locked = lesson(course, 2, 2);
        assertEquals("放映设置", ((TextView) locked.findViewById(R.id.item_detail_live_title)).getText().toString());
        locked.findViewById(R.id.play).performClick();
        idle();
        // A locked lesson shows a toast instead of starting a screen. startedPlayer then confirms
        // that no PlayActivity start is queued.
        assertEquals("请先购买后在观看", toast());
        assertFalse(startedPlayer(course));
    }

    @Test
    public void multipleChoiceVideoCourseFirstChapterFreeOthersLocked() throws Exception {
        login();
        // Row 1 of the course tab opens the multiple-choice course, which has two sections instead
        // of three.
        Activity course = openCourse(1);
        assertTrue(course instanceof MultipleChoiceVideoActivity);
        assertTrue(waitForRows(course, R.id.recycle_live, 2));
        assertEquals("选择题考点视频", ((TextView) course.findViewById(R.id.title)).getText().toString());
        course.findViewById(R.id.tv_tab2).performClick();
        idle();

        // Lesson 1 of the first chapter plays, so every lesson in that chapter is open, not just
        // the first.
        lesson(course, 0, 1).findViewById(R.id.play).performClick();
        idle();
        Activity play = next(course);
        assertEquals(url("video/ch-2.mp4") + " | 程序设计基础 | playing", player(play));

        // The first lesson of the second chapter is already locked.
        lesson(course, 1, 0).findViewById(R.id.play).performClick();
        idle();
        assertEquals("请先购买后在观看", toast());
        assertFalse(startedPlayer(course));
    }

    @Test
    public void courseEvaluationsListedWritingAndLessonsGated() {
        Activity course = openCourse(0);
        // Waits until one evaluation has loaded before the evaluation tab is opened and its first
        // row is read. No login is made in this test.
        assertTrue(waitForRows(course, R.id.recycle_evaluation, 1));
        course.findViewById(R.id.tv_tab4).performClick();
        idle();
        View first = row(course.findViewById(R.id.recycle_evaluation), 0);
        assertEquals("考生小王", ((TextView) first.findViewById(R.id.item_name)).getText().toString());
        assertEquals("老师讲得很清楚，考试顺利通过", ((TextView) first.findViewById(R.id.item_content)).getText().toString());
        // writing one is for members: the buy bar shows, the evaluation bar does not
        assertEquals(View.GONE, course.findViewById(R.id.liner_edit_evaluation).getVisibility());
        assertEquals(View.VISIBLE, course.findViewById(R.id.liner_buy).getVisibility());

        // without a login even a free lesson asks to log in first
        course.findViewById(R.id.tv_tab2).performClick();
        idle();
        lesson(course, 0, 0).findViewById(R.id.play).performClick();
        idle();
        // Here the login dialog appears in place of the toast that a signed-in user without the
        // course would get.
        assertTrue(loginDialogShown());
        assertFalse(startedPlayer(course));
    }
    @Test
    public void freeComputerLessonPlaysAndCountsTheLearner() throws Exception {
        Activity main = tab(R.id.rb_3);
        RecyclerView grid = main.findViewById(R.id.recycle_computer);
        // The first tap is made before any login and only brings up the login dialog.
        row(grid, 0).performClick();
        idle();
        assertTrue(loginDialogShown());

        login();
        // A new MainActivity is built after the login, and the lesson rows below are read from
        // this one.
        main = tab(R.id.rb_3);
        RecyclerView lessons = main.findViewById(R.id.recycle_computer);
        View first = row(lessons, 0);
        assertEquals("Word 长文档排版公开课", ((TextView) first.findViewById(R.id.item_title)).getText().toString());
        assertEquals("1200人学习", ((TextView) first.findViewById(R.id.item_num)).getText().toString());
        first.performClick();
        idle();
        Activity play = next(main);
        assertEquals(url("video/free-1.mp4") + " | Word 长文档排版公开课 | playing", player(play));
        // The same row now reads one more learner, 1200 going to 1201, after the play tap.
        assertEquals("1201人学习", ((TextView) row(lessons, 0).findViewById(R.id.item_num)).getText().toString());

        // the stand-in counted it: the full list shows the new number
        main.findViewById(R.id.public_class_computer_more).performClick();
        idle();
        Activity more = next(main);
        assertEquals("免费电脑课", ((TextView) more.findViewById(R.id.title)).getText().toString());
        // The full list is loaded from the server again, so the 1201 there shows that the count
        // was stored, not only updated in the row.
        assertEquals("1201人学习", ((TextView) row(more.findViewById(R.id.recyview), 0).findViewById(R.id.item_num)).getText().toString());

        // a lesson without a video
        row(lessons, 2).performClick();
        idle();
        // Row 2 has no video URL, so tapping it shows a failure toast instead of starting the
        // player.
        assertEquals("播放失败", toast());
    }

    @Test
    public void systemClassMoreListsAndFreeLive() throws Exception {
        Activity main = tab(R.id.rb_3);
        assertEquals("系统课", ((TextView) main.findViewById(R.id.public_system)).getText().toString());
        // MS Office: the system class is the course tab's, this entry opens nothing
        main.findViewById(R.id.public_system).performClick();
        idle();
        // Under the default subject this entry starts no screen, so the start queue stays empty.
        assertFalse(startedAny(main));

        main.findViewById(R.id.public_exam_desc_more).performClick();
        idle();
        Activity exam = next(main);
        assertEquals("考试说明", ((TextView) exam.findViewById(R.id.title)).getText().toString());
        RecyclerView examLinks = exam.findViewById(R.id.recyview);
        assertEquals("二级考试报名与流程", ((TextView) row(examLinks, 0).findViewById(R.id.item_title)).getText().toString());
        // The main screen's entries are clicked while other screens are open. Robolectric keeps
        // each built activity alive, and its views can still be clicked.
        main.findViewById(R.id.public_free_computer).performClick();
        idle();
        Activity free = next(main);
        assertEquals("PPT 动画公开课", ((TextView) row(free.findViewById(R.id.recyview), 2).findViewById(R.id.item_title)).getText().toString());

        // the free live needs a login; logged in, a tap books it, and an exam link plays
        main.findViewById(R.id.liner_free_content).performClick();
        idle();
        assertTrue(loginDialogShown());
        login();
        // There is no idle after this click. The booking goes over HTTP, and waitFor polls until
        // the state label changes.
        main.findViewById(R.id.liner_free_content).performClick();
        TextView liveState = main.findViewById(R.id.live_state);
        assertTrue(waitFor(() -> liveState.getText().toString().equals("已预约")));
        // examLinks belongs to the exam screen opened earlier and is still usable. next(exam)
        // reads the player that this row started from there.
        row(examLinks, 0).performClick();
        idle();
        assertEquals(url("video/exam-1.mp4") + " | 二级考试报名与流程 | playing", player(next(exam)));

        // switch to the other subject on the home tab: the entry becomes the topic class
        main.findViewById(R.id.rb_1).performClick();
        idle();
        main.findViewById(R.id.top_select).performClick();
        idle();
        // top_select opens a dialog with the subjects, and public_foundation picks the other one.
        // The public-class entry's label and target then change with it.
        ShadowDialog.getLatestDialog().findViewById(R.id.public_foundation).performClick();
        idle();
        main.findViewById(R.id.rb_3).performClick();
        idle();
        assertEquals("专题课", ((TextView) main.findViewById(R.id.public_system)).getText().toString());
        main.findViewById(R.id.public_system).performClick();
        idle();
        Activity course = next(main);
        assertTrue(course instanceof BaseVideoCourseActivity);
        assertTrue(waitForRows(course, R.id.recycle_live, 3));
        assertEquals("综合题考点视频", ((TextView) course.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void offerCountdownGoesOnOneSecondASecondAfterAReload() throws Exception {
        Activity main = tab(R.id.rb_2);
        RecyclerView list = main.findViewById(R.id.recycle_content);
        // Waits until the list has attached rows before the login triggers a reload.
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        // a login reloads the list and binds the first course's row again
        login();
        // Two seconds give the reload time to rebind the row and its countdown time to start
        // ticking.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long left = countdown(row(list, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second on the looper clock takes exactly one off the countdown. For example, 360000
        // becomes 359999.
        assertEquals(left - 1, countdown(row(list, 0)));
    }

    @Test
    public void offerStripAndTagsComeBackWithTheOtherSubject() {
        Activity main = tab(R.id.rb_2);
        RecyclerView list = main.findViewById(R.id.recycle_content);
        // to WPS Office and back: the first course's row shows its three labels and its offer again
        main.findViewById(R.id.rb_1).performClick();
        idle();
        // Switches to the other subject first, then back, and checks the first row's title after
        // each switch.
        for (int subject : new int[]{R.id.public_foundation, R.id.line_test}) {
            main.findViewById(R.id.top_select).performClick();
            idle();
            ShadowDialog.getLatestDialog().findViewById(subject).performClick();
            String name = subject == R.id.line_test ? "二级MS Office 系统精讲班" : "二级WPS Office 系统精讲班";
            // The row is fetched again on each poll because a reload binds the first position to a
            // new or rebound holder.
            assertTrue(waitFor(() -> name.contentEquals(((TextView) row(list, 0).findViewById(R.id.item_title)).getText())));
        }
        View first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_tag3).getVisibility());
        assertEquals("答疑", ((TextView) first.findViewById(R.id.item_tag3)).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The offer strip is checked only after a second passes, so the countdown has had one tick
        // after the switch back.
        assertEquals(View.VISIBLE, first.findViewById(R.id.liner_limit_offers).getVisibility());
    }

    @Test
    public void courseScreenKeepsItsPagesWhenRecreated() {
        Activity main = tab(R.id.rb_2);
        row(main.findViewById(R.id.recycle_content), 0).performClick();
        idle();
        // The course screen is built from the intent that the row click queued. This gives the
        // test an ActivityController that can recreate it.
        ActivityController<BaseVideoCourseActivity> course =
                Robolectric.buildActivity(BaseVideoCourseActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> ((RecyclerView) course.get().findViewById(R.id.recycle_live)).getAdapter().getItemCount() == 3));
        // turning the phone builds the screen again from its saved pages
        course.recreate();
        assertTrue(waitFor(() -> ((RecyclerView) course.get().findViewById(R.id.recycle_live)).getAdapter().getItemCount() == 3));
        assertEquals("综合题考点视频", ((TextView) course.get().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void courseIntroductionWithoutTeachers() {
        // Takes the course JSON from the server and keeps its data object as the fragment's
        // argument.
        JsonObject data = JsonParser.parseString(BuyingJobsTest.call("GET", "course/video/3/1/5", null, null))
                .getAsJsonObject().getAsJsonObject("data");
        // Replaces the teacher list with an empty array so the introduction page is shown with no
        // teachers.
        data.add("teacherInfo", new JsonArray());
        Bundle arguments = new Bundle();
        arguments.putSerializable("courseBean", new Gson().fromJson(data, BaseVideoCourse.class));
        BaseVideoLiveIntroductionFragment page = new BaseVideoLiveIntroductionFragment(3);
        page.setArguments(arguments);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists for the assertions that
        // follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("Excel 操作题精讲", ((TextView) page.getView().findViewById(R.id.live_introduction_title)).getText().toString());
        assertEquals(0, ((RecyclerView) page.getView().findViewById(R.id.recycle_teacher)).getAdapter().getItemCount());
        // With no teachers the list is empty and the click_more entry stays hidden.
        assertEquals(View.GONE, page.getView().findViewById(R.id.click_more).getVisibility());
    }

    @Test
    public void multipleChoiceFreeBadgeOnTheFirstCourse() {
        Activity course = openCourse(1);
        assertTrue(waitForRows(course, R.id.recycle_live, 2));
        RecyclerView courses = course.findViewById(R.id.recycle_live);
        // Only the first course of the multiple-choice outline shows the free-audition badge. The
        // second keeps it hidden.
        assertEquals(View.VISIBLE, row(courses, 0).findViewById(R.id.free_audition).getVisibility());
        assertEquals(View.GONE, row(courses, 1).findViewById(R.id.free_audition).getVisibility());
    }

    /** A VIP update that leaves the course unbought reloads it; its offer still counts down one second a second. */
    @Test
    public void limitedOfferCountdownKeepsItsPaceAfterAVipUpdate() throws Exception {
        login();
        Activity course = openCourse(0);
        TextView pay = course.findViewById(R.id.go_pay);
        // The pay button's text ending in the offer suffix shows that the course is loaded,
        // unbought and on offer before the update is posted.
        assertTrue(waitFor(() -> pay.getText().toString().endsWith("限时抢购")));
        // Posting the VIP update on the default EventBus makes the screen reload. The latest
        // dialog after the post is taken as its loading dialog and waited out.
        EventBus.getDefault().post(new UpdateVipInfo(true));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> !loading.isShowing()));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long left = countdown(course.getWindow().getDecorView());
        // The elapsed time is measured on the same uptime clock that idleFor advances, not assumed
        // to be exactly 10 seconds.
        long start = android.os.SystemClock.uptimeMillis();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // one second off the offer for each second on the clock
        assertEquals((android.os.SystemClock.uptimeMillis() - start) / 1000, left - countdown(course.getWindow().getDecorView()), 1);
    }
}
