/*
 * Lists plain type strings, one text row each, and passes the tapped row's string to the
 * TypeListener. The list and the listener come in through the constructor, and the adapter keeps
 * no other state.
 */
package com.minefen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.contract.TypeListener;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ItemTypeViewHolder> {

    private List<String> types;
    private TypeListener typeListener;

    public TypeAdapter(List<String> types, TypeListener typeListener) {
        this.types = types;
        this.typeListener = typeListener;
    }

    @Override
    public ItemTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent, false);
        return new ItemTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemTypeViewHolder holder, int position) {
        // The row text is the string itself, with no formatting.
        holder.tvType.setText(types.get(position));
    }

    @Override
    public int getItemCount() {
        // types must be non-null: there is no null check here, so a null list throws.
        return types.size();
    }

    class ItemTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;

        ItemTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_type)
        void onTypeClickListener() {
            // getAdapterPosition is read when the tap happens, not when the row was bound, so the
            // string is looked up by the row's current position.
            typeListener.onTypeClickListener(types.get(getAdapterPosition()));
        }
    }
}
