/*
 * Reads and writes string preferences through the Tray AppPreferences store. Static helpers open a
 * new store on every call, while instance methods reuse the store of a lazily created shared
 * instance. The one-argument loadPref overloads treat the sentinel TrayKey._def ("-1") as absent
 * and return null. Clearing a token therefore writes that sentinel instead of removing the key.
 */
package com.minefen.datastore;

import android.content.Context;

import net.grandcentrix.tray.AppPreferences;

public class TrayDataHandler {

    public static TrayDataHandler instance = null;

    private AppPreferences appPreferences;

    public TrayDataHandler(Context context) {
        appPreferences = new AppPreferences(context);
    }

    /**
     * Not synchronized, so concurrent first calls may each build an instance; after the first call
     * the context argument is ignored.
     */
    public static TrayDataHandler getInstance(Context context) {
        if (instance == null) {
            instance = new TrayDataHandler(context);
        }
        return instance;
    }

    public static String loadPref(Context context, String key, String defaultValue) {
        return new AppPreferences(context).getString(key, defaultValue);
    }

    public static String loadPref(Context context, String key) {
        final AppPreferences appPreferences = new AppPreferences(context);
        // A stored value that really equals "-1" cannot be told apart from a missing key and also
        // yields null.
        if (appPreferences.getString(key, TrayKey._def).equals(TrayKey._def)) {
            return null;
        }
        return appPreferences.getString(key, TrayKey._def);
    }

    public static void savePref(Context context, String key, String value) {
        new AppPreferences(context).put(key, value);
    }

    public String loadPref(String key, String defaultValue) {
        return appPreferences.getString(key, defaultValue);
    }

    public String loadPref(String key) {
        // Any exception thrown while reading the store is printed and reported as null.
        try {
            if (appPreferences.getString(key, TrayKey._def).equals(TrayKey._def)) {
                return null;
            }
            return appPreferences.getString(key, TrayKey._def);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void savePref(String key, String value) {
        appPreferences.put(key, value);
    }

    public void saveToken(String value) {
        savePref(TrayKey.CURRENT_TOKEN, value);
    }
    public void saveBasicToken(String value) {
        savePref(TrayKey.BASIC_TOKEN, value);
    }

    public void clearToken() {
        // Writes the sentinel instead of removing the key, so loadPref(CURRENT_TOKEN) returns null
        // afterwards.
        savePref(TrayKey.CURRENT_TOKEN, TrayKey._def);
    }
    public void clearAllToken() {
        savePref(TrayKey.CURRENT_TOKEN, TrayKey._def);
        savePref(TrayKey.BASIC_TOKEN, TrayKey._def);
    }

}
