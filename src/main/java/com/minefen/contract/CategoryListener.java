/*
 * Callbacks for a category click by position, a selection of ids with a title, and deletion.
 */
package com.minefen.contract;

import java.util.List;

public interface CategoryListener {
    void onCategoryClickListener(int position);
    void onSelect(List<String> ids, String title);
    void onDelete();
}
