// Stand-in for the ad SDK's native ad: no ad service is reachable here (see README). Nothing is
// fetched; a load delivers an ad headed by its ad unit when the device has a network.
package c.d.b.b.a.d0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.status.Activity.SplashScreen;

public class b_2 {
    public interface c_2 {
        void a(b_2 nativeAd);
    }

    public final String headline;

    public b_2(String headline) {
        this.headline = headline;
    }

    public static void load(final Context context, final String adUnitId, final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (SplashScreen.isNetworkAvailable(context)) {
                    listener.a(new b_2("Ad: " + adUnitId));
                }
            }
        });
    }

    public String getHeadline() {
        return headline;
    }
}
