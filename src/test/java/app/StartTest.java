/*
 * Checks the splash screen and the ads tied to app start. The intro has two pages and Start waits
 * for the agree box. The application stores a native ad at startup, and an open ad is shown on the
 * activity once its callback gets it. When offline, no ad is stored and "No network" is logged.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.status.Activity.MainActivity;
import com.app.status.Activity.SplashScreen;
import com.app.status.Ads.MyApplication;
import com.whatsappstatus.freestatus.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The intro, and the ads started with the app. */
public class StartTest extends AppTest {
    @Test
    public void startButtonShowsOnceAgreedAndOpensTheMainScreen() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(2, ((ViewPager) splash.findViewById(R.id.intro_pager)).getAdapter().getCount());
        // Before the box is ticked, Start is gone from the layout, not merely disabled.
        assertEquals(View.GONE, splash.startButton.getVisibility());
        splash.findViewById(R.id.agree_check).performClick();
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        splash.startButton.performClick();
        // Only the intent is checked; MainActivity is not launched here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startPreloadsANativeAdAndShowsTheOpenAd() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        settle();
        assertNotNull(app.nativeAd);
        // A hand-built ad is passed straight to the callback, skipping the loader, so that only
        // the show path is tested.
        c.d.b.b.a.b0.a_2 openAd = new c.d.b.b.a.b0.a_2("open");
        new MyApplication.AdLoadCallback(splash).b(openAd);
        // The callback's b must have shown the ad on the splash activity.
        assertTrue(openAd.shown);
        settle();
    }

    @Test
    public void noNetworkLoadsNoAd() {
        noNetwork();
        // setup runs onCreate, which also requests the open ad.
        Robolectric.buildActivity(SplashScreen.class).setup();
        settle();
        assertNull(((MyApplication) RuntimeEnvironment.getApplication()).nativeAd);
        // get(0) expects the failure message to be the first log line under "ContentValues".
        assertEquals("No network", ShadowLog.getLogsForTag("ContentValues").get(0).msg);
    }
}
