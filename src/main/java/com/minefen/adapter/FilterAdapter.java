/*
 * Shows a list of plain strings, one per row, and reports the tapped row's adapter position to a
 * FilteListener; the adapter keeps no selection state of its own.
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
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.contract.FilteListener;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ItemFilterViewHolder> {

    private FilteListener filteListener;
    /**
     * Held by reference; changes the caller makes show only after a notify call on this adapter.
     */
    private List<String> strings;

    public FilterAdapter(List<String> strings, FilteListener filteListener) {
        this.strings = strings;
        this.filteListener = filteListener;
    }

    @NonNull
    @Override
    public ItemFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_priority, parent, false);
        return new ItemFilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemFilterViewHolder holder, int position) {
        // Each row shows the string at its position unchanged.
        holder.tvNamePriority.setText(strings.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (strings != null) {
            return strings.size();
        } else {
            return 0;
        }

    }

    class ItemFilterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_priority)
        TextView tvNamePriority;

        ItemFilterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_name_priority)
        void onPriorityClickListener() {
            // Only the position is reported; it is NO_POSITION (-1) when the row has left the
            // adapter.
            filteListener.onFilterClickListener(getAdapterPosition());
        }

    }
}
