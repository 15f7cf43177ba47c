package app.status.listeners;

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
        SplashScreen splashScreen = screen;
        // Throws at check time, not at construction, if no screen was given.
        Objects.requireNonNull(splashScreen);
        // Unchecking does nothing, so once shown (0 is VISIBLE) the button stays visible.
        if (isChecked) {
            splashScreen.startButton.setVisibility(0);
        }
    }
}
