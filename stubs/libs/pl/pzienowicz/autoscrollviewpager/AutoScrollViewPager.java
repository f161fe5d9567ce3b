/*
 * Stand-in for pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager (auto-scrolling ViewPager
 * library), written from the app's callers (DetailAdsFragment and its layout): a ViewPager that,
 * once startAutoScroll() is called, moves to the next page every setInterval(ms) milliseconds and
 * wraps from the last page to the first.
 */
package pl.pzienowicz.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval = 1500;

    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 0)
                setCurrentItem((getCurrentItem() + 1) % count, true);
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        handler.removeCallbacks(scroll);
        handler.postDelayed(scroll, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pager that left the screen stops paging.
        handler.removeCallbacks(scroll);
        super.onDetachedFromWindow();
    }
}
