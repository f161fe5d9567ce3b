/*
 * Connects EditAdsFragment's @BindView fields and @OnClick methods to its inflated layout. The
 * constructor looks up each id in the source view, casts the view into the matching fragment
 * field, and gives the five clickable views a DebouncingOnClickListener that forwards to the
 * fragment's handler. unbind reverses this by clearing the fields and detaching the listeners, and
 * it works once per binding.
 */
package com.minefen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class EditAdsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private EditAdsFragment target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the fragment
   * fields are cleared.
   */
  private View imgBackView;

  private View btnEditAdsView;

  private View imgDeleteCategoryView;

  private View tvCategoryView;

  private View tvNewPhotoView;

  @UiThread
  public EditAdsFragment_ViewBinding(final EditAdsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string names the
    // field and method in the error. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBackClickListener'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_ads, "field 'btnEditAds' and method 'onEditClickListener'");
    target.btnEditAds = Utils.castView(view, R.id.btn_edit_ads, "field 'btnEditAds'", Button.class);
    btnEditAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClickListener();
      }
    });
    // Views without a click handler are found and cast in a single call and are not kept for
    // unbinding.
    target.switchPriceSuggestion = Utils.findRequiredViewAsType(source, R.id.switch_price_suggestion, "field 'switchPriceSuggestion'", Switch.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_ads_title, "field 'etTitle'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_ads_description, "field 'etDescription'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_ads_price, "field 'etPrice'", EditText.class);
    target.photoRecycler = Utils.findRequiredViewAsType(source, R.id.ads_photo_recycler, "field 'photoRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_delete_category, "field 'imgDeleteCategory' and method 'onDeleteCategoryClickListener'");
    target.imgDeleteCategory = Utils.castView(view, R.id.img_delete_category, "field 'imgDeleteCategory'", ImageView.class);
    imgDeleteCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCategoryClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onCategoryClickListener'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_photo, "field 'tvNewPhoto' and method 'onNewPhotoClickListener'");
    target.tvNewPhoto = Utils.castView(view, R.id.tv_new_photo, "field 'tvNewPhoto'", TextView.class);
    tvNewPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewPhotoClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAdsFragment target = this.target;
    // A second call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to views from the destroyed
    // layout.
    target.imgBack = null;
    target.btnEditAds = null;
    target.switchPriceSuggestion = null;
    target.etTitle = null;
    target.etDescription = null;
    target.etPrice = null;
    target.photoRecycler = null;
    target.imgDeleteCategory = null;
    target.tvCategory = null;
    target.tvNewPhoto = null;

    // Each stored view's listener is removed before the reference is dropped, so clicks cannot
    // reach a fragment that has been unbound.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnEditAdsView.setOnClickListener(null);
    btnEditAdsView = null;
    imgDeleteCategoryView.setOnClickListener(null);
    imgDeleteCategoryView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    tvNewPhotoView.setOnClickListener(null);
    tvNewPhotoView = null;
  }
}
