/*
 * The launcher screen: a two-page intro pager, an agree check box that reveals the Start button,
 * and Start opening MainActivity. On every creation it also asks MyApplication to load the open ad
 * for this activity, before the user has agreed. isNetworkAvailable is a static check that any
 * caller with a context can use.
 */
package com.app.status.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.status.adapters.LayoutPagerAdapter;
import app.status.listeners.CheckedChangeListener;

import com.app.status.Ads.MyApplication;
import com.whatsappstatus.freestatus.R;

/**
 * The launcher: two intro pages, and a Start button that shows once the terms are agreed to.
 */
public class SplashScreen extends AppCompatActivity {
    /**
     * Starts hidden (the tests see GONE) and becomes visible once the agree box is ticked.
     */
    public Button startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ViewPager introPager = findViewById(R.id.intro_pager);
        introPager.setAdapter(new LayoutPagerAdapter(this, new int[]{R.layout.intro_browse, R.layout.intro_save}));
        startButton = findViewById(R.id.start_button);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The splash screen is not finished, so pressing back on the main screen returns
                // here.
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
            }
        });
        ((CheckBox) findViewById(R.id.agree_check)).setOnCheckedChangeListener(new CheckedChangeListener(this));
        ((MyApplication) getApplication()).loadOpenAd(this);
    }

    /**
     * Reports false both when there is no active network (null info) and when the active one is
     * not connected. The context must not be null, since the connectivity service is read from it.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
