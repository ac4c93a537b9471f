/*
 * Shows the device's video folders as a grid, one cell per media-store bucket, and opens
 * BijiScreen for a tapped folder. onCreate loads a native ad only when a network is connected,
 * seeds the "gm" preference on first run, then builds the grid. init_phone_album_grid runs one
 * grouped query into albumcursor and caches its row count. AlbumAdapter maps each grid position to
 * a row of that cursor, runs a second query for the folder's videos and uses the newest one as the
 * cover. Tapping a cell passes the folder name to BijiScreen through Data.albumname.
 */
package videoplayer.muraliapps.videoplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.HashMap;

public class MainAcivity extends Activity {
    /**
     * Row count of albumcursor, taken when the grid was built. AlbumAdapter.getCount returns this
     * value.
     */
    int count;
    GridView albumlist;
    Cursor albumcursor;
    Cursor videocursor;
    /**
     * Shared by the tap listener and getView, and each of them recomputes it before use.
     */
    int album_column_index;
    int videocountimage = 0;
    int countvideo;
    LinearLayout natad;
    String name;
    int i = 0;
    int j = 0;

    String gm;
    static SharedPreferences sp;
    static SharedPreferences.Editor editor;
    /**
     * Replaced with a new, empty list on every onCreate.
     */
    static ArrayList<HashMap<String, String>> Festival_List;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);

        natad = (LinearLayout) findViewById(R.id.natad);
        // Network state is checked only once, at creation. When offline, the whole ad container is
        // hidden instead of requesting an ad.
        if (isNetwork()) {
            NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
        } else {
            natad.setVisibility(View.GONE);
        }

        Festival_List = new ArrayList<HashMap<String, String>>();

        sp = getSharedPreferences(Data.P_Name, MODE_PRIVATE);

        gm = sp.getString("gm", "");

        if (i == 0) {
            // On first run "gm" is absent, so the "" default comes back. "0" is then committed
            // synchronously and read again, which leaves gm as "0" on this launch and on later
            // ones.
            if (gm.equals("")) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("gm", "0");
                editor.commit();
                gm = sp.getString("gm", "");
            }
        }

        init_phone_album_grid();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * albumcursor comes from ContentResolver.query, which the activity does not manage, so it is
     * closed here. The cursors that getView gets from managedQuery are left to the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (albumcursor != null) {
            albumcursor.close();
        }
    }

    /**
     * The albumgridlistener.
     */
    private AdapterView.OnItemClickListener albumgridlistener = new AdapterView.OnItemClickListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onItemClick(AdapterView parent, View v, int position,
                                long id) {

            try {

                String albumname;
                System.gc();

                // The tapped grid position is used directly as the row of albumcursor, the same
                // mapping AlbumAdapter uses to bind cells. Data.albumname is set before
                // startActivity so that BijiScreen finds it in onCreate. Any exception is caught,
                // and the tap then does nothing.
                album_column_index = albumcursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                albumcursor.moveToPosition(position);
                albumname = albumcursor.getString(album_column_index);
                Intent listvideo = new Intent(getApplicationContext(),
                        BijiScreen.class);
                Data.albumname = albumname;
                startActivity(listvideo);

            } catch (Exception e) {
            }
        }

    };

    /**
     * Init_phone_album_grid
     */

    private void init_phone_album_grid() {

        System.gc();
        try {
            String[] proj = { MediaStore.Video.Media.BUCKET_ID,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.VideoColumns.DATE_TAKEN,
                    MediaStore.Video.Media.DATA };
            // Smuggles a GROUP BY into the selection to get one row per bucket
            final String BUCKET_GROUP_BY = "1) GROUP BY 1,(2";
            // MAX(datetaken) is applied per group, so the folder holding the most recently taken
            // video comes first.
            final String BUCKET_ORDER_BY = "MAX(datetaken) DESC";
            final Uri allvideosuri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // If the query returns null, getCount throws. The catch then logs the error and the
            // grid is left without an adapter.
            albumcursor = getContentResolver().query(allvideosuri, proj,
                    BUCKET_GROUP_BY, null, BUCKET_ORDER_BY);
            // Cached once. The grid size stays at this count until init_phone_album_grid runs
            // again.
            count = albumcursor.getCount();
            albumlist = (GridView) findViewById(R.id.gridview1);
            albumlist.setAdapter(new AlbumAdapter(getApplicationContext()));
            albumlist.setOnItemClickListener(albumgridlistener);
        } catch (Exception e) {
            Log.e("MainAcivity", "Could not list the albums", e);
        }

    }

    /**
     * Grid positions are row indices of albumcursor. getItem and getItemId both return the
     * position itself.
     */
    public class AlbumAdapter extends BaseAdapter {
        private Context mContext;

        public AlbumAdapter(Context c) {
            mContext = c;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Every call re-runs a media-store query for its folder, including when a cell scrolls
         * back into view. It also overwrites the videocursor and countvideo fields, so they hold
         * the values of the last drawn cell.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            System.gc();
            String videoColumns[] = { MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.DATE_ADDED };
            View grid;
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (convertView == null) {
                // The view is inflated without a parent. A non-null convertView is a cell recycled
                // from another position.
                grid = inflater.inflate(R.layout.creation, null);
            } else {
                grid = convertView;

            }

            // Bind on every call, since the grid recycles views across positions
            TextView foldername = (TextView) grid.findViewById(R.id.text);
            SView videoimage = (SView) grid.findViewById(R.id.picture);
            album_column_index = albumcursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            albumcursor.moveToPosition(position);
            String albumname = albumcursor.getString(album_column_index);

            String where = MediaStore.Video.Media.DATA + " like?";
            String wherecls[] = new String[] { "%" + albumname + "%" };
            // Uses the same path-contains match as BijiScreen: the bucket name Movies gives the
            // pattern %Movies%. Rows come newest DATE_TAKEN first, so row 0 supplies the cover.
            videocursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    videoColumns, where, wherecls,
                    MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");

            countvideo = videocursor.getCount();
            int videocolumn_index = videocursor
                    .getColumnIndex(MediaStore.Video.Media.DATA);
            // A bucket without a display name matches no rows, so its cell has no cover.
            Bitmap bMap = videocursor.moveToPosition(0) ? ThumbnailUtils.createVideoThumbnail(
                    videocursor.getString(videocolumn_index),
                    MediaStore.Video.Thumbnails.FULL_SCREEN_KIND) : null;
            // Passing null for an empty folder clears any cover left on a recycled cell.
            videoimage.setImageBitmap(bMap);
            foldername.setText(albumname);

            return grid;
        }
    }

    /**
     * Check network is available or not
     */
    public boolean isNetwork() {
        // Returns true only for a non-null active network that is both available and connected.
        // onCreate uses the result to decide whether to load the native ad.
        ConnectivityManager connectivityManager = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Only finishes this screen. BijiScreen's back path reopens this activity with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        finish();
    }
}
