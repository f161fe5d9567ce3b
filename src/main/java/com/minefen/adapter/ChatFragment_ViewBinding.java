/*
 * Connects the chat screen's six views to the fragment by looking them up in its root view and
 * storing them in its fields. Debounced clicks on the send and back buttons go to the fragment's
 * handlers. unbind nulls the fields, detaches both listeners and throws if called a second time.
 */
package com.minefen.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * The send and back views are kept here so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View sendChatView;

  private View backView;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.message_recycler, "field 'messageRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_chat, "field 'btnSendChat' and method 'onSendChatClickListener'");
    target.btnSendChat = Utils.castView(view, R.id.btn_send_chat, "field 'btnSendChat'", Button.class);
    sendChatView = view;
    // Debouncing ignores repeat taps until its main-thread re-enable runs, so one fast double tap
    // fires the send only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendChatClickListener();
      }
    });
    target.etChat = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.chatProgressBar = Utils.findRequiredViewAsType(source, R.id.chat_progress_bar, "field 'chatProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBackClickListener'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // this.target is nulled right after this check, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRecycler = null;
    target.btnSendChat = null;
    target.etChat = null;
    target.tvUserName = null;
    target.chatProgressBar = null;
    target.imgBack = null;

    sendChatView.setOnClickListener(null);
    sendChatView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
