/*
 * Connects a category row's views to its view holder. It looks up the clickable container, the
 * icon and the title in the row's root view and stores them in the holder's fields. Debounced
 * clicks on the container go to the holder's click method. unbind clears the fields and detaches
 * the listener, and it may run only once.
 */
package com.minefen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class CategorySearchAdapter$ItemCategorySearchViewHolder_ViewBinding implements Unbinder {
  private CategorySearchAdapter.ItemCategorySearchViewHolder target;

  private View linearCategoryView;

  @UiThread
  public CategorySearchAdapter$ItemCategorySearchViewHolder_ViewBinding(
      final CategorySearchAdapter.ItemCategorySearchViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if linear_category is absent from the layout, so a mismatched layout
    // fails when the holder is built; the string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.linear_category, "field 'linearCategory' and method 'onCategoryClickListener'");
    target.linearCategory = Utils.castView(view, R.id.linear_category, "field 'linearCategory'", LinearLayout.class);
    // Kept so unbind can still remove the click listener after the holder's fields are nulled.
    linearCategoryView = view;
    // DebouncingOnClickListener ignores further taps until its main-thread re-enable has run, so a
    // fast double tap does not toggle the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClickListener();
      }
    });
    target.imgItemSearch = Utils.findRequiredViewAsType(source, R.id.img_item_search, "field 'imgItemSearch'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySearchAdapter.ItemCategorySearchViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearCategory = null;
    target.imgItemSearch = null;
    target.tvTitle = null;

    linearCategoryView.setOnClickListener(null);
    linearCategoryView = null;
  }
}
