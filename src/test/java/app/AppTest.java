/*
 * Shared steps for the Robolectric tests. Status files are written under emulated external
 * storage, and the app is driven from the splash screen into MainActivity. Pages of the main pager
 * are fetched by fragment tag, and a page's names are read off its grid adapter. Load tasks run
 * inline through an overridden executor, and the paused main looper is advanced two seconds at a
 * time so that posted work finishes.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.status.adapters.StatusGridAdapter;

import com.app.status.Activity.MainActivity;
import com.app.status.Activity.SplashScreen;
import com.whatsappstatus.freestatus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * What the tests share: status files on storage, the app started from its splash screen, and the
 * main looper run until the screen settles. The load tasks run at once, on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The folder read for source "w", relative to external storage; RunApp copies its files here.
     */
    public static final String W = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /**
     * With source "wball", the tests expect this folder and WB to be listed together.
     */
    public static final String WBALL = "WhatsApp/Media/.Statuses";
    public static final String WB = "WhatsApp Business/Media/.Statuses";
    /**
     * The folder that ActivityShow saves into and that the saved page lists.
     */
    public static final String SAVED = "status";

    @Before
    public void runTasksInline() {
        // Each task runs on the calling thread, so a page already has its list by the time settle
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
            @Override
            public void execute(Runnable task) {
                task.run();
            }
        });
    }

    @After
    public void resetTasks() {
        // Resetting keeps the executor override from carrying into the next test.
        ShadowPausedAsyncTask.reset();
    }

    public static File file(String folder, String name) throws IOException {
        // Each file holds its own name as content; for example "a.jpg" holds the bytes of "a.jpg",
        // which lets the save tests check the copy.
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        // Creates the whole folder chain, so callers can pass nested folders such as W + "/sub".
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    public static void noNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the tests expect no ads to be loaded.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public static void settle() {
        // Two seconds covers the one-second ad delay in ActivityShow's back handling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Ticks the agree box on the splash screen, taps Start and opens the screen it starts. */
    public static MainActivity startMain() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Ticking the box first makes Start visible, just as a user must agree before seeing it.
        splash.findViewById(R.id.agree_check).performClick();
        splash.startButton.performClick();
        // The recorded intent is replayed into a new controller, because Robolectric does not
        // launch the next activity by itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        settle();
        return main;
    }

    public static Fragment fragment(MainActivity main, int position) {
        // Relies on the tag that FragmentPagerAdapter gives its fragments; the result is null if
        // that page was never created.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":" + position);
    }

    public static View page(MainActivity main, int position) {
        // Selecting the page makes the pager create its fragment and view before settle.
        main.pager.setCurrentItem(position);
        settle();
        // requireView throws if the fragment has no view yet.
        return fragment(main, position).requireView();
    }

    /** The names the page's grid lists, or null when it shows the no-data text. */
    public static List<String> listed(View page) {
        // A visible no-data text counts as empty, whatever the adapter still holds.
        if (page.findViewById(R.id.textView_noData_fragment).getVisibility() == View.VISIBLE) {
            return null;
        }
        List<String> names = new ArrayList<String>();
        RecyclerView grid = page.findViewById(R.id.recyclerView_fragment);
        // Reads the adapter's files field, not the bound rows, so items off screen count too, in
        // the adapter's order.
        for (File file : ((StatusGridAdapter) grid.getAdapter()).files) {
            names.add(file.getName());
        }
        return names;
    }
}
