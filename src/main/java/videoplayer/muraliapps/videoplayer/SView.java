package videoplayer.muraliapps.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view that album cells and video rows show a thumbnail in.
 */
public class SView extends ImageView {

    /**
     * Layout inflation needs this two-argument constructor to build the view from XML.
     */
    public SView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
