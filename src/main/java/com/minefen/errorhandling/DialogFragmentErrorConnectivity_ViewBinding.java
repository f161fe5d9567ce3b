/*
 * Binds the retry button of a DialogFragmentErrorConnectivity from its root view. It stores the
 * button in btnRetry and routes debounced clicks to onRetryClickListener. unbind clears the field
 * and listener and may run only once.
 */
package com.minefen.errorhandling;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class DialogFragmentErrorConnectivity_ViewBinding implements Unbinder {
  private DialogFragmentErrorConnectivity target;

  private View btnRetryView;

  @UiThread
  public DialogFragmentErrorConnectivity_ViewBinding(final DialogFragmentErrorConnectivity target,
                                                     View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onRetryClickListener'");
    // castView checks that the found view is a Button before the assignment.
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentErrorConnectivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRetry = null;

    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
