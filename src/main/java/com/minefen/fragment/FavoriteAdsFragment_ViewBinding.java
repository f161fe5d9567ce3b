/*
 * Binds FavoriteAdsFragment's back image, add button and recycler through ButterKnife, and wires
 * the two clickable views to their handlers with debouncing listeners. unbind, allowed once, nulls
 * the three fields and detaches both listeners so the views stop holding the fragment.
 */
package com.minefen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class FavoriteAdsFragment_ViewBinding implements Unbinder {
  private FavoriteAdsFragment target;

  /**
   * Only clickable views are kept; the recycler has no listener to remove.
   */
  private View btnAddNewAdsView;
  private View imgBackView;

  @UiThread
  public FavoriteAdsFragment_ViewBinding(final FavoriteAdsFragment target, View source) {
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
    // The recycler is looked up and cast in one call and gets no listener.
    target.favoriteAdsRecycler = Utils.findRequiredViewAsType(source, R.id.favorite_ads_recycler, "field 'favoriteAdsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBackClickListener'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteAdsFragment target = this.target;
    // A second call finds target null and throws, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddNewAds = null;
    target.favoriteAdsRecycler = null;
    target.imgBack = null;

    btnAddNewAdsView.setOnClickListener(null);
    btnAddNewAdsView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
