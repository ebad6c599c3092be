package com.melsaren.secondoffice;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.secondoffice.activity.MainActivity;
import com.melsaren.secondoffice.activity.PlayActivity;
import com.melsaren.secondoffice.activity.news.BaseVideoCourseActivity;
import com.melsaren.secondoffice.activity.news.ComputerQuestionActivity;
import com.melsaren.secondoffice.activity.news.MultipleChoiceVideoActivity;
import com.melsaren.secondoffice.activity.user.LoginActivity;
import com.melsaren.secondoffice.util.Md5Utils;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.view.LoadingDialog;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course tab, the public-class tab and the video screens (J18, J24, J26, J27, J29, J30). */
public class CourseJobsTest extends AppTest {
    private static int phones = 0;

    /** Registers a fresh phone on the stand-in (as another client would) and logs in on the login screen. */
    private static void login() throws Exception {
        String phone = "1390000" + (9000 + ++phones);
        post("message/register", "{\"phone\":\"" + phone + "\"}");
        post("account/register", "{\"phone\":\"" + phone + "\",\"habit\":\"猫\",\"code\":\"" + StubServer.lastCode(phone)
                + "\",\"password\":\"" + Md5Utils.md5Hex("pass123") + "\"}");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editText_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.editText_password)).setText("pass123");
        login.findViewById(R.id.ch_protocal).performClick();
        idle();
        login.findViewById(R.id.btn_login).performClick();
        idle();
        assertTrue(waitFor(() -> UserPreferences.getLoginState(login)));
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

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
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(id).performClick();
        idle();
        return main;
    }

    /** The row view at the position once the list holds it (scrolled into view). */
    private static View row(RecyclerView list, int position) {
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position));
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The lesson row of a course outline: section, then lesson. */
    private static View lesson(Activity course, int section, int index) {
        RecyclerView sections = course.findViewById(R.id.recycle_live);
        View sectionRow = row(sections, section);
        if (sectionRow.findViewById(R.id.course_recycle).getVisibility() != View.VISIBLE) {
            sectionRow.findViewById(R.id.title).performClick();
            idle();
        }
        return row(sectionRow.findViewById(R.id.course_recycle), index);
    }

    /** url, title and play state of the player on the screen. */
    private static String player(Activity activity) throws Exception {
        GSYBaseVideoPlayer player = activity.findViewById(R.id.video_player);
        return field(player, "mUrl") + " | " + field(player, "mTitle") + " | "
                + (field(player, "mCurrentState").equals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING) ? "playing" : "stopped");
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = GSYBaseVideoPlayer.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.join("", texts(toast.getView()));
    }

    private static boolean loginDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof LoadingDialog && dialog.isShowing();
    }

    private static String url(String file) {
        return "http://127.0.0.1:" + server.port() + "/files/" + file;
    }

    @Test
    public void computerQuestionBankShowsLinksCodesAndTutorial() throws Exception {
        Activity main = tab(R.id.rb_1);
        main.findViewById(R.id.multi_main1_type_4_fun1).performClick();
        idle();
        Activity bank = next(main);
        assertTrue(bank instanceof ComputerQuestionActivity);
        TextView link = bank.findViewById(R.id.tvComputerFun2);
        assertTrue(waitFor(() -> link.getText().length() > 0));
        assertEquals("链接：" + url("soft/exam-ms.zip"), link.getText().toString());
        assertEquals("提取码：ms01", ((TextView) bank.findViewById(R.id.tv360Code)).getText().toString());
        assertEquals("链接：" + url("soft/exam-wps.zip"), ((TextView) bank.findViewById(R.id.tvComputerFun4)).getText().toString());
        assertEquals("提取码：wps1", ((TextView) bank.findViewById(R.id.tvBaiDuCode)).getText().toString());

        bank.findViewById(R.id.tvCopyLink360).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) bank.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url("soft/exam-ms.zip"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        bank.findViewById(R.id.tv_video1).performClick();
        idle();
        Activity play = next(bank);
        assertTrue(play instanceof PlayActivity);
        assertEquals(url("video/install-ms.mp4") + " | 下载教程 | playing", player(play));
    }
}
