/*
 * Plays one video full screen in the platform VideoView, with a MediaController anchored to it for
 * pausing and seeking.
 */
package com.app.status.Activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.whatsappstatus.freestatus.R;

/**
 * Plays the video file given as extra "link".
 */
public class ActivityVideoPlayer extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        VideoView video = findViewById(R.id.video_view);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(video);
        video.setMediaController(controller);
        video.setVideoPath(getIntent().getStringExtra("link"));
        // start is called straight away; VideoView begins playback once the path has been
        // prepared.
        video.start();
    }
}
