package app.status.adapters;

import android.app.Activity;

import b.n.a.j;
import b.n.a.q;

public class FixedFragmentAdapter extends q {
    /**
     * Set once in the constructor. The activity argument is not kept.
     */
    public int pageCount;

    public FixedFragmentAdapter(j manager, int pageCount, Activity activity) {
        super(manager);
        this.pageCount = pageCount;
    }

    /**
     * Always returns the count given at construction.
     */
    @Override
    public int c() {
        return this.pageCount;
    }
}
