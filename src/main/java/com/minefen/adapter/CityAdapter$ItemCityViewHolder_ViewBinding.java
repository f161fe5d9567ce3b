/*
 * Connects a city row's name view to its holder and sends debounced taps on it to the holder's
 * click method; unbind clears the field and listener and throws if called twice.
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

public class CityAdapter$ItemCityViewHolder_ViewBinding implements Unbinder {
  private CityAdapter.ItemCityViewHolder target;

  private View nameView;

  @UiThread
  public CityAdapter$ItemCityViewHolder_ViewBinding(final CityAdapter.ItemCityViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_name is absent; castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onNameClickListener'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    // Held so unbind can remove the listener after the holder's field is nulled.
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAdapter.ItemCityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the guard above reject a repeated call.
    this.target = null;

    target.tvName = null;

    nameView.setOnClickListener(null);
    nameView = null;
  }
}
