/*
 * Collects search filters (free text, categories, province and city) and sends them as a local
 * broadcast, then finishes the host activity. Each picker opens through AdvanceSearchActivity and
 * reports back through an anonymous listener that writes into this fragment's fields, and
 * onSearchClickListener sends those fields. A city can be picked only after a province, because
 * choosing a province sets isSelectState and stores the name that is passed to the city picker.
 */
package com.minefen.fragment;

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
import com.minefen.activity.AdvanceSearchActivity;
import com.minefen.contract.CategoryListener;
import com.minefen.contract.OnItemListener;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class AdvanceSearchFragment extends BaseFragment {

    public static final String TAG = "advance_search_fragment";

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.img_delete_city)
    ImageView imgDeleteCity;
    @BindView(R.id.img_delete_state)
    ImageView imgDeleteState;

    /**
     * Starts empty in onCreate and is replaced as a whole by the category picker's selection; the
     * search button checks whether it is empty.
     */
    private List<String> categoryIds;
    private String state;
    /**
     * Null until a city is picked, and reset to an empty string whenever a province is chosen, so
     * the broadcast may carry either value.
     */
    private String cityId;
    private String categoryName;
    /**
     * Set to true once a province is chosen and not reset anywhere in this class; it gates
     * onSelectCityClickListener.
     */
    private boolean isSelectState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryIds = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Lets a caller preselect a category label; newInstance leaves this key out, so
            // categoryName is then null.
            categoryName = bundle.getString("key_category_name");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.advance_search_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        // Keeps the layout's default text when no name was passed in.
        if (categoryName != null && !categoryName.equals("")) {
            tvCategory.setText(categoryName);
        }
    }

    @OnClick(R.id.tv_category)
    void onCategoryClickListener() {
        ((AdvanceSearchActivity) requireActivity()).goToCategoryDialogFragment(new CategoryListener() {
            @Override
            public void onSelect(List<String> categoryIds, String categoryName) {
                tvCategory.setText(categoryName);
                // Qualified with the outer class because the callback parameters shadow the fields
                // of the same names.
                AdvanceSearchFragment.this.categoryIds = categoryIds;
                AdvanceSearchFragment.this.categoryName = categoryName;
            }

            @Override
            public void onCategoryClickListener(int position) {

            }

            @Override
            public void onDelete() {

            }
        });
    }

    @OnClick(R.id.tv_city)
    void onSelectCityClickListener() {
        if (isSelectState) {
            ((AdvanceSearchActivity) requireActivity()).goToCityBottomSheetFragment(true, state, new OnItemListener() {
                @Override
                public void onItemClickListener(int position) {

                }

                @Override
                public void onSelected(String id, String name) {
                    cityId = id;
                    imgDeleteCity.setVisibility(View.VISIBLE);
                    tvCity.setText(name);
                }
            });
        } else {
            createToast("اول میبایست استان خود را انتخاب کنید", requireContext());
        }
    }

    @OnClick(R.id.tv_state)
    void onSelectStateClickListener() {
        ((AdvanceSearchActivity) requireActivity()).goToCityBottomSheetFragment(false, "", new OnItemListener() {
            @Override
            public void onItemClickListener(int position) {

            }

            @Override
            public void onSelected(String id, String name) {
                // Picking a province drops any earlier city: cityId is emptied, the city delete
                // icon is hidden and the city label goes back to its prompt.
                isSelectState = true;
                state = name;
                cityId = "";
                imgDeleteCity.setVisibility(View.GONE);
                tvCity.setText("شهر مورد نظر خود را انتخاب کنید");
                imgDeleteState.setVisibility(View.VISIBLE);
                tvState.setText(name);
            }
        });
    }

    @OnClick(R.id.img_delete_city)
    void onDeleteCityClickListener() {
        ((AdvanceSearchActivity) requireActivity()).goToCityBottomSheetFragment(true, state, new OnItemListener() {
            @Override
            public void onItemClickListener(int position) {

            }

            @Override
            public void onSelected(String id, String name) {
                imgDeleteCity.setVisibility(View.VISIBLE);
                cityId = id;
                tvCity.setText(name);
            }
        });
    }

    @OnClick(R.id.img_delete_state)
    void onDeleteStateClickListener() {
        ((AdvanceSearchActivity) requireActivity()).goToCityBottomSheetFragment(false, "", new OnItemListener() {
            @Override
            public void onItemClickListener(int position) {

            }

            @Override
            public void onSelected(String id, String name) {
                cityId = "";
                imgDeleteCity.setVisibility(View.GONE);
                tvCity.setText("شهر مورد نظر خود را انتخاب کنید");
                tvState.setText(name);
                state = name;
                imgDeleteState.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.btn_search)
    void onSearchClickListener() {
        // Refused only when the text is empty and no category is chosen at the same time; either
        // one is enough, and province and city are optional.
        if (etSearch.getText().toString().equals("") && categoryIds.isEmpty()) {
            createToast("لطفا فرایند سرچ آگهی را تکمیل کنید", requireContext());
        } else {
            broadCastSearch(etSearch.getText().toString(), categoryIds, cityId, categoryName);
        }
    }

    private void broadCastSearch(String search, List<String> categoryIds, String cityId, String categoryName) {
        // The action and extra keys must match those of the receiver registered for this action;
        // categoryIds is wrapped with Parceler so the list can travel as a Parcelable extra.
        Intent intent = new Intent("key_search");
        intent.putExtra("key_search", true);
        intent.putExtra("key_search_text", search);
        intent.putExtra("key_city_id", cityId);
        intent.putExtra("key_category_name", categoryName);
        intent.putExtra("key_category_id", Parcels.wrap(categoryIds));
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
        // Closes the host activity right after the broadcast is sent.
        requireActivity().finish();
    }

    public static AdvanceSearchFragment newInstance() {
        Bundle bundle = new Bundle();
        AdvanceSearchFragment advanceSearchFragment = new AdvanceSearchFragment();
        advanceSearchFragment.setArguments(bundle);
        return advanceSearchFragment;
    }

}
