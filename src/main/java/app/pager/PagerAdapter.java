/*
 * Turns the AndroidX pager adapter into an abstract base. Subclasses must supply page creation,
 * removal, counting and view matching. The update, state and primary-item hooks do nothing by
 * default.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    public void finishUpdate(ViewGroup viewGroup) {
    }

    public abstract void destroyItem(ViewGroup viewGroup, int i, Object obj);

    public abstract int getCount();

    /**
     * Marks an item as unchanged. StatusPagerAdapter returns POSITION_NONE instead.
     */
    public int getItemPosition(Object obj) {
        return POSITION_UNCHANGED;
    }

    public abstract Object instantiateItem(ViewGroup viewGroup, int i);

    public abstract boolean isViewFromObject(View view, Object obj);

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    public Parcelable saveState() {
        // Returning null means the pager saves no adapter state, so restoreState receives nothing
        // from this class to read back.
        return null;
    }

    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
    }

    public void startUpdate(ViewGroup viewGroup) {
    }
}
