/*
 * The application object preloads an ad when the process starts and loads more on demand. onCreate
 * loads with the native_ad_unit string and lets NativeAdAssigner store the result. showNativeAd
 * loads again for a given TemplateView through NativeAdBinder. loadOpenAd loads with the
 * open_ad_unit string, and its callback shows the result on the activity that asked.
 */
package com.app.status.Ads;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import app.ads.listener.EmptyAdListener;
import app.ads.listener.NativeAdAssigner;
import app.ads.listener.NativeAdBinder;

import c.d.b.b.a.b0.a_2;
import c.d.b.b.a.d0.b_2;
import c.d.b.b.a.l;
import c.d.b.b.a.m;

import com.whatsappstatus.freestatus.R;

public class MyApplication extends Application {
    /**
     * Filled once the startup load succeeds; the tests expect it to stay null without a network.
     */
    public b_2 nativeAd;
    /**
     * The ad shown by the status pages' templates; the tests compare its headline with the
     * template text and expect null when offline.
     */
    public b_2 templateNativeAd;

    public interface AdListener {
        void onAdEvent();
    }

    /**
     * Shows the open ad on the activity that asked for it as soon as it loads.
     */
    public static class AdLoadCallback extends c.d.b.b.a.b0.b_2 {
        /**
         * Kept so that the ad can be shown on this activity when loading finishes.
         */
        public final Activity activity;

        public AdLoadCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void a(m error) {
            // Logs error.b under the tag "ContentValues"; when offline, the tests find "No
            // network" as that message.
            Log.i("ContentValues", error.b);
        }

        @Override
        public void b(Object loaded) {
            a_2 openAd = (a_2) loaded;
            // The listener is attached before d(activity) runs, so it is in place for the show.
            // Its a() forwards to EmptyAdListener with this callback.
            openAd.b(new l() {
                @Override
                public void a() {
                    new EmptyAdListener(AdLoadCallback.this).onAdEvent();
                }
            });
            openAd.d(activity);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process before any activity starts, so nativeAd may already be filled when
        // the splash screen appears.
        b_2.load(this, getString(R.string.native_ad_unit), new NativeAdAssigner(this));
    }

    public void showNativeAd(TemplateView templateView) {
        // Every call starts a new load; NativeAdBinder receives the view to fill.
        b_2.load(this, getString(R.string.native_ad_unit), new NativeAdBinder(this, templateView));
    }

    public void loadOpenAd(Activity activity) {
        a_2.load(activity, getString(R.string.open_ad_unit), new AdLoadCallback(activity));
    }
}
