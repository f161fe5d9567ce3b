/*
 * Binds SmsFragment's code field, resend text and submit button. Debounced clicks on the text and
 * the button are forwarded to onReceiveAgainClickListener and onSubmitClickListener. unbind clears
 * the three fields, removes both listeners, and throws IllegalStateException if the binding was
 * already cleared.
 */
package com.minefen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class SmsFragment_ViewBinding implements Unbinder {
  private SmsFragment target;

  /**
   * These views are held so unbind can remove their listeners without searching the layout again.
   */
  private View receiveAgainClick;
  private View submitClick;

  public SmsFragment_ViewBinding(final SmsFragment target, View source) {
    this.target = target;

    View view;
    // The code field has no click handler, so it is found and cast in one step.
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // The quoted description names the field and the method in the exception thrown if this id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_receive_again_sms_code, "field 'tvReciveAgainCode' and method 'onReceiveAgainClickListener'");
    target.tvReciveAgainCode = Utils.castView(view, R.id.tv_receive_again_sms_code, "field 'tvReciveAgainCode'", TextView.class);
    receiveAgainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReceiveAgainClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitClickListener'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    SmsFragment target = this.target;
    // A repeated unbind fails here instead of reaching the held views after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSmsCode = null;
    target.tvReciveAgainCode = null;
    target.btnSubmit = null;

    // Detaching the listeners drops each view's link to the captured fragment.
    receiveAgainClick.setOnClickListener(null);
    receiveAgainClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
