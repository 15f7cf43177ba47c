// Stand-in for the ad SDK's interstitial ad: no ad service is reachable here (see README). Nothing
// is fetched; a load succeeds when the device has a network, and a shown ad closes at once.
package c.d.b.b.a.b0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.b.a.l;
import c.d.b.b.a.m;

import com.app.status.Activity.SplashScreen;

public class a_2 {
    public final String adUnitId;
    public l callback;
    public boolean shown;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(final Context context, final String adUnitId, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (SplashScreen.isNetworkAvailable(context)) {
                    loadCallback.b(new a_2(adUnitId));
                } else {
                    loadCallback.a(new m(2, "No network"));
                }
            }
        });
    }

    public void b(l callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (shown || activity.isFinishing()) {
            callback.b(new c.d.b.b.a.a_2(3, shown ? "The ad was already shown" : "The activity is finishing"));
            return;
        }
        shown = true;
        callback.c();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a();
            }
        });
    }
}
