/*
 * Lists the videos of one album in a grid and opens the player for a tapped video. onCreate reads
 * the album name that MainAcivity left in Data.albumname, queries the media store for videos whose
 * path contains it, and hands the cursor to Adapter to fill the cells. A tap reads the file path
 * from the adapter's cursor row and starts ViewofVideo. The header back button and the system back
 * key both reopen MainAcivity and finish this screen. An interstitial ad is also requested at
 * creation.
 */
package videoplayer.muraliapps.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class BijiScreen extends Activity {
    Cursor videocursor;
    GridView videolist;
    ImageButton btnback;
    Animation animFadein;
    LinearLayout natad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bijiscreen);

        setAdMobInterstitial();
        natad = (LinearLayout) findViewById(R.id.natad);
        btnback = (ImageButton) findViewById(R.id.btnvphederback);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.rotate);
                btnback.startAnimation(animFadein);
                Intent i = new Intent(getApplicationContext(),
                        MainAcivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainAcivity in
                // the task, so going back does not pile new screens onto the back stack.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                startActivity(i);

            }
        });

        try {
            String videoColumns[] = new String[]{MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.DATE_ADDED};
            // The LIKE pattern wraps the album name in %, so any path containing it matches. With
            // albumname Camera, both /sdcard/DCIM/Camera/a.mp4 and /sdcard/OldCameraClips/b.mp4
            // are returned, newest DATE_TAKEN first.
            String where = MediaStore.Video.Media.DATA + " like?";
            String wherecls[] = new String[]{"%" + Data.albumname + "%"};
            // managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
            // A failure anywhere in the query or grid setup is logged and leaves the grid without
            // an adapter.
            videocursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    videoColumns, where, wherecls, MediaStore.Video.VideoColumns.DATE_TAKEN
                            + " DESC");
            videolist = (GridView) findViewById(R.id.gridviewlist1);

            ListAdapter videoadapter = new Adapter(this, this, R.layout.v_icon,
                    videocursor);
            videolist.setAdapter(videoadapter);
            videolist.setOnItemClickListener(videogridlistener);

        } catch (Exception e) {
            Log.e("BijiScreen", "Could not list the album's videos", e);
        }

    }

    /**
     * The videogridlistener.
     */
    private AdapterView.OnItemClickListener videogridlistener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView parent, View v, int position,
                                long id) {
            try {
                // For a cursor-backed adapter, getItemAtPosition returns the shared cursor already
                // moved to that row, so DATA is the tapped video's path. This local hides the
                // field of the same name.
                Cursor videocursor = (Cursor) parent.getItemAtPosition(position);
                int videocolumn_index = videocursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                String videofilename = videocursor.getString(videocolumn_index);
                Intent i = new Intent(BijiScreen.this, ViewofVideo.class);
                // The position is passed both as the songpostion extra and through
                // Data.songpostion.
                i.putExtra("songpostion", position);
                Data.songpostion = position;
                i.putExtra("videofilename", videofilename);
                startActivity(i);
            } catch (Exception e) {
                Log.e("BijiScreen", "Could not play the tapped video", e);
            }

        }
    };

    /**
     * The interstitial shows itself from onAdLoaded, so it appears as soon as loading finishes. If
     * loading fails, nothing is shown.
     */
    public void setAdMobInterstitial() {
        interstitial = new InterstitialAd(BijiScreen.this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                interstitial.show();
            }
        });
    }


    private InterstitialAd interstitial;

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. A null active network short-circuits to false.
     */
    public boolean isNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Takes the same return path as the header back button, without the animation.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(BijiScreen.this, MainAcivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(i);

    }

}
