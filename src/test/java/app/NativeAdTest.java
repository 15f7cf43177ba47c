/*
 * Checks the native ad template on the three status pages. With a network, each page shows the
 * headline of the application's templateNativeAd. Without one, the template is gone and no ad is
 * stored. TemplateView takes its layout from the template_layout attribute.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import app.resources.ResourceIds;

import com.app.status.Ads.MyApplication;
import com.app.status.Ads.TemplateView;
import com.whatsappstatus.freestatus.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The native ad at the top of each status page. */
public class NativeAdTest extends AppTest {
    @Test
    public void eachPageShowsANativeAd() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        com.app.status.Activity.MainActivity main = startMain();
        // Positions 0 to 2 are the image, video and saved pages.
        for (int position = 0; position < 3; position++) {
            TemplateView template = page(main, position).findViewById(R.id.my_template_small);
            assertEquals(View.VISIBLE, template.getVisibility());
            assertEquals(app.templateNativeAd.getHeadline(), template.headline.getText().toString());
        }
    }

    @Test
    public void withoutANetworkTheTemplateStaysHidden() {
        noNetwork();
        // MainActivity is built directly here, not through startMain.
        View page = page(Robolectric.buildActivity(com.app.status.Activity.MainActivity.class).setup().get(), 0);
        assertEquals(View.GONE, page.findViewById(R.id.my_template_small).getVisibility());
        assertNull(((MyApplication) RuntimeEnvironment.getApplication()).templateNativeAd);
    }

    @Test
    public void templateLayoutComesFromTheAttribute() {
        // Index 0 of ResourceIds.ids must be template_layout, because TemplateView reads attribute
        // 0.
        assertEquals(R.attr.template_layout, ResourceIds.ids[0]);
        TemplateView template = new TemplateView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.template_layout, "@layout/intro_save").build());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.intro_save), ((TextView) template.getChildAt(0)).getText().toString());
    }
}
