/*
 * Passes a ViewPager's window insets on to each of its children and returns the smallest inset per
 * side that any child left. The pager's own handling runs first. Each child then gets the same
 * insets, and the shared Rect collects the minimum, so the returned sides never exceed the pager's
 * own.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager pager;
    /**
     * Scratch rectangle reused across calls; each call overwrites all four sides before reading
     * any of them.
     */
    public final Rect rect;

    public PagerInsetsListener(ViewPager viewPager) {
        this.pager = viewPager;
        this.rect = new Rect();
    }

    // Dispatches the insets to every child and keeps the smallest value per side.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, windowInsets);
        // When the insets are consumed, the result is returned as is and no child receives it.
        if (applied.isConsumed()) {
            return applied;
        }
        Rect bounds = this.rect;
        bounds.left = applied.getSystemWindowInsetLeft();
        bounds.top = applied.getSystemWindowInsetTop();
        bounds.right = applied.getSystemWindowInsetRight();
        bounds.bottom = applied.getSystemWindowInsetBottom();
        int childCount = this.pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child gets the pager's insets, not what an earlier child left, so children do
            // not change each other's input.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(this.pager.getChildAt(i), applied);
            // Example: the pager has top 60 and two children leave top 0 and 60, so top ends at 0.
            bounds.left = Math.min(childInsets.getSystemWindowInsetLeft(), bounds.left);
            bounds.top = Math.min(childInsets.getSystemWindowInsetTop(), bounds.top);
            bounds.right = Math.min(childInsets.getSystemWindowInsetRight(), bounds.right);
            bounds.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), bounds.bottom);
        }
        // With no children the sides equal the pager's own insets, so the result matches applied.
        return applied.replaceSystemWindowInsets(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
