/*
 * Compile-time build flags and UI strings. Of the five FROM_ flags only FROM_GOOGLE is true, and
 * ISADMOB is false.
 */
package com.zaldarel.fartsounds.util;

public class IConstants {
    public static final boolean ISADMOB = false;
    public static final boolean FROM_GOOGLE = true;
    public static final boolean FROM_LG = false;
    public static final boolean FROM_AMAZON = false;
    public static final boolean FROM_SAMSUNG = false;
    public static final boolean FROM_OPERA = false;
    public static final java.lang.String OPERA_URL = "http://www.handster.com/catalog.php?vendor_id=VENDOR_ID";

    /**
     * Toggle labels naming the random on and off actions.
     */
    public static final String TURN_ON = "Turn Random On";
    public static final String TURN_OFF = "Turn Random Off";
}
