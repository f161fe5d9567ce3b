/*
 * Outcome callbacks for receiving categories: the list itself, a failure with code and message, or
 * unauthorized.
 */
package com.minefen.contract;

import com.minefen.model.Category;

import java.util.List;

public interface CategoryContract {
    void onReceive(List<Category> categoryList);

    void onFailure(int code, String message);

    void onUnauthorized();
}
