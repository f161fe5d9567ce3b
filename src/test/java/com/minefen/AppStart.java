package com.minefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minefen.activity.SplashActivity;
import com.minefen.backend.BackendServer;

import java.io.FileOutputStream;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as its host would: the backend stand-in where base_url points, SplashActivity, then the activity it opens; writes target/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server must listen on exactly the port that base_url names, or the app's requests
        // would not reach it.
        BackendServer server = BackendServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = null;
            // Polls every 50 ms for up to 10 s; if no activity was started, next stays null and
            // the next line throws.
            for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(50))
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The class comes from the intent, so the test follows whichever activity the splash
            // chose, with the intent's extras.
            Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            RecyclerView ads = home.findViewById(R.id.ads_recycler);
            // Idling the main looper lets delivered network answers bind; after 10 s the loop
            // gives up and the screenshot shows whatever is there.
            for (long end = System.currentTimeMillis() + 10000; (ads.getAdapter() == null || ads.getAdapter().getItemCount() == 0) && System.currentTimeMillis() < end; Thread.sleep(50))
                shadowOf(Looper.getMainLooper()).idle();
            View root = home.getWindow().getDecorView();
            // Uses the decor view's size after setup; NATIVE graphics mode is what lets draw
            // render real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must already
            // exist.
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("home screen: " + ads.getAdapter().getItemCount() + " ads, screenshot target/home.png");
        } finally {
            server.stop();
        }
    }
}
