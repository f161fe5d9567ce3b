/*
 * Callbacks for an item clicked by position, or selected by id and name.
 */
package com.minefen.contract;

public interface OnItemListener {
    void onItemClickListener(int position);

    void onSelected(String id, String name);
}
