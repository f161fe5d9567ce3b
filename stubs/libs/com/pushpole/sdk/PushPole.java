/*
 * Stand-in for com.pushpole.sdk.PushPole (push notification service SDK), written from the app's
 * caller (BaseActivity.getPushId): getId(Context) gives this install's id, a random UUID made on the
 * first call and kept in SharedPreferences, so every later call returns the same id.
 */
package com.pushpole.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushPole {

    private static final String PREFS_NAME = "push_service";
    private static final String KEY_ID = "install_id";

    public static synchronized String getId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }
}
