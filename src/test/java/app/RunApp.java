package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.status.adapters.StatusGridAdapter;

import com.app.status.Activity.MainActivity;
import com.app.status.Activity.SplashScreen;
import com.whatsappstatus.freestatus.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: `mvn -q test -Dtest=RunApp -Dstatuses=DIR` puts the files of DIR where status source
 * "w" is read, goes past the intro as a user does, and prints what each page of the main screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        String statuses = System.getProperty("statuses");
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        folder.mkdirs();
        File[] given = statuses == null ? new File[0] : new File(statuses).listFiles();
        for (File file : given) {
            Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
        }
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ((CheckBox) splash.findViewById(R.id.agree_check)).performClick();
        splash.startButton.performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        String[] titles = {"Image statuses", "Video statuses", "Saved statuses"};
        for (int page = 0; page < 3; page++) {
            main.pager.setCurrentItem(page);
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":" + page);
            View view = fragment.requireView();
            for (int i = 0; i < 200 && view.findViewById(R.id.progressbar_fragment).getVisibility() == View.VISIBLE; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println(titles[page] + ":");
            RecyclerView grid = view.findViewById(R.id.recyclerView_fragment);
            if (view.findViewById(R.id.textView_noData_fragment).getVisibility() == View.VISIBLE) {
                System.out.println("  " + main.getString(R.string.no_data));
            } else {
                for (File file : ((StatusGridAdapter) grid.getAdapter()).files) {
                    System.out.println("  " + file.getName());
                }
            }
        }
    }
}
