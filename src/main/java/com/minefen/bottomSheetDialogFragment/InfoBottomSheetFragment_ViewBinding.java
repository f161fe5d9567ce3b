/*
 * Binds InfoBottomSheetFragment's two text fields to their views and routes taps on them to the
 * fragment's message and call handlers, and unbind reverses this. Each clickable view is kept in
 * its own field because unbind must reach it again to remove the listener.
 */
package com.minefen.bottomSheetDialogFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class InfoBottomSheetFragment_ViewBinding implements Unbinder {
  private InfoBottomSheetFragment target;

  private View tvMessageView;

  private View tvCallView;

  @UiThread
  public InfoBottomSheetFragment_ViewBinding(final InfoBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onMessageClickListener'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    // The debouncing listener drops rapid repeat taps, so one press starts one intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMessageClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onCallClickListener'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCallClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoBottomSheetFragment target = this.target;
    // unbind can run only once: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvCall = null;

    // Removing the listeners breaks the link from the views back to the fragment.
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
