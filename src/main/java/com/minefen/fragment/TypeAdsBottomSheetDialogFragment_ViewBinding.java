/*
 * Binds three required text views of a TypeAdsBottomSheetDialogFragment to its fields and sends
 * their clicks to the fragment's rent, buy and sell handlers, using ButterKnife's helpers. The
 * constructor finds each view in the given source and casts it into the target's field. It keeps
 * the raw view so that its listener can be removed later, then attaches a debouncing click
 * listener. unbind undoes this once: it clears the target fields and listeners and nulls the
 * stored views, and a second call throws.
 */
package com.minefen.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class TypeAdsBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private TypeAdsBottomSheetDialogFragment target;

  private View tvRentView;

  private View tvBuyView;

  private View tvSellView;

  @UiThread
  public TypeAdsBottomSheetDialogFragment_ViewBinding(final TypeAdsBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the description string names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_rent, "field 'tvRent' and method 'onRentClickListener'");
    target.tvRent = Utils.castView(view, R.id.tv_rent, "field 'tvRent'", TextView.class);
    tvRentView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // double tap calls onRentClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onBuyClickListener'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onSellClickListener'");
    target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
    tvSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeAdsBottomSheetDialogFragment target = this.target;
    // The target field doubles as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRent = null;
    target.tvBuy = null;
    target.tvSell = null;

    // The anonymous listeners hold the old target, so detaching them stops a click from reaching a
    // fragment whose fields are now null.
    tvRentView.setOnClickListener(null);
    tvRentView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvSellView.setOnClickListener(null);
    tvSellView = null;
  }
}
