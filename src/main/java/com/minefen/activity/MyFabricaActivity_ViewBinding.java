/*
 * Connects MyFabricaActivity's back, home and new-ad layouts and its management bar to the layout.
 * The first three get debounced click listeners that call the activity's handlers, and each of
 * their views is kept so unbind can remove the listener. The management bar is only stored in the
 * activity for showing and hiding, so it needs no listener and no field of its own here.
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

public class MyFabricaActivity_ViewBinding implements Unbinder {
  private MyFabricaActivity target;

  private View linearBackView;

  private View linearHomeView;

  private View linearNewAdsView;

  @UiThread
  public MyFabricaActivity_ViewBinding(MyFabricaActivity target) {
    // Lookups use the decor view, so the layout must be set before binding, which onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFabricaActivity_ViewBinding(final MyFabricaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onLinearBackClickListener'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearBackClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_home, "field 'linearHome' and method 'onLinarHomeClickListener'");
    target.linearHome = Utils.castView(view, R.id.linear_home, "field 'linearHome'", LinearLayout.class);
    linearHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinarHomeClickListener();
      }
    });
    // The bar gets no listener, so unbind only has to null its field.
    target.linearMyFabricaManagement = Utils.findRequiredViewAsType(source, R.id.linear_my_fabrica_management, "field 'linearMyFabricaManagement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_new_ads, "field 'linearNewAds' and method 'onLinearNewAdsClickListener'");
    target.linearNewAds = Utils.castView(view, R.id.linear_new_ads, "field 'linearNewAds'", LinearLayout.class);
    linearNewAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearNewAdsClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFabricaActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearHome = null;
    target.linearMyFabricaManagement = null;
    target.linearNewAds = null;

    // Listeners are removed through these fields, because the activity's view fields are already
    // null at this point.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearHomeView.setOnClickListener(null);
    linearHomeView = null;
    linearNewAdsView.setOnClickListener(null);
    linearNewAdsView = null;
  }
}
