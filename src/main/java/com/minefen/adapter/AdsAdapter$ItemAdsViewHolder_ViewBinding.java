/*
 * Connects an ads list row holder to its views. A single lookup of the row container fills the
 * linearItemAds field and also gets a click listener that calls the holder's onAdsClickListener.
 * The other seven views are plain required lookups. unbind() sets every field to null and removes
 * the listener. A binding can be cleared only once.
 */
package com.minefen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class AdsAdapter$ItemAdsViewHolder_ViewBinding implements Unbinder {
  private AdsAdapter.ItemAdsViewHolder target;

  /**
   * Kept only so that unbind() can remove the click listener from the same view.
   */
  private View linearItemAdsClickView;

  public AdsAdapter$ItemAdsViewHolder_ViewBinding(final AdsAdapter.ItemAdsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the message names both so a missing
    // view is easy to trace.
    view = Utils.findRequiredView(source, R.id.linear_item_ads, "field 'linearItemAds' and method 'onAdsClickListener'");
    target.linearItemAds = Utils.castView(view, R.id.linear_item_ads, "field 'linearItemAds'", LinearLayout.class);
    linearItemAdsClickView = view;
    // The debouncing listener drops repeat taps that arrive before the main thread has handled the
    // first, so a quick double tap opens an ad once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdsClickListener();
      }
    });
    // Each lookup throws if its id is absent from the row layout or has the wrong view type.
    target.linearStatus = Utils.findRequiredViewAsType(source, R.id.linear_status, "field 'linearStatus'", LinearLayout.class);
    target.linearType = Utils.findRequiredViewAsType(source, R.id.linear_type, "field 'linearType'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgAdsPhoto = Utils.findRequiredViewAsType(source, R.id.img_ads_photo, "field 'imgAdsPhoto'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AdsAdapter.ItemAdsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearItemAds = null;
    target.linearStatus = null;
    target.linearType = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.imgAdsPhoto = null;
    target.tvStatus = null;

    // Removing the listener stops the row view from keeping a reference to the holder after
    // unbind.
    linearItemAdsClickView.setOnClickListener(null);
    linearItemAdsClickView = null;
  }
}
