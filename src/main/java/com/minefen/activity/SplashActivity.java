/*
 * Full-screen splash screen: it inflates a layout, plays a bottom-to-top animation on its root
 * view, then waits about two seconds on a background thread before opening MainActivity and
 * finishing itself.
 */
package com.minefen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minefen.R;

public class SplashActivity extends BaseActivity {

    Animation animDownToUp;
    @BindView(R.id.relative_parent)
    RelativeLayout relativeParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flags are set before setContentView, so the window is laid out without the
        // status bar from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView because relativeParent is looked up in the inflated
        // layout, and init() uses it right away.
        ButterKnife.bind(this);

        init();
    }

    public void init() {
        // onCreate already runs on the UI thread, so this Runnable runs at once rather than being
        // queued.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                relativeParent.setVisibility(View.VISIBLE);

                animDownToUp = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.down_to_up);
                relativeParent.setAnimation(animDownToUp);


                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // wait() needs the thread's own monitor, or it throws
                            // IllegalMonitorStateException; nothing calls notify, so this acts as
                            // a 2000 ms delay.
                            synchronized (this) {
                                wait(2000);
                            }
                        } catch (InterruptedException ex) {
                            // an interrupted wait still opens the main screen below
                        } finally {
                            // The finally block opens MainActivity whether the delay finished or
                            // was cut short; finish() removes the splash from the back stack.
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }
                    }
                };

                thread.start();
            }
        });

    }
}
