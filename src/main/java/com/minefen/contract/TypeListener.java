/*
 * Callback passing only the chosen type string, with no position attached.
 */
package com.minefen.contract;

public interface TypeListener {
    void onTypeClickListener(String whichType);
}
