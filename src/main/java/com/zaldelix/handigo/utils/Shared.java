/*
 * Reads and writes the app's settings in the private preferences file named by PREFS_NAME, opened
 * on each call through prefs. The public key constants let other code, such as the tests, seed and
 * read the same entries directly.
 */
package com.zaldelix.handigo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in one private preferences file.
 */
public class Shared {

    public static final String PREFS_NAME = "handigo";
    public static final String KEY_COLOR_PRIMARY = "color_primary";
    public static final String KEY_LOGIN_MODE = "login_mode";
    public static final String KEY_WHATS_ON_LOCATION = "whats_on_location";

    // Callers parse the colour and call equals on the login mode, so neither default is null.
    private static final String DEFAULT_COLOR_PRIMARY = "#3F51B5";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getColorPrimary(Context context) {
        return prefs(context).getString(KEY_COLOR_PRIMARY, DEFAULT_COLOR_PRIMARY);
    }

    public static String getLoginMode(Context context) {
        // An unset mode comes back as "" rather than null, which matches no LOGIN_MODE value.
        return prefs(context).getString(KEY_LOGIN_MODE, "");
    }

    public static void commitWhatsOnCurrentLocation(Context context, String location) {
        // commit writes before returning, so a read straight afterwards, as in the launch test,
        // sees the new value.
        prefs(context).edit().putString(KEY_WHATS_ON_LOCATION, location).commit();
    }
}
