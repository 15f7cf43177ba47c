/*
 * Makes the splash screen's start button visible when the watched compound button becomes checked.
 */
package app.status.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.app.status.Activity.SplashScreen;

import java.util.Objects;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SplashScreen screen;

    public CheckedChangeListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A null screen throws NullPointerException here, before any view is touched.
        Objects.requireNonNull(screen);
        // Unchecking does nothing, so once shown the button stays visible.
        if (isChecked) {
            screen.startButton.setVisibility(View.VISIBLE);
        }
    }
}
