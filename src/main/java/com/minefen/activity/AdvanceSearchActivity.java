/*
 * Shows the advanced search screen: it installs the toolbar as the action bar, loads the search
 * fragment into the container, and opens pickers on request. The category dialog and the city
 * bottom sheet are added without a container and get their listener set right after they are
 * created, so picked values reach the caller through that listener. Nothing is pushed on the back
 * stack, so Back leaves through the default handling.
 */
package com.minefen.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.bottomSheetDialogFragment.CityBottomSheetFragment;
import com.minefen.contract.CategoryListener;
import com.minefen.contract.OnItemListener;
import com.minefen.dialogFragment.CategoryDialogFragment;
import com.minefen.fragment.AdvanceSearchFragment;

public class AdvanceSearchActivity extends BaseActivity {

    @BindView(R.id.toolbar_advance_search)
    Toolbar toolbar;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the layout is inflated with the fixed font scale.
        adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_advance_search);
        ButterKnife.bind(this);

        setupToolbar();
        // The toolbar must be set first; the fragment is then committed as the container's root
        // with no back-stack entry.
        goToAdvanceSearchFragment();
    }

    @OnClick(R.id.img_back)
    void onBackClickListener() {
        onBackPressed();
    }

    public void setupToolbar() {
        // Makes the bound toolbar act as the action bar, so it must run after ButterKnife.bind has
        // filled the field.
        setSupportActionBar(toolbar);
    }

    public void goToAdvanceSearchFragment() {
        Fragment fragment = AdvanceSearchFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.relative_fragment_loader, fragment, "advance_search_fragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Mirrors AdsActivity's version with the same fixed arguments.
     */
    public void goToCategoryDialogFragment(CategoryListener categoryListener) {
        CategoryDialogFragment dialogFragment = CategoryDialogFragment.newInstance(false, "");
        dialogFragment.setCategoryListener(categoryListener);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(dialogFragment, "category_dialog_fragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * isCityList and stateName are passed unchanged to the sheet's factory; results come back
     * only through onItemListener.
     */
    public void goToCityBottomSheetFragment(boolean isCityList, String stateName, OnItemListener onItemListener) {
        CityBottomSheetFragment bottomSheetDialogFragment = CityBottomSheetFragment.newInstance(isCityList, stateName);
        bottomSheetDialogFragment.setOnItemListener(onItemListener);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(bottomSheetDialogFragment, "city_bottom_sheet_fragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
