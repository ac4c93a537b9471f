/*
 * Robolectric tests of the album screen: its grid of folders, the empty-library and
 * nameless-folder cases, the native ad with and without a network, the tap that opens an album,
 * and the back key.
 */
package videoplayer.muraliapps.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.android.providers.media.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainAcivityTest {

    @Test
    public void gridShowsOneCellPerFolderNewestFirst() {
        LaunchApp.phone();
        GridView grid = (GridView) LaunchApp.launch().findViewById(R.id.gridview1);
        // Three videos give two cells because birthday and beach share the Camera folder. Movies
        // leads because trailer's date taken, 3000, is the newest.
        assertEquals(2, grid.getChildCount());
        assertEquals("Movies", LaunchApp.cellText(grid, 0, R.id.text));
        assertEquals("Camera", LaunchApp.cellText(grid, 1, R.id.text));
    }

    @Test
    public void emptyLibraryGivesEmptyGrid() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Registers the library without any videos. getCount reads the adapter, so this shows the
        // grid has no items at all, not just none laid out.
        assertEquals(0, ((GridView) LaunchApp.launch().findViewById(R.id.gridview1)).getCount());
    }

    @Test
    public void folderWithoutNameStillGetsItsCell() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        ContentValues values = new ContentValues();
        // Only the path is set, which leaves the bucket name, bucket id and dates empty in the
        // row.
        values.put(MediaStore.Video.Media.DATA, "/storage/emulated/0/clip.mp4");
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        GridView grid = (GridView) LaunchApp.launch().findViewById(R.id.gridview1);
        assertEquals(1, grid.getChildCount());
    }

    @Test
    public void adLoadsOnlineAndItsContainerHidesOffline() {
        // phone() is not called here because the ad needs no videos; the default network counts as
        // online.
        MainAcivity online = LaunchApp.launch();
        assertEquals(View.VISIBLE, online.findViewById(R.id.adView).getVisibility());
        assertEquals(1, ShadowLog.getLogsForTag("NativeExpressAdView").size());

        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, LaunchApp.launch().findViewById(R.id.natad).getVisibility());
    }

    @Test
    public void tapOnCellOpensItsAlbum() {
        LaunchApp.phone();
        MainAcivity activity = LaunchApp.launch();
        GridView grid = (GridView) activity.findViewById(R.id.gridview1);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // The chosen folder's name is left in the static Data field.
        assertEquals("Camera", Data.albumname);
        assertEquals(BijiScreen.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFinishes() {
        MainAcivity activity = LaunchApp.launch();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
