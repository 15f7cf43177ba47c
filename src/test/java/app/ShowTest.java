/*
 * Checks the full-screen viewer and what hangs off it: opening from a grid cell, pinch zoom
 * limits, the play icon and video player, saving and its failure toast, the ad dialog on back, and
 * the inset listener. open taps a real grid cell, so the intent carries the same type and position
 * the app sends. current finds the page the pager shows. pinch and event build two-finger
 * MotionEvents by hand.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.pager.PagerInsetsListener;
import app.status.util.StatusCache;

import com.app.status.Activity.ActivityShow;
import com.app.status.Activity.ActivityVideoPlayer;
import com.app.status.Activity.MainActivity;
import com.app.status.Util.TouchImageView;
import com.whatsappstatus.freestatus.R;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** A status full screen, the video player, saving, and the ad on leaving. */
public class ShowTest extends AppTest {
    /** Taps the cell at position on the given page of a main screen. */
    public static ActivityShow open(MainActivity main, int page, int position) {
        // page selects and settles the page so that its grid has bound view holders.
        RecyclerView grid = page(main, page).findViewById(R.id.recyclerView_fragment);
        // findViewHolderForAdapterPosition returns null for an unbound position, so the position
        // must be on screen.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView_view_adapter).performClick();
        // The tap only records the intent; the viewer is then built from it explicitly.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityShow show = Robolectric.buildActivity(ActivityShow.class, intent).setup().get();
        settle();
        return show;
    }

    public static View current(ActivityShow show) {
        for (int i = 0; i < show.pager.getChildCount(); i++) {
            // The pager lays its children side by side, so the child whose left edge equals the
            // scroll offset is the visible one. For example, with pages 1080 px wide at item 1,
            // scrollX is 1080.
            if (show.pager.getChildAt(i).getLeft() == show.pager.getScrollX()) {
                return show.pager.getChildAt(i);
            }
        }
        // Null when no child is aligned, such as in the middle of a scroll.
        return null;
    }

    @Test
    public void tapOpensTheStatusFullScreenAndPinchZooms() throws Exception {
        file(W, "a.jpg");
        file(W, "b.jpg");
        MainActivity main = startMain();
        ActivityShow show = open(main, 0, 1);
        // The tapped cell was index 1, so the viewer starts on the second cached image.
        assertEquals(StatusCache.images.get(1), show.files.get(show.pager.getCurrentItem()));
        // Both files are jpgs, so both go into the image list the viewer pages through.
        assertEquals(2, show.pager.getAdapter().getCount());
        TouchImageView image = current(show).findViewById(R.id.imageView_image_show_adapter);
        // Spreading the fingers from 100 to 400 apart lifts the scale above 1.
        pinch(image, 100, 400);
        assertTrue(image.scale > 1f);
        // A hundredfold spread would go far past 4, so only the clamp leaves the scale at exactly
        // MAX_SCALE.
        pinch(image, 10, 1000);
        assertEquals(TouchImageView.MAX_SCALE, image.scale, 0f);
    }

    @Test
    public void playIconOpensThePlayerOnTheVideo() throws Exception {
        File video = file(W, "b.mp4");
        // Page 1 is the video page, so the viewer's list holds the one mp4.
        ActivityShow show = open(startMain(), 1, 0);
        View play = current(show).findViewById(R.id.imageView_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        Intent intent = shadowOf(show).getNextStartedActivity();
        // The play icon passes the file's path string as "link".
        assertEquals(video.toString(), intent.getStringExtra("link"));
        VideoView player = Robolectric.buildActivity(ActivityVideoPlayer.class, intent).setup().get().findViewById(R.id.video_view);
        assertEquals(video.toString(), shadowOf(player).getVideoPath());
        // Checks that the player was started, not only given a path.
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }

    @Test
    public void playIconIsHiddenForPictures() throws Exception {
        file(SAVED, "a.jpg");
        file(SAVED, "b.mp4");
        // The saved page, at position 2, mixes pictures and videos, so both kinds appear in one
        // viewer.
        ActivityShow all = open(startMain(), 2, 0);
        for (int position = 0; position < 2; position++) {
            // Passing false skips smooth scrolling, so current finds the page at once.
            all.pager.setCurrentItem(position, false);
            // The icon must be hidden for the .jpg and shown for the .mp4.
            boolean picture = all.files.get(position).getName().endsWith(".jpg");
            assertEquals(picture ? View.GONE : View.VISIBLE, current(all).findViewById(R.id.imageView_play).getVisibility());
        }
        file(W, "c.gif");
        // A gif on source W also counts as a picture, so the image page's viewer shows no play
        // icon.
        assertEquals(View.GONE, current(open(startMain(), 0, 0)).findViewById(R.id.imageView_play).getVisibility());
    }

    @Test
    public void saveCopiesTheStatusAndTheSavedPageListsIt() throws Exception {
        file(W, "a.jpg");
        ActivityShow show = open(startMain(), 0, 0);
        File saved = new File(Environment.getExternalStorageDirectory(), "status/a.jpg");
        // The status folder does not exist yet, so saving has to create it.
        assertFalse(saved.getParentFile().exists());
        show.findViewById(R.id.save_button).performClick();
        // file wrote the name as content, so the copy holds "a.jpg".
        assertEquals("a.jpg", new String(java.nio.file.Files.readAllBytes(saved.toPath())));
        // ShadowMediaScannerConnection records the paths handed to scanFile.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertEquals(show.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        // A fresh main screen reloads the saved page from disk and finds the copy.
        assertEquals(Arrays.asList("a.jpg"), listed(page(startMain(), 2)));
    }

    @Test
    public void saveOfAVanishedFileSaysItFailed() throws Exception {
        // Creating and then deleting the file leaves its folder in place but no file.
        file(W, "a.jpg").delete();
        file(W, "b.jpg");
        // The entry is put straight into the cache because a page scan would not list a file that
        // is gone; without a position extra, the viewer opens on it at index 0.
        StatusCache.images.add(0, new File(Environment.getExternalStorageDirectory(), W + "/a.jpg"));
        ActivityShow show = Robolectric.buildActivity(ActivityShow.class, new Intent().putExtra("type", "image")).setup().get();
        show.findViewById(R.id.save_button).performClick();
        assertEquals(show.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsTheAdThenCloses() throws Exception {
        file(W, "a.jpg");
        ActivityShow show = open(startMain(), 0, 0);
        // With a network, the ad load has already stored an ad by the time open settles.
        assertTrue(show.loadedAd != null);
        show.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Right after back, only the dialog shows, and the activity stays open through the
        // one-second delay.
        assertFalse(show.isFinishing());
        // settle runs past the delay, so ShowAdRunnable fires and finishes the activity.
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(show.isFinishing());
        assertNull(show.loadedAd);
    }

    @Test
    public void aFailedShowKeepsThePageOpen() throws Exception {
        file(W, "a.jpg");
        ActivityShow show = open(startMain(), 0, 0);
        // With shown already true, the test expects the show to fail: the page stays open, yet
        // loadedAd is still cleared.
        show.loadedAd.shown = true;
        show.onBackPressed();
        settle();
        assertFalse(show.isFinishing());
        assertNull(show.loadedAd);
    }

    @Test
    public void withoutANetworkBackClosesAtOnce() throws Exception {
        file(W, "a.jpg");
        noNetwork();
        ActivityShow show = open(startMain(), 0, 0);
        // Offline the ad never loads, so back takes the plain super path and finishes at once.
        assertNull(show.loadedAd);
        show.onBackPressed();
        assertTrue(show.isFinishing());
    }

    @Test
    public void insetsListenerKeepsTheSmallestInsetOfThePages() throws Exception {
        file(W, "a.jpg");
        ActivityShow show = open(startMain(), 0, 0);
        // Insets of 1, 2, 3 and 4 for left, top, right and bottom; only the top one is checked.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(androidx.core.graphics.Insets.of(1, 2, 3, 4)).build();
        WindowInsetsCompat result = new PagerInsetsListener(show.pager).onApplyWindowInsets(show.pager, insets);
        // No page consumes anything, so the top inset of 2 comes back unchanged.
        assertEquals(2, result.getSystemWindowInsetTop());
        current(show).setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public android.view.WindowInsets onApplyWindowInsets(View view, android.view.WindowInsets windowInsets) {
                // This page consumes the system window insets, leaving zeros.
                return windowInsets.consumeSystemWindowInsets();
            }
        });
        result = new PagerInsetsListener(show.pager).onApplyWindowInsets(show.pager, insets);
        // One consuming page is enough to make the result 0, the smallest across the pages.
        assertEquals(0, result.getSystemWindowInsetTop());
    }

    /** Two fingers from span `from` apart to span `to` apart, across the middle of the view. */
    public static void pinch(View view, int from, int to) {
        // All events share one down time, as a single gesture must.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(time, MotionEvent.ACTION_DOWN, 1, from));
        // The second pointer goes down at index 1, encoded in the action's pointer-index bits.
        view.dispatchTouchEvent(event(time, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, from));
        for (int step = 1; step <= 5; step++) {
            // Five moves step the span linearly; for example 100 to 400 gives 160, 220, 280, 340
            // and 400.
            view.dispatchTouchEvent(event(time + step * 20, MotionEvent.ACTION_MOVE, 2, from + (to - from) * step / 5));
        }
        // Lifting pointer 1 ends the scale gesture before the last finger goes up.
        view.dispatchTouchEvent(event(time + 120, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, to));
        view.dispatchTouchEvent(event(time + 120, MotionEvent.ACTION_UP, 1, to));
    }

    public static MotionEvent event(long time, int action, int pointers, int span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // The fingers sit symmetrically about x = 500, span apart; for example a span of 100
            // puts them at 450 and 550.
            coords[i].x = 500 + (i == 0 ? -span : span) / 2f;
            coords[i].y = 500;
        }
        // Meta state, buttons, device, edge flags, source and flags are all 0, and x and y
        // precision are 1.
        return MotionEvent.obtain(time, time, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
