/*
 * Dialog that lets the user drill down a category tree until a leaf is picked. After the view is
 * created it asks CategoryPresenter for either the root categories or the children of a given id.
 * The presenter is built with this fragment as its callback target, and its ResponseContract
 * callbacks hide the progress bar and rebuild the list. Each tap on a non-leaf records that id,
 * retitles the header and loads its children. A tap on a leaf appends its id, hands the whole id
 * path and the leaf title to the registered CategoryListener, and dismisses.
 */
package com.minefen.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.adapter.CategoryAdapter;
import com.minefen.contract.CategoryListener;
import com.minefen.contract.ResponseContract;
import com.minefen.datastore.TrayKey;
import com.minefen.errorhandling.BaseFragmentDialog;
import com.minefen.model.Category;
import com.minefen.presenter.CategoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class CategoryDialogFragment extends BaseFragmentDialog implements ResponseContract<List<Category>> {
    public static final String TAG = "category_dialog_fragment";
    /**
     * Must be set through setCategoryListener before a leaf is tapped, since it is dereferenced on
     * leaf selection without a null check.
     */
    private CategoryListener categoryListener;
    /**
     * When true, init loads the children of id instead of the root categories.
     */
    private boolean isChild;
    private CategoryPresenter categoryPresenter;
    private String id;
    @BindView(R.id.tv_header_category_title)
    TextView tvHeaderTitle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.category_recycler)
    RecyclerView categoryRecycler;
    @BindView(R.id.category_progress)
    ProgressBar categoryProgress;

    /**
     * Ids of every category tapped, in order from root to leaf; e.g. tapping A (non-leaf) then B
     * (leaf) passes [A, B] to onSelect.
     */
    private List<String> categoryIds;


    /**
     * Arguments go through a Bundle so they survive fragment recreation; onCreate reads them back.
     */
    public static CategoryDialogFragment newInstance(boolean isChild, String id) {
        Bundle args = new Bundle();
        args.putBoolean(TrayKey.KEY_IS_CHILD, isChild);
        args.putString(TrayKey.KEY_ID, id);
        CategoryDialogFragment categoryDialogFragment = new CategoryDialogFragment();
        categoryDialogFragment.setArguments(args);
        return categoryDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.id = getArguments().getString(TrayKey.KEY_ID);
            this.isChild = getArguments().getBoolean(TrayKey.KEY_IS_CHILD);

        }
        categoryIds = new ArrayList<>();
        // Passing this fragment as the callback routes the presenter's results into onReceive,
        // onFailure and onUnauthorized.
        categoryPresenter = new CategoryPresenter(requireContext(), this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after ButterKnife has bound the views in onCreateView, so init can safely touch
        // categoryProgress.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_dialog_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        categoryProgress.setVisibility(View.VISIBLE);
        if (isChild) {
            categoryPresenter.getAllCategoryById(id);
        } else {
            categoryPresenter.getAllCategory();
        }
    }

    private void setupCategoryAdapter(List<Category> categories) {
        // A fresh adapter is built for every level received and replaces the previous list; its
        // click callback closes over this level's categories.
        CategoryAdapter categoryAdapter = new CategoryAdapter(categories, new CategoryListener() {
            @Override
            public void onCategoryClickListener(int position) {
                // A leaf ends the walk: the completed path is delivered and the dialog closes.
                if (categories.get(position).isLeaf()) {
                    categoryIds.add(categories.get(position).getId());
                    categoryListener.onSelect(categoryIds, categories.get(position).getTitle());
                    dismiss();
                } else {
                    // The id is recorded before the children arrive, so the path grows by one
                    // entry for each level descended.
                    categoryIds.add(categories.get(position).getId());
                    categoryProgress.setVisibility(View.VISIBLE);
                    tvHeaderTitle.setText(categories.get(position).getTitle());
                    categoryPresenter.getAllCategoryById(categories.get(position).getId());
                }
            }

            @Override
            public void onSelect(List<String> id, String title) {
            }

            @Override
            public void onDelete() {
            }
        });
        setupCategoryRecycler(categoryAdapter);
    }

    private void setupCategoryRecycler(CategoryAdapter categoryAdapter) {
        // Skipped if the fragment has already detached when the response arrives.
        if (getContext() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            categoryRecycler.setNestedScrollingEnabled(false);
            categoryRecycler.setLayoutManager(layoutManager);
            categoryRecycler.setAdapter(categoryAdapter);
        }
    }

    @OnClick(R.id.img_close)
    void onCloseClickListener() {
        dismiss();
    }

    public void setCategoryListener(CategoryListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    @Override
    public void onReceive(List<Category> categories) {
        categoryProgress.setVisibility(View.GONE);
        // A null or empty result keeps the previous level's list on screen and only shows a toast.
        if (categories != null && categories.size() != 0) {
            setupCategoryAdapter(categories);
        } else {
            Toast.makeText(requireContext(), "لیست مورد نظر خالی می باشد", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        categoryProgress.setVisibility(View.GONE);
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUnauthorized() {
        // Only hides the progress bar; no message is shown to the user.
        categoryProgress.setVisibility(View.GONE);
    }
}
