/*
 * Connects an ItemTypeViewHolder to its item view by finding the tv_type text view and sending its
 * debounced clicks to the holder's onTypeClickListener. unbind detaches both, and a second call
 * throws.
 */
package com.minefen.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class TypeAdapter$ItemTypeViewHolder_ViewBinding implements Unbinder {
  private TypeAdapter.ItemTypeViewHolder target;

  private View tvTypeView;

  public TypeAdapter$ItemTypeViewHolder_ViewBinding(final TypeAdapter.ItemTypeViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onTypeClickListener'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    // Held so unbind can remove the listener.
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    TypeAdapter.ItemTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field so a second unbind fails at the check above.
    this.target = null;

    target.tvType = null;

    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
  }
}
