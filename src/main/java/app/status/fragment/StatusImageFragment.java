/*
 * Lists image statuses in a two-column grid. onCreateView wires the views and builds a
 * StatusSourceProvider whose click listener opens ActivityShow with the tapped position and type.
 * It shows a native ad when a network is available and starts StatusImageLoadTask last. That task
 * picks one or two status folders from the provider's type, collects .jpg and .gif files through
 * loadImages into the shared static StatusCache.images, and then, on the UI thread, either shows
 * the no-data text or attaches a new StatusGridAdapter over that list. The task reads fields set
 * in onCreateView, so those must be assigned before it runs.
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

public class StatusImageFragment extends Fragment
{

    /**
     * Replaced with a new adapter each time the load task finds at least one image; stays null
     * when none are found.
     */
    public  StatusGridAdapter adapter;
    public OnItemClickListener itemListener;
    public StatusSourceProvider statusSource;
    public RecyclerView recyclerView;
    public LayoutAnimationController layoutAnimation;
    public String statusPath;

    public ProgressBar progressBar;

    public MaterialTextView noDataText;

    /**
     * Non-static inner task so its callbacks can reach the fragment's views and fields;
     * doInBackground runs off the UI thread and only fills StatusCache.images, while onPreExecute
     * and onPostExecute touch the views on the UI thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class StatusImageLoadTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... params) {
            try
            {
                // Chooses folders by source type: "w" scans one folder under Android/media,
                // "wball" merges the WhatsApp and WhatsApp Business folders, "wb" scans only the
                // Business folder. Any other type falls to default and leaves StatusCache.images
                // as it was, so an earlier list may still be shown.
                switch (statusSource.getType()) {


                    case "w":
                        statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
                        File statusDir = new File(statusPath);
                        // Clearing empties the old list object in place before the field is
                        // pointed at a fresh list, so anything still holding the old list sees it
                        // empty.
                        StatusCache.images.clear();
                        StatusCache.images = loadImages(statusDir);
                        break;

                    case "wball":
                        statusPath = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses";
                        File statusDir1 = new File(statusPath);
                        StatusCache.images.clear();
                        StatusCache.images = loadImages(statusDir1);


                        // statusPath is overwritten here, so after "wball" it names the Business
                        // folder; the cache then holds the WhatsApp files first, followed by the
                        // Business files.
                        statusPath = Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media/.Statuses";
                        File statusDir2 = new File(statusPath);
                        StatusCache.images.addAll(loadImages(statusDir2));
                        break;

                    case "wb":
                        statusPath = Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media/.Statuses";
                        File statusDir3 = new File(statusPath);
                        StatusCache.images.clear();
                        StatusCache.images = loadImages(statusDir3);
                        break;

                    default:
                        break;

                }

            } catch (Exception e) {
                // Exceptions, such as a null type making the switch throw, are only logged;
                // onPostExecute still runs and shows whatever the cache holds.
                Log.d("error", e.toString());

            }
            // The result string is not used; onPostExecute receives null.
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // An empty cache shows the no-data text and leaves the grid's current adapter in
            // place; otherwise a new adapter over the cache is attached with the "image" label and
            // the entry animation.
            if (StatusCache.images.size() == 0) {
                noDataText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            } else {
                noDataText.setVisibility(View.GONE);
                adapter = new StatusGridAdapter(getActivity(), StatusCache.images, "image", statusSource);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutAnimation(layoutAnimation);
            }
            progressBar.setVisibility(View.GONE);
            super.onPostExecute(s);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown before the background scan starts; hidden again in onPostExecute on every
            // path.
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Breadth-first walk: files are taken from the head of the queue and each subdirectory's
     * children are appended to the tail. Example: a folder holding a.jpg and sub/, where sub holds
     * b.gif and c.txt, yields [a.jpg, b.gif]. Matching is case-sensitive, so A.JPG is skipped.
     * listFiles returns null for a missing or unreadable folder; the resulting exception is caught
     * and the files gathered so far, often none, are returned.
     */
    public List loadImages(File statusDir) {
        List<File> images = new ArrayList<File>();
        try {
            LinkedList<File> files = new LinkedList<File>(Arrays.asList(statusDir.listFiles()));

            while (!files.isEmpty()) {
                File file = files.remove();
                if (file.isDirectory()) {
                    files.addAll(Arrays.asList(file.listFiles()));
                } else {
                    if (file.getName().endsWith(".jpg") || file.getName().endsWith(".gif")) {
                        images.add(file);
                    }
                }
            }
        } catch (Exception e) {
            Log.d("error", e.toString());

        }
        return images;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);


        // Each grid tap opens ActivityShow, passing the tapped position and the type sent with the
        // tap.
        itemListener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position, String type) {
                startActivity(new Intent(getActivity(), ActivityShow.class)
                        .putExtra("position", position)
                        .putExtra("type", type));
            }
        };

        // Built before the task starts, because doInBackground reads its type to choose the
        // folders.
        statusSource = new StatusSourceProvider(getActivity(), itemListener);


        progressBar = view.findViewById(R.id.progressbar_fragment);
        recyclerView = view.findViewById(R.id.recyclerView_fragment);
        noDataText = view.findViewById(R.id.textView_noData_fragment);

        // Hidden until onPostExecute decides whether any images were found.
        noDataText.setVisibility(View.GONE);

        layoutAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_from_bottom);


        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        ScrollView scrollView=view.findViewById(R.id.sv);
        scrollView.fullScroll(View.FOCUS_DOWN);
        scrollView.setSmoothScrollingEnabled(true);
        // The native ad is requested only when a network is available; this layout's small
        // template view is passed to the application to fill.
        if((SplashScreen.isNetworkAvailable(getActivity())))
        {

            MyApplication app = (MyApplication) requireContext().getApplicationContext();
            app.showNativeAd(view.findViewById(R.id.my_template_small));

        }


        // Started last, after every view field the task's callbacks use has been assigned.
        new StatusImageLoadTask().execute();
        return view;
    }

}
