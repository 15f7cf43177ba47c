/*
 * Shows every saved status, images and videos together, from one fixed status folder under
 * external storage. Unlike the image and video screens, the folder is scanned synchronously with
 * loadMedia on the calling thread, both in onCreateView and again in each onResume. Each scan's
 * result replaces the shared static StatusCache.allStatuses. onCreateView sets statusDir, the
 * views, the StatusSourceProvider and the first adapter. onResume relies on those, since the
 * fragment lifecycle calls it after the view is created, and rebuilds the grid from the fresh
 * list.
 */
package app.status.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.adapters.StatusGridAdapter;

import app.status.listener.OnItemClickListener;
import app.status.util.StatusCache;
import app.status.util.StatusSourceProvider;

import com.app.status.Activity.ActivityShow;
import com.app.status.Activity.SplashScreen;
import com.app.status.Ads.MyApplication;
import com.google.android.material.textview.MaterialTextView;
import com.whatsappstatus.freestatus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class StatusMediaFragment extends Fragment {
public StatusGridAdapter adapter;
    public RecyclerView recyclerView;

    public OnItemClickListener itemListener;
    public StatusSourceProvider statusSource;
    public String statusPath;
    /**
     * Set in onCreateView and reused by onResume to rescan; if it were still null, listFiles would
     * throw inside loadMedia's try and the rescan would yield an empty list.
     */
    public File statusDir;
    public ProgressBar progressBar;

     public MaterialTextView noDataText;

    @Override
    public void onResume() {
        StatusCache.allStatuses.clear();
        StatusCache.allStatuses = loadMedia(statusDir);
        // The list is reloaded every time, but the screen changes only once onCreateView has set
        // adapter and statusSource. With an empty result, the no-data text is shown and the
        // adapter already attached is told that its list was cleared above.
        if (adapter != null && statusSource != null) {
            if (StatusCache.allStatuses.size() == 0) {
                noDataText.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();

            } else {
                noDataText.setVisibility(View.GONE);
                adapter = new StatusGridAdapter(getActivity(), StatusCache.allStatuses, "all", statusSource);
                recyclerView.setAdapter(adapter);
            }


        }
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);



        // A single fixed folder; the source type is not consulted on this screen.
        statusPath = Environment.getExternalStorageDirectory() + "/status/";
        statusDir = new File(statusPath);

        // Cleared in place and then replaced, so earlier holders of the old list see it empty; the
        // scan runs on the calling thread with no progress shown.
        StatusCache.allStatuses.clear();

        StatusCache.allStatuses = loadMedia(statusDir);

        LayoutAnimationController layoutAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_from_bottom);

        ScrollView scrollView=view.findViewById(R.id.sv);
        scrollView.fullScroll(View.FOCUS_DOWN);
        scrollView.setSmoothScrollingEnabled(true);

        progressBar = view.findViewById(R.id.progressbar_fragment);
        recyclerView = view.findViewById(R.id.recyclerView_fragment);
        noDataText = view.findViewById(R.id.textView_noData_fragment);

        noDataText.setVisibility(View.GONE);
        // Hidden from the start because there is no background load to wait for.
        progressBar.setVisibility(View.GONE);


        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        // The entry animation is attached once here rather than after each load.
        recyclerView.setLayoutAnimation(layoutAnimation);


        if((SplashScreen.isNetworkAvailable(getActivity())))
        {
            MyApplication app = (MyApplication) requireContext().getApplicationContext();
            app.showNativeAd(view.findViewById(R.id.my_template_small));
        }

        itemListener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position, String type) {
                startActivity(new Intent(getActivity(), ActivityShow.class)
                        .putExtra("position", position)
                        .putExtra("type", type));
            }


        };

        // Created before the adapter, which needs it. The adapter is built even for an empty list,
        // so onResume's null check passes once this method has run, but it is attached to the grid
        // only when files were found.
        statusSource = new StatusSourceProvider(getActivity(), itemListener);


        adapter = new StatusGridAdapter(getActivity(), StatusCache.allStatuses, "all", statusSource);
        if (StatusCache.allStatuses.size() == 0)
        {
            noDataText.setVisibility(View.VISIBLE);

        } else
        {
            noDataText.setVisibility(View.GONE);
            recyclerView.setAdapter(adapter);
        }

        return  view;
    }

    /**
     * Same breadth-first queue walk as the other screens' loaders, keeping names ending in .jpg,
     * .gif or .mp4. Example: a status folder holding x.mp4 and old/, with old holding y.jpg,
     * yields [x.mp4, y.jpg]. A missing folder makes listFiles return null; the exception is logged
     * and an empty list is returned.
     */
    public final List<File> loadMedia(File statusDir) {
        List<File> media = new ArrayList<>();
        try {
            LinkedList<File> files = new LinkedList<>(Arrays.asList(statusDir.listFiles()));

            while (!files.isEmpty()) {
                File file = files.remove();
                if (file.isDirectory()) {
                    files.addAll(Arrays.asList(file.listFiles()));
                } else {
                    if (file.getName().endsWith(".jpg") || file.getName().endsWith(".gif") || file.getName().endsWith(".mp4"))
                        media.add(file);
                }
            }
        } catch (Exception e) { Log.d("error", e.toString());}
        return media;
    }


}
