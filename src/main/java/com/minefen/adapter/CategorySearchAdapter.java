/*
 * Shows categories as single-select rows with an icon and a title. The selected row gets the
 * selected background and a white icon tint, and every other row gets the plain background and a
 * yellow tint. The selection flag lives on the Category objects in the shared list. A tap flips
 * the tapped row's flag, reports its position to the CategoryListener, clears every other row's
 * flag and redraws the whole list. Icons load through the imageLoader of the hosting BaseActivity,
 * so the row's context must be a BaseActivity.
 */
package com.minefen.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.BaseActivity;
import com.minefen.contract.CategoryListener;
import com.minefen.model.Category;

import java.util.List;

public class CategorySearchAdapter extends RecyclerView.Adapter<CategorySearchAdapter.ItemCategorySearchViewHolder> {

    /**
     * Held by reference: selection flags are written into these same Category objects, so the
     * caller's list reflects every change.
     */
    private List<Category> categories;
    private CategoryListener categoryListener;

    public CategorySearchAdapter(List<Category> categories, CategoryListener categoryListener) {
        this.categories = categories;
        this.categoryListener = categoryListener;

    }

    @NonNull
    @Override
    public ItemCategorySearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_category_search, parent, false);
        return new ItemCategorySearchViewHolder(view);
    }

    /**
     * Tint and background are reset on every bind because a recycled holder still carries the
     * previous row's styling.
     */
    @Override
    public void onBindViewHolder(@NonNull ItemCategorySearchViewHolder holder, int position) {
        if (categories.get(position).isSelect()) {
            holder.imgItemSearch.setColorFilter(null);
            holder.linearCategory.setBackground(null);
            holder.linearCategory.setBackground(holder.itemView.getContext().getResources()
                    .getDrawable(R.drawable.item_category_selected_style));
            int color = holder.itemView.getResources().getColor(R.color.white);
            holder.imgItemSearch.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        } else {
            holder.imgItemSearch.setColorFilter(null);
            int color = holder.itemView.getResources().getColor(R.color.yellow);
            holder.imgItemSearch.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            holder.linearCategory.setBackground(null);
            holder.linearCategory.setBackground(holder.itemView.getContext().getResources()
                    .getDrawable(R.drawable.item_category_style));
        }

        // Clears any background resource on the icon view so only the loaded image and its tint
        // show.
        holder.imgItemSearch.setBackgroundResource(0);
        holder.tvTitle.setText(categories.get(position).getTitle());
        // A null URL cancels any load still pending on this recycled ImageView and empties it, so
        // an image requested for an earlier row does not appear in this one.
        if (categories.get(position).getIconImageUrl() != null) {
            ((BaseActivity) holder.itemView.getContext()).imageLoader.displayImage(categories.get(position).getIconImageUrl(), holder.imgItemSearch);
        } else {
            ((BaseActivity) holder.itemView.getContext()).imageLoader.cancelDisplayTask(holder.imgItemSearch);
            holder.imgItemSearch.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Non-static so its click handler can read and change the adapter's list and reach its
     * listener.
     */
    class ItemCategorySearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_category)
        LinearLayout linearCategory;

        @BindView(R.id.img_item_search)
        ImageView imgItemSearch;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        ItemCategorySearchViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linear_category)
        void onCategoryClickListener() {
            // NO_POSITION (-1) means the row is no longer in the adapter; using it would index the
            // list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // Select Category
            if (categories.get(getAdapterPosition()).isSelect()) {
                // Tapping the selected row clears it, which leaves no row selected; the set call
                // writes back the same object.
                Category category = categories.get(getAdapterPosition());
                category.setSelect(false);
                categories.set(getAdapterPosition(), category);
            } else {
                Category category = categories.get(getAdapterPosition());
                category.setSelect(true);
                categories.set(getAdapterPosition(), category);
            }
            // The listener runs before the other rows are cleared, so during this call another row
            // may still report isSelect true; the tapped row's new state is already stored.
            categoryListener.onCategoryClickListener(getAdapterPosition());
            // Example: four rows with row 1 selected, tap row 3: row 3 becomes selected and rows
            // 0, 1 and 2 are cleared, so at most one flag stays set.
            for (int i = 0; i < categories.size(); i++) {
                if (i != getAdapterPosition()) {
                    Category category = categories.get(i);
                    category.setSelect(false);
                    categories.set(i, category);
                }
            }
            // The whole list is redrawn because the newly and previously selected rows both change
            // their look.
            notifyDataSetChanged();
        }
    }

    /**
     * Clears only the first selected row it finds, which empties the selection when at most one is
     * set, as the tap handling keeps it. The redraw runs even when nothing was selected.
     */
    public void disableCategorySelect() {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).isSelect()) {
                Category category = categories.get(i);
                category.setSelect(false);
                categories.set(i, category);
                break;
            }
        }
        notifyDataSetChanged();
    }

}
