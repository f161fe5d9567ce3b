/*
 * Connects UserChatFragment's back image and message RecyclerView to its fields and sends
 * debounced clicks on the back image to onBackClickListener. Only the back view is stored here
 * because it is the only one whose listener must be removed. unbind runs once: it nulls both
 * fields, detaches the listener and throws if called again.
 */
package com.minefen.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class UserChatFragment_ViewBinding implements Unbinder {
  private UserChatFragment target;

  private View imgBackView;

  @UiThread
  public UserChatFragment_ViewBinding(final UserChatFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBackClickListener'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClickListener();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, since no listener needs the
    // raw view.
    target.userMessageRecycler = Utils.findRequiredViewAsType(source, R.id.user_message_recycler, "field 'userMessageRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.userMessageRecycler = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
