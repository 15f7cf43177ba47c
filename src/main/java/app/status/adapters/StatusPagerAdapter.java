/*
 * Shows one file per ViewPager page, inflated from show_adapter. Each page has a TouchImageView
 * loaded by Glide and a play button. The button starts ActivityVideoPlayer with the file path in
 * the link extra. The type string decides whether the button is hidden. Since getItemPosition
 * treats every item as gone, a data-set change makes the pager remove and rebuild each page
 * instead of keeping old views.
 */
package app.status.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.pager.PagerAdapter;

import com.bumptech.glide.Glide;

import com.app.status.Activity.ActivityVideoPlayer;
import com.app.status.Util.TouchImageView;
import com.whatsappstatus.freestatus.R;

import java.io.File;
import java.util.List;

public class StatusPagerAdapter extends PagerAdapter {
    public Activity activity;
    public List<File> files;
    public String type;

    public StatusPagerAdapter(Activity activity, List<File> files, String type) {
        this.activity = activity;
        this.files = files;
        this.type = type;
    }

    @Override
    public Object instantiateItem(final ViewGroup viewGroup, final int i) {
        View page = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.show_adapter, viewGroup, false);
        TouchImageView touchImageView = page.findViewById(R.id.imageView_image_show_adapter);
        ImageView imageView = page.findViewById(R.id.imageView_play);
        // Hidden for type image, or for type all when the path contains .jpg anywhere. Video types
        // and other names stay visible; for example, a.jpeg under all keeps the button.
        if (this.type.equals("image") || (this.type.equals("all") && this.files.get(i).toString().contains(".jpg"))) {
            imageView.setVisibility(View.GONE);
        }
        // Set even when the button is hidden; on click it reads the file at index i from the live
        // list.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatusPagerAdapter.this.activity.startActivity(new Intent(StatusPagerAdapter.this.activity, ActivityVideoPlayer.class).putExtra("link", StatusPagerAdapter.this.files.get(i).toString()));
            }
        });
        // Requests are tied to this activity.
        // Load the file into the image view, showing a placeholder meanwhile.
        Glide.with(this.activity).load(this.files.get(i).toString()).placeholder(R.drawable.place_landscap).into(touchImageView);
        viewGroup.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getItemPosition(Object obj) {
        // Marks every item as no longer present, unlike the default POSITION_UNCHANGED.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return this.files.size();
    }
}
