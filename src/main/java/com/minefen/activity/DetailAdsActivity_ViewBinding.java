/*
 * Connects a DetailAdsActivity to its layout: the constructor finds the chat and info buttons and
 * stores them in the activity's fields. It also gives each button a debounced click listener that
 * calls onChatClickListener or onInfoClickListener. unbind reverses all of this, and the two View
 * fields keep the clicked views so their listeners can still be removed after the activity's own
 * fields are cleared.
 */
package com.minefen.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class DetailAdsActivity_ViewBinding implements Unbinder {
  private DetailAdsActivity target;

  private View btnChatView;

  private View btnInfoView;

  @UiThread
  public DetailAdsActivity_ViewBinding(DetailAdsActivity target) {
    // With no source view given, lookups search the window's decor view, so the activity's content
    // view must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailAdsActivity_ViewBinding(final DetailAdsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onChatClickListener'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", Button.class);
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onInfoClickListener'");
    target.btnInfo = Utils.castView(view, R.id.btn_info, "field 'btnInfo'", Button.class);
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAdsActivity target = this.target;
    // target is nulled on the first call, so a second call to unbind throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChat = null;
    target.btnInfo = null;

    btnChatView.setOnClickListener(null);
    btnChatView = null;
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
  }
}
