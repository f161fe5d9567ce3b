/*
 * Gives the app's activities shared setup and helpers. When the base context is attached it wraps
 * the context with ViewPump and configures the image loader singleton, which subclasses reach
 * through the public field or getImageLoader. It also shows the connectivity and unknown-error
 * dialogs, reads the push id, checks login from a stored token, and pins the font scale;
 * subclasses call adjustFontScale before setContentView.
 */
package com.minefen.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.minefen.contract.DialogFragmentErrorConnectivityListener;
import com.minefen.datastore.TrayDataHandler;
import com.minefen.errorhandling.DialogFragmentErrorConnectivity;
import com.minefen.errorhandling.DialogFragmentErrorUnknown;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pushpole.sdk.PushPole;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class BaseActivity extends AppCompatActivity {

    /**
     * Holds the ImageLoader singleton, so every activity shares one instance and one
     * configuration.
     */
    public ImageLoader imageLoader;
    int placeholder;

    public static final String TAG = "base_activity";


    /**
     * Stores the given placeholder in this activity and returns the same shared loader.
     */
    public ImageLoader getImageLoader(int placeholder) {
        this.placeholder = placeholder;
        return imageLoader;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping before super lets views inflated through this context pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        // Every image load resets the target view first, caches on disk and in memory, fades in
        // over 300 ms and scales to the exact view size; placeholder is used as the failure image.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .showImageOnFail(placeholder)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();

        // The disk cache is capped at 100 * 1024 * 1024 = 104,857,600 bytes; the weak memory cache
        // lets cached bitmaps be reclaimed under memory pressure.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache())
                .diskCacheSize(100 * 1024 * 1024).build();

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

    /**
     * Both error dialogs are added without a container and take the listener through a setter
     * before commit; commitAllowingStateLoss avoids an exception if the state is already saved.
     */
    public void showOfflineDialog(DialogFragmentErrorConnectivityListener dialogFragmentErrorConnectivityListener) {
        DialogFragmentErrorConnectivity dialogFragment = new DialogFragmentErrorConnectivity();
        dialogFragment.setDialogFragmentErrorConnectivityListener(dialogFragmentErrorConnectivityListener);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(dialogFragment, "dialog_fragment_error_connectivity");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showFragmentDialogErrorUnknown(int errorCode, String errorMessage, DialogFragmentErrorConnectivityListener dialogFragmentErrorConnectivityListener) {
        DialogFragmentErrorUnknown dialogFragmentErrorUnknown = DialogFragmentErrorUnknown.newInstance(errorCode, errorMessage);
        dialogFragmentErrorUnknown.setDialogFragmentErrorConnectivityListener(dialogFragmentErrorConnectivityListener);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(dialogFragmentErrorUnknown, "dialog_fragment_error_unknown");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The toast uses the context passed in, not necessarily this activity.
     */
    public void createToast(String text, Context mContext) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public String getPushId() {
        return PushPole.getId(this) ;
    }

    /**
     * A stored "current_token" of any value, including an empty string, counts as logged in; only
     * a missing value (null) means logged out.
     */
    boolean isUserLogin() {
        String token = new TrayDataHandler(getApplicationContext()).loadPref("current_token");
        return token != null;
    }

    /**
     * Forces fontScale to 1.0 and sets scaledDensity equal to density, so sp units match dp
     * whatever the system text size; for example density 2.75 gives scaledDensity 2.75. The passed
     * Configuration object is changed in place.
     */
    public void adjustFontScale(Configuration configuration) {
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }
}
