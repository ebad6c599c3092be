/*
 * Drives the posts tab of MainActivity and checks each action against what the test server reports
 * through its state endpoint. openPosts launches the main screen, switches to tab rb_4 and waits
 * for three bound posts. row scrolls a post into view and returns its bound row view. stateOf
 * reads one number of one post from the server, so tests compare counts before and after an action
 * instead of fixed values. The main field is set by openPosts and used by tests to read the
 * screens it starts.
 */
package com.melsaren.secondoffice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melsaren.secondoffice.activity.MainActivity;
import com.melsaren.secondoffice.view.LoadingDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static com.melsaren.secondoffice.BuyingJobsTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community posts ("动态" tab): list, detail, photo, link, view count, like and unlike. */
public class PostsJobsTest extends AppTest {

    @Test
    public void postsListDetailPhotoAndViewCount() {
        // The view count is read first, so the test does not depend on views counted by other
        // tests.
        int looks = stateOf("101", "lookTimes");
        RecyclerView list = openPosts();
        View first = row(list, 0);
        assertTrue(texts(first).containsAll(java.util.List.of("小陈", "今天终于把Excel函数题刷完了，分享一下心得。", "热度 " + looks + " ℃")));
        assertEquals(View.GONE, first.findViewById(R.id.item_photo).getVisibility());

        // Opening a post's text counts one view on the server, and the detail screen shows the
        // raised heat.
        first.findViewById(R.id.item_content).performClick();
        assertTrue(waitFor(() -> stateOf("101", "lookTimes") == looks + 1));
        Activity detail = next(main);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(
                java.util.List.of("详情", "小陈", "今天终于把Excel函数题刷完了，分享一下心得。", "热度 " + (looks + 1) + " ℃")));

        // a link post opens its page, a photo post its photo
        row(list, 1).findViewById(R.id.item_liner_link).performClick();
        // The link post starts a web screen, read here from the title and url extras.
        // getNextStartedActivity takes the intent off the queue without opening it.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("考前一周复习计划", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/page/review.html"));
        int photoLooks = stateOf("103", "lookTimes");
        // Opening the photo post's image starts a viewer with the image URL and also counts one
        // view.
        row(list, 2).findViewById(R.id.item_photo).performClick();
        Activity photo = next(main);
        assertTrue(photo.getIntent().getStringExtra("url").endsWith("/files/img/post-103.png"));
        assertTrue(waitFor(() -> stateOf("103", "lookTimes") == photoLooks + 1));
    }

    @Test
    public void likeAndUnlikeChangeTheCount() {
        // Each like test logs in with a number of its own, so likes left by one test do not change
        // what another expects.
        login("13900006001");
        int likes = stateOf("101", "likeNum");
        RecyclerView list = openPosts();
        CheckedTextView like = row(list, 0).findViewById(R.id.item_fabulous);
        assertEquals(String.valueOf(likes), like.getText().toString());
        // The count in the row changes as soon as it is clicked, before the server has the like,
        // which waitFor then checks.
        like.performClick();
        assertEquals(String.valueOf(likes + 1), like.getText().toString());
        assertTrue(waitFor(() -> stateOf("101", "likeNum") == likes + 1));

        // the detail page shows the like and takes it back
        row(list, 0).findViewById(R.id.item_content).performClick();
        Activity detail = next(main);
        CheckedTextView detailLike = detail.findViewById(R.id.fabulous);
        // The detail screen shows the post as liked. Unliking there lowers both the shown and the
        // server count back to the start.
        assertTrue(detailLike.isChecked());
        assertEquals(String.valueOf(likes + 1), detailLike.getText().toString());
        detailLike.performClick();
        assertEquals(String.valueOf(likes), detailLike.getText().toString());
        assertTrue(waitFor(() -> stateOf("101", "likeNum") == likes));
        // the list reloads from the stand-in
        assertTrue(waitFor(() -> String.valueOf(likes).contentEquals(
                ((TextView) row(list, 0).findViewById(R.id.item_fabulous)).getText())));
    }

    @Test
    public void likeNeedsLogin() {
        // The likes are read straight from the server object, because without a login nothing is
        // sent.
        int likes = StubServer.likes("103");
        RecyclerView list = openPosts();
        CheckedTextView like = row(list, 2).findViewById(R.id.item_fabulous);
        String shown = like.getText().toString();
        like.performClick();
        // A click with nobody logged in shows a LoadingDialog and leaves the button unchecked and
        // both counts as they were.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(like.isChecked());
        assertEquals(shown, like.getText().toString());
        assertEquals(likes, StubServer.likes("103"));
    }

    private Activity main;

    private RecyclerView openPosts() {
        main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_4).performClick();
        RecyclerView list = main.findViewById(R.id.recycle_dynamic);
        // Waiting for child views as well makes sure the rows are laid out and not just counted by
        // the adapter.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0));
        return list;
    }

    /** The row of the given post, scrolled into view as a user would. */
    private static View row(RecyclerView list, int position) {
        // Scrolling only asks for a layout, so the holder exists only after the main looper has
        // run it.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A number of the post as the stand-in answers it now. */
    private static int stateOf(String id, String field) {
        // Fetches the type-2 state list and returns the field of the element with a matching id.
        // An id missing from the data array throws IllegalStateException carrying that id.
        for (JsonElement e : JsonParser.parseString(BuyingJobsTest.call("GET", "api/state?type=2", null, null))
                .getAsJsonObject().getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get(field).getAsInt();
            }
        }
        throw new IllegalStateException(id);
    }

    @Test
    public void likedCountStaysWhenTheRowsAreRebound() {
        login("13900006002");
        int likes = stateOf("101", "likeNum");
        RecyclerView list = openPosts();
        row(list, 0).findViewById(R.id.item_fabulous).performClick();
        assertTrue(waitFor(() -> stateOf("101", "likeNum") == likes + 1));
        // opening the link post counts a view and rebinds the rows
        row(list, 1).findViewById(R.id.item_liner_link).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        CheckedTextView like = row(list, 0).findViewById(R.id.item_fabulous);
        assertTrue(like.isChecked());
        assertEquals(String.valueOf(likes + 1), like.getText().toString());
        like.performClick();
        assertEquals(String.valueOf(likes), like.getText().toString());
        assertTrue(waitFor(() -> stateOf("101", "likeNum") == likes));
    }

    @Test
    public void recycledRowOfALinkPostOpensNoDetailFromItsText() {
        RecyclerView list = openPosts();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // the list reuses the first post's row for the link post
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals("考前一周怎么复习？", ((TextView) holder.itemView.findViewById(R.id.item_content)).getText().toString());
        holder.itemView.findViewById(R.id.item_content).performClick();
        // A click on that text starts no screen, so the handler follows the post bound last and
        // not the one first shown.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
