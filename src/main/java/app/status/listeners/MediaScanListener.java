/*
 * Ends a media scan request with no further action: the constructor stores nothing and
 * onScanCompleted leaves the path and uri untouched.
 */
package app.status.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.app.status.Activity.ActivityShow;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListener(ActivityShow.ScanRequester requester) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
