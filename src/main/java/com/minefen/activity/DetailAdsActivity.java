/*
 * Shows one ad's details, whose id comes from the launching intent, and offers info and chat
 * buttons. Both buttons require login: a logged-out user gets a toast and is sent to
 * RegisterActivity. When logged in, each button finds the loaded detail fragment by its tag and
 * reads the account or ad from it, so the tag used when the fragment is committed must match the
 * lookups.
 */
package com.minefen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.bottomSheetDialogFragment.InfoBottomSheetFragment;
import com.minefen.dialogFragment.ReportDialogFragment;
import com.minefen.fragment.DetailAdsFragment;
import com.minefen.model.Account;
import com.minefen.model.DetailAds;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DetailAdsActivity extends BaseActivity {

    @BindView(R.id.btn_info)
    Button btnInfo;

    @BindView(R.id.btn_chat)
    Button btnChat;

    /**
     * Null when the intent has no extras or no "key_ads_id"; it is still passed on to the
     * fragment.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_detail_ads);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) id = extras.getString("key_ads_id");

        // The fragment is committed with no back-stack entry, so Back closes this activity.
        goToDetailAdsFragment(id);
    }

    @OnClick(R.id.btn_info)
    void onInfoClickListener() {
        if (isUserLogin()) {
            // The tag must equal the one set in goToDetailAdsFragment; if no fragment is found the
            // click does nothing.
            DetailAdsFragment detailAdsFragment = (DetailAdsFragment) getSupportFragmentManager().findFragmentByTag("detail_ads_fragment");
            if (detailAdsFragment != null) {
                goToInfoBottomSheetFragment(detailAdsFragment.getAccount());
            }
        } else {
            createToast("لطفا وارد حساب کاربری خود شوید", this);
            startActivity(new Intent(DetailAdsActivity.this, RegisterActivity.class));
        }
    }

    @OnClick(R.id.btn_chat)
    void onChatClickListener() {
        if (isUserLogin()) {
            DetailAdsFragment detailAdsFragment = (DetailAdsFragment) getSupportFragmentManager().findFragmentByTag("detail_ads_fragment");
            if (detailAdsFragment != null && detailAdsFragment.getAccount() != null) {
                DetailAds detailAds = detailAdsFragment.getDetailAds();
                // Opens MyFabricaActivity with the poster's full name, the redirect flag and the
                // ad id taken from the fragment's loaded ad.
                startActivity(new Intent(DetailAdsActivity.this, MyFabricaActivity.class)
                        .putExtra("key_user_name", detailAds.getAccount().getFullName())
                        .putExtra("key_is_redirect", true)
                        .putExtra("key_ads_id", detailAds.get_id()));
            }
        } else {
            createToast("لطفا وارد حساب کاربری خود شوید", this);
            startActivity(new Intent(DetailAdsActivity.this, RegisterActivity.class));
        }
    }

    public void goToDetailAdsFragment(String adsId) {
        // Passes false as the second factory argument, where AdsActivity passes true for the same
        // fragment.
        DetailAdsFragment detailAdsFragment = DetailAdsFragment.newInstance(adsId, false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.relative_fragment_loader, detailAdsFragment, "detail_ads_fragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void goToReportDialog(String adsId) {
        DialogFragment reportDialogFragment = ReportDialogFragment.newInstance(adsId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(reportDialogFragment, "report_dialog_fragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The account from the detail fragment is handed to the sheet's factory; the sheet is added as
     * a dialog with no container.
     */
    public void goToInfoBottomSheetFragment(Account account) {
        BottomSheetDialogFragment bottomSheetDialogFragment = InfoBottomSheetFragment.newInstance(account);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(bottomSheetDialogFragment, "info_bottom_sheet_fragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
