package com.melsaren.secondoffice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melsaren.secondoffice.activity.ExamListActivity;
import com.melsaren.secondoffice.activity.MainActivity;
import com.melsaren.secondoffice.activity.ZjlxListActivity;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.util.UserPreferences;

import android.os.Looper;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melsaren.secondoffice.activity.RandomSelectAct;
import com.melsaren.secondoffice.activity.ResultActivity;
import com.melsaren.secondoffice.activity.news.SimulationTestActivity;
import com.melsaren.secondoffice.activity.user.LoginActivity;
import com.melsaren.secondoffice.fragment.DoExerciseFragment;
import com.melsaren.secondoffice.mode.Exam;
import com.melsaren.secondoffice.mode.ExamEnd;
import com.melsaren.secondoffice.mode.ExamRecord;
import com.melsaren.secondoffice.mode.SecondExam;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.Md5Utils;
import com.suke.widget.SwitchButton;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home-tab practice jobs on the local question bank: progress, tiles, course switch, exam, practice, transcript. */
public class PracticeJobsTest extends AppTest {

    /**
     * Set by home(); later calls to next(main) fetch the screen that a home-tab tap started, so
     * home() must run before any of them.
     */
    private Activity main;

    /** The home tab as MainActivity shows it, once the tiles have arrived. */
    private View home() {
        main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View home = main.findViewById(R.id.video_recycle);
        // The tiles arrive after launch, so the wait needs both a non-empty adapter and a visible
        // list before anything on the tab is read.
        assertTrue(waitFor(() -> ((RecyclerView) home).getAdapter().getItemCount() > 0 && home.getVisibility() == View.VISIBLE));
        // The decor view is returned rather than the list, so lookups by id reach every view in
        // the window, including the course switch and the progress text.
        return main.getWindow().getDecorView();
    }

    /**
     * Counts question rows of one level in the local bank. Level 12 is the course the home tab
     * shows before any switch, and level 5 is the one switchCourse moves to.
     */
    private static long count(int level) {
        return AppApplication.getDaoSession().getSecondExamDao().queryBuilder()
                .where(SecondExamDao.Properties.Level.eq(level)).count();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is not
     * under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A user registered at the stand-in (fresh phone), as the register screen would leave one. */
    private static String register() throws Exception {
        // Builds an 11-digit phone from 139 plus 8 digits. Adding 100000000 before dropping the
        // first character keeps leading zeros: a remainder of 42 gives 100000042, then 00000042,
        // then 13900000042.
        String phone = "139" + String.valueOf(System.nanoTime() % 100000000L + 100000000L).substring(1);
        // The first request has the server issue a code for the phone. The second reads that code
        // back through StubServer.lastCode and sends the MD5 hex of the password, which logIn
        // later types in plain.
        post("message/register", "{\"phone\":\"" + phone + "\"}");
        post("account/register", "{\"phone\":\"" + phone + "\",\"habit\":\"猫\",\"code\":\"" + StubServer.lastCode(phone)
                + "\",\"password\":\"" + Md5Utils.md5Hex("abc123") + "\"}");
        return phone;
    }

    private static String post(String path, String json) throws Exception {
        // No headers are set, so these endpoints are reached without a token.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // The whole reply is read as UTF-8. HttpURLConnection throws from getInputStream on an
        // error status, which fails the calling test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Logs in on the login screen the given screen started. */
    private static void logIn(Activity from, String phone) {
        // The screen that from started must be the login screen; any other screen fails here.
        Activity login = next(from);
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.editText_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.editText_password)).setText("abc123");
        // The protocol box is ticked before the login button is tapped.
        login.findViewById(R.id.ch_protocal).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // The test treats the login screen closing by itself as a successful login.
        assertTrue(waitFor(login::isFinishing));
    }

    /** The question page the exam screen shows now, with its options laid out. */
    private static DoExerciseFragment page(RandomSelectAct exam) {
        // The pager item is zero-based, while the fragment's position argument is one-based, so
        // item 0 matches position 1.
        int index = ((ViewPager) exam.findViewById(R.id.index_viewpager)).getCurrentItem();
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof DoExerciseFragment && f.getArguments().getInt("position") == index + 1) {
                RecyclerView options = f.getView().findViewById(R.id.recyview);
                // Without this measure and layout no view holders exist, and
                // findViewHolderForAdapterPosition in answer would return null.
                options.measure(0, 0);
                options.layout(0, 0, 1000, 2000);
                return (DoExerciseFragment) f;
            }
        }
        // This is reached when the pager has not yet created a fragment for the current item.
        throw new AssertionError("no page " + index);
    }

    /** Taps the option of the shown question at the given letter offset from the right answer. */
    private static Exam answer(RandomSelectAct exam, int offset) {
        DoExerciseFragment page = page(exam);
        Exam question = (Exam) page.getArguments().getSerializable("exam");
        RecyclerView options = page.getView().findViewById(R.id.recyview);
        // Offset 0 taps the right answer, and any other offset taps a wrong one as long as it is
        // smaller than the option count. With answer D and 4 options, right is 3 and offset 1
        // gives (3+1)%4 = 0, which is option A.
        int right = question.getAnswer().charAt(0) - 'A';
        int pick = (right + offset) % options.getAdapter().getItemCount();
        options.findViewHolderForAdapterPosition(pick).itemView.findViewById(R.id.tv_title).performClick();
        // Idling runs the work the tap posted, such as grading and auto-advance, before the caller
        // asserts on the page or the pager.
        shadowOf(Looper.getMainLooper()).idle();
        return question;
    }

    @Test
    public void progressAndVideoPointTiles() {
        View home = home();
        // Nothing has been practised yet, so the progress reads 0 done out of every level-12
        // question.
        assertEquals("已做0/" + count(12) + "题", text(home, R.id.tv_do_num));
        RecyclerView tiles = home.findViewById(R.id.video_recycle);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 2000);
        // There are three tiles. Position 1 is Excel with 6 videos, and tapping it opens a list of
        // its 6 sets.
        assertEquals(3, tiles.getAdapter().getItemCount());
        View excel = tiles.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Excel", text(excel, R.id.tv_title));
        assertEquals("共6个视频", text(excel, R.id.tv_sum));
        excel.performClick();
        Activity list = next(main);
        assertTrue(list instanceof ZjlxListActivity);
        assertEquals("Excel", text(list.getWindow().getDecorView(), R.id.title));
        RecyclerView sets = list.findViewById(R.id.recyview);
        assertEquals(6, sets.getAdapter().getItemCount());
        sets.measure(0, 0);
        sets.layout(0, 0, 1000, 2000);
        sets.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next(list);
        // The detail title is filled in after the screen opens, so the test waits for it to start
        // with the first set's label.
        assertTrue(waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_title_detail).startsWith("第1套")));
    }

    @Test
    public void mockExamScoreKept() throws Exception {
        // Registration comes before home() so that the phone already exists on the server when
        // logIn submits it.
        String phone = register();
        View home = home();
        home.findViewById(R.id.ll_exam).performClick();
        Activity start = next(main);
        assertTrue(start instanceof SimulationTestActivity);
        // Starting the exam while logged out shows a gate dialog. Ticking its box and confirming
        // opens the login screen that logIn drives.
        start.findViewById(R.id.exam_start_phone).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        gate.findViewById(R.id.ch_protocal).performClick();
        gate.findViewById(R.id.text_right).performClick();
        logIn(start, phone);
        // After login the same button starts a 20-question exam, with the position showing 1 of
        // 20.
        start.findViewById(R.id.exam_start_phone).performClick();
        RandomSelectAct exam = (RandomSelectAct) next(start);
        assertEquals("1/20", text(exam.getWindow().getDecorView(), R.id.tv_pos));

        answer(exam, 0);
        ((ViewPager) exam.findViewById(R.id.index_viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The first question was answered right and the second is answered one letter past its
        // answer, so it is wrong.
        Exam wrong = answer(exam, 1);
        exam.findViewById(R.id.tv_pay_deposit).performClick();
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView cells = card.getContentView().findViewById(R.id.recyview);
        cells.measure(0, 0);
        cells.layout(0, 0, 1000, 2000);
        // Card cells sit one place after the pager items: cell 5 jumps to item 4, so cell 2 is
        // item 1, the question answered second.
        assertTrue(((CheckedTextView) cells.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_title)).isChecked());
        cells.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(4, ((ViewPager) exam.findViewById(R.id.index_viewpager)).getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        exam.findViewById(R.id.tv_join).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The 18 in the prompt is 20 questions less the 2 answered.
        assertEquals("你还有18题没做是否确定交卷?", text(confirm.getWindow().getDecorView(), R.id.tv_title));
        confirm.findViewById(R.id.text_right).performClick();
        assertTrue(waitFor(exam::isFinishing));

        Activity result = next(exam);
        assertTrue(result instanceof ResultActivity);
        // One right answer out of 20 scores 5, which is 100/20 per question; the wrong one scores
        // nothing.
        assertEquals("5", text(result.getWindow().getDecorView(), R.id.tv_num));
        assertEquals("未通过", text(result.getWindow().getDecorView(), R.id.ksjg));
        // Submitting keeps exactly one ExamEnd row holding the same 5. It marks the wrong question
        // as an error and adds one local grade record.
        List<ExamEnd> ends = AppApplication.getDaoSession().getExamEndDao().loadAll();
        assertEquals(1, ends.size());
        assertEquals(5, ends.get(0).getFraction());
        SecondExam marked = AppApplication.getDaoSession().getSecondExamDao().load(wrong.getId());
        assertEquals(1, marked.getIsError());
        assertEquals(1, UserPreferences.getGrade(result).size());

        result.findViewById(R.id.tv_ksjl).performClick();
        Activity transcript = next(result);
        // The default tab of the transcript has no records. The tab_phone tab then lists one row
        // with 1 attempt and a highest score of 5, so the exam also reached the server.
        assertTrue(waitFor(() -> transcript.findViewById(R.id.no_data).getVisibility() == View.VISIBLE));
        transcript.findViewById(R.id.tab_phone).performClick();
        RecyclerView rows = transcript.findViewById(R.id.recycle_exam);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getVisibility() == View.VISIBLE));
        assertEquals("1", text(transcript.getWindow().getDecorView(), R.id.exam_times));
        assertEquals("5", text(transcript.getWindow().getDecorView(), R.id.exam_highest));
    }

    @Test
    public void orderPracticeWithResume() {
        View home = home();
        home.findViewById(R.id.ll_do_exam).performClick();
        Activity order = next(main);
        // Before any practice, the count of questions not done equals every level-12 question.
        assertEquals(String.valueOf(count(12)), text(order.getWindow().getDecorView(), R.id.not_do_num));
        order.findViewById(R.id.order_practice_continue).performClick();
        RandomSelectAct practice = (RandomSelectAct) next(order);
        ViewPager pager = practice.findViewById(R.id.index_viewpager);
        assertEquals("1/" + count(12), text(practice.getWindow().getDecorView(), R.id.tv_pos));

        practice.findViewById(R.id.rightbtn).performClick();
        PopupWindow settings = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((SwitchButton) settings.getContentView().findViewById(R.id.switch_zidong)).toggle();
        TextView question = page(practice).getView().findViewById(R.id.tv_title);
        // The current size is the starting point for the bigger and smaller taps.
        float mid = question.getTextSize();
        settings.getContentView().findViewById(R.id.tv_big).performClick();
        assertTrue(question.getTextSize() > mid);
        settings.getContentView().findViewById(R.id.tv_small).performClick();
        // The option is read after tv_small, so the next assertions check that question and option
        // shrank together.
        TextView option = page(practice).getView().findViewById(R.id.recyview).findViewById(R.id.tv_title);
        assertTrue(question.getTextSize() < mid);
        assertEquals(question.getTextSize(), option.getTextSize(), 0.01);
        settings.dismiss();
        assertTrue(UserPreferences.getIsJeep(practice));
        answer(practice, 0);
        // With auto-next on, a right answer moves on to item 1.
        assertEquals(1, pager.getCurrentItem());
        Exam wrong = answer(practice, 1);
        // A wrong answer stays on the page, opens the answer panel with the right letter, and
        // moves the right and error counters to 1 each.
        assertEquals(1, pager.getCurrentItem());
        View page = page(practice).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.llAnswer).getVisibility());
        assertEquals(wrong.getAnswer(), text(page, R.id.tvAnswer));
        assertEquals("1", text(practice.getWindow().getDecorView(), R.id.tv_right));
        assertEquals("1", text(practice.getWindow().getDecorView(), R.id.tv_error));
        // Leaving from item 2 makes it the position to resume at, and the wrong question keeps its
        // error mark.
        pager.setCurrentItem(2);
        practice.findViewById(R.id.back).performClick();
        assertTrue(practice.isFinishing());
        assertEquals(1, AppApplication.getDaoSession().getSecondExamDao().load(wrong.getId()).getIsError());
        // Idling lets the work posted by leaving run before the home tile is tapped again.
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.ll_do_exam).performClick();
        order = next(main);
        View counts = order.getWindow().getDecorView();
        // Two questions were answered, so count−2 remain. The share is 200/count: with 400
        // questions that is 0.5, passed through CommonUtils.formatDecimal.
        assertEquals(String.valueOf(count(12) - 2), text(counts, R.id.not_do_num));
        assertEquals("已完成" + CommonUtils.formatDecimal(200.0 / count(12)) + "%", text(counts, R.id.order_practice_progress));
        assertEquals("1", text(counts, R.id.error_num));
        order.findViewById(R.id.order_practice_continue).performClick();
        practice = (RandomSelectAct) next(order);
        Dialog resume = ShadowDialog.getLatestDialog();
        // The prompt names the 3rd question because practice was left on item 2, and item 2 plus 1
        // is 3.
        assertEquals("你上次做到第3道，是否继续练习？", text(resume.getWindow().getDecorView(), R.id.tv_title));
        resume.findViewById(R.id.text_right).performClick();
        // Accepting the prompt puts the pager back on item 2.
        assertEquals(2, ((ViewPager) practice.findViewById(R.id.index_viewpager)).getCurrentItem());
    }

    @Test
    public void randomPractice() {
        View home = home();
        home.findViewById(R.id.multi_main1_type_4_fun6).performClick();
        RandomSelectAct practice = (RandomSelectAct) next(main);
        // Random practice (fun6) covers every level-12 question, starting at 1.
        assertEquals("1/" + count(12), text(practice.getWindow().getDecorView(), R.id.tv_pos));
        Exam wrong = answer(practice, 1);
        assertEquals("1", text(practice.getWindow().getDecorView(), R.id.tv_error));
        assertEquals(View.VISIBLE, page(practice).getView().findViewById(R.id.llAnswer).getVisibility());
        practice.findViewById(R.id.back).performClick();
        assertTrue(practice.isFinishing());
        SecondExam row = AppApplication.getDaoSession().getSecondExamDao().load(wrong.getId());
        assertEquals(1, row.getIsError());
        // Leaving keeps the error mark and counts one practice of the question.
        assertEquals(1, row.getPracticeTimes());
        // Random practice stores no resume position, unlike order practice.
        assertEquals(0, AppApplication.getDaoSession().getLastPostionDao().count());
    }

    @Test
    public void transcriptFromHome() throws Exception {
        String phone = register();
        View home = home();
        home.findViewById(R.id.multi_main1_type_4_fun8).performClick();
        // While logged out the transcript tile starts nothing and shows a gate dialog instead.
        assertNull(shadowOf(main).peekNextStartedActivity());
        Dialog gate = ShadowDialog.getLatestDialog();
        gate.findViewById(R.id.ch_protocal).performClick();
        gate.findViewById(R.id.text_right).performClick();
        logIn(main, phone);
        String token = UserPreferences.getToken(main);
        // Two results are posted straight to the server under the login token: 80 in 400 s, and 50
        // in 125 s.
        postAs(token, "{\"applyType\":5,\"score\":80,\"time\":400,\"degreeCompletion\":\"\",\"type\":2,\"softwareType\":1}");
        postAs(token, "{\"applyType\":5,\"score\":50,\"time\":125,\"degreeCompletion\":\"\",\"type\":2,\"softwareType\":1}");

        home.findViewById(R.id.multi_main1_type_4_fun8).performClick();
        Activity transcript = next(main);
        View screen = transcript.getWindow().getDecorView();
        // The default tab starts empty, showing its no-data text and a button.
        assertTrue(waitFor(() -> screen.findViewById(R.id.no_data).getVisibility() == View.VISIBLE));
        assertEquals("你还没有成绩哦~", text(screen, R.id.no_data_desc));
        assertEquals("去下载", text(screen, R.id.no_data_go));
        transcript.findViewById(R.id.tab_phone).performClick();
        RecyclerView rows = transcript.findViewById(R.id.recycle_exam);
        // The server tab lists both results. The average is (80+50)/2 = 65 and the highest is 80.
        assertTrue(waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter().getItemCount() == 2));
        assertEquals("2", text(screen, R.id.exam_times));
        assertEquals("65", text(screen, R.id.exam_average));
        assertEquals("80", text(screen, R.id.exam_highest));
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Row 0 holds the 50 posted last, so the newest result is listed first. Its 125 s shows as
        // 2 minutes 5 seconds.
        View last = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("50分", text(last, R.id.item_score));
        assertEquals("未通过", text(last, R.id.item_state));
        assertEquals("2分5秒", text(last, R.id.item_total_time));
    }

    private static void postAs(String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/achievement").openConnection();
        c.setRequestMethod("POST");
        // The token goes in a custom header. The reply must contain 200, which the test takes as
        // the server's success code.
        c.setRequestProperty("SECOND-COMPUTER-TOKEN", token);
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("200"));
    }

    /** When the clock runs out the exam is graded without asking; leaving a mock exam discards it. */
    @Test
    public void mockExamTimedOutOrLeft() {
        // Type 2 starts a mock exam. The same intent is reused for the second launch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RandomSelectAct.class).putExtra("type", 2);
        RandomSelectAct timed = (RandomSelectAct) launch(intent);
        answer(timed, 0);
        // 899 one-second steps leave 1 second on the clock, and the 900th second ends the exam
        // with no confirm dialog.
        for (int s = 0; s < 899; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("1秒", text(timed.getWindow().getDecorView(), R.id.tv_count_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(timed::isFinishing));
        Activity result = next(timed);
        assertEquals("5", text(result.getWindow().getDecorView(), R.id.tv_num));
        // One right answer scores 5, and the 900 seconds are stored as the time taken.
        assertEquals(900, AppApplication.getDaoSession().getExamEndDao().loadAll().get(0).getSecond());

        // A second exam is left through the back button and its dialog's text_left button.
        RandomSelectAct exam = (RandomSelectAct) launch(intent);
        Exam wrong = answer(exam, 1);
        exam.findViewById(R.id.back).performClick();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("您正在考试，退出后成绩将作废且错题无法保存到错题库，确定是否退出？",
                text(leave.getWindow().getDecorView(), R.id.tv_title));
        leave.findViewById(R.id.text_left).performClick();
        assertTrue(exam.isFinishing());
        // The count stays at the one row from the timed exam, and the wrong answer is not kept as
        // an error.
        assertEquals(1, AppApplication.getDaoSession().getExamEndDao().count());
        assertEquals(0, AppApplication.getDaoSession().getSecondExamDao().load(wrong.getId()).getIsError());
    }

    /** A WPS (level 5) mock exam keeps the time it took, counted from its own clock. */
    @Test
    public void wpsMockExamTimeKept() {
        // The level is stored before launch so that the exam draws on the level-5 bank.
        UserPreferences.setLevel(RuntimeEnvironment.getApplication(), 5);
        RandomSelectAct exam = (RandomSelectAct) launch(
                new Intent(RuntimeEnvironment.getApplication(), RandomSelectAct.class).putExtra("type", 2));
        // After 40 one-second steps the exam is submitted with nothing answered, and its stored
        // time must be 40.
        for (int s = 0; s < 40; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        exam.findViewById(R.id.tv_join).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        assertTrue(waitFor(exam::isFinishing));
        assertEquals(40, AppApplication.getDaoSession().getExamEndDao().loadAll().get(0).getSecond());
    }

    @Test
    public void switchCourse() {
        View home = home();
        assertEquals("MS Office", text(home, R.id.top_select));
        home.findViewById(R.id.top_select).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.public_foundation).performClick();
        assertTrue(waitFor(() -> !dialog.isShowing()));
        // Choosing public_foundation stores level 5 and relabels the course switch.
        assertEquals(5, UserPreferences.getLevel2(main));
        assertEquals("WPS Office", text(home, R.id.top_select));
        assertEquals("已做0/" + count(5) + "题", text(home, R.id.tv_do_num));
        // The rb_2 tab is hidden for this course.
        assertEquals(View.GONE, main.findViewById(R.id.rb_2).getVisibility());
        RecyclerView tiles = home.findViewById(R.id.video_recycle);
        // The tiles reload after the switch, so each check inside the wait lays them out again
        // until the first tile shows 4 videos.
        assertTrue(waitFor(() -> {
            tiles.measure(0, 0);
            tiles.layout(0, 0, 1000, 2000);
            return tiles.findViewHolderForAdapterPosition(0) != null
                    && text(tiles.findViewHolderForAdapterPosition(0).itemView, R.id.tv_sum).equals("共4个视频");
        }));
        assertEquals("WPS文字", text(tiles.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
    }

    /** Turning the phone on the result screen keeps one record of the exam. */
    @Test
    public void resultRecordedOnceWhenTurned() {
        RandomSelectAct exam = (RandomSelectAct) launch(
                new Intent(RuntimeEnvironment.getApplication(), RandomSelectAct.class).putExtra("type", 2));
        // Submitted with no answers, the exam scores 0.
        exam.findViewById(R.id.tv_join).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        assertTrue(waitFor(exam::isFinishing));
        ActivityController<ResultActivity> result = Robolectric.buildActivity(ResultActivity.class,
                shadowOf(exam).getNextStartedActivity()).setup();
        // recreate rebuilds the result screen from the same intent. The single grade record proves
        // the rebuild did not record the exam again.
        result.recreate();
        assertEquals("0", text(result.get().getWindow().getDecorView(), R.id.tv_num));
        assertEquals(1, UserPreferences.getGrade(result.get()).size());
    }

    /** Turning the phone while practising keeps the explanation of the question answered next. */
    @Test
    public void explanationKeptWhenPracticeTurned() {
        SecondExamDao dao = AppApplication.getDaoSession().getSecondExamDao();
        // Reads the explanation of the first level-12 row; it must be non-empty for the final
        // comparison to mean anything.
        String desc = dao.queryBuilder().where(SecondExamDao.Properties.Level.eq(12)).list().get(0).getDesc();
        assertFalse(desc.isEmpty());
        // Type 3 is the practice mode under test. It is recreated before any answer is given.
        ActivityController<RandomSelectAct> practice = Robolectric.buildActivity(RandomSelectAct.class,
                new Intent(RuntimeEnvironment.getApplication(), RandomSelectAct.class).putExtra("type", 3)).setup();
        practice.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Exam first = answer(practice.get(), 1);
        assertEquals("1", text(practice.get().getWindow().getDecorView(), R.id.tv_error));
        // After a wrong answer on the rebuilt screen, the question's stored explanation still
        // equals the one read before.
        assertEquals(desc, dao.load(first.getId()).getDesc());
    }

    /** The exam history lists a record kept without a date after the dated ones. */
    @Test
    public void examHistoryWithUndatedRecord() {
        Context app = RuntimeEnvironment.getApplication();
        // One record is stored the normal way. The undated record is then appended to the same
        // list.
        UserPreferences.addExamRecord(80, app, 12, 300);
        List<ExamRecord> records = UserPreferences.getGrade(app);
        records.add(new ExamRecord("", 60, 12, null, 100));
        // The list is written back as JSON under the grade key of the userdata preferences. commit
        // writes it synchronously, so the history screen reads both records.
        app.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().putString("grade", new Gson().toJson(records)).commit();
        Activity history = launch(new Intent(app, ExamListActivity.class));
        RecyclerView rows = history.findViewById(R.id.recyview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Both records are listed, the 80 first and the undated 60 after it.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("80分", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.exam_num));
        assertEquals("60分", text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.exam_num));
    }

    /** In a mock exam a second tap on the picked option takes the pick back, without grading it again. */
    @Test
    public void mockExamPickTakenBackIsNotGradedAgain() {
        RandomSelectAct exam = (RandomSelectAct) launch(
                new Intent(RuntimeEnvironment.getApplication(), RandomSelectAct.class).putExtra("type", 2));
        Exam wrong = answer(exam, 1);
        // Tapping the same wrong option again takes the pick back.
        answer(exam, 1);
        // The error counter and the practice count both stay at 1, so the tap that took the pick
        // back was not graded.
        assertEquals("1", text(exam.getWindow().getDecorView(), R.id.tv_error));
        assertEquals(1, AppApplication.getDaoSession().getSecondExamDao().load(wrong.getId()).getPracticeTimes());
    }

    /** A two-hour mock exam keeps its hours; with no local questions the practised share is 0. */
    @Test
    public void transcriptOfATwoHourExamWithNoLocalQuestions() throws Exception {
        String phone = register();
        View home = home();
        home.findViewById(R.id.multi_main1_type_4_fun8).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        gate.findViewById(R.id.ch_protocal).performClick();
        gate.findViewById(R.id.text_right).performClick();
        logIn(main, phone);
        // A 90-point result taking 7200 s is posted. Emptying the local bank afterwards leaves no
        // questions to take a share of.
        postAs(UserPreferences.getToken(main), "{\"applyType\":5,\"score\":90,\"time\":7200,\"degreeCompletion\":\"\",\"type\":2,\"softwareType\":1}");
        AppApplication.getDaoSession().getSecondExamDao().deleteAll();

        home.findViewById(R.id.multi_main1_type_4_fun8).performClick();
        Activity transcript = next(main);
        transcript.findViewById(R.id.tab_phone).performClick();
        RecyclerView rows = transcript.findViewById(R.id.recycle_exam);
        assertTrue(waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter().getItemCount() == 1));
        // With no local questions the practised share shows 0.
        assertEquals("0", text(transcript.getWindow().getDecorView(), R.id.percentage));
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // 7200 s shows as 120 minutes 0 seconds, so hours are not split out.
        assertEquals("120分0秒", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.item_total_time));
    }
}
