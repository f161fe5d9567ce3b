/*
 * Shows the ad list together with a grid of category shortcuts and a text search box, and runs the
 * advanced search and filter requests it receives as local broadcasts. onCreate registers the two
 * broadcast receivers and builds an AdsPresenter, which reports ads back through this fragment's
 * ResponseContract methods and categories through an anonymous CategoryContract. After the views
 * are bound, init asks for the categories and all ads and attaches the search watcher. Every
 * request path empties the list first. The ads onReceive then uses the isTextSearch and
 * isCategorySearch flags to decide how to show the result, and only the unflagged path caches it
 * in ads.
 */
package com.minefen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.DetailAdsActivity;
import com.minefen.activity.MainActivity;
import com.minefen.adapter.AdsAdapter;
import com.minefen.adapter.CategorySearchAdapter;
import com.minefen.api.ApiService;
import com.minefen.contract.CategoryContract;
import com.minefen.contract.CategoryListener;
import com.minefen.contract.ResponseContract;
import com.minefen.model.Ads;
import com.minefen.model.Category;
import com.minefen.presenter.AdsPresenter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class HomeFragment extends BaseFragment implements ResponseContract<List<Ads>> {
    public static final String TAG = "home_fragment";

    private AdsPresenter adsPresenter;

    @BindView(R.id.ads_recycler)
    RecyclerView adsRecycler;
    @BindView(R.id.recycler_category_search)
    RecyclerView categorySearchRecycler;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_progress_bar)
    ProgressBar searchProgressBar;

    private CategorySearchAdapter categorySearchAdapter;

    /**
     * Cache of the last result from the unflagged path, which covers all-ads, advanced search and
     * filter; it is shown again when the search box is cleared.
     */
    private List<Ads> ads;
    private List<String> categoryIds;
    /**
     * Set only by search(), which the search receiver always calls with an empty string, so before
     * any broadcast it is null when handed to the filter dialog.
     */
    private String categoryName;

    /**
     * The two flags mark which kind of request is pending. onReceive tests isTextSearch before
     * isCategorySearch and clears only the flag it acts on.
     */
    private boolean isTextSearch;
    private boolean isCategorySearch;
    private final Handler searchHandler = new Handler();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        categoryIds = new ArrayList<>();
        ads = new ArrayList<>();
        // Each receiver matches on its action string and then also requires a true boolean extra
        // before acting, as its onReceive shows.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(search, new IntentFilter("key_search"));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(filter, new IntentFilter("key_filter"));

        // Categories come back through this anonymous contract, while ads come back through this
        // fragment; a category failure only shows a toast and offers no retry dialog.
        adsPresenter = new AdsPresenter(requireContext(), this, new CategoryContract() {


            @Override
            public void onReceive(List<Category> categories) {
                setupCategorySearchAdapter(categories);
            }

            @Override
            public void onFailure(int code, String msg) {
                createToast(msg, requireContext());
            }

            @Override
            public void onUnauthorized() {
                expireToken();
            }
        });
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(search);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(filter);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // init touches the bound views, so it runs here, after onCreateView has bound them.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.home_fragment, container, false);

        // Fills the @BindView fields and hooks tv_filter to onFilterClickListener through
        // HomeFragment_ViewBinding.
        ButterKnife.bind(this, v);

        return v;
    }

    /**
     * Clearing the text fires afterTextChanged with an empty string, which shows the cached ads,
     * calls setSearch(false) and hides the search progress bar. Because no flag is set here, the
     * response takes the default branch and replaces the cache.
     */
    public void getAllAds() {
        showDialog("درحال دریافت لیست آگهی ها ... ", requireContext());
        adsPresenter.getAllAds();
        etSearch.setText("");
    }

    @OnClick(R.id.tv_filter)
    void onFilterClickListener() {
        ((MainActivity) requireActivity()).goToFilterDialogFragment(categoryName);
    }



    private void init() {
        adsPresenter.getAllCategory();
        getAllAds();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only text longer than 4 characters starts a search: "chair" (5) does, "cha" (3)
                // does nothing. Lengths 1 to 4 leave the current list untouched, and each
                // qualifying edit drops the search still pending, so one typed text gives one search.
                if (etSearch.getText().toString().length() > 4) {
                    ((MainActivity) requireActivity()).setSearch(true);
                    searchProgressBar.setVisibility(View.VISIBLE);
                    isTextSearch = true;
                    // search by the typed text after a one second delay
                    searchHandler.removeCallbacksAndMessages(null);
                    searchHandler.postDelayed(() -> {
                        // set again as it is sent: the answer of an earlier search may have cleared it
                        isTextSearch = true;
                        adsPresenter.searchByText(etSearch.getText().toString());
                        // Empties the list while the text results are pending.
                        setupAdsAdapter(null);

                    }, 1000);
                } else if (etSearch.getText().toString().isEmpty()) {
                    setupAdsAdapter(ads);
                    ((MainActivity) requireActivity()).setSearch(false);
                    searchProgressBar.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * A new adapter is built on every call. The click handler reads the id from the same adsList
     * it was given, so a position always refers to the list currently shown.
     */
    private void setupAdsAdapter(List<Ads> adsList) {
        AdsAdapter adsAdapter = new AdsAdapter(adsList, false, position -> {
            startActivity(new Intent(requireContext(), DetailAdsActivity.class).putExtra("key_ads_id",adsList.get(position).get_id()));
        });

        setupAdsRecycler(adsAdapter);
    }

    private void setupAdsRecycler(AdsAdapter adsAdapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        // Nested scrolling is turned off so the list scrolls with its parent rather than on its
        // own.
        adsRecycler.setNestedScrollingEnabled(false);
        adsRecycler.setLayoutManager(layoutManager);
        adsRecycler.setAdapter(adsAdapter);

    }

    public void disableCategorySelected(){
        // categorySearchAdapter is assigned only once the categories response has arrived, so
        // calling this earlier hits a null field.
        categorySearchAdapter.disableCategorySelect();
    }

    private void setupCategorySearchAdapter(List<Category> categories) {

        categorySearchAdapter = new CategorySearchAdapter(categories, new CategoryListener() {

            @Override
            public void onCategoryClickListener(int position) {
                // A leaf category is searched at once by its own id. A non-leaf category opens the
                // category dialog rooted at its id, and that dialog's onSelect runs the same
                // category search with the ids the user picks.
                if (categories.get(position).isLeaf()) {
                    // Replaces the field with a fresh one-element list, so earlier selections
                    // never accumulate.
                    categoryIds = new ArrayList<>();
                    categoryIds.add(categories.get(position).getId());
                    setupAdsAdapter(null);
                    isCategorySearch = true;
                    showDialog("در حال دریافت لیست آگهی ها ... ", requireContext());
                    adsPresenter.searchByCategoryIds(categoryIds);
                    ((MainActivity) requireActivity()).setSearch(true);
                } else {
                    ((MainActivity) requireActivity()).goToCategoryDialogFragment(true, categories.get(position).getId(), new CategoryListener() {
                        @Override
                        public void onCategoryClickListener(int position) {

                        }

                        @Override
                        public void onSelect(List<String> categoryIds, String categoryName) {
                            setupAdsAdapter(null);
                            isCategorySearch = true;
                            showDialog("در حال دریافت لیست آگهی ها ... ", requireContext());
                            adsPresenter.searchByCategoryIds(categoryIds);
                            ((MainActivity) requireActivity()).setSearch(true);
                        }


                        @Override
                        public void onDelete() {

                        }
                    });
                }
            }

            // The grid listener acts only on clicks; its select and delete callbacks do nothing.
            @Override
            public void onSelect(List<String> categoryIds, String categoryName) {

            }


            @Override
            public void onDelete() {

            }
        });
        setupCategorySearchRecycler(categorySearchAdapter);
    }

    private void setupCategorySearchRecycler(CategorySearchAdapter categorySearchAdapter) {
        // Lays out four categories per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 4);
        gridLayoutManager.setStackFromEnd(false);
        categorySearchRecycler.setLayoutManager(gridLayoutManager);
        categorySearchRecycler.setHasFixedSize(true);
        categorySearchRecycler.setNestedScrollingEnabled(false);
        categorySearchRecycler.setAdapter(categorySearchAdapter);
    }



    /**
     * Neither flag is set, so the response goes through onReceive's default branch and replaces
     * the cached ads.
     */
    private void search(String searchKey, List<String> categoryIds, String cityId, String categoryName) {
        this.categoryName = categoryName;
        showDialog("در حال دریافت لیست آگهی ... ", requireContext());
        adsPresenter.advanceSearchAds(searchKey, categoryIds, cityId);
        setupAdsAdapter(null);

    }

    /**
     * Like search(), the result lands in the default branch and becomes the new cache.
     */
    private void filter(List<String> categoryIds, String sort, String minPrice, String maxPrice) {
        setupAdsAdapter(null);
        showDialog("در حال دریافت لیست آگهی ... ", requireContext());
        adsPresenter.getFilter(categoryIds, sort, minPrice, maxPrice);
    }

    private BroadcastReceiver search = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.getBoolean("key_search")) {
                ((MainActivity) requireActivity()).setSearch(true);
                String searchKey = bundle.getString("key_search_text");
                // The category ids arrive wrapped by Parceler under "key_category_id" and are
                // unwrapped back into a List.
                List<String> categoryIds = Parcels.unwrap(bundle.getParcelable("key_category_id"));
                String cityId = bundle.getString("key_city_id");
                search(searchKey, categoryIds, cityId, "");
            }
        }
    };

    private BroadcastReceiver filter = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.getBoolean("key_is_filter")) {
                ((MainActivity) requireActivity()).setSearch(true);
                List<String> categoryIds = Parcels.unwrap(bundle.getParcelable("key_category_id"));
                String minPrice = bundle.getString("key_price_min");
                String maxPrice = bundle.getString("key_price_max");
                String orderBy = bundle.getString("key_sort");
                // The extra read from "key_sort" is passed as filter's second argument, sort.
                filter(categoryIds, orderBy, minPrice, maxPrice);
            }
        }
    };

    /**
     * Each branch dismisses the dialog and then treats a null or zero-size list the same way: it
     * empties the list and shows a toast. Only the final branch writes this.ads, so an empty
     * all-ads, search or filter result also empties the cache.
     */
    @Override
    public void onReceive(List<Ads> ads) {
        dismissDialog();
        if (isTextSearch) {
            // The keyboard is hidden only after a text search, the one path started from typing.
            hideKeyboard();
            isTextSearch = false;
            if (ads != null && ads.size() != 0) {
                searchProgressBar.setVisibility(View.GONE);
                setupAdsAdapter(ads);
            } else {
                searchProgressBar.setVisibility(View.GONE);
                setupAdsAdapter(null);
                createToast("لیست آگهی ها خالی می باشد", requireContext());
            }
        } else if (isCategorySearch) {
            isCategorySearch = false;
            if (ads != null && ads.size() != 0) {
                setupAdsAdapter(ads);
            } else {
                setupAdsAdapter(null);
                createToast("لیست آگهی ها خالی می باشد", requireContext());
            }

        } else {
            this.ads = ads;
            if (ads != null && ads.size() != 0) {
                setupAdsAdapter(ads);
            } else {
                setupAdsAdapter(null);
                createToast("لیست آگهی ها خالی می باشد", requireContext());
            }
        }
    }


    @Override
    public void onFailure(int code, String msg) {
        // Whichever request failed, both retry actions call adsPresenter.getAllAds directly, so its
        // answer takes the all-ads path. Unlike getAllAds(), this shows no progress dialog and keeps
        // the search text.
        dismissDialog();
        isTextSearch = false;
        isCategorySearch = false;
        // code 1: no internet connection
        if (code == ApiService.ERR_TYP_OFFLINE) {
            showOfflineDialog(() -> {
                adsPresenter.getAllAds();
            });
        } else {
            showFragmentDialogErrorUnknown(code, msg, () -> {
                adsPresenter.getAllAds();
            });
        }
    }

    @Override
    public void onUnauthorized() {
        dismissDialog();
        expireToken();
    }


    /**
     * Android recreates fragments through this public no-argument constructor, so it must stay.
     */
    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        // The arguments bundle is empty; newInstance adds nothing beyond the constructor.
        fragment.setArguments(args);
        return fragment;
    }
}
