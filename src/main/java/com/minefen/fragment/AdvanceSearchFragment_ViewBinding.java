/*
 * Binds the advanced-search layout to AdvanceSearchFragment. The constructor finds each required
 * view by id, casts it to the field's type and assigns it to the target. For the six clickable
 * views it also installs a debouncing listener that calls the matching handler. Each clickable
 * view is kept in its own field so that unbind can later remove its listener. unbind nulls every
 * target field and listener, and a second call throws IllegalStateException because target is
 * cleared first. A missing or wrongly typed view makes the constructor throw an error built from
 * the description string that names the field and method.
 */
package com.minefen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class AdvanceSearchFragment_ViewBinding implements Unbinder {
  private AdvanceSearchFragment target;

  private View tvCategoryView;

  private View btnSearchView;

  private View tvCityView;

  private View tvStateView;

  private View imgDeleteCityView;

  private View imgDeleteStateView;

  @UiThread
  public AdvanceSearchFragment_ViewBinding(final AdvanceSearchFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found, cast, saved in its own field and
    // then given its listener.
    View view;
    // etSearch has no click handler, so it is found and cast in one call and no View field is kept
    // for it.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onCategoryClickListener'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
    // pickers or send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onSearchClickListener'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onSelectCityClickListener'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCityClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onSelectStateClickListener'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStateClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_city, "field 'imgDeleteCity' and method 'onDeleteCityClickListener'");
    target.imgDeleteCity = Utils.castView(view, R.id.img_delete_city, "field 'imgDeleteCity'", ImageView.class);
    imgDeleteCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCityClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_state, "field 'imgDeleteState' and method 'onDeleteStateClickListener'");
    target.imgDeleteState = Utils.castView(view, R.id.img_delete_state, "field 'imgDeleteState'", ImageView.class);
    imgDeleteStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteStateClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind reaches the exception above
    // and does not touch views already set to null.
    this.target = null;

    target.etSearch = null;
    target.tvCategory = null;
    target.btnSearch = null;
    target.tvCity = null;
    target.tvState = null;
    target.imgDeleteCity = null;
    target.imgDeleteState = null;

    // Listeners are removed through the saved views, because the matching target fields were set
    // to null just above.
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    imgDeleteCityView.setOnClickListener(null);
    imgDeleteCityView = null;
    imgDeleteStateView.setOnClickListener(null);
    imgDeleteStateView = null;
  }
}
