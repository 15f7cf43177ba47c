/*
 * A no-op ad listener: its constructor ignores the callback and onAdEvent does nothing.
 */
package app.ads.listener;

import com.app.status.Ads.MyApplication;

public class EmptyAdListener implements MyApplication.AdListener {
    public EmptyAdListener(MyApplication.AdLoadCallback callback) {
    }

    @Override
    public void onAdEvent() {
    }
}
