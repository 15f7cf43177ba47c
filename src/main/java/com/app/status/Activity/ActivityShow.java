/*
 * Shows one cached status list full screen in a pager, with a save button that copies the current
 * file and an ad shown on leaving. onCreate picks the list from StatusCache by the "type" extra,
 * opens at the "position" extra and starts an ad load whose callback fills loadedAd. A back press
 * finishes at once when no ad is held. Otherwise it shows a progress dialog and runs
 * ShowAdRunnable one second later. ScanRequester indexes the same files list with the pager's
 * current item, so the list and the pager must agree.
 */
package com.app.status.Activity;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import app.pager.PagerInsetsListener;
import app.status.adapters.StatusPagerAdapter;
import app.status.listeners.AdLoadCallback;
import app.status.listeners.MediaScanListener;
import app.status.listeners.ShowAdRunnable;
import app.status.util.StatusCache;

import c.d.b.b.a.b0.a_2;

import com.whatsappstatus.freestatus.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * One status full screen, swiping through the list it was tapped in; it can be saved.
 */
public class ActivityShow extends AppCompatActivity {
    /**
     * Null until the ad load callback stores an ad. The tests expect it to be null again after the
     * back-press runnable runs, whether or not the show worked.
     */
    public a_2 loadedAd;
    public ViewPager pager;
    public List<File> files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        String type = getIntent().getStringExtra("type");
        // Any other type, including a missing extra, falls back to images; for example "all" picks
        // allStatuses. The field holds the same list object as StatusCache, so later changes to
        // the cache show here.
        files = "video".equals(type) ? StatusCache.videos : "all".equals(type) ? StatusCache.allStatuses : StatusCache.images;
        pager = findViewById(R.id.show_pager);
        pager.setAdapter(new StatusPagerAdapter(this, files, type));
        // Defaults to the first page when no position is passed. It is set after the adapter so
        // that the pager has items to move to.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        // The tests show this listener passing the insets on to the pages and returning the
        // smallest inset they leave, for example 0 once any page consumes them.
        ViewCompat.setOnApplyWindowInsetsListener(pager, new PagerInsetsListener(pager));
        findViewById(R.id.save_button).setOnClickListener(new ScanRequester());
        // Until the callback stores an ad, loadedAd stays null and a back press simply closes the
        // screen.
        a_2.load(this, getString(R.string.interstitial_ad_unit), new AdLoadCallback(this));
    }

    @Override
    public void onBackPressed() {
        if (loadedAd == null) {
            super.onBackPressed();
            return;
        }
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading_ad));
        dialog.show();
        // The activity is not finished here; the runnable decides after the one-second delay,
        // while the dialog stays on screen.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowAdRunnable(this, dialog), 1000);
    }

    /**
     * Copies the status on screen into storage "/status/" and asks the media scanner to index it.
     */
    public class ScanRequester implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // getCurrentItem indexes the same list the adapter was given, so this is the file on
            // screen.
            File source = files.get(pager.getCurrentItem());
            // The folder sits directly under external storage. The saved page reads the same
            // "status" folder, which the tests call SAVED.
            File folder = new File(Environment.getExternalStorageDirectory() + "/status/");
            File copy = new File(folder, source.getName());
            try {
                // The result of mkdirs is ignored; if the folder cannot be made, the copy below
                // fails with an IOException instead.
                folder.mkdirs();
                // With REPLACE_EXISTING, saving the same status twice overwrites the earlier copy
                // instead of failing.
                Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                // A source file that has vanished ends up here. It shows the failure toast, and no
                // scan is requested.
                Toast.makeText(ActivityShow.this, R.string.save_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // A scan is only requested after a successful copy; MediaScanListener is handed this
            // click listener.
            MediaScannerConnection.scanFile(ActivityShow.this, new String[]{copy.getPath()}, null, new MediaScanListener(this));
            Toast.makeText(ActivityShow.this, R.string.saved, Toast.LENGTH_SHORT).show();
        }
    }
}
