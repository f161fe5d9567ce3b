/*
 * Callback passing the chosen type string together with its list position.
 */
package com.minefen.contract;

public interface TypeAdsListener {
    void onTypeClickListener(String whichType, int position);
}
