package videoplayer.muraliapps.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BijiScreenTest {
    static final String BIRTHDAY = "/sdcard/DCIM/Camera/birthday.mp4";

    /** Opens the Camera album from the album screen, as a tap there does. */
    static BijiScreen openCamera() {
        LaunchApp.phone();
        MainAcivity albums = LaunchApp.launch();
        GridView grid = (GridView) albums.findViewById(R.id.gridview1);
        // Position 1 is Camera, because the album grid puts Movies, which holds the newest video,
        // first.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        BijiScreen activity = Robolectric.buildActivity(BijiScreen.class,
                shadowOf(albums).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void listsTheAlbumsVideosNewestFirst() {
        ShadowMediaMetadataRetriever.addMetadata(BIRTHDAY,
                MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        // 32500000 microseconds is 32.5 seconds, half of the 65000 ms duration above. Beach gets
        // no frame, so its row's thumbnail bitmap stays null.
        ShadowMediaMetadataRetriever.addFrame(BIRTHDAY, 32500000,
                Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888));
        GridView list = (GridView) openCamera().findViewById(R.id.gridviewlist1);
        assertEquals(2, list.getChildCount());
        // Beach comes first because its date taken, 2000, is later than birthday's 1000. Its
        // 3725000 ms is 3725 s, which Utils.toFormattedTime shows as 1 h, 2 min and 5 s.
        assertEquals("beach.mp4", LaunchApp.cellText(list, 0, R.id.filename));
        assertEquals("1:02:05", LaunchApp.cellText(list, 0, R.id.filesize));
        assertEquals("1280*720", LaunchApp.cellText(list, 0, R.id.btnresolution));
        assertNull(thumbnail(list, 0));
        assertEquals("birthday.mp4", LaunchApp.cellText(list, 1, R.id.filename));
        assertEquals("01:05", LaunchApp.cellText(list, 1, R.id.filesize));
        assertEquals("640*480", LaunchApp.cellText(list, 1, R.id.btnresolution));
        assertNotNull(thumbnail(list, 1));
    }

    @Test
    public void rowOfDeletedFileStillShows() {
        // Makes the retriever throw for birthday, as it would for a file gone from disk. The name
        // and duration still show, so both come from the library row.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(BIRTHDAY),
                new IllegalArgumentException());
        GridView list = (GridView) openCamera().findViewById(R.id.gridviewlist1);
        assertEquals("birthday.mp4", LaunchApp.cellText(list, 1, R.id.filename));
        assertEquals("01:05", LaunchApp.cellText(list, 1, R.id.filesize));
    }

    static Bitmap thumbnail(GridView list, int position) {
        // Assumes the picture holds a BitmapDrawable; any other drawable fails with a
        // ClassCastException.
        ImageView picture = (ImageView) list.getChildAt(position).findViewById(R.id.picture);
        return ((BitmapDrawable) picture.getDrawable()).getBitmap();
    }

    @Test
    public void loadedInterstitialIsShown() {
        openCamera();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void tapOnRowPlaysItsVideo() {
        BijiScreen activity = openCamera();
        GridView list = (GridView) activity.findViewById(R.id.gridviewlist1);
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewofVideo.class.getName(), play.getComponent().getClassName());
        assertEquals(BIRTHDAY, play.getStringExtra("videofilename"));
        assertEquals(1, play.getIntExtra("songpostion", -1));
        // The position travels both in the intent and in the static Data field, and this checks
        // both.
        assertEquals(1, Data.songpostion);

        ViewofVideo player = Robolectric.buildActivity(ViewofVideo.class, play).setup().get();
        VideoView video = (VideoView) player.findViewById(R.id.videoview);
        assertEquals(BIRTHDAY, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
    }

    @Test
    public void headerButtonAndBackKeyReturnToAlbums() {
        BijiScreen activity = openCamera();
        activity.findViewById(R.id.btnvphederback).performClick();
        assertReturnedToAlbums(activity);

        activity = openCamera();
        activity.onBackPressed();
        assertReturnedToAlbums(activity);
    }

    static void assertReturnedToAlbums(BijiScreen activity) {
        assertTrue(activity.isFinishing());
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainAcivity.class.getName(), back.getComponent().getClassName());
        // Exact equality also proves that no flag other than clear-top is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }
}
