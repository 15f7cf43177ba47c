/*
 * Fills a RecyclerView with Glide-loaded images of a list of files, in square cells half the
 * screen width on a side. The screen width is read once in the constructor from the host's
 * context. Every bound cell gets a click listener that reports its index and this adapter's type
 * string to the host's listener. The list is kept by reference, so the item count follows the
 * caller's list.
 */
package app.status.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.status.util.StatusSourceProvider;

import com.bumptech.glide.Glide;

import com.whatsappstatus.freestatus.R;

import java.io.File;
import java.util.List;

public class StatusGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<File> files;
    public StatusSourceProvider host;
    /**
     * Display width in pixels, read at construction and not refreshed afterwards.
     */
    public int screenWidth;
    public String type;

    /**
     * Holder for a cell inflated from view_adapter; the image view is looked up once, when the
     * holder is created.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.imageView_view_adapter);
        }
    }

    public StatusGridAdapter(Activity activity, List<File> files, String type, StatusSourceProvider host) {
        this.activity = activity;
        this.files = files;
        this.type = type;
        this.host = host;
        Display defaultDisplay = ((WindowManager) host.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        this.screenWidth = defaultDisplay.getWidth();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.view_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Integer halving: a 1080-pixel screen gives 540 by 540 cells, and 1081 also gives 540.
        imageViewHolder.image.setLayoutParams(new ConstraintLayout.LayoutParams(this.screenWidth / 2, this.screenWidth / 2));
        // Requests are tied to this activity.
        // Load the file into the cell, showing a placeholder meanwhile.
        Glide.with(this.activity).load(this.files.get(i).toString()).placeholder(R.drawable.place_portrait).into(imageViewHolder.image);
        // A new listener on each bind captures the index passed in, so a recycled holder reports
        // the position of the file it now shows.
        imageViewHolder.image.setOnClickListener(new ItemClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }
}
