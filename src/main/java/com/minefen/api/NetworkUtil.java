/*
 * Reports whether an active network exists and is connected. Returns false when there is no active
 * network.
 */
package com.minefen.api;

import android.content.Context;
import android.net.ConnectivityManager;

class NetworkUtil {

    static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
}
