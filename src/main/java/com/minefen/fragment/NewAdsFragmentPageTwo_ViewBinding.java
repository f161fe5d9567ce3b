/*
 * Binds the views of a fragment's layout to its fields and wires their click handlers, then undoes
 * that on unbind. The constructor finds each required view by id in the source view and casts it
 * into the target's field. It keeps each clickable view in a private field and sets a
 * DebouncingOnClickListener that forwards the click to the target's handler method. unbind must
 * follow construction and can succeed only once. It clears the target's view fields, removes every
 * listener and drops the held views, so the binding no longer references the layout.
 */
package com.minefen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class NewAdsFragmentPageTwo_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private NewAdsFragmentPageTwo target;

  /**
   * The eight views below are kept only so unbind can remove their click listeners without
   * searching the layout again.
   */
  private View selectCityClick;
  private View selectStateClick;
  private View deleteStateClick;
  private View deleteCityClick;
  private View adsTypeClick;
  private View categoryClick;
  private View createAdsClick;
  private View previewStepClick;

  public NewAdsFragmentPageTwo_ViewBinding(final NewAdsFragmentPageTwo target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source view or the view is not a
    // RecyclerView. The quoted description is used in that exception's message.
    target.adsPhotoRecycler = Utils.findRequiredViewAsType(source, R.id.ads_photo_recycler, "field 'adsPhotoRecycler'", RecyclerView.class);
    // This view is both a field and a click target, so it is found once with findRequiredView and
    // then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onSelectCityClickListener'");
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    selectCityClick = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onSelectCityClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCityClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_state, "field 'tvSelectState' and method 'onSelectStateClickListener'");
    target.tvSelectState = Utils.castView(view, R.id.tv_select_state, "field 'tvSelectState'", TextView.class);
    selectStateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStateClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_state, "field 'imgDeleteState' and method 'onDeleteStateClickListener'");
    target.imgDeleteState = Utils.castView(view, R.id.img_delete_state, "field 'imgDeleteState'", ImageView.class);
    deleteStateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteStateClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_city, "field 'imgDeleteCity' and method 'onDeleteCityClickListener'");
    target.imgDeleteCity = Utils.castView(view, R.id.img_delete_city, "field 'imgDeleteCity'", ImageView.class);
    deleteCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCityClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ads_type, "field 'tvAdsType' and method 'onAdsTypeClickListener'");
    target.tvAdsType = Utils.castView(view, R.id.tv_ads_type, "field 'tvAdsType'", TextView.class);
    adsTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdsTypeClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onCategoryClickListener'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    categoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_ads, "field 'btnCreateAds' and method 'onCreateAdsClickListener'");
    target.btnCreateAds = Utils.castView(view, R.id.btn_create_ads, "field 'btnCreateAds'", Button.class);
    createAdsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAdsClickListener();
      }
    });
    // The preview button is bound only for its click. The fragment has no field for it, so nothing
    // is cast here and unbind has no target field to clear for it.
    view = Utils.findRequiredView(source, R.id.btn_preview_step, "method 'onPreviewStepClickListener'");
    previewStepClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewStepClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    NewAdsFragmentPageTwo target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on held views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the target usable for the field clearing below, while the member is
    // cleared first to mark the binding as done.
    this.target = null;

    target.adsPhotoRecycler = null;
    target.tvSelectCity = null;
    target.tvSelectState = null;
    target.imgDeleteState = null;
    target.imgDeleteCity = null;
    target.tvAdsType = null;
    target.tvCategory = null;
    target.btnCreateAds = null;

    // Removing each listener drops the link from the view to its anonymous listener, which holds
    // the fragment through the captured target.
    selectCityClick.setOnClickListener(null);
    selectCityClick = null;
    selectStateClick.setOnClickListener(null);
    selectStateClick = null;
    deleteStateClick.setOnClickListener(null);
    deleteStateClick = null;
    deleteCityClick.setOnClickListener(null);
    deleteCityClick = null;
    adsTypeClick.setOnClickListener(null);
    adsTypeClick = null;
    categoryClick.setOnClickListener(null);
    categoryClick = null;
    createAdsClick.setOnClickListener(null);
    createAdsClick = null;
    previewStepClick.setOnClickListener(null);
    previewStepClick = null;
  }
}
