/*
 * Binds the four views of a DialogFragmentErrorUnknown from its root view. The retry and cancel
 * buttons get debounced click listeners that call onRetryClickListener and onCancelClickListener,
 * and the two text views are assigned directly. Each lookup throws if its id is missing or has the
 * wrong type. unbind nulls the four fields and both listeners, and throws on a second call.
 */
package com.minefen.errorhandling;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class DialogFragmentErrorUnknown_ViewBinding implements Unbinder {
  private DialogFragmentErrorUnknown target;

  /**
   * Kept apart from the fragment's fields, so unbind can still remove the listener after those
   * fields are cleared.
   */
  private View btnRetryView;

  private View btnCancelView;

  @UiThread
  public DialogFragmentErrorUnknown_ViewBinding(final DialogFragmentErrorUnknown target,
                                                View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onRetryClickListener'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    // Debouncing drops a click that arrives before the previous one is handled, so a quick double
    // tap calls retry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClickListener();
      }
    });
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.tvErrorType = Utils.findRequiredViewAsType(source, R.id.tv_error_type, "field 'tvErrorType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelClickListener'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentErrorUnknown target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRetry = null;
    target.tvErrorMessage = null;
    target.tvErrorType = null;
    target.btnCancel = null;

    // Removing the listeners stops late taps from calling into the unbound fragment.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
