/*
 * Holds the three status pages in a ViewPager and lets the options menu switch the status source.
 * The choice is written to the preferences that StatusSourceProvider reads, and then the activity
 * is recreated so the pages reload from the new source.
 */
package com.app.status.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.status.adapters.FixedFragmentAdapter;
import app.status.util.StatusSourceProvider;

import com.whatsappstatus.freestatus.R;

/**
 * Image, video and saved statuses on three pages; the menu picks where the statuses are read.
 */
public class MainActivity extends AppCompatActivity {
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pager = findViewById(R.id.main_pager);
        // There are three pages: images, videos and saved. The tests find each one by the tag
        // "android:switcher:<pager id>:<position>".
        pager.setAdapter(new FixedFragmentAdapter(getSupportFragmentManager(), 3, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any item other than the two source items, including an unknown id, stores "w"; for
        // example source_wball stores "wball".
        String type = id == R.id.source_wb ? "wb" : id == R.id.source_wball ? "wball" : "w";
        // apply writes to disk later but updates the in-memory preferences at once, so the
        // recreated pages already see the new value.
        getSharedPreferences(StatusSourceProvider.PREFERENCES, MODE_PRIVATE).edit()
                .putString(StatusSourceProvider.KEY_TYPE, type).apply();
        // The pages load their lists when their views are made, so a new activity reloads them.
        recreate();
        return true;
    }
}
