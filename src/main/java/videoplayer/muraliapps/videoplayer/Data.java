/*
 * Static fields that the screens share as process-wide state instead of passing intent extras.
 */
package videoplayer.muraliapps.videoplayer;

public class Data {

    /**
     * Set by MainAcivity on a folder tap and read by BijiScreen in onCreate. It is null before the
     * first tap.
     */
    public static String albumname;
    public static int loopallsong;
    public static int allplaysong;
    public static int oneplaysong;
    public static int unhidealllayout;
    public static int screenrotationobject;
    public static int rotationlayout;
    public static int cureentpostion;
    /**
     * Overwritten by Adapter each time a row is bound, so it holds the last bound cell's duration.
     */
    public static String videoduration;

    public static int songpostion;

    public static int rotationpostionsong;
    public static int passincresesong;

    public static int onetimesong;

    public static String[] audiotrack;
    public static int fiftienzoom;
    public static int rotationscreen;
    public static int dialogdismiss;
    public static String app_name = "HD video Player";
    public static String packge_name = "";
    public static String P_Name = "";

    public static int slideshow = 0;

    public static int btnrotation1 = 0;
    public static int stopsongstop = 0;

    public static int addfuncalityno = 1;

}
