/*
 * Callbacks for a filter option chosen either by its position or by its display name.
 */
package com.minefen.contract;

public interface FilteListener {
    void onFilterClickListener(int position);
    void onFilterSelect(String name);
}
