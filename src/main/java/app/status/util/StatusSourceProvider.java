/*
 * Gives the status pages a context and a click listener, and reads the saved source choice from
 * private shared preferences. MainActivity writes the same file and key, so the two must stay in
 * step.
 */
package app.status.util;

import android.content.Context;

import app.status.listener.OnItemClickListener;

/**
 * Hands the status pages their context and click listener, and the status source that the main
 * screen's menu saved: "w", "wb" or "wball".
 */
public class StatusSourceProvider {
    public static final String PREFERENCES = "status_source";
    public static final String KEY_TYPE = "type";

    public Context context;
    public OnItemClickListener listener;

    public StatusSourceProvider(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Falls back to "w" when nothing has been saved yet. It needs a non-null context, because the
     * call on a null context throws a NullPointerException.
     */
    public String getType() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_TYPE, "w");
    }
}
