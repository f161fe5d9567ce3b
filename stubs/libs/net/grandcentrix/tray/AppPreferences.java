/*
 * Stand-in for net.grandcentrix.tray.AppPreferences (Tray preferences library), written from the
 * app's callers (TrayDataHandler): getString(key, default) and put(key, String), handed on to one
 * SharedPreferences file, so stored values survive across screens and restarts.
 */
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private static final String PREFS_NAME = "app_preferences";

    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean put(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }
}
