/*
 * Gives a FragmentPagerAdapter a page count chosen by the caller and a fragment per position,
 * chosen by index.
 */
package app.status.adapters;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.status.fragment.StatusImageFragment;
import app.status.fragment.StatusMediaFragment;
import app.status.fragment.StatusVideoFragment;

public class FixedFragmentAdapter extends FragmentPagerAdapter {
    public int pageCount;

    public FixedFragmentAdapter(FragmentManager manager, int pageCount, Activity activity) {
        super(manager);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        // The count is not tied to the switch in getItem, so every position from 2 upward gets a
        // StatusMediaFragment.
        return this.pageCount;
    }

    /**
     * 0 lists the image statuses, 1 the video statuses, 2 the saved ones.
     */
    @Override
    public Fragment getItem(int position) {
        // Builds a new instance on each call; for example, a pageCount of 4 yields image, video,
        // media, media.
        switch (position) {
            case 0:
                return new StatusImageFragment();
            case 1:
                return new StatusVideoFragment();
            default:
                return new StatusMediaFragment();
        }
    }
}
