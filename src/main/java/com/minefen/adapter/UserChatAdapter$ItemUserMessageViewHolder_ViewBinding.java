/*
 * Binds an ItemUserMessageViewHolder to its row view. Three text views are looked up by id: name,
 * last message and unread count. The parent linear layout is found, stored, and given a debounced
 * click listener that calls the holder's onLinearMessageClickListener. unbind nulls all four
 * fields and removes the listener, and a second call throws IllegalStateException.
 */
package com.minefen.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class UserChatAdapter$ItemUserMessageViewHolder_ViewBinding implements Unbinder {
  private UserChatAdapter.ItemUserMessageViewHolder target;

  private View linearParentUserMessageView;

  public UserChatAdapter$ItemUserMessageViewHolder_ViewBinding(
      final UserChatAdapter.ItemUserMessageViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id, and the quoted field text appears in the
    // error.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tv_last_message, "field 'tvLastMessage'", TextView.class);
    target.tvUnreadCountMessage = Utils.findRequiredViewAsType(source, R.id.tv_unread_count_message, "field 'tvUnreadCountMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_parent_user_message, "field 'linearParentUserMessage' and method 'onLinearMessageClickListener'");
    target.linearParentUserMessage = Utils.castView(view, R.id.linear_parent_user_message, "field 'linearParentUserMessage'", LinearLayout.class);
    // Only the clickable layout is kept, since it alone has a listener to remove in unbind.
    linearParentUserMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearMessageClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    UserChatAdapter.ItemUserMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which makes a repeated unbind throw at the check above.
    this.target = null;

    target.tvUserName = null;
    target.tvLastMessage = null;
    target.tvUnreadCountMessage = null;
    target.linearParentUserMessage = null;

    linearParentUserMessageView.setOnClickListener(null);
    linearParentUserMessageView = null;
  }
}
