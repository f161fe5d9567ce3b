/*
 * Adds an authorization header carrying a bearer token to every request through the OkHttp client
 * it is installed on. It reads the token from preferences on each request, so a newly stored token
 * is used immediately.
 */
package com.minefen.api;

import android.content.Context;

import com.minefen.datastore.TrayDataHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private Context context;

    HeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        TrayDataHandler trayDataHandler = new TrayDataHandler(context);
        String header;
        // When no token is stored, the header is still sent, with nothing after the Bearer prefix.
        if (trayDataHandler.loadPref("current_token") != null)
            header = "Bearer " + trayDataHandler.loadPref("current_token");
        else
            header = "Bearer ";

        Request original = chain.request();

        Request request = original.newBuilder()
                .addHeader("authorization", header)
                .build();

        return chain.proceed(request);
    }
}
