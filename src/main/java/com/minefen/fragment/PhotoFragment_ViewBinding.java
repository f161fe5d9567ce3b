/*
 * Binds PhotoFragment's single image view and routes its debounced clicks to
 * onAdsPhotoClickListener. unbind clears the field and the listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.minefen.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View imgAdsPhotoClick;

  public PhotoFragment_ViewBinding(final PhotoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_ads_photo, "field 'imgAdsPhoto' and method 'onAdsPhotoClickListener'");
    target.imgAdsPhoto = Utils.castView(view, R.id.img_ads_photo, "field 'imgAdsPhoto'", ImageView.class);
    imgAdsPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdsPhotoClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdsPhoto = null;

    // Detaching the listener drops the view's reference to the captured fragment.
    imgAdsPhotoClick.setOnClickListener(null);
    imgAdsPhotoClick = null;
  }
}
