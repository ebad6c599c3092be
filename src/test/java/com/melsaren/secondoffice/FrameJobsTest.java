/*
 * Robolectric tests of the first launch and the main frame. On the splash screen the agreement
 * dialog either opens MainActivity or closes the app, and each choice leaves a different stored
 * flag. On MainActivity each bottom tab shows its page and gets selected, and two back presses
 * exit. click() presses a view and runs the main looper so that work posted by the click is done
 * before anything is checked. The exit check swaps in a SecurityManager whose checkExit throws,
 * and puts the previous manager back in a finally block.
 */
package com.melsaren.secondoffice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melsaren.secondoffice.activity.MainActivity;
import com.melsaren.secondoffice.activity.SplashActivity;
import com.melsaren.secondoffice.adapter.PagerFragmentAdapter;
import com.melsaren.secondoffice.fragment.main.ContentCourseFragment;
import com.melsaren.secondoffice.fragment.main.MainFragment1new;
import com.melsaren.secondoffice.fragment.main.MainFragment5;
import com.melsaren.secondoffice.fragment.tab.PublicCourseFragment;
import com.melsaren.secondoffice.util.UserPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 first launch with the agreement dialog, J3 bottom tabs and double back to exit. */
public class FrameJobsTest extends AppTest {

    /** A click as a user makes it; idling lets ButterKnife's debounce open clicks again. */
    static void click(View view) {
        // performClick returns true only when a click listener handled the press. A view with no
        // listener fails the test here, not later.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog agreement(Activity splash) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is recognised by one of its texts, found anywhere in its window's view tree.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("不同意，仅浏览"));
        return dialog;
    }

    @Test
    public void j1AgreeingOpensTheMainScreen() {
        Activity splash = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        click(agreement(splash).findViewById(R.id.btn_next));
        // peekNextStartedActivity leaves the intent on the queue, so the next line can still read
        // the started screen.
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(waitFor(splash::isFinishing));
        // Agreeing leaves the getIsSecond2 flag false. The browse-only choice below leaves it
        // true.
        assertFalse(UserPreferences.getIsSecond2(splash));
    }

    @Test
    public void j1BrowsingOnlyClosesTheApp() {
        Activity splash = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        click(agreement(splash).findViewById(R.id.tv_liulan));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(UserPreferences.getIsSecond2(splash));
    }

    @Test
    public void j3TabsShowTheirPagesAndDoubleBackExits() {
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        // Each button lines up with the fragment class at the same index. The order ends on rb_1,
        // so every tab is entered by a switch from another one.
        int[] buttons = {R.id.rb_2, R.id.rb_3, R.id.rb_5, R.id.rb_1};
        Class<?>[] pages = {ContentCourseFragment.class, PublicCourseFragment.class, MainFragment5.class, MainFragment1new.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            // The fragment shown is read from the pager adapter at the current item, not from the
            // button's state.
            Fragment shown = ((PagerFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.getView().isShown());
            assertTrue(main.findViewById(buttons[i]).isSelected());
        }

        // The first back press only shows a toast, and the screen stays open.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出计算机二级", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // the app's exit ends the process (System.exit); the test JVM refuses it and goes on
        SecurityManager before = System.getSecurityManager();
        // checkPermission is left empty so no other permission check is refused, including putting
        // the earlier manager back. checkExit throws so the JVM is not stopped.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // The finally block restores the previous manager whether or not the back press throws.
        try {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } finally {
            System.setSecurityManager(before);
        }
        // After the second press the main screen is finishing.
        assertTrue(main.isFinishing());
    }
}
