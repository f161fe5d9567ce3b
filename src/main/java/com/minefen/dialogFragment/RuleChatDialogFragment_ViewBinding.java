/*
 * Binds the two text actions of RuleChatDialogFragment and routes taps on them to its handlers.
 * Both views are saved in private fields so unbind can remove their listeners. unbind nulls the
 * fragment's fields and these references, and throws if it is called again.
 */
package com.minefen.dialogFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class RuleChatDialogFragment_ViewBinding implements Unbinder {
  private RuleChatDialogFragment target;

  private View tvIRealizedView;

  private View tvNoDisplayView;

  public RuleChatDialogFragment_ViewBinding(final RuleChatDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, with a message naming tvIRealized and its click method.
    view = Utils.findRequiredView(source, R.id.tv_i_realized, "field 'tvIRealized' and method 'onIRealizedClickListener'");
    target.tvIRealized = Utils.castView(view, R.id.tv_i_realized, "field 'tvIRealized'", TextView.class);
    tvIRealizedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIRealizedClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_display, "field 'tvNoDisplay' and method 'onNoDisplayClickListener'");
    target.tvNoDisplay = Utils.castView(view, R.id.tv_no_display, "field 'tvNoDisplay'", TextView.class);
    // Saved before the constructor ends so unbind can reach this view.
    tvNoDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoDisplayClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    RuleChatDialogFragment target = this.target;
    // A second unbind call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIRealized = null;
    target.tvNoDisplay = null;

    // Removing the listeners stops taps from reaching the fragment after unbind.
    tvIRealizedView.setOnClickListener(null);
    tvIRealizedView = null;
    tvNoDisplayView.setOnClickListener(null);
    tvNoDisplayView = null;
  }
}
