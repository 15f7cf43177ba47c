/*
 * Shows one page per layout resource id. The pager asks for a page, and its layout is inflated and
 * added; when the pager drops the page, its view is removed. The inflated view itself serves as
 * the page key, which isViewFromObject compares by identity.
 */
package app.status.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.pager.PagerAdapter;

public class LayoutPagerAdapter extends PagerAdapter {
    public Activity activity;
    public int[] layoutIds;

    public LayoutPagerAdapter(Activity activity, int[] layoutIds) {
        this.activity = activity;
        this.layoutIds = layoutIds;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.layoutIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, so the explicit addView below is the only attach.
        View page = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.layoutIds[i], viewGroup, false);
        viewGroup.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
