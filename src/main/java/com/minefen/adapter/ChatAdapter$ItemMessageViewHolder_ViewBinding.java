/*
 * Connects a chat row's two message views to its holder by looking them up in the row's root view
 * and storing them in the holder's fields; unbind clears those fields and may run only once, since
 * a second call throws IllegalStateException.
 */
package com.minefen.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minefen.R;

public class ChatAdapter$ItemMessageViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ItemMessageViewHolder target;

  @UiThread
  public ChatAdapter$ItemMessageViewHolder_ViewBinding(ChatAdapter.ItemMessageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, naming the field in
    // the error.
    target.tvMessageUser = Utils.findRequiredViewAsType(source, R.id.tv_message_user, "field 'tvMessageUser'", TextView.class);
    target.tvMessageOwner = Utils.findRequiredViewAsType(source, R.id.tv_message_owner, "field 'tvMessageOwner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ItemMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageUser = null;
    target.tvMessageOwner = null;
  }
}
