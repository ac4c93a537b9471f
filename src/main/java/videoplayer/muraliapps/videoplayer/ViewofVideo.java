/*
 * Opens the path from its launching intent in the full-screen VideoView and starts playing it as
 * soon as the activity is created.
 */
package videoplayer.muraliapps.videoplayer;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.VideoView;

/**
 * Plays the video that BijiScreen passes in the extra "videofilename".
 */
public class ViewofVideo extends Activity {
    VideoView videoview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android refuses window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.viewofvideo);

        videoview = (VideoView) findViewById(R.id.videoview);
        videoview.setVideoPath(getIntent().getStringExtra("videofilename"));
        videoview.start();
    }
}
