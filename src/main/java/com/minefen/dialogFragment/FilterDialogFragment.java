/*
 * Dialog that collects search filters: minimum and maximum price text, a priority label, a sort
 * order and a category path. The priority, category and sort rows each open another dialog through
 * MainActivity, whose callbacks fill in this dialog's labels and fields. Pressing the set-filter
 * button packs the price strings, the sort code and the wrapped category ids into an Intent whose
 * action is TrayKey.KEY_FILTER. The Intent goes out over LocalBroadcastManager, and then the
 * dialog dismisses.
 */
package com.minefen.dialogFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.MainActivity;
import com.minefen.contract.CategoryListener;
import com.minefen.contract.FilteListener;
import com.minefen.datastore.TrayKey;
import com.minefen.errorhandling.BaseFragmentDialog;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FilterDialogFragment extends BaseFragmentDialog {
    public static final String TAG = "filter_dialog_fragment";
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_max_price)
    EditText etMaxPrice;
    @BindView(R.id.btn_set_filter)
    Button btnSetFilter;
    @BindView(R.id.tv_priority)
    TextView tvPriority;
    @BindView(R.id.img_delete_priority)
    ImageView imgDeletePriority;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.img_delete_sort)
    ImageView imgDeleteSort;

    /**
     * Sort code taken from the sort dialog: price_desc, price_asc, created_at_asc or
     * created_at_desc, or null when nothing is chosen or the choice is cleared.
     */
    private String sort;
    /**
     * Initial category label from the arguments; null leaves the layout's default text.
     */
    private String categoryName;
    /**
     * Starts empty, so a filter set without picking a category broadcasts an empty id list; the
     * category dialog's selection replaces it as a whole.
     */
    private List<String> categoryIds;

    /**
     * The category name goes into the Bundle so it survives recreation; onCreate reads it back.
     */
    public static FilterDialogFragment newInstance(String categoryName) {

        Bundle args = new Bundle();
        args.putString(TrayKey.KEY_CATEGORY_NAME, categoryName);

        FilterDialogFragment filterDialogFragment = new FilterDialogFragment();
        filterDialogFragment.setArguments(args);
        return filterDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        categoryIds = new ArrayList<>();

        Bundle args = getArguments();
        if (args != null) {
            categoryName = args.getString(TrayKey.KEY_CATEGORY_NAME);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_filter, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    private void init() {
        if (categoryName != null) {
            tvCategory.setText(categoryName);
        }
    }

    @OnClick(R.id.img_close)
    void onCloseDialogClickListener() {
        dismiss();
    }

    @OnClick(R.id.btn_set_filter)
    void onSetFilterClickListener() {
        // Both prices are sent as raw text, so an untouched field sends an empty string, not a
        // number.
        Intent intent = new Intent(TrayKey.KEY_FILTER);
        intent.putExtra(TrayKey.KEY_IS_FILTER, true);
        intent.putExtra(TrayKey.KEY_PRICE_MAX, etMaxPrice.getText().toString());
        intent.putExtra(TrayKey.KEY_PRICE_MIN, etMinPrice.getText().toString());
        intent.putExtra(TrayKey.KEY_SORT, sort);
        // The list is wrapped with Parceler so it can travel as a Parcelable extra; a receiver has
        // to unwrap it with Parcels.unwrap.
        intent.putExtra(TrayKey.KEY_CATEGORY_ID, Parcels.wrap(categoryIds));

        // Delivered only within this app's process; the dialog closes right after sending.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
        dismiss();
    }

    /**
     * Casts the host to MainActivity, so a dialog shown from any other activity throws
     * ClassCastException here.
     */
    @OnClick(R.id.layout_priority)
    void onPriorityClickListener() {
        ((MainActivity) requireActivity()).goToPriorityDialogFragment(new FilteListener() {
            @Override
            public void onFilterSelect(String name) {
                tvPriority.setText(name);
                imgDeletePriority.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFilterClickListener(int position) {

            }
        });
    }

    @OnClick(R.id.img_delete_priority)
    void onDeleteClickListener() {
        // Restores the placeholder label and hides the delete icon.
        tvPriority.setText("اولویت");
        imgDeletePriority.setVisibility(View.GONE);
    }

    /**
     * Opens the category dialog at the root (isChild false, empty id) and receives the leaf's id
     * path and title.
     */
    @OnClick(R.id.layout_category)
    void onCategoryClickListener() {
        ((MainActivity) requireActivity()).goToCategoryDialogFragment(false, "", new CategoryListener() {
            @Override
            public void onCategoryClickListener(int position) {
            }

            @Override
            public void onSelect(List<String> id, String title) {
                tvCategory.setText(title);
                // Keeps the category dialog's own list, which holds the full root-to-leaf id path.
                categoryIds = id;
            }

            @Override
            public void onDelete() {

            }
        });
    }

    @OnClick(R.id.layout_sort)
    void onSortClickListener() {
        ((MainActivity) requireActivity()).goToSortDialogFragment(new FilteListener() {
            @Override
            public void onFilterClickListener(int position) {
            }

            @Override
            public void onFilterSelect(String name) {
                tvSort.setText(name);
                imgDeleteSort.setVisibility(View.VISIBLE);
                // The case labels must exactly match the names the sort dialog sends; an unmatched
                // name keeps the previous sort code while tvSort still shows the new name.
                switch (name) {
                    case "نزولی قیمت":
                        sort = "price_desc";
                        break;
                    case "صعودی قیمت":
                        sort = "price_asc";
                        break;
                    case "صعودی تاریخ":
                        sort = "created_at_asc";
                        break;
                    case "نزولی تاریخ":
                        sort = "created_at_desc";
                        break;
                }
            }
        });
    }
    /**
     * Resets sort to null, so the next broadcast carries a null sort extra.
     */
    @OnClick(R.id.img_delete_sort)
    void onDeleteSortClickListener() {
        tvSort.setText("مرتب سازی بر اساس");
        imgDeleteSort.setVisibility(View.GONE);
        sort = null;
    }
}
