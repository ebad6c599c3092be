/*
 * Opens the past-paper video screen directly and checks its two-level lists, with sets as outer
 * rows and each set holding its videos. It also checks the player state string from
 * CourseJobsTest.player and the description text. The users checked are logged in, logged out and
 * logged in without VIP. video waits until the wanted set row and then its inner video row are
 * bound before returning the row. url builds expected addresses from the test server's current
 * port.
 */
package com.melsaren.secondoffice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.secondoffice.activity.news.PastQusetionActivity;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.view.CustomDialog;
import com.melsaren.secondoffice.view.LoadingDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.melsaren.secondoffice.CourseJobsTest.idle;
import static com.melsaren.secondoffice.CourseJobsTest.login;
import static com.melsaren.secondoffice.CourseJobsTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The past-paper operation videos (ComprehensiveVideoFragment, hosted by PastQusetionActivity's layout). */
public class PastPaperJobsTest extends AppTest {

    /** Nothing in the app starts the screen: it is opened directly. */
    private static Activity open() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), PastQusetionActivity.class));
    }

    /** The video row of a past-paper set once the list holds it. */
    private static View video(Activity screen, int set, int index) {
        RecyclerView sets = screen.findViewById(R.id.lb_recycle);
        // The outer adapter must hold more than set items and the row must be bound before its
        // inner list can be read. For set 2 that means at least three items.
        assertTrue(waitFor(() -> sets.getAdapter().getItemCount() > set && sets.findViewHolderForAdapterPosition(set) != null));
        RecyclerView videos = sets.findViewHolderForAdapterPosition(set).itemView.findViewById(R.id.x_recycle);
        assertTrue(waitFor(() -> videos.findViewHolderForAdapterPosition(index) != null));
        return videos.findViewHolderForAdapterPosition(index).itemView;
    }

    private static String url(String file) {
        // The port is read on each call because the test server's port is known only at run time.
        return "http://127.0.0.1:" + server.port() + "/files/video/" + file;
    }

    private static String desc(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_desc)).getText().toString();
    }

    @Test
    public void pastPaperVideosListAndPlayFreeSet() throws Exception {
        login();
        Activity screen = open();
        assertEquals("免费教学", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        RecyclerView sets = screen.findViewById(R.id.lb_recycle);
        // Three sets are expected, and the first set's title and first video title are checked.
        assertTrue(waitFor(() -> sets.getAdapter().getItemCount() == 3));
        View first = video(screen, 0, 0);
        assertEquals("历年真题1", ((TextView) sets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("选择题", ((TextView) first.findViewById(R.id.x_title)).getText().toString());
        // the first video waits in the player, its title in the course description
        assertEquals(url("ex-1.mp4") + " | 历年真题1:选择题 | stopped", player(screen));
        assertTrue(waitFor(() -> desc(screen).equals("上机真题第1套")));

        // Picking the second video of the first set loads its file, starts playing and changes the
        // description.
        video(screen, 0, 1).performClick();
        idle();
        assertEquals(url("ex-2.mp4") + " | 历年真题1:基础操作 | playing", player(screen));
        assertTrue(waitFor(() -> desc(screen).equals("上机真题第2套")));
        // kc_desc switches to the description view: the text shows and the set list is hidden.
        screen.findViewById(R.id.kc_desc).performClick();
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_desc).getVisibility());
        assertEquals(View.GONE, sets.getVisibility());
    }

    @Test
    public void pastPaperVideosNeedLoginAndVipFromThirdSet() throws Exception {
        Activity screen = open();
        // Without a login, picking a video shows a LoadingDialog and leaves the first video
        // stopped in the player.
        video(screen, 0, 1).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(url("ex-1.mp4") + " | 历年真题1:选择题 | stopped", player(screen));
        ShadowDialog.getLatestDialog().dismiss();

        login();
        // The third set, at index 2, needs VIP. A logged-in user without VIP gets the CustomDialog
        // with its message, and the player stays on the first video.
        video(screen, 2, 0).performClick();
        idle();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof CustomDialog && vip.isShowing());
        assertTrue(texts(vip.getWindow().getDecorView()).contains("开通VIP即可观看全部10套真题视频"));
        assertFalse(UserPreferences.hasVip(screen));
        assertEquals(url("ex-1.mp4") + " | 历年真题1:选择题 | stopped", player(screen));
    }
}
