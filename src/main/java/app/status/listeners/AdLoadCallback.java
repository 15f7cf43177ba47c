/*
 * Overrides two methods of b_2 for an ActivityShow. a() logs the error's b text and clears
 * loadedAd. b() casts the received object, stores it as loadedAd, and passes a new
 * AdDismissCallback to its b method.
 */
package app.status.listeners;

import android.util.Log;

import c.d.b.b.a.m;

import com.app.status.Activity.ActivityShow;

public class AdLoadCallback extends c.d.b.b.a.b0.b_2 {
    public final ActivityShow activity;

    public AdLoadCallback(ActivityShow activity) {
        this.activity = activity;
    }

    @Override
    public void a(m error) {
        Log.i("ContentValues", error.b);
        this.activity.loadedAd = null;
    }

    @Override
    public void b(Object loaded) {
        c.d.b.b.a.b0.a_2 interstitialAd = (c.d.b.b.a.b0.a_2) loaded;
        this.activity.loadedAd = interstitialAd;
        Log.i("ContentValues", "onAdLoaded");
        interstitialAd.b(new AdDismissCallback(this));
    }
}
