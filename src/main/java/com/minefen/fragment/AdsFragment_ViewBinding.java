/*
 * Connects the AdsFragment layout to its fields. The constructor finds the add button and the
 * recycler in the inflated view, assigns them to the target, and routes button clicks to
 * onNewAdsClickListener through a debouncing listener. unbind clears those fields and the
 * listener; a second call throws because target is already null.
 */
package com.minefen.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class AdsFragment_ViewBinding implements Unbinder {
  private AdsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View btnAddNewAdsView;

  @UiThread
  public AdsFragment_ViewBinding(final AdsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_new_ads, "field 'btnAddNewAds' and method 'onNewAdsClickListener'");
    target.btnAddNewAds = Utils.castView(view, R.id.btn_add_new_ads, "field 'btnAddNewAds'", Button.class);
    btnAddNewAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewAdsClickListener();
      }
    });
    target.adsRecycler = Utils.findRequiredViewAsType(source, R.id.ads_recycler, "field 'adsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddNewAds = null;
    target.adsRecycler = null;

    btnAddNewAdsView.setOnClickListener(null);
    btnAddNewAdsView = null;
  }
}
