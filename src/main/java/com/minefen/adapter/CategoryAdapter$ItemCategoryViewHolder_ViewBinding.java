/*
 * Connects a category row holder's title view. The same view gets a click listener that calls the
 * holder's onCategoryClickListener. unbind() clears the field and the listener, and it can run
 * only once.
 */
package com.minefen.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class CategoryAdapter$ItemCategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ItemCategoryViewHolder target;

  /**
   * Kept so that unbind() can remove the listener from the title view.
   */
  private View tvCategoryTitleClickView;

  public CategoryAdapter$ItemCategoryViewHolder_ViewBinding(
      final CategoryAdapter.ItemCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    // The title text view is also the only clickable part of the row.
    view = Utils.findRequiredView(source, R.id.tv_category_title, "field 'tvCategoryTitle' and method 'onCategoryClickListener'");
    target.tvCategoryTitle = Utils.castView(view, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
    tvCategoryTitleClickView = view;
    // Repeat taps arriving before the first is handled are dropped, so one tap sends one category
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryAdapter.ItemCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryTitle = null;

    // Removing the listener stops the title view from keeping a reference to the holder.
    tvCategoryTitleClickView.setOnClickListener(null);
    tvCategoryTitleClickView = null;
  }
}
