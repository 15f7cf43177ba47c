/*
 * Forwards a grid cell's click to the host's listener with the position fixed when the listener
 * was made and the adapter's type string.
 */
package app.status.adapters;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final StatusGridAdapter adapter;
    public final int position;

    public ItemClickListener(StatusGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.host.listener.onItemClick(this.position, this.adapter.type);
    }
}
