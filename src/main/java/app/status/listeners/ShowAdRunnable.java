/*
 * Closes the progress dialog, then calls d on the activity's loadedAd with the activity. loadedAd
 * must be non-null when this runs, since nothing checks it.
 */
package app.status.listeners;

import android.app.ProgressDialog;

import com.app.status.Activity.ActivityShow;

public class ShowAdRunnable implements Runnable {
    public final ActivityShow activity;
    public final ProgressDialog dialog;

    public ShowAdRunnable(ActivityShow activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        activity.loadedAd.d(activity);
    }
}
