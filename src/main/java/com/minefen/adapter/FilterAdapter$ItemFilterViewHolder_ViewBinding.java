/*
 * Connects a filter row's text view to its holder, stores it in the holder's field and routes
 * debounced taps on it to the holder's click method. unbind nulls the field and removes the
 * listener, and a second unbind throws IllegalStateException.
 */
package com.minefen.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class FilterAdapter$ItemFilterViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter.ItemFilterViewHolder target;

  private View priorityView;

  @UiThread
  public FilterAdapter$ItemFilterViewHolder_ViewBinding(
      final FilterAdapter.ItemFilterViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if tv_name_priority is missing; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_name_priority, "field 'tvNamePriority' and method 'onPriorityClickListener'");
    target.tvNamePriority = Utils.castView(view, R.id.tv_name_priority, "field 'tvNamePriority'", TextView.class);
    // Kept so unbind can detach the listener once the holder's field is cleared.
    priorityView = view;
    // Taps that arrive before the debounce resets are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriorityClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.ItemFilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the guard above catch repeated calls.
    this.target = null;

    target.tvNamePriority = null;

    priorityView.setOnClickListener(null);
    priorityView = null;
  }
}
