/*
 * Binds AdvanceSearchActivity's toolbar and back image by id, and routes clicks on the image to
 * onBackClickListener through a debouncing listener. unbind clears both fields and the listener
 * and throws if it is called twice.
 */
package com.minefen.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class AdvanceSearchActivity_ViewBinding implements Unbinder {
  private AdvanceSearchActivity target;

  private View imgBackView;

  public AdvanceSearchActivity_ViewBinding(AdvanceSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceSearchActivity_ViewBinding(final AdvanceSearchActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar is only looked up and cast; it has no click method, so no view reference is
    // kept.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_advance_search, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBackClickListener'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debouncing drops rapid repeated taps so one press does not trigger several back actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    AdvanceSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgBack = null;

    // Removing the listener drops the view's hold on the activity through the anonymous class.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
