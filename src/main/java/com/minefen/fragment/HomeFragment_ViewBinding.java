/*
 * Connects HomeFragment's annotated fields to the views in its inflated layout and routes clicks
 * on tv_filter to onFilterClickListener. unbind reverses the wiring, and a second call is refused.
 */
package com.minefen.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Keeps the filter view so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View tvFilterView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is absent or the view has another type, so a
    // layout change fails at bind time.
    target.categorySearchRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_category_search, "field 'categorySearchRecycler'", RecyclerView.class);
    target.adsRecycler = Utils.findRequiredViewAsType(source, R.id.ads_recycler, "field 'adsRecycler'", RecyclerView.class);
    // The same view found here feeds both the tvFilter field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onFilterClickListener'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClickListener();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.searchProgressBar = Utils.findRequiredViewAsType(source, R.id.search_progress_bar, "field 'searchProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categorySearchRecycler = null;
    target.adsRecycler = null;
    target.tvFilter = null;
    target.etSearch = null;
    target.searchProgressBar = null;

    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}
