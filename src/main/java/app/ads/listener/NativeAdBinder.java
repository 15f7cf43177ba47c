/*
 * Native-ad callback whose a() keeps each delivered ad in the application's templateNativeAd
 * field, then makes the given template view visible and binds the ad to it.
 */
package app.ads.listener;

import android.view.View;

import c.d.b.b.a.d0.b_2;

import com.app.status.Ads.MyApplication;
import com.app.status.Ads.TemplateView;

public class NativeAdBinder implements b_2.c_2 {
    public final MyApplication application;
    public final TemplateView templateView;

    public NativeAdBinder(MyApplication application, TemplateView templateView) {
        this.application = application;
        this.templateView = templateView;
    }

    @Override
    public void a(b_2 nativeAd) {
        application.templateNativeAd = nativeAd;
        templateView.setVisibility(View.VISIBLE);
        templateView.setNativeAd(nativeAd);
    }
}
