/*
 * Displays chat summaries, each row with a title, a preview line and an unread badge. A tap on a
 * row reports only that row's position to the UserMessageListener, not the UserChat, so the
 * listener looks up the entry itself. The list is the caller's object, stored by reference, so
 * changes to it show here once the adapter is notified.
 */
package com.minefen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.contract.UserMessageListener;
import com.minefen.model.UserChat;

import java.util.List;

public class UserChatAdapter extends RecyclerView.Adapter<UserChatAdapter.ItemUserMessageViewHolder> {

    private List<UserChat> userChats;
    private UserMessageListener userMessageListener;

    public UserChatAdapter(List<UserChat> userMessages, UserMessageListener userMessageListener) {
        this.userChats = userMessages;
        this.userMessageListener = userMessageListener;
    }

    @Override
    public ItemUserMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_message, parent, false);
        return new ItemUserMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemUserMessageViewHolder holder, int position) {
        UserChat userMessage = userChats.get(position);
        // A null entry skips binding completely, so the row keeps whatever the holder last
        // displayed.
        if (userMessage != null) {
            holder.tvUserName.setText(userMessage.getTitle());
            holder.tvLastMessage.setText(userMessage.getPreview());
            // Any nonzero count shows the badge, for example 3 shows as "3". At zero the badge is
            // GONE, so it takes no space in the row.
            if (userMessage.getUnreadCount() != 0) {
                holder.tvUnreadCountMessage.setVisibility(View.VISIBLE);
                holder.tvUnreadCountMessage.setText(String.valueOf(userMessage.getUnreadCount()));
            } else {
                holder.tvUnreadCountMessage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return userChats != null ? userChats.size() : 0;
    }

    class ItemUserMessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_last_message)
        TextView tvLastMessage;
        @BindView(R.id.tv_unread_count_message)
        TextView tvUnreadCountMessage;
        @BindView(R.id.linear_parent_user_message)
        LinearLayout linearParentUserMessage;

        ItemUserMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linear_parent_user_message)
        void onLinearMessageClickListener() {
            // Passes the holder's adapter position at the moment of the tap.
            userMessageListener.onMessageClickListener(getAdapterPosition());
        }
    }
}
