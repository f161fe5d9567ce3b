/*
 * Hosts the ad screens in one container, R.id.relative_fragment_loader, and swaps fragments into
 * it when the three bottom-bar buttons are clicked or when other code calls its public goTo
 * methods. On start an intent flag chooses the first fragment: the ad list or the first page of a
 * new ad. The page-two, detail and edit steps are pushed on the fragment back stack, so Back walks
 * them in reverse before the activity closes, while the list and page one are roots. Dialogs and
 * bottom sheets are added without a container and get their listener through a setter right after
 * they are created.
 */
package com.minefen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.bottomSheetDialogFragment.UploadPhotoBottomSheetDialogFragment;
import com.minefen.contract.CategoryListener;
import com.minefen.contract.QuestionListener;
import com.minefen.contract.UploadPhotoListener;
import com.minefen.dialogFragment.CategoryDialogFragment;
import com.minefen.dialogFragment.QuestionDialogFragment;
import com.minefen.dialogFragment.ReportDialogFragment;
import com.minefen.fragment.AdsFragment;
import com.minefen.fragment.DetailAdsFragment;
import com.minefen.fragment.EditAdsFragment;
import com.minefen.fragment.NewAdsFragmentPageOne;
import com.minefen.fragment.NewAdsFragmentPageTwo;
import com.minefen.model.DetailAds;

public class AdsActivity extends BaseActivity {

    @BindView(R.id.linear_my_fabrica)
    LinearLayout linearMyFabrica;

    @BindView(R.id.linear_home)
    LinearLayout linearHome;

    @BindView(R.id.linear_ads_management)
    LinearLayout linearAdsManager;

    @BindView(R.id.linear_back)
    LinearLayout linearBack;

    /**
     * Stays false unless the launching intent carries "key_is_redirect" set to true; it is read
     * only in onCreate.
     */
    private boolean isReDirect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the inflated layout already measures text with the fixed
        // font scale set in BaseActivity.
        adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_ads);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // getBoolean returns false when the key is absent, so an intent with extras but no flag
        // still opens the ad list.
        if (bundle != null) isReDirect = bundle.getBoolean("key_is_redirect");

        if (isReDirect) {
            goToNewAdsFragmentPageOne();
        } else {
            goToAdsFragment();
        }
    }

    @OnClick(R.id.linear_my_fabrica)
    void onLinearMyFabricaClickListenr() {
        // Leaves this activity in place, so returning from MyFabricaActivity lands back here,
        // unlike the home button below.
        startActivity(new Intent(AdsActivity.this, MyFabricaActivity.class));
    }

    @OnClick(R.id.linear_home)
    void onLinearHomeClickListener() {
        startActivity(new Intent(AdsActivity.this, MainActivity.class));
        // finish removes this activity after MainActivity is started, so Back from home does not
        // return to the ads screens.
        finish();
    }

    @OnClick(R.id.linear_back)
    void onLinearBackClickListener() {
        onBackPressed();
    }

    public void goToAdsFragment() {
        Fragment fragment = AdsFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.relative_fragment_loader, fragment, "ads_fragment");
        // commitAllowingStateLoss does not throw if called after the state is saved, but the
        // replacement can then be lost if the activity is recreated. No back-stack entry is added,
        // so this fragment is a root that Back cannot pop.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void goToNewAdsFragmentPageOne() {
        Fragment fragment = NewAdsFragmentPageOne.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.relative_fragment_loader, fragment, "new_ads_fragment_page_one");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void goToNewAdsFragmentPageTwo(String title, String des, String adsType, boolean isEdit) {
        Fragment fragment = NewAdsFragmentPageTwo.newInstance(title, des, adsType, isEdit);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.relative_fragment_loader, fragment, "new_ads_fragment_page_two");
        // Pushing this entry lets onBackPressed pop back to page one; for example, list is
        // replaced by page one (no entry), then page two (count 1), and Back restores page one.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void goToUploadPhotoBottomSheetFragment(UploadPhotoListener uploadPhotoListener) {
        // The listener is attached before the transaction is committed.
        UploadPhotoBottomSheetDialogFragment bottomSheetDialogFragment = UploadPhotoBottomSheetDialogFragment.newInstance();
        bottomSheetDialogFragment.setUploadPhotoListener(uploadPhotoListener);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(bottomSheetDialogFragment, "upload_photo_bottom_sheet_dialog_fragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void goToCategoryDialogFragment(CategoryListener categoryListener) {
        // Uses the same fixed arguments as AdvanceSearchActivity; the listener is set on the
        // instance, not passed through its arguments.
        CategoryDialogFragment dialogFragment = CategoryDialogFragment.newInstance(false, "");
        dialogFragment.setCategoryListener(categoryListener);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(dialogFragment, "category_dialog_fragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void goToDetailAdsFragment(String adsId) {
        Fragment fragment = DetailAdsFragment.newInstance(adsId, true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.relative_fragment_loader, fragment, "detail_ads_fragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void goToReportDialog(String adsId) {
        DialogFragment dialogFragment = ReportDialogFragment.newInstance(adsId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(dialogFragment, "report_dialog_fragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void goToEditAdsFragment(DetailAds detailAds) {
        Fragment fragment = EditAdsFragment.newInstance(detailAds);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.relative_fragment_loader, fragment, "edit_ads_fragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void goToQuestionDialogFragment(String question, QuestionListener questionListener) {
        QuestionDialogFragment dialogFragment = QuestionDialogFragment.newInstance(question);
        dialogFragment.setQuestionListener(questionListener);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(dialogFragment, "question_dialog_fragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * GONE also frees the row's layout space, unlike INVISIBLE; showLinearAdsManager restores it.
     */
    public void hideLinearAdsManager() {
        linearAdsManager.setVisibility(View.GONE);
    }

    public void showLinearAdsManager() {
        linearAdsManager.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With back-stack entries the top fragment is popped and the activity stays; only at count
        // 0 does the default handling close or navigate away from the activity.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else fragmentManager.popBackStack();

    }
}
