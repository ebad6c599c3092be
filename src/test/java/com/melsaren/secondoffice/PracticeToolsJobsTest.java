/*
 * Runs the practice tools opened from MainActivity's home tab under Robolectric: error and
 * collection books, notes, answer card and settings popup, the free-use quota, key-locked sets,
 * past-paper videos and the topic screen. Taps go through helpers that idle the main looper
 * afterwards, so posted work has run before any assert. The shown question page is found through
 * the fragment that is menu-visible, and toasts, dialogs and popups are read from Robolectric's
 * latest-shown records. Most tests mark questions by practising them first, then check the flags
 * and notes in SecondExamDao rows and what the book screens show. Login-gated paths register a
 * fresh phone through the register screen, using the code the local server kept.
 */
package com.melsaren.secondoffice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.melsaren.secondoffice.activity.MainActivity;
import com.melsaren.secondoffice.activity.PlayActivity;
import com.melsaren.secondoffice.activity.news.BrushQuestionsActivity;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.greendao.OneCumpterTypeDao;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.util.UserPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12–J17, J20: error book, collection, notes, practice tools, quota gate, key-locked sets, past-paper videos. */
public class PracticeToolsJobsTest extends AppTest {

    /**
     * The fields are built for each test instance. exams backs count().
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SecondExamDao exams = AppApplication.getDaoSession().getSecondExamDao();

    /** The home tab, once the setting of the stand-in has arrived. */
    private Activity home() {
        Activity main = launch(new Intent(app, MainActivity.class));
        // The home tab counts as ready once the limit-times preference reads 20, the value the
        // quota test is built on.
        assertTrue(waitFor(() -> UserPreferences.getLimitTimes(app) == 20));
        return main;
    }

    private static void click(View view) {
        view.performClick();
        // Idling after each tap runs the handlers the tap posted, so the next line sees their
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A finger tap (the switch buttons react to touches only). */
    private static void tap(View v) {
        // A down event and an up event 50 ms apart at (5, 5), then a second of idle time so that
        // delayed work from the switch has run.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The question page the pager shows. */
    private static View page(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // FragmentPagerAdapter makes only the primary page menu-visible. Requiring a view as
            // well skips pages not yet created.
            if (f.isMenuVisible() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    private static String toast() {
        // The toast has a custom view, so its text comes from tips_text. If no toast was shown,
        // getLatestToast is null and this throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tips_text)).getText().toString();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String screen(Activity a) {
        // The texts are joined through List.toString, so callers match with contains.
        return texts(a.getWindow().getDecorView()).toString();
    }

    private long count(org.greenrobot.greendao.query.WhereCondition cond) {
        return exams.queryBuilder().where(cond).count();
    }

    /** Taps an option of the shown question other than its answer (read from the page's answer label). */
    private static void answerWrong(Activity practice) {
        View page = page(practice);
        // The answer label holds the right letter. An answer of A taps the second option, and any
        // other answer taps the first, which is A. This assumes a single-letter answer.
        String answer = ((TextView) page.findViewById(R.id.tvAnswer)).getText().toString();
        RecyclerView options = page.findViewById(R.id.recyview);
        // getChildAt counts only the laid-out children of the options list.
        click(options.getChildAt(answer.equals("A") ? 1 : 0).findViewById(R.id.tv_title));
    }

    /** A new user registers and logs in from the login dialog the gated screen shows. */
    private static void loginFrom(Activity gated) {
        Dialog d = dialog();
        d.findViewById(R.id.ch_protocal).performClick();
        d.findViewById(R.id.text_right).performClick();
        Activity login = next(gated);
        click(login, R.id.textView_reg_now);
        Activity reg = next(login);
        // A fresh 11-digit phone: 139 plus 8 digits from nanoTime, keeping leading zeros.
        String phone = "139" + String.valueOf(System.nanoTime() % 100000000L + 100000000L).substring(1);
        ((TextView) reg.findViewById(R.id.editText_reg_tel)).setText(phone);
        click(reg, R.id.tvCode);
        // The code is requested with tvCode, and the test waits until the server holds one for
        // this phone before typing it.
        assertTrue(waitFor(() -> StubServer.lastCode(phone) != null));
        ((TextView) reg.findViewById(R.id.et_reg)).setText(StubServer.lastCode(phone));
        ((TextView) reg.findViewById(R.id.editText_reg_password)).setText("secret1");
        ((TextView) reg.findViewById(R.id.editText_reg_habit)).setText("swim");
        click(reg, R.id.button_reg_confirm);
        assertTrue(waitFor(reg::isFinishing));
        ((TextView) login.findViewById(R.id.editText_password)).setText("secret1");
        click(login, R.id.ch_protocal);
        click(login, R.id.btn_login);
        assertTrue(waitFor(login::isFinishing));
    }

    @Test
    public void errorBookCountsPractisesAndRemovesWrongQuestions() {
        Activity main = home();
        click(main, R.id.multi_main1_type_4_fun6);
        Activity practice = next(main);
        answerWrong(practice);
        click(practice, R.id.back);
        // Leaving after one wrong answer leaves exactly one row flagged as an error.
        assertEquals(1, count(SecondExamDao.Properties.IsError.eq(1)));

        click(main, R.id.multi_main1_type_4_fun3);
        Activity book = next(main);
        // Both the total and today's count show the single new error.
        assertEquals("1", ((TextView) book.findViewById(R.id.tvAllErrorNum)).getText().toString());
        assertEquals("1", ((TextView) book.findViewById(R.id.tvToDayErrorNum)).getText().toString());
        click(book, R.id.llAllError);
        Activity wrong = next(book);
        assertTrue(screen(wrong).contains("1/1"));
        click(wrong, R.id.rlDelete);
        // Removing the only listed error closes the screen and clears the flag.
        assertTrue(wrong.isFinishing());
        assertEquals(0, count(SecondExamDao.Properties.IsError.eq(1)));

        // The book screen was behind the error screen, so its onResume is called directly to make
        // it read the counts again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(book);
        assertEquals("0", ((TextView) book.findViewById(R.id.tvAllErrorNum)).getText().toString());
        click(book, R.id.llAllError);
        // With no errors left, opening the list shows a toast instead of a screen.
        assertEquals(app.getString(R.string.not_error), toast());
    }

    @Test
    public void collectedQuestionsAreCollectedPractisedAndUncollected() {
        Activity main = home();
        click(main, R.id.multi_main1_type_4_fun7);
        Activity empty = next(main);
        click(empty, R.id.llToDayError);
        // While nothing is collected, the llToDayError entry only shows a toast.
        assertEquals(app.getString(R.string.not_to_day_collect), toast());

        click(main, R.id.multi_main1_type_4_fun6);
        Activity practice = next(main);
        String title = ((TextView) page(practice).findViewById(R.id.tv_title)).getText().toString();
        // The first question of a random practice is collected, and its title is kept to find it
        // in the book.
        click(practice, R.id.tv_collect);
        click(practice, R.id.back);
        assertEquals(1, count(SecondExamDao.Properties.IsCollect.eq(1)));

        click(main, R.id.multi_main1_type_4_fun7);
        Activity book = next(main);
        // The collection book shows its total in the view with id tvAllErrorNum.
        assertEquals("1", ((TextView) book.findViewById(R.id.tvAllErrorNum)).getText().toString());
        click(book, R.id.llToDayError);
        Activity collected = next(book);
        assertEquals(title, ((TextView) page(collected).findViewById(R.id.tv_title)).getText().toString());
        // Removing the only collected question closes the screen and clears the flag.
        click(collected, R.id.rlDelete);
        assertTrue(collected.isFinishing());
        assertEquals(0, count(SecondExamDao.Properties.IsCollect.eq(1)));
    }

    @Test
    public void noteIsWrittenOnAQuestionAndReviewedThenDeleted() {
        Activity main = home();
        click(main, R.id.multi_main1_type_4_fun6);
        Activity practice = next(main);
        click(page(practice).findViewById(R.id.tvAddNote));
        Activity edit = next(practice);
        click(edit, R.id.tv_save);
        // An empty note is refused with a toast, and the editor stays open.
        assertEquals("笔记不能为空", toast());
        assertFalse(edit.isFinishing());
        ((TextView) edit.findViewById(R.id.et_note)).setText("二进制：0 和 1");
        click(edit, R.id.tv_save);
        assertTrue(edit.isFinishing());
        // After saving, the note shows on the question page and is stored on exactly one row.
        assertEquals("二进制：0 和 1", ((TextView) page(practice).findViewById(R.id.tvNote)).getText().toString());
        assertEquals(1, count(SecondExamDao.Properties.Note.eq("二进制：0 和 1")));
        click(practice, R.id.back);

        // The notes list is reached from the rb_5 tab.
        click(main, R.id.rb_5);
        click(main, R.id.fragment5_note);
        Activity notes = next(main);
        assertEquals("二进制：0 和 1", ((TextView) page(notes).findViewById(R.id.tvNote)).getText().toString());
        click(notes, R.id.tv_delete);
        // Deleting the only note shows a toast, closes the screen and leaves no row with a note.
        assertEquals("暂无笔记", toast());
        assertTrue(notes.isFinishing());
        assertEquals(0, count(SecondExamDao.Properties.Note.isNotNull()));
    }

    @Test
    public void answerCardJumpsAndSettingsPopupStoresFontNightAutoNextAndSaveWrong() {
        Activity main = home();
        click(main, R.id.multi_main1_type_4_fun6);
        Activity practice = next(main);
        click(practice, R.id.tv_pay_deposit);
        PopupWindow card = popup();
        RecyclerView cells = card.getContentView().findViewById(R.id.recyview);
        // Card cells sit one place after pager items, so the cell labelled 3 jumps to item 2 and
        // closes the card.
        assertEquals("3", ((TextView) cells.getChildAt(3).findViewById(R.id.tv_title)).getText().toString());
        click(cells.getChildAt(3));
        assertFalse(card.isShowing());
        assertEquals(2, ((ViewPager) practice.findViewById(R.id.index_viewpager)).getCurrentItem());

        click(practice, R.id.rightbtn);
        View settings = popup().getContentView();
        // tv_big stores font size 3 and stays selected. One tap on each switch turns on night mode
        // and auto-next and turns off saving wrong answers.
        click(settings.findViewById(R.id.tv_big));
        tap(settings.findViewById(R.id.switch_yejian));
        tap(settings.findViewById(R.id.switch_zidong));
        tap(settings.findViewById(R.id.switch_cuoti));
        assertEquals(3, UserPreferences.getFontSize(app));
        assertTrue(settings.findViewById(R.id.tv_big).isSelected());
        assertTrue(UserPreferences.getNightMode(app));
        // Night mode also recolours the practice screen's background.
        assertEquals(app.getColor(R.color.night_mode_bg),
                ((ColorDrawable) practice.findViewById(R.id.activity_selection_action).getBackground()).getColor());
        assertTrue(UserPreferences.getIsJeep(app));
        assertFalse(UserPreferences.getSaveCuoti(app));
    }

    @Test
    public void quotaGateLocksPracticeOnceTheFreeUsesAreSpent() {
        Activity main = home();
        click(main, R.id.multi_main1_type_4_fun6);
        Activity practice = next(main);
        ViewPager pager = practice.findViewById(R.id.index_viewpager);
        // the setting allows 20 more pages after the first; the 22nd question asks for a login
        for (int i = 1; i < 21; i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No dialog has been shown after items 1 to 20.
        assertNull(dialog());
        pager.setCurrentItem(21);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog login = dialog();
        assertTrue(login.isShowing());
        assertTrue(texts(login.getWindow().getDecorView()).contains("手机号登录"));
        // Going back from the login dialog closes the practice screen as well.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(practice.isFinishing());

        // logged in, the spent quota asks for the unlock product; closing it leaves the screen
        click(main, R.id.multi_main1_type_4_fun6);
        Activity again = next(main);
        loginFrom(again);
        click(main, R.id.multi_main1_type_4_fun6);
        Activity third = next(main);
        // Once the user is logged in the quota is still spent, so the dialog that comes up has
        // pay_go, the unlock offer, rather than a login.
        assertTrue(waitFor(() -> dialog() != null && dialog().findViewById(R.id.pay_go) != null));
        Dialog pay = dialog();
        assertTrue(pay.isShowing());
        assertTrue(UserPreferences.getLoginState(app));
        // The spent count is above the limit of 20.
        assertTrue(UserPreferences.getCommentTime(app) > UserPreferences.getLimitTimes(app));
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥9.9"));
        click(pay.findViewById(R.id.pay_close));
        // Closing the offer leaves the practice screen.
        assertTrue(third.isFinishing());
    }

    @Test
    public void keyLockedSetsStayLockedWithoutTheKey() {
        Activity main = home();
        click(main, R.id.multi_main1_type_4_fun2);
        Activity sets = next(main);
        RecyclerView rows = sets.findViewById(R.id.recycleView);
        // Row 1 is a locked set showing 6 questions and its activate button.
        assertEquals(Arrays.asList("共6题", "考前密卷1", "第1套", "去激活"), texts(rows.getChildAt(1)));
        click(sets, R.id.tvReceiveType3Btn);
        // An empty key gives one toast, a wrong key another, and the row's button gives the
        // wrong-key toast too.
        assertEquals(app.getString(R.string.not_ed_code), toast());
        ((TextView) sets.findViewById(R.id.edReceiveType3)).setText("123456");
        click(sets, R.id.tvReceiveType3Btn);
        assertEquals(app.getString(R.string.error_ed_code), toast());
        click(rows.getChildAt(1).findViewById(R.id.tvReceiveRightBtn));
        assertEquals(app.getString(R.string.error_ed_code), toast());
        // No screen opens and the row stays locked.
        assertNull(shadowOf(sets).getNextStartedActivity());
        assertEquals("去激活", ((TextView) rows.getChildAt(1).findViewById(R.id.tvReceiveRightBtn)).getText().toString());
    }

    @Test
    public void pastPaperVideosPlayTheFirstSetsAndAskForVipFromTheThird() {
        Activity main = home();
        click(main, R.id.multi_main1_type_4_fun4);
        Activity videos = next(main);
        RecyclerView sets = videos.findViewById(R.id.schedule_recycle);
        // Six past-paper sets are listed, the last labelled 6.
        assertTrue(waitFor(() -> sets.getChildCount() == 6));
        assertTrue(screen(videos).contains("历年真题6"));
        View firstVideo = ((RecyclerView) sets.getChildAt(0).findViewById(R.id.course_recycle)).getChildAt(0);
        // Playing while logged out asks for a login first.
        click(firstVideo.findViewById(R.id.play));
        loginFrom(videos);
        // Drops any start still queued on the videos screen after login, so the peek below sees
        // only the start that the next play tap makes.
        shadowOf(videos).getNextStartedActivity();

        click(firstVideo.findViewById(R.id.play));
        assertTrue(waitFor(() -> shadowOf(videos).peekNextStartedActivity() != null));
        Activity play = next(videos);
        assertTrue(play instanceof PlayActivity);
        assertTrue(play.getIntent().getStringExtra("url").endsWith("/files/video/op-1-1-3.mp4"));
        // The speed popup closes once a speed is picked.
        click(play, R.id.switchSize);
        PopupWindow speeds = popup();
        assertTrue(speeds.isShowing());
        click(speeds.getContentView().findViewById(R.id.tvMultipleFun4));
        assertFalse(speeds.isShowing());

        // The third set is opened by tapping its title before its first video is played.
        click(sets.getChildAt(2).findViewById(R.id.title));
        click(((RecyclerView) sets.getChildAt(2).findViewById(R.id.course_recycle)).getChildAt(0).findViewById(R.id.play));
        // From the third set on, play shows the VIP dialog and starts nothing.
        assertTrue(dialog().isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("开通VIP即可观看全部6套真题视频"));
        assertNull(shadowOf(videos).getNextStartedActivity());
    }

    @Test
    public void topicPracticeShellListsExamPointsAndPractisesOne() {
        // nothing in the app starts BrushQuestionsActivity; its layout hosts StudyClassFragment
        org.robolectric.android.controller.ActivityController<BrushQuestionsActivity> shell =
                org.robolectric.Robolectric.buildActivity(BrushQuestionsActivity.class).setup();
        Activity brush = shell.get();
        RecyclerView classes = brush.findViewById(R.id.recycleView);
        RecyclerView points = classes.getChildAt(0).findViewById(R.id.recycle);
        // The first exam point shows 0 done out of 9.
        assertEquals(Arrays.asList("计算机基础知识", "0/9"), texts(points.getChildAt(0)).subList(0, 2));
        click(points.getChildAt(0));
        Activity practice = next(brush);
        // The point opens practice of type 8 with 3 questions.
        assertEquals(8, practice.getIntent().getIntExtra("type", 0));
        assertTrue(screen(practice).contains("1/3"));
        answerWrong(practice);
        click(practice, R.id.back);
        // Pausing and resuming the shell reloads the counts, so one wrong answer turns 0/9 into
        // 1/9.
        shell.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("计算机基础知识", "1/9"), texts(points.getChildAt(0)).subList(0, 2));
        // The study video button opens a screen titled for the choice-question video.
        click(brush, R.id.ivStudyVideo);
        assertEquals("选择题精讲考点视频", next(brush).getIntent().getStringExtra("title"));
    }

    /** Answers (or notes) the first three questions of a random practice and leaves it. */
    private void practiseThree(Activity main, boolean notes) {
        click(main, R.id.multi_main1_type_4_fun6);
        Activity practice = next(main);
        for (int i = 0; i < 3; i++) {
            ((ViewPager) practice.findViewById(R.id.index_viewpager)).setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (notes) {
                click(page(practice).findViewById(R.id.tvAddNote));
                Activity edit = next(practice);
                ((TextView) edit.findViewById(R.id.et_note)).setText("笔记" + i);
                click(edit, R.id.tv_save);
            } else {
                answerWrong(practice);
            }
        }
        // Leaving stores the three marks before the caller opens a book.
        click(practice, R.id.back);
    }

    @Test
    public void answerAfterRemovingAWrongQuestionMarksTheShownOne() {
        Activity main = home();
        practiseThree(main, false);
        click(main, R.id.multi_main1_type_4_fun3);
        Activity book = next(main);
        click(book, R.id.llAllError);
        Activity wrong = next(book);
        // The first of three errors is removed. The next question is then answered wrong on
        // whatever page is shown.
        click(wrong, R.id.rlDelete);
        answerWrong(wrong);
        click(wrong, R.id.tv_pay_deposit);
        RecyclerView cells = popup().getContentView().findViewById(R.id.recyview);
        // Cells sit one place after items, so the checked cell 1 is item 0, the question shown
        // after the removal. Item 1 stays unmarked.
        assertTrue(((CheckedTextView) cells.getChildAt(1).findViewById(R.id.tv_title)).isChecked());
        assertFalse(((CheckedTextView) cells.getChildAt(2).findViewById(R.id.tv_title)).isChecked());
    }

    @Test
    public void noteEditedAfterDeletingANoteStaysOnItsQuestion() {
        Activity main = home();
        practiseThree(main, true);
        click(main, R.id.rb_5);
        click(main, R.id.fragment5_note);
        Activity notes = next(main);
        // One of the three notes is deleted, and a new note is written on the page now shown,
        // which replaces that question's note.
        click(notes, R.id.tv_delete);
        click(page(notes).findViewById(R.id.tvAddNote));
        Activity edit = next(notes);
        ((TextView) edit.findViewById(R.id.et_note)).setText("新笔记");
        click(edit, R.id.tv_save);
        ((ViewPager) notes.findViewById(R.id.index_viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(notes, R.id.tv_collect);
        // Two notes remain, three less the deleted one, and the new text is on exactly one row.
        // Collecting item 1 did not move it.
        assertEquals(1, count(SecondExamDao.Properties.Note.eq("新笔记")));
        assertEquals(2, count(SecondExamDao.Properties.Note.isNotNull()));
    }

    @Test
    public void topicPracticeShellListsACategoryWithoutExamPoints() {
        OneCumpterTypeDao points = AppApplication.getDaoSession().getOneCumpterTypeDao();
        // All type-2 exam points are deleted before the shell opens.
        points.deleteInTx(points.queryBuilder().where(OneCumpterTypeDao.Properties.Type.eq(2)).list());
        Activity brush = org.robolectric.Robolectric.buildActivity(BrushQuestionsActivity.class).setup().get();
        RecyclerView classes = brush.findViewById(R.id.recycleView);
        classes.measure(0, 0);
        classes.layout(0, 0, 1000, 4000);
        // Three categories are still listed. The second has no points left, so it shows 0 done out
        // of 0.
        assertEquals(3, classes.getAdapter().getItemCount());
        View second = classes.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("选择题", ((TextView) second.findViewById(R.id.tvBrushQuestionFun1)).getText().toString());
        assertEquals("0/0", ((TextView) second.findViewById(R.id.tvBrushQuestionFun2)).getText().toString());
    }
}
