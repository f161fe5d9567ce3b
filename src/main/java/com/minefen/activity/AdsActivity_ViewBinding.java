/*
 * Connects AdsActivity's layout views to its fields and click methods. Each required view is
 * looked up by id under the source view, cast and stored on the activity, and the three clickable
 * rows get a listener that forwards to the matching method. unbind reverses this and may run only
 * once.
 */
package com.minefen.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class AdsActivity_ViewBinding implements Unbinder {
  private AdsActivity target;

  private View linearMyFabricaView;
  private View linearHomeView;
  private View linearBackView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  public AdsActivity_ViewBinding(AdsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdsActivity_ViewBinding(final AdsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text when the id is missing, so a layout without
    // this row stops binding at once.
    view = Utils.findRequiredView(source, R.id.linear_my_fabrica, "field 'linearMyFabrica' and method 'onLinearMyFabricaClickListenr'");
    target.linearMyFabrica = Utils.castView(view, R.id.linear_my_fabrica, "field 'linearMyFabrica'", LinearLayout.class);
    linearMyFabricaView = view;
    // The debouncing listener drops rapid repeated clicks, which keeps a double tap from starting
    // the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearMyFabricaClickListenr();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_home, "field 'linearHome' and method 'onLinearHomeClickListener'");
    target.linearHome = Utils.castView(view, R.id.linear_home, "field 'linearHome'", LinearLayout.class);
    linearHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearHomeClickListener();
      }
    });
    // This row has no click method, so no View reference is kept for unbinding; only the field is
    // set.
    target.linearAdsManager = Utils.findRequiredViewAsType(source, R.id.linear_ads_management, "field 'linearAdsManager'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onLinearBackClickListener'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearBackClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    AdsActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMyFabrica = null;
    target.linearHome = null;
    target.linearAdsManager = null;
    target.linearBack = null;

    // Clearing the listeners removes the anonymous classes' references to the activity from the
    // views.
    linearMyFabricaView.setOnClickListener(null);
    linearMyFabricaView = null;
    linearHomeView.setOnClickListener(null);
    linearHomeView = null;
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
