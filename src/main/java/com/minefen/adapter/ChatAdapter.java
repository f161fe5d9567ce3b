/*
 * Lists chat messages, each row holding two text views of which only one is shown. Messages
 * flagged as the user's own go in tvMessageUser and all others in tvMessageOwner. The list is held
 * by reference. addItem appends a message marked as not the user's own and notifies only the new
 * last row.
 */
package com.minefen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minefen.R;
import com.minefen.model.Chat;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ItemMessageViewHolder> {
    private List<Chat> chats;

    public ChatAdapter(List<Chat> chats) {
        this.chats = chats;
    }

    @NonNull
    @Override
    public ItemMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_chat, parent, false);
        return new ItemMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemMessageViewHolder holder, int position) {
        // Both visibilities are set every time because a recycled holder keeps whichever view the
        // previous message showed.
        if (chats.get(position).getIsUserOwn()) {
            holder.tvMessageOwner.setVisibility(View.GONE);
            holder.tvMessageUser.setVisibility(View.VISIBLE);
            holder.tvMessageUser.setText(chats.get(position).getText());
        } else {
            holder.tvMessageUser.setVisibility(View.GONE);
            holder.tvMessageOwner.setVisibility(View.VISIBLE);
            holder.tvMessageOwner.setText(chats.get(position).getText());
        }


    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty chat.
        if (chats != null) {
            return chats.size();
        } else
            return 0;
    }

    class ItemMessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_message_user)
        TextView tvMessageUser;

        @BindView(R.id.tv_message_owner)
        TextView tvMessageOwner;

        ItemMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
     /**
      * The new message lands at index size-1, which is the position passed to notifyItemInserted.
      */
     void addItem(String text){
        Chat chat=new Chat();
        chat.setText(text);
        chat.setIsUserOwn(false);
        chats.add(chat);
        notifyItemInserted(chats.size()-1);
    }
}
