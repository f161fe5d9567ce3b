/*
 * Connects a photo slot holder to its two image views, each with a click listener. A tap on the
 * photo calls the holder's onAdsPhotoClickListener, and a tap on the delete icon calls
 * onDeletePhotoClickListener. unbind() clears both fields and removes both listeners, and a second
 * unbind() call throws.
 */
package com.minefen.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class AdsPhotoAdapter$ItemAdsPhotoViewHolder_ViewBinding implements Unbinder {
  private AdsPhotoAdapter.ItemAdsPhotoViewHolder target;

  /**
   * Each clickable view is kept in its own field so unbind() can remove exactly the listeners it
   * added.
   */
  private View imgAdsPhotoClickView;

  private View imgDeleteAdsPhotoClickView;

  public AdsPhotoAdapter$ItemAdsPhotoViewHolder_ViewBinding(
      final AdsPhotoAdapter.ItemAdsPhotoViewHolder target, View source) {
    this.target = target;

    View view;
    // The view local is reused across both lookups, so each view is saved to its field before the
    // next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.img_ads_photo, "field 'imgAdsPhoto' and method 'onAdsPhotoClickListener'");
    target.imgAdsPhoto = Utils.castView(view, R.id.img_ads_photo, "field 'imgAdsPhoto'", ImageView.class);
    imgAdsPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdsPhotoClickListener();
      }
    });
    // The delete icon must exist in the slot layout; the lookup throws if it is missing or is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.img_delete_ads_photo, "field 'imgDeleteAdsPhoto' and method 'onDeletePhotoClickListener'");
    target.imgDeleteAdsPhoto = Utils.castView(view, R.id.img_delete_ads_photo, "field 'imgDeleteAdsPhoto'", ImageView.class);
    imgDeleteAdsPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePhotoClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    AdsPhotoAdapter.ItemAdsPhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdsPhoto = null;
    target.imgDeleteAdsPhoto = null;

    // Listeners are removed after the target fields are nulled; both click views must still be
    // non-null here, so unbind runs once.
    imgAdsPhotoClickView.setOnClickListener(null);
    imgAdsPhotoClickView = null;
    imgDeleteAdsPhotoClickView.setOnClickListener(null);
    imgDeleteAdsPhotoClickView = null;
  }
}
