/*
 * Connects the fragment's annotated fields to views inside the given root and sends clicks on
 * three of those views to the fragment's handler methods; unbind reverses all of it. Every lookup
 * is required, so a missing id or a view of the wrong class fails at bind time with a message that
 * names the field. The three clickable views are kept here so unbind can detach their listeners
 * without looking them up again. Construct once per view hierarchy and call unbind at most once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class NewAdsFragmentPageOne_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  private NewAdsFragmentPageOne target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View nextStepClickView;
  private View suggestionClickView;
  private View backClickView;

  @UiThread
  public NewAdsFragmentPageOne_ViewBinding(final NewAdsFragmentPageOne target, View source) {
    this.target = target;

    target.etAdsTitle = Utils.findRequiredViewAsType(source, R.id.et_ads_title, "field 'etAdsTitle'", EditText.class);
    target.etAdsPrice = Utils.findRequiredViewAsType(source, R.id.et_ads_price, "field 'etAdsPrice'", EditText.class);
    target.etAdsDescription = Utils.findRequiredViewAsType(source, R.id.et_ads_description, "field 'etAdsDescription'", EditText.class);
    View view;
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStepClickListener'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    nextStepClickView = view;
    // A debouncing listener drops a rapid second click, so a quick double tap does not run the
    // next-step checks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_price_suggestion, "field 'suggestionPrice' and method 'onSuggestionPriceClickListener'");
    target.suggestionPrice = Utils.castView(view, R.id.switch_price_suggestion, "field 'suggestionPrice'", Switch.class);
    suggestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuggestionPriceClickListener();
      }
    });
    // No click handler is attached here; only the field is bound.
    target.tvPersianPrice = Utils.findRequiredViewAsType(source, R.id.tv_persian_price, "field 'tvPersianPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBackClickListener'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAdsFragmentPageOne target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call hits the guard above.
    this.target = null;

    target.etAdsTitle = null;
    target.etAdsPrice = null;
    target.etAdsDescription = null;
    target.btnNextStep = null;
    target.suggestionPrice = null;
    target.tvPersianPrice = null;
    target.imgBack = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;
    suggestionClickView.setOnClickListener(null);
    suggestionClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
