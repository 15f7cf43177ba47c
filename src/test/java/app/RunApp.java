/*
 * Runs inside Robolectric's emulated storage, so nothing is read from or written to a real device.
 * The output is one heading per page followed by indented names.
 */
package app;

import android.os.Environment;

import com.app.status.Activity.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/**
 * The start: `mvn -q test -Dtest=RunApp -Dstatuses=DIR` puts the files of DIR where status source
 * "w" is read, goes past the intro as a user does, and prints what each page of the main screen lists.
 */
public class RunApp extends AppTest {
    @Test
    public void run() throws Exception {
        String statuses = System.getProperty("statuses");
        File folder = new File(Environment.getExternalStorageDirectory(), W);
        folder.mkdirs();
        // Without the property nothing is copied, and every page prints the no-data text.
        for (File file : statuses == null ? new File[0] : new File(statuses).listFiles()) {
            // Each entry is copied flat into W; a subdirectory is copied as an empty directory,
            // not with its contents.
            Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
        }
        MainActivity main = startMain();
        // The titles follow pager positions 0, 1 and 2.
        String[] titles = {"Image statuses", "Video statuses", "Saved statuses"};
        for (int position = 0; position < 3; position++) {
            List<String> names = listed(page(main, position));
            System.out.println(titles[position] + ":");
            // listed returns null for an empty page, so the no-data string is printed in place of
            // names.
            for (String name : names == null ? java.util.Collections.singletonList(main.getString(com.whatsappstatus.freestatus.R.string.no_data)) : names) {
                System.out.println("  " + name);
            }
        }
    }
}
