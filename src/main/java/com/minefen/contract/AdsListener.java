/*
 * Callback that reports which ad position in a list was clicked.
 */
package com.minefen.contract;

public interface AdsListener {
    void onAdsClickListener(int position);
}
