/*
 * Shows city titles in a list and reports the tapped row to an OnItemListener, passing only the
 * adapter position.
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
import com.minefen.contract.OnItemListener;
import com.minefen.model.City;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ItemCityViewHolder> {

    private List<City> cities;
    private OnItemListener onItemListener;

    public CityAdapter(List<City> cities, OnItemListener onItemListener) {
        this.cities = cities;
        this.onItemListener = onItemListener;
    }

    @NonNull
    @Override
    public ItemCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_city, parent, false);
        return new ItemCityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemCityViewHolder holder, int position) {
        holder.tvName.setText(cities.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so onBindViewHolder is never reached with it.
        if (cities != null) {
            return cities.size();
        } else {
            return 0;
        }
    }

    /**
     * Non-static so its click handler can reach the adapter's listener.
     */
    class ItemCityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        ItemCityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_name)
        void onNameClickListener() {
            // The adapter position is RecyclerView.NO_POSITION (-1) when the row is no longer in
            // the adapter.
            onItemListener.onItemClickListener(getAdapterPosition() );
        }

    }
}
