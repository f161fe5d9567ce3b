/*
 * Shows one row per Category with its title. Leaf categories lose their compound drawables. A tap
 * on a title sends the row's adapter position to the CategoryListener, which decides what the
 * click does.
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
import com.minefen.contract.CategoryListener;
import com.minefen.model.Category;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemCategoryViewHolder> {

    /**
     * Stored as given; a null list is treated as empty by getItemCount.
     */
    private List<Category> categories;

    private CategoryListener categoryListener;

    public CategoryAdapter(List<Category> categories, CategoryListener categoryListener) {
        this.categories = categories;
        this.categoryListener = categoryListener;
    }

    @Override
    public CategoryAdapter.ItemCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to the
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cateogry,
                parent, false);

        return new ItemCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryAdapter.ItemCategoryViewHolder holder, final int position) {
        // A null title is shown as empty text, so a reused row does not keep another category's
        // title.
        if (categories.get(position).getTitle() != null)
            holder.tvCategoryTitle.setText(categories.get(position).getTitle());
        else
            holder.tvCategoryTitle.setText("");

        // For a leaf category, passing 0 for all four resource ids removes every compound drawable
        // from the title.
        if (categories.get(position).isLeaf())
            holder.tvCategoryTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
    }

    @Override
    public int getItemCount() {

        if (categories != null)
            return categories.size();

        return 0;
    }

    class ItemCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category_title)
        TextView tvCategoryTitle;

        ItemCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.tv_category_title)
        void onCategoryClickListener() {
            // The position can be RecyclerView.NO_POSITION (-1) if the row is tapped during a data
            // change; it is passed on unchanged.
            categoryListener.onCategoryClickListener(getAdapterPosition());
        }
    }
}
