/*
 * Checks the main screen's pages against files written under emulated storage. It covers the
 * menu's source switch, which names each page lists, and the saved page reloading on resume. It
 * also covers the case-sensitive name filters, reading both folders for "wball", the no-data text
 * for missing folders and the video load task's error path.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.fragment.StatusImageFragment;
import app.status.fragment.StatusMediaFragment;
import app.status.fragment.StatusVideoFragment;
import app.status.util.StatusSourceProvider;

import com.app.status.Activity.MainActivity;
import com.whatsappstatus.freestatus.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** The main screen, its choice of source, and the three status pages. */
public class StatusPagesTest extends AppTest {
    @Test
    public void mainScreenHoldsThreePagesAndTheMenuChangesTheSource() throws Exception {
        file(W, "w.jpg");
        // Only w.jpg is under source "w", so the first listing shows that "w" is the default
        // source.
        file(WB, "wb.jpg");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(3, main.get().pager.getAdapter().getCount());
        assertEquals(Arrays.asList("w.jpg"), listed(page(main.get(), 0)));
        // Selecting the item stores "wb" and recreates the activity.
        main.get().onOptionsItemSelected(new RoboMenuItem(R.id.source_wb));
        assertEquals("wb", new StatusSourceProvider(main.get(), null).getType());
        // settle lets the recreation run before the page is read again.
        settle();
        assertEquals(Arrays.asList("wb.jpg"), listed(page(main.get(), 0)));
    }

    @Test
    public void imagePageListsPicturesInATwoColumnGrid() throws Exception {
        file(W, "a.jpg");
        file(W, "b.mp4");
        // A file one level down in W is still listed, so the image scan goes into subfolders.
        file(W + "/sub", "c.gif");
        View page = page(startMain(), 0);
        // The names are sorted because the scan order is not fixed; the mp4 stays off the image
        // page.
        assertEquals(Arrays.asList("a.jpg", "c.gif"), sorted(listed(page)));
        RecyclerView grid = page.findViewById(R.id.recyclerView_fragment);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The progress bar is hidden once loading has finished.
        assertEquals(View.GONE, page.findViewById(R.id.progressbar_fragment).getVisibility());
    }

    @Test
    public void videoPageListsVideos() throws Exception {
        file(W, "a.jpg");
        file(W, "b.mp4");
        assertEquals(Arrays.asList("b.mp4"), listed(page(startMain(), 1)));
    }

    @Test
    public void savedPageListsSavedStatusesAgainOnResume() throws Exception {
        java.io.File a = file(SAVED, "a.jpg");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View page = page(main.get(), 2);
        assertEquals(Arrays.asList("a.jpg"), listed(page));
        java.io.File b = file(SAVED, "b.mp4");
        // Pause and then resume reload the saved page, picking up b.mp4, which was written after
        // the first load.
        main.pause().resume();
        assertEquals(Arrays.asList("a.jpg", "b.mp4"), sorted(listed(page)));
        final boolean[] told = {false};
        RecyclerView grid = page.findViewById(R.id.recyclerView_fragment);
        // Registered after the last reload, so it only sees the change caused by emptying the
        // folder.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        a.delete();
        b.delete();
        main.pause().resume();
        // With both files deleted, the page shows the no-data text instead of an empty grid.
        assertNull(listed(page));
        // The adapter must also be notified, or the grid would keep showing the removed rows.
        assertTrue("the grid is told that its list was emptied", told[0]);
    }

    @Test
    public void fileNameFiltersAreCaseSensitive() throws Exception {
        file(SAVED, "a.jpg");
        file(SAVED, "b.gif");
        file(SAVED, "c.mp4");
        file(SAVED, "d.JPG");
        file(SAVED, "e.png");
        java.io.File folder = file(SAVED, "f.txt").getParentFile();
        // Of the six names, only lowercase extensions match: d.JPG is rejected and f.txt never
        // counts. The media count, 3, equals the image and video counts added together.
        assertEquals(2, new StatusImageFragment().loadImages(folder).size());
        assertEquals(1, new StatusVideoFragment().loadVideos(folder).size());
        assertEquals(3, new StatusMediaFragment().loadMedia(folder).size());
    }

    @Test
    public void bothSourcesReadBothFolders() throws Exception {
        file(WBALL, "a.jpg");
        file(WB, "b.jpg");
        // One file per folder, so the listed names show exactly which folders were read.
        file(W, "c.jpg");
        MainActivity main = startMain();
        // Stores "wball"; c.jpg in W must then be absent.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.source_wball));
        // A fresh MainActivity reads the stored choice. The list is not sorted, so WBALL's file
        // must come before WB's.
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), listed(page(Robolectric.buildActivity(MainActivity.class).setup().get(), 0)));
    }

    @Test
    public void missingFoldersGiveTheNoDataText() {
        // No files are written, so none of the source folders exist.
        MainActivity main = startMain();
        for (int position = 0; position < 3; position++) {
            assertNull(listed(page(main, position)));
        }
    }

    @Test
    public void failedVideoScanShowsTheNoDataText() throws Exception {
        file(W, "b.mp4");
        MainActivity main = startMain();
        View view = page(main, 1);
        StatusVideoFragment fragment = (StatusVideoFragment) fragment(main, 1);
        // A null context makes the provider's getType throw inside the task's scan; the test
        // expects hasError and the no-data text.
        fragment.statusSource = new StatusSourceProvider(null, null);
        StatusVideoFragment.StatusVideoLoadTask task = fragment.new StatusVideoLoadTask();
        // Both steps are called directly, in order, on the test thread, and onPostExecute gets
        // null as its result.
        task.doInBackground();
        task.onPostExecute(null);
        assertTrue(task.hasError);
        assertNull(listed(view));
    }

    public static List<String> sorted(List<String> names) {
        // Sorts in place and returns the same list, so calls can be nested.
        java.util.Collections.sort(names);
        return names;
    }
}
