package videoplayer.muraliapps.videoplayer;

import android.content.ContentValues;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/**
 * The start, run by `mvn -B test -Dtest=LaunchApp`: plays the phone's part (its media library
 * with a few videos in two folders, and its decoder's width and height of each), launches
 * MainAcivity and prints the album grid's folder names. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /**
     * Registers the media library stand-in and puts the phone's videos in it.
     */
    static void phone() {
        // This must come before addVideo, whose inserts go to this provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // The dates taken 1000, 2000 and 3000 fix the order: trailer.mp4 is newest, then
        // beach.mp4, then birthday.mp4.
        addVideo("/sdcard/DCIM/Camera/birthday.mp4", 65000, 1000, 640, 480);
        addVideo("/sdcard/DCIM/Camera/beach.mp4", 3725000, 2000, 1280, 720);
        addVideo("/sdcard/Movies/trailer.mp4", 150000, 3000, 1920, 1080);
    }

    static void addVideo(String path, int duration, long datetaken, int width, int height) {
        File folder = new File(path).getParentFile();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, path);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.Video.Media.SIZE, 1000000);
        values.put(MediaStore.Video.Media.DURATION, duration);
        // MediaStore keeps DATE_ADDED in seconds and DATE_TAKEN in milliseconds, so 2000 is stored
        // as 2 and 2000.
        values.put(MediaStore.Video.Media.DATE_ADDED, datetaken / 1000);
        values.put(MediaStore.Video.Media.DATE_TAKEN, datetaken);
        // The id is derived from the folder path, so both Camera videos share one bucket and make
        // one album.
        values.put(MediaStore.Video.Media.BUCKET_ID, String.valueOf(folder.getPath().hashCode()));
        values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, folder.getName());
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // The retriever shadow is keyed by the path's data source, so the app must open the same
        // path string to get these sizes.
        DataSource source = DataSource.toDataSource(path);
        ShadowMediaMetadataRetriever.addMetadata(source,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(source,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
    }

    /**
     * Launches MainAcivity as the phone's launcher does and lets its main looper run.
     */
    static MainAcivity launch() {
        MainAcivity activity = Robolectric.buildActivity(MainAcivity.class).setup().get();
        // This runs work posted during launch before the caller reads the views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String cellText(GridView grid, int position, int id) {
        // getChildAt gives only laid-out cells, so a position with no child view fails here.
        return ((TextView) grid.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void start() {
        phone();
        GridView grid = (GridView) launch().findViewById(R.id.gridview1);
        // With phone() this prints Movies and then Camera.
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Album " + (i + 1) + ": " + cellText(grid, i, R.id.text));
        }
    }
}
