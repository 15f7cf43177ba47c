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
        SplashScreen splashScreen = screen;
        // Throws at check time, not at construction, if no screen was given.
        Objects.requireNonNull(splashScreen);
        // Unchecking does nothing, so once shown the button stays visible.
        if (isChecked) {
            splashScreen.startButton.setVisibility(View.VISIBLE);
        }
    }
}
