/*
 * Stateless static helpers for screens. They compress bitmaps to Base64 JPEG under a size target,
 * report touch states, set tab fonts, add and strip thousands separators in prices, and toggle
 * buttons and links by color and clickability. They also build share intents, check email format
 * and run delayed smooth scrolls. The helpers do not call one another.
 */
package com.minefen.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.minefen.R;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class Tools {

    // Fonts
    public static final String FONT_MAIN_PATH = "fonts/IRANSansMobile.ttf";


    /**
     * Quality starts at 105, so the first pass compresses at 100. Each pass lowers quality by 5
     * until the whole-KB size drops below needKB or quality reaches 5. The result can therefore
     * still exceed the target. With needKB 0 the size never drops below it, so the loop always
     * runs down to quality 5.
     */
    public static String compressBitmapToBase64(Bitmap bitmap, int needKB) {
        int quality = 105;
        byte[] compressedData = new byte[0];
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        for (int size = needKB; size >= needKB && quality > 5; ) {
            try {
                // The reset keeps only the latest attempt in the stream, so toByteArray does not
                // mix passes.
                stream.flush();
                stream.reset();
            } catch (IOException e) {
                e.printStackTrace();
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality -= 5, stream);
            compressedData = stream.toByteArray();
            // Integer division, so 1023 bytes counts as 0 KB.
            size = compressedData.length / 1024;
        }

        return Base64.encodeToString(compressedData, Base64.DEFAULT);
    }


    /**
     * DOWN and MOVE call onHover, while UP and every other action, such as CANCEL, call onDefault.
     */
    public static View.OnTouchListener generateHoverTouchListener(final OnTouchListener onTouchListener) {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onTouchListener.onHover(view);
                        break;
                    case MotionEvent.ACTION_UP:
                        onTouchListener.onDefault(view);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        onTouchListener.onHover(view);
                        break;
                    default:
                        onTouchListener.onDefault(view);
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;
            }
        };
    }

    public interface OnTouchListener {
        void onHover(View view);

        void onDefault(View view);
    }

    /**
     * Assumes the TabLayout's first child is a ViewGroup holding one ViewGroup per tab. Only
     * TextViews that are direct children of a tab are changed.
     */
    public static void changeTabsFont(TabLayout tabLayout, Typeface typeface) {
        ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
        int childCount = viewGroup.getChildCount();

        for (int i = 0; i < childCount; i++) {
            ViewGroup vgTab = (ViewGroup) viewGroup.getChildAt(i);
            int tabChildCount = vgTab.getChildCount();

            for (int j = 0; j < tabChildCount; j++) {
                View tabViewChild = vgTab.getChildAt(j);
                if (tabViewChild instanceof TextView) {
                    CalligraphyUtils.applyFontToTextView((TextView) tabViewChild, typeface);
                }
            }
        }
    }

    /**
     * Strips commas, parses the value as a long and regroups the digits. For example, "1234567"
     * and "1,234,567" both give "1,234,567". Any input that is non-numeric, empty, decimal or out
     * of long range prints the error and returns null. A null amount throws, because only
     * NumberFormatException is caught.
     */
    public static String makeSeparatedPrice(String amount) {
        String formattedValue = null;
        try {
            if (amount.contains(",")) {
                amount = amount.replaceAll(",", "");
            }
            long parsed = Long.parseLong(amount);
            // US locale fixes the grouping character as a comma whatever the device locale.
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###");
            formattedValue = formatter.format(parsed);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return formattedValue;
    }

    /**
     * Inverse of makeSeparatedPrice, applied without checking that the rest is numeric.
     */
    public static String makeUnSeparatedPrice(String amount) {
        return amount.replace(",", "");
    }

    /**
     * This and enableMainBtn set the same text color and differ only in background and
     * clickability.
     */
    public static void disableMainBtn(Context context, Button button) {
        button.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDisable));
        button.setTextColor(ContextCompat.getColor(context, R.color.colorBlack42));
        button.setClickable(false);
    }

    public static void enableMainBtn(Context context, Button button) {
        button.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        button.setTextColor(ContextCompat.getColor(context, R.color.colorBlack42));
        button.setClickable(true);
    }

    /**
     * Link state is shown by text color alone, with clickability changed to match.
     */
    public static void disableLink(Context context, TextView link) {
        link.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
        link.setClickable(false);
    }

    public static void enableLink(Context context, TextView link) {
        link.setTextColor(ContextCompat.getColor(context, R.color.colorLink));
        link.setClickable(true);
    }

    public static Intent shareIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The broad text MIME type lets any app that handles text offer itself as a target.
        intent.setType("text/*");

        intent.putExtra(Intent.EXTRA_TEXT, text);

        return intent;
    }

    public static boolean isEmailValid(String email) {
        String regex = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }


    public static void scrollToBottom(final ScrollView view, final OnSmoothScrollListener onSmoothScrollListener) {
        // The distance is taken now, before the 100 ms wait, from the first child's bottom plus
        // padding, less the current visible bottom edge. Content added during the wait is not
        // included.
        final int scrollBy = view.getChildAt(0).getBottom() + view.getPaddingBottom()
                - (view.getScrollY() + view.getHeight());
        view.postDelayed(new Runnable() {
            public void run() {
                view.setSmoothScrollingEnabled(true);
                view.smoothScrollBy(0, scrollBy);
                // Runs right after the animated scroll starts, not when it ends.
                onSmoothScrollListener.onRun();
            }
        }, 100);
    }

    /**
     * A ScrollView holds one direct child, so in practice this measures the same child as the
     * listener variant.
     */
    public static void scrollToBottom(final ScrollView view) {
        // Measured against the last child of the scroll view
        final int scrollBy = view.getChildAt(view.getChildCount() - 1).getBottom() + view.getPaddingBottom()
                - (view.getScrollY() + view.getHeight());
        view.postDelayed(new Runnable() {
            public void run() {
                view.setSmoothScrollingEnabled(true);
                view.smoothScrollBy(0, scrollBy);
            }
        }, 100);
    }

    /**
     * Scrolls to absolute zero, so no distance needs measuring. The listener fires as soon as the
     * scroll starts.
     */
    public static void scrollToTop(final ScrollView view, final OnSmoothScrollListener onSmoothScrollListener) {
        view.postDelayed(new Runnable() {
            public void run() {
                view.setSmoothScrollingEnabled(true);
                view.smoothScrollTo(0, 0);
                onSmoothScrollListener.onRun();
            }
        }, 100);
    }

    public static void scrollToTop(final ScrollView view) {
        view.postDelayed(new Runnable() {
            public void run() {
                view.setSmoothScrollingEnabled(true);
                view.smoothScrollTo(0, 0);
            }
        }, 100);
    }

    /**
     * Called on the UI thread, since View.postDelayed runs its task there.
     */
    public interface OnSmoothScrollListener {
        void onRun();
    }

}
