/*
 * Binds the Yes button, the No button and the message view of QuestionDialogFragment, and routes
 * button clicks to its handlers. The buttons are also saved in private fields so unbind can detach
 * their listeners. unbind nulls the fragment's fields and then clears the listeners; it may run
 * only once.
 */
package com.minefen.dialogFragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class QuestionDialogFragment_ViewBinding implements Unbinder {
  private QuestionDialogFragment target;

  private View btnYesView;

  private View btnNoView;

  public QuestionDialogFragment_ViewBinding(final QuestionDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onYesClickListener'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    // The button is saved here because the local variable is reassigned for the No button.
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "field 'btnNo' and method 'onNoClickListener'");
    target.btnNo = Utils.castView(view, R.id.btn_no, "field 'btnNo'", Button.class);
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClickListener();
      }
    });
    // The message view has no click handler, so it is only assigned and later nulled.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionDialogFragment target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYes = null;
    target.btnNo = null;
    target.tvMessage = null;

    // Listeners are removed through the private references, not the fragment's fields, which are
    // already null.
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
