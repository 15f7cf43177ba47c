package app.status.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.whatsappstatus.freestatus.R;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * Grid of square thumbnails, one per file. A tap reports the position and type to the host's
 * listener.
 */
public class StatusGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<File> files;
    public StatusSourceProvider host;
    public int screenWidth;
    public String type;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.imageView_view_adapter);
        }
    }

    public StatusGridAdapter(Activity activity, List<File> files, String type, StatusSourceProvider statusListener) {
        this.activity = activity;
        this.files = files;
        this.type = type;
        this.host = statusListener;
        // Uses the host's context, not the activity. The width is read once here, so a later
        // change in display width is not picked up.
        Display defaultDisplay = ((WindowManager) statusListener.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        point.x = defaultDisplay.getWidth();
        point.y = defaultDisplay.getHeight();
        this.screenWidth = point.x;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching. The parent adds the view itself.
        return new ImageViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.view_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Square cells, each half the screen width. Integer division drops the remainder: width
        // 1081 gives 540.
        imageViewHolder.image.setLayoutParams(new ConstraintLayout.LayoutParams(this.screenWidth / 2, this.screenWidth / 2));
        Activity activity = this.activity;
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Requests are tied to this activity.
        RequestManager manager = Glide.get(activity).getRequestManagerRetriever().get(activity);
        String file = this.files.get(i).toString();
        Objects.requireNonNull(manager);
        // Load the file into the cell, showing a placeholder meanwhile.
        RequestBuilder<Drawable> request = manager.load(file);
        request.placeholder(R.drawable.place_portrait).into(imageViewHolder.image);
        // A fresh listener on every bind captures this bind's position.
        imageViewHolder.image.setOnClickListener(new ItemClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }
}
