/*
 * Callback contract a status grid uses to report a tapped cell's position and list type.
 */
package app.status.listener;

/**
 * Told which cell of a status grid was tapped, and the type of list it belongs to.
 */
public interface OnItemClickListener {
    void onItemClick(int position, String type);
}
