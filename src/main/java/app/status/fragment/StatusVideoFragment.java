/*
 * Lists video statuses in a two-column grid, following the same flow as the image screen.
 * onCreateView wires the views, the click listener and a StatusSourceProvider, may show a native
 * ad, and starts StatusVideoLoadTask last. The task picks folders from the provider's type and
 * gathers .mp4 files with loadVideos into the shared static StatusCache.videos. On the UI thread
 * it then shows either the no-data text or a new StatusGridAdapter labelled "video". A hasError
 * flag lets a failed scan show the no-data text without touching the grid.
 */
package app.status.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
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

public class StatusVideoFragment  extends Fragment{

    /**
     * Created anew each time the task finds videos; remains null otherwise.
     */
    public StatusGridAdapter adapter;
    public StatusSourceProvider statusSource;
    public OnItemClickListener itemListener;
    public String statusPath;

    public ProgressBar progressBar;

    public LayoutAnimationController layoutAnimation;

    public MaterialTextView noDataText;

    public RecyclerView recyclerView;

    @SuppressLint("StaticFieldLeak")
    public class StatusVideoLoadTask extends AsyncTask<String, Void, String> {
        /**
         * Set only when the switch body throws. loadVideos catches its own exceptions, so a
         * missing or unreadable folder yields an empty list without setting this flag.
         */
        public boolean hasError = false;

        @Override
        public String doInBackground(String... params) {
            try
            {
                // Same type mapping as the image task: "w" scans one folder under Android/media,
                // "wball" both the WhatsApp and Business folders, "wb" only Business. Other types
                // leave StatusCache.videos unchanged.
                switch (statusSource.getType()) {

                    case "w":
                        statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
                        File statusDir = new File(statusPath);
                        // Clears the old list object in place, then points the cache at the new
                        // list.
                        StatusCache.videos.clear();
                        StatusCache.videos = loadVideos(statusDir);
                        break;

                    case "wball":
                        statusPath = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses";
                        File statusDir1 = new File(statusPath);
                        StatusCache.videos.clear();
                        StatusCache.videos = loadVideos(statusDir1);


                        statusPath = Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media/.Statuses";
                        File statusDir2 = new File(statusPath);
                        // Appends the Business videos after the WhatsApp ones; statusPath is left
                        // naming the Business folder.
                        StatusCache.videos.addAll(loadVideos(statusDir2));

                        break;

                    case "wb":
                        statusPath = Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media/.Statuses";
                        File statusDir3 = new File(statusPath);
                        StatusCache.videos.clear();
                        StatusCache.videos = loadVideos(statusDir3);
                        break;

                    default:
                        break;

                }

            } catch (Exception e) {
                // Marks the run as failed so onPostExecute shows the no-data text instead of
                // rebuilding the grid.
                hasError = true;
                Log.d("error", e.toString());
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // Without an error, an empty cache shows the no-data text and a non-empty one gets a
            // fresh adapter and the entry animation. With an error only the no-data text is shown,
            // and any adapter already on the grid stays.
            if (!hasError) {
                if (StatusCache.videos.size() == 0) {
                    noDataText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } else {
                    noDataText.setVisibility(View.GONE);
                    adapter = new StatusGridAdapter(getActivity(), StatusCache.videos, "video", statusSource);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutAnimation(layoutAnimation);
                }
            } else {
                noDataText.setVisibility(View.VISIBLE);
            }
            // Hidden on every path, including the error one.
            progressBar.setVisibility(View.GONE);
            super.onPostExecute(s);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the background scan starts.
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Breadth-first queue walk like loadImages, but keeping only names ending in .mp4,
     * case-sensitive, so clip.MP4 is skipped. Example: a folder holding v1.mp4, n.jpg and sub/
     * with v2.mp4 yields [v1.mp4, v2.mp4]. If a listing is null the exception is logged and the
     * files found so far are returned.
     */
    public List loadVideos(File statusDir) {
        List<File> videos = new ArrayList<File>();
        try {
            LinkedList<File> files = new LinkedList<File>(Arrays.asList(statusDir.listFiles()));

            while (!files.isEmpty()) {
                File file = files.remove();
                if (file.isDirectory()) {
                    files.addAll(Arrays.asList(file.listFiles()));
                } else {
                    if (file.getName().endsWith(".mp4")) {
                        videos.add(file);
                    }
                }
            }
        } catch (Exception e) {
            Log.d("error", e.toString());
        }
        return videos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);
        itemListener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position, String type) {
                startActivity(new Intent(getActivity(), ActivityShow.class)
                        .putExtra("position", position)
                        .putExtra("type", type));
            }
        };

        // Built before the task starts, since doInBackground reads its type to choose the folders.
        statusSource = new StatusSourceProvider(getActivity(), itemListener);

         layoutAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_from_bottom);

        progressBar = view.findViewById(R.id.progressbar_fragment);
        recyclerView = view.findViewById(R.id.recyclerView_fragment);
        noDataText = view.findViewById(R.id.textView_noData_fragment);

        // Hidden until the task reports its result.
        noDataText.setVisibility(View.GONE);

        ScrollView scrollView=view.findViewById(R.id.sv);
        scrollView.fullScroll(View.FOCUS_DOWN);
        scrollView.setSmoothScrollingEnabled(true);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // Requests a native ad into this layout's small template only when a network is available.
        if((SplashScreen.isNetworkAvailable(getActivity())))
        {
            MyApplication app = (MyApplication) requireContext().getApplicationContext();
            app.showNativeAd(view.findViewById(R.id.my_template_small));
        }

        // Started after all fields the task's callbacks use have been assigned.
        new StatusVideoLoadTask().execute();
        return view;
    }
}
