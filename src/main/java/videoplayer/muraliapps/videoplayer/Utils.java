package videoplayer.muraliapps.videoplayer;

import java.util.Locale;

/**
 * Helpers shared by the screens.
 */
public class Utils {

    /**
     * Formats a number of milliseconds as "MM:SS", or as "H:MM:SS" from one hour on.
     *
     * @param milliseconds the time in milliseconds
     * @return the time string
     */
    public static String toFormattedTime(int milliseconds) {
        // Integer division drops the leftover milliseconds and minutes wrap at 60, so 3725000
        // gives "1:02:05" and 65000 gives "01:05".
        int seconds = milliseconds / 1000;
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }
}
