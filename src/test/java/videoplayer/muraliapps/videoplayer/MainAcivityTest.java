package videoplayer.muraliapps.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainAcivityTest {

    static MainAcivity launch() {
        MainAcivity activity = Robolectric.buildActivity(MainAcivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String cellText(GridView grid, int position, int id) {
        return ((TextView) grid.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void gridShowsOneCellPerFolderNewestFirst() {
        LaunchApp.phone();
        GridView grid = (GridView) launch().findViewById(R.id.gridview1);
        assertEquals(2, grid.getChildCount());
        assertEquals("Movies", cellText(grid, 0, R.id.text));
        assertEquals("Camera", cellText(grid, 1, R.id.text));
    }

    @Test
    public void emptyLibraryGivesEmptyGrid() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        assertEquals(0, ((GridView) launch().findViewById(R.id.gridview1)).getCount());
    }

    @Test
    public void adLoadsOnlineAndItsContainerHidesOffline() {
        MainAcivity online = launch();
        assertEquals(View.VISIBLE, online.findViewById(R.id.adView).getVisibility());
        assertEquals(1, ShadowLog.getLogsForTag("NativeExpressAdView").size());

        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, launch().findViewById(R.id.natad).getVisibility());
    }

    @Test
    public void tapOnCellOpensItsAlbum() {
        LaunchApp.phone();
        MainAcivity activity = launch();
        GridView grid = (GridView) activity.findViewById(R.id.gridview1);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("Camera", Data.albumname);
        assertEquals(BijiScreen.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFinishes() {
        MainAcivity activity = launch();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
