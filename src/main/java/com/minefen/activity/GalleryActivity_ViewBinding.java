/*
 * Connects GalleryActivity's pager, counter text and close image to the layout. Only the close
 * image gets a debounced click listener, which calls onImageCloseClickListener. That is why a
 * single View field is kept: unbind clears the three activity fields and then uses it to detach
 * the listener.
 */
package com.minefen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  private View imgCloseView;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Lookups run against the decor view, so the gallery layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    // These are required lookups, so binding fails if the layout lacks either id or holds a view
    // of another type.
    target.galleryPager = Utils.findRequiredViewAsType(source, R.id.gallery_view_pager, "field 'galleryPager'", ViewPager.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onImageCloseClickListener'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageCloseClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryPager = null;
    target.tvPhotoCount = null;
    target.imgClose = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
