/*
 * Native-ad callback whose a() stores each delivered ad in the given application's nativeAd field,
 * replacing any earlier one.
 */
package app.ads.listener;

import c.d.b.b.a.d0.b_2;

import com.app.status.Ads.MyApplication;

public class NativeAdAssigner implements b_2.c_2 {
    public final MyApplication application;

    public NativeAdAssigner(MyApplication application) {
        this.application = application;
    }

    @Override
    public void a(b_2 nativeAd) {
        application.nativeAd = nativeAd;
    }
}
