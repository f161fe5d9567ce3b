/*
 * Connects CityBottomSheetFragment's annotated fields and close handler to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id, casts it
 * to the field's type, and wires the close icon to onCloseClickListener through a debouncing
 * listener. unbind clears every field and removes the listener, so the released views no longer
 * point back at the fragment.
 */
package com.minefen.bottomSheetDialogFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class CityBottomSheetFragment_ViewBinding implements Unbinder {
  private CityBottomSheetFragment target;

  private View imgCloseView;

  @UiThread
  public CityBottomSheetFragment_ViewBinding(final CityBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cityRecycler = Utils.findRequiredViewAsType(source, R.id.city_recycler, "field 'cityRecycler'", RecyclerView.class);
    target.cityProgressBar = Utils.findRequiredViewAsType(source, R.id.city_progress_bar, "field 'cityProgressBar'", ProgressBar.class);
    // The description string names both the field and the method, so a missing view fails with a
    // clear message. The view is kept so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onCloseClickListener'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cityRecycler = null;
    target.cityProgressBar = null;
    target.imgClose = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
