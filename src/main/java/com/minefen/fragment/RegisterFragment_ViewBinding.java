/*
 * Binds RegisterFragment's mobile field, register button and enter-to-app text. Debounced clicks
 * on the button and on the text are forwarded to their handler methods. unbind nulls the three
 * fields and removes both listeners, and throws IllegalStateException if the binding was already
 * cleared.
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

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * The two clickable views are held so unbind can detach their listeners without a new lookup.
   */
  private View registerClick;
  private View enterToAppClick;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onRegisterClickListener'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    registerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClickListener();
      }
    });
    // etMobile has no click handler, so it is found and cast in one step and no view is kept for
    // it.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enter_to_application, "field 'tvEnterToApp' and method 'onEnterToAppClickListener'");
    target.tvEnterToApp = Utils.castView(view, R.id.tv_enter_to_application, "field 'tvEnterToApp'", TextView.class);
    enterToAppClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterToAppClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the held
    // views after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegister = null;
    target.etMobile = null;
    target.tvEnterToApp = null;

    // Removing the listeners drops each view's reference to the captured fragment.
    registerClick.setOnClickListener(null);
    registerClick = null;
    enterToAppClick.setOnClickListener(null);
    enterToAppClick = null;
  }
}
