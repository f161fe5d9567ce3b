/*
 * A RecyclerView that accepts only a GridLayoutManager. It gives every child grid animation
 * parameters, so a GridLayoutAnimationController can stagger items by row and column instead of by
 * flat index. Rows and columns are counted back from the last child, so the bottom row is always
 * full and any partial row sits at the top.
 */
package com.minefen.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Null also fails this check, so clearing the layout manager throws too.
        if (!(layout instanceof GridLayoutManager))
            throw new ClassCastException("You should only use a GridLayoutManager with GridRecyclerView.");

        super.setLayoutManager(layout);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        // Without an adapter or a grid manager, the default list-style parameters are used.
        if (getAdapter() != null && getLayoutManager() instanceof GridLayoutManager) {
            // Any existing parameters object is reused, and the cast assumes it is already the
            // grid type.
            GridLayoutAnimationController.AnimationParameters animationParams = (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            int columns = ((GridLayoutManager) getLayoutManager()).getSpanCount();
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // Ceiling division, so 7 children in 3 columns gives 3 rows.
            animationParams.rowsCount = (count + columns - 1) / columns;

            // With count 7 and 3 columns, index 0 gets inverted 6, column 2 and row 0. Index 1
            // gets column 0 and row 1. Index 6 gets column 2 and row 2. The short first row is
            // pushed to the right.
            final int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
