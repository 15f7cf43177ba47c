package app.status.adapters;

import android.view.View;

import app.status.util.StatusSourceProvider;

/**
 * Position is fixed at bind time.
 */
public class ItemClickListener implements View.OnClickListener {
    public final StatusGridAdapter adapter;
    public final int position;

    public ItemClickListener(StatusGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        StatusGridAdapter adapter = this.adapter;
        StatusSourceProvider statusListener = adapter.host;
        int position = this.position;
        String type = adapter.type;
        // Type is read from the adapter at click time, so a later change to it is what gets
        // passed. A null host listener throws.
        statusListener.listener.onItemClick(position, type);
    }
}
