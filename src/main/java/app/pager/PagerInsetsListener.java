package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import b.i.j.j;
import b.i.j.p;
import b.i.j.w;

/**
 * Insets listener for a ViewPager that gives every child the pager's insets.
 */
public class PagerInsetsListener implements j {
    public final ViewPager pager;
    public final Rect rect;

    public PagerInsetsListener(ViewPager viewPager) {
        this.pager = viewPager;
        this.rect = new Rect();
    }

    // Dispatches the insets to every child and keeps the smallest value per side.
    @Override // b.i.j.j
    public w a(View view, w windowInsets) {
        w applied = p.p(view, windowInsets);
        // When g() holds, the result is returned as is and no child receives it.
        if (applied.g()) {
            return applied;
        }
        // The shared Rect is fully overwritten here, so nothing carries over between calls.
        Rect bounds = this.rect;
        bounds.left = applied.c();
        bounds.top = applied.e();
        bounds.right = applied.d();
        bounds.bottom = applied.b();
        // Each side starts at the pager's own value, so the minimum can only shrink it. With no
        // children the values pass through unchanged.
        int childCount = this.pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            w childInsets = p.e(this.pager.getChildAt(i), applied);
            bounds.left = Math.min(childInsets.c(), bounds.left);
            bounds.top = Math.min(childInsets.e(), bounds.top);
            bounds.right = Math.min(childInsets.d(), bounds.right);
            bounds.bottom = Math.min(childInsets.b(), bounds.bottom);
        }
        return applied.h(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
