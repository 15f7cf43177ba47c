/*
 * Overrides three methods of l for the owner's ActivityShow. a() clears its loadedAd and finishes
 * the activity, b() clears loadedAd and logs, and c() only logs.
 */
package app.status.listeners;

import android.util.Log;

import c.d.b.b.a.l;

public class AdDismissCallback extends l {
    public final AdLoadCallback owner;

    public AdDismissCallback(AdLoadCallback callback) {
        this.owner = callback;
    }

    @Override
    public void a() {
        this.owner.activity.loadedAd = null;
        this.owner.activity.finish();
    }

    @Override
    public void b(c.d.b.b.a.a_2 error) {
        this.owner.activity.loadedAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("TAG", "The ad was shown.");
    }
}
