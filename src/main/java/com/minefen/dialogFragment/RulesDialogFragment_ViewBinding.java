/*
 * Links the agree and disagree buttons in a dialog's root view to the matching handler methods of
 * a RulesDialogFragment, and unlinks them on unbind; unbind may run only once, because a second
 * call throws.
 */
package com.minefen.dialogFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class RulesDialogFragment_ViewBinding implements Unbinder {
  private RulesDialogFragment target;

  private View btnAgreeView;

  private View btnDisagreeView;

  @UiThread
  public RulesDialogFragment_ViewBinding(final RulesDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the handler in that error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onAgreeClickListener'");
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_disagree, "method 'onDisagreeClickListener'");
    btnDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisagreeClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Dropping the listeners stops later taps from reaching a fragment whose target has already
    // been cleared.
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    btnDisagreeView.setOnClickListener(null);
    btnDisagreeView = null;
  }
}
