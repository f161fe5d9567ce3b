/*
 * Connects MainActivity's three bottom-bar layouts (my account, new ad and advanced search) to the
 * layout. Each gets a debounced click listener that calls the matching handler on the activity.
 * Each clicked view is also kept in its own field, so unbind can remove the listeners after the
 * activity's fields have been set to null.
 */
package com.minefen.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View linearMyFabricaView;

  private View linearNewAdsView;

  private View linearAdvanceSearchView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binding against the decor view requires that setContentView has already run, as
    // MainActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error raised when the required view is missing.
    view = Utils.findRequiredView(source, R.id.linear_my_fabrica, "field 'linearMyFabrica' and method 'onMyFabricaClickListener'");
    target.linearMyFabrica = Utils.castView(view, R.id.linear_my_fabrica, "field 'linearMyFabrica'", LinearLayout.class);
    linearMyFabricaView = view;
    // A debounced listener keeps a quick double tap from running the handler, and starting the
    // activity, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyFabricaClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_new_ads, "field 'linearNewAds' and method 'onNewAdsClickListener'");
    target.linearNewAds = Utils.castView(view, R.id.linear_new_ads, "field 'linearNewAds'", LinearLayout.class);
    linearNewAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewAdsClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_advance_search, "field 'linearAdvanceSearch' and method 'onAdvanceSearchClickListener'");
    target.linearAdvanceSearch = Utils.castView(view, R.id.linear_advance_search, "field 'linearAdvanceSearch'", LinearLayout.class);
    linearAdvanceSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvanceSearchClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its view references once it is unbound.
    target.linearMyFabrica = null;
    target.linearNewAds = null;
    target.linearAdvanceSearch = null;

    // The listeners are removed through this class's own fields, because the activity's fields
    // were cleared just above.
    linearMyFabricaView.setOnClickListener(null);
    linearMyFabricaView = null;
    linearNewAdsView.setOnClickListener(null);
    linearNewAdsView = null;
    linearAdvanceSearchView.setOnClickListener(null);
    linearAdvanceSearchView = null;
  }
}
