/*
 * Home screen: loads the home fragment into the container, opens the filter, sort, category and
 * priority dialogs when other code asks, and sends the bottom-bar buttons to other activities. The
 * account buttons check for a stored "current_token" and go to registration when none is found.
 * Back presses work with HomeFragment through the isSearch flag: while a search is shown, back
 * restores the full list; otherwise leaving needs a second press within two seconds. onCreate also
 * sends the push id to the server before the layout is set.
 */
package com.minefen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.api.ApiService;
import com.minefen.contract.CategoryListener;
import com.minefen.contract.FilteListener;
import com.minefen.datastore.TrayDataHandler;
import com.minefen.dialogFragment.CategoryDialogFragment;
import com.minefen.dialogFragment.FilterDialogFragment;
import com.minefen.dialogFragment.PriorityDialogFragment;
import com.minefen.dialogFragment.SortDialogFragment;
import com.minefen.fragment.HomeFragment;
import com.minefen.model.PushRequestModel;
import com.minefen.model.RequestModel;

public class MainActivity extends BaseActivity {

    /**
     * Set through setSearch by other code; true means the home fragment shows search results, so
     * the next back press restores the full list instead of counting toward exit.
     */
    private boolean isSearch;
    /**
     * Time of the last back press that showed the exit toast; it stays 0 until then, so the first
     * press never exits.
     */
    private long backPressedTime;
    @BindView(R.id.linear_my_fabrica)
    LinearLayout linearMyFabrica;
    @BindView(R.id.linear_new_ads)
    LinearLayout linearNewAds;
    @BindView(R.id.linear_advance_search)
    LinearLayout linearAdvanceSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustFontScale(getResources().getConfiguration());
        // The listener only logs, so neither success nor failure of this request changes how the
        // screen loads.
        putAccountNotification();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // on re-creation, as on rotation, the fragment manager brings back the home fragment itself
        if (savedInstanceState == null)
            goToHomeFragment();
    }

    private void goToHomeFragment() {
        HomeFragment fragment = HomeFragment.newInstance();
        // The "home_fragment" tag is how onBackPressed finds this fragment again, so the two must
        // stay equal.
        getSupportFragmentManager().beginTransaction().replace(R.id.relative_fragment_loader, fragment, "home_fragment")
                .commitAllowingStateLoss();
    }

    public void goToFilterDialogFragment(String filterKeyName) {
        FilterDialogFragment fragment = FilterDialogFragment.newInstance(filterKeyName);
        // Dialog fragments are added without a container or a back stack entry, so they never
        // change the back stack count checked in onBackPressed.
        getSupportFragmentManager().beginTransaction().add(fragment, "filter_dialog_fragment").commitAllowingStateLoss();
    }

    @OnClick(R.id.linear_my_fabrica)
    void onMyFabricaClickListener() {
        TrayDataHandler trayDataHandler = new TrayDataHandler(getApplicationContext());
        // Only the presence of a stored token is checked, not whether it is still accepted.
        boolean hasToken = trayDataHandler.loadPref("current_token") != null;
        if (hasToken) {
            startActivity(new Intent(MainActivity.this, MyFabricaActivity.class));
        } else {
            startActivity(new Intent(MainActivity.this, RegisterActivity.class));
        }
    }

    public void goToSortDialogFragment(FilteListener filteListener) {
        SortDialogFragment fragment = SortDialogFragment.newInstance();
        // The listener is set on the new instance after newInstance, not passed through the
        // factory.
        fragment.setFilterListener(filteListener);
        getSupportFragmentManager().beginTransaction().add(fragment, "sort_dialog_fragment").commitAllowingStateLoss();
    }

    public void goToCategoryDialogFragment(boolean isCategory, String categoryId, CategoryListener categoryListener) {
        CategoryDialogFragment fragment = CategoryDialogFragment.newInstance(isCategory, categoryId);
        fragment.setCategoryListener(categoryListener);
        getSupportFragmentManager().beginTransaction().add(fragment, "category_dialog_fragment")
                .commitAllowingStateLoss();
    }

    public void goToPriorityDialogFragment(FilteListener filteListener) {
        PriorityDialogFragment fragment = PriorityDialogFragment.newInstance();
        fragment.setFilteListener(filteListener);
        getSupportFragmentManager().beginTransaction().add(fragment, "priority_dialog_fragment")
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.linear_new_ads)
    void onNewAdsClickListener() {
        TrayDataHandler trayDataHandler = new TrayDataHandler(getApplicationContext());
        boolean hasToken = trayDataHandler.loadPref("current_token") != null;
        if (hasToken) {
            startActivity(new Intent(MainActivity.this, AdsActivity.class));
        } else {
            startActivity(new Intent(MainActivity.this, RegisterActivity.class));
        }
    }

    @OnClick(R.id.linear_advance_search)
    void onAdvanceSearchClickListener() {
        startActivity(new Intent(MainActivity.this, AdvanceSearchActivity.class));
    }

    @Override
    public void onBackPressed() {
        if (isSearch) {
            isSearch = false;
            // Looked up by the tag used in goToHomeFragment.
            HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home_fragment");
            if (fragment != null) {
                fragment.getAllAds();
                // Reloads all ads and clears the selected category, which leaves search mode on
                // the fragment side too.
                fragment.disableCategorySelected();
            } else
                onBackPressed();
        } else {
            // The exit check runs only with an empty back stack; with entries present and no
            // active search, this press does nothing.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                // Example: a press at 10000 ms stores 10000; a second press at 11500 passes 12000
                // > 11500 and exits, while one at 12500 shows the toast again and restarts the
                // two-second window.
                if (backPressedTime + 2000 > System.currentTimeMillis()) {
                    super.onBackPressed();
                    return;
                }
                Toast.makeText(getApplicationContext(), "برای خروج دوباره کلیک کنید", Toast.LENGTH_LONG).show();

                backPressedTime = System.currentTimeMillis();
            }
        }
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    private void putAccountNotification() {
        ApiService.getInstance(this).putAccountNotification(new PushRequestModel("android", getPushId()), new ApiService.Listener<RequestModel<Void>>() {
            @Override
            public void onReceive(RequestModel<Void> response) {
                Log.d("app-dev", "notification id is updated ");
            }

            @Override
            public void onFailure(int code, String message) {
                Log.d("app-dev", message);
            }

            @Override
            public void onUnauthorized() {

            }
        });
    }
}
