package com.minefen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minefen.api.ApiService;
import com.minefen.backend.BackendServer;
import com.minefen.datastore.TrayDataHandler;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs each test against the backend stand-in, started once where the app's base_url setting points. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static BackendServer server;
    private static final AtomicInteger mobiles = new AtomicInteger();

    @Before
    public void resetApp() throws Exception {
        if (server == null) server = BackendServer.start(URI.create(base()).getPort());
        // the app keeps these singletons for its lifetime; each test is a new app
        for (Class<?> c : new Class<?>[]{ApiService.class, TrayDataHandler.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // ButterKnife's static click guard is reopened by a posted task, which is dropped when a test ends
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** The app's setting for its backend's address. */
    static String base() {
        return context().getString(R.string.base_url);
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper (where Retrofit delivers) until the condition holds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A tap as a user makes it; ButterKnife takes the next one only after the main looper has run. */
    static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the network away; returns what gives it back. */
    static Runnable offline() {
        ConnectivityManager cm = context().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        return () -> shadowOf(cm).setActiveNetworkInfo(online);
    }

    /** Taps what opens the dialog with this tag, closes the dialog before its request is answered, then lets the answer arrive. */
    static void closeBeforeAnswer(FragmentActivity a, View opener, String tag) throws InterruptedException {
        assertTrue(opener.performClick());
        FragmentManager fm = a.getSupportFragmentManager();
        fm.executePendingTransactions(); // the dialog starts its request; the main looper, where the answer lands, waits
        ((DialogFragment) fm.findFragmentByTag(tag)).dismiss();
        fm.executePendingTransactions();
        OkHttpClient http = (OkHttpClient) ApiService.getInstance(a).getApiClient().getClient().callFactory();
        idleUntil(() -> http.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next activity the app starts, once it has started one. */
    static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A mobile number no other test uses. */
    static String newMobile() {
        return String.format("0935%07d", mobiles.incrementAndGet());
    }

    /** Registers a new user through the backend and stores its token where the app keeps it; returns the token. */
    static String login() throws Exception {
        String mobile = newMobile();
        String id = call("GET", "users/register?mobile_number=" + mobile, null, null).getAsJsonObject("data").get("id").getAsString();
        String token = call("POST", "users/register/" + id, "{\"code\":\"" + server.smsCode(mobile) + "\"}", null)
                .getAsJsonObject("data").get("access_token").getAsString();
        new TrayDataHandler(context()).saveToken(token);
        return token;
    }

    /** One request to the backend stand-in, for setting up data; returns the answer's JSON. */
    static JsonObject call(String method, String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
