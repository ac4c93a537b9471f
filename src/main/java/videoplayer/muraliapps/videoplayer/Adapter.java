package videoplayer.muraliapps.videoplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import java.io.IOException;

/**
 * The Class Adapter.
 */
@SuppressLint("NewApi")
public final class Adapter extends ResourceCursorAdapter {

    /**
     * Instantiates a new adapter.
     *
     * @param videoActivity the video activity
     * @param context       the context
     * @param layout        the layout
     * @param c             the c
     */
    Adapter(BijiScreen videoActivity, Context context, int layout, Cursor c) {
        // The videoActivity argument is not kept. Only context, layout and cursor reach the
        // superclass, which owns the cursor from here on.
        super(context, layout, c);

    }

    /*
     * (non-Javadoc)
     * @see android.widget.CursorAdapter#bindView(android.view.View, android.content.Context, android.database.Cursor)
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Called for each visible row, with the cursor already on that row. Columns are looked up
        // by name, so the query must include DISPLAY_NAME, DATA and DURATION, or
        // getColumnIndexOrThrow throws.
        String filename = getString(cursor, MediaStore.Video.Media.DISPLAY_NAME);
        String filedata = getString(cursor, MediaStore.Video.Media.DATA);
        TextView title = (TextView) view.findViewById(R.id.filename);
        title.setText(filename);

        TextView filesize = (TextView) view.findViewById(R.id.filesize);
        // The view named filesize shows the duration, not the size.
        filesize.setText(getTime(cursor, MediaStore.Video.Media.DURATION));

        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        String height = null;
        String width = null;
        try {
            metaRetriever.setDataSource(filedata);
            height = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            width = metaRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        } catch (RuntimeException e) {
            // A file that is gone or unreadable leaves width and height null.
        } finally {
            try {
                metaRetriever.release();
            } catch (IOException e) {
            }
        }
        // Width comes first: a 1920 by 1080 video gives "1920*1080".
        String fileresution = width + "*" + height;
        TextView resolutionview = (TextView) view.findViewById(R.id.btnresolution);
        resolutionview.setText(fileresution);

        // Overwritten on every bind, so it holds the duration of the last row drawn, not of the
        // row tapped.
        Data.videoduration = getTime(cursor, MediaStore.Video.Media.DURATION);

        SView videophoto = (SView) view.findViewById(R.id.picture);
        Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(filedata,
                MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        videophoto.setImageBitmap(bmThumbnail);


    }

    /**
     * Get an int value from the cursor.
     *
     * @param cursor - Cursor: the cursor
     * @param column - String: the column name
     * @return int - the integer value from the cursor
     */
    private int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.getInt(index);
    }

    /**
     * Get a String value from the cursor.
     *
     * @param cursor - Cursor: the cursor
     * @param column - String: the column name
     * @return String - the String value from the cursor
     */
    private String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.getString(index);
    }

    /**
     * Get a time String representing the value of the number of
     * milliseconds.
     *
     * @param cursor - Cursor: the cursor
     * @param column - String: the column name
     * @return String - the time string
     */
    private String getTime(Cursor cursor, String column) {
        // DURATION is in milliseconds and is read as an int, which holds up to 2,147,483,647 ms,
        // about 596 hours.
        int time = getInt(cursor, column);
        return Utils.toFormattedTime(time);
    }
}
