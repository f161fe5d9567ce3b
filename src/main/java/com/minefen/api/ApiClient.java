/*
 * Builds a Retrofit instance with Gson conversion and the base URL from string resources the first
 * time getClient runs, then returns that same instance on later calls to this object. Its OkHttp
 * client runs two interceptors in the order they were added: a connectivity check, then
 * HeaderInterceptor.
 */
package com.minefen.api;

import android.content.Context;

import com.minefen.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private Context context;
    private Retrofit retrofit;

    public ApiClient(Context context) {
        this.context = context;
    }

    public Retrofit getClient() {
        if (retrofit == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // This check runs first, so an offline call throws NoConnectivityException
                        // before HeaderInterceptor sees the request or anything is sent.
                        if (!NetworkUtil.isOnline(context))
                            throw new NoConnectivityException();
                        return chain.proceed(chain.request());
                    })
                    .addInterceptor(new HeaderInterceptor(context))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }
}
