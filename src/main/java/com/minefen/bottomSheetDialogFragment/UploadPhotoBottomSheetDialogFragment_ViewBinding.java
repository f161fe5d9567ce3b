/*
 * Binds UploadPhotoBottomSheetDialogFragment's camera, gallery and delete icons, plus two title
 * texts, to the inflated layout. Each icon's tap is routed to its handler on the fragment. Each
 * clickable view is found once, cast to ImageView for its field, remembered in its own field and
 * given a debouncing listener. The title texts are only looked up. unbind clears all five fields
 * and the three listeners, and throws if called a second time.
 */
package com.minefen.bottomSheetDialogFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class UploadPhotoBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private UploadPhotoBottomSheetDialogFragment target;

  private View imgCameraView;

  private View imgGalleryView;

  private View imgDeleteView;

  @UiThread
  public UploadPhotoBottomSheetDialogFragment_ViewBinding(
      final UploadPhotoBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'imgCamera' and method 'onImageCameraClickListener'");
    target.imgCamera = Utils.castView(view, R.id.img_camera, "field 'imgCamera'", ImageView.class);
    imgCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageCameraClickListener();
      }
    });
    // The gallery field is bound to the view with id gallery_pager. That view must be an
    // ImageView, or the cast throws at bind time.
    view = Utils.findRequiredView(source, R.id.gallery_pager, "field 'imgGallery' and method 'onImageGalleryClickListener'");
    target.imgGallery = Utils.castView(view, R.id.gallery_pager, "field 'imgGallery'", ImageView.class);
    imgGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageGalleryClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onImageDeleteClickListener'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageDeleteClickListener();
      }
    });
    // The title texts have no click handler, so no view reference is kept for them for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRemove = Utils.findRequiredViewAsType(source, R.id.tv_title_remove, "field 'tvTitleRemove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPhotoBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCamera = null;
    target.imgGallery = null;
    target.imgDelete = null;
    target.tvTitle = null;
    target.tvTitleRemove = null;

    // Each stored view loses its listener before its reference is dropped, so nothing in the view
    // keeps the fragment reachable.
    imgCameraView.setOnClickListener(null);
    imgCameraView = null;
    imgGalleryView.setOnClickListener(null);
    imgGalleryView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
