/*
 * Hosts the signed-in user's account area. One container swaps between the account home, profile
 * editing, favorites, the chat list and a single chat, while photo-upload, city and chat-rules
 * fragments are added on top. Launch extras choose the first screen: with "key_is_redirect" set,
 * it opens straight into a chat for the given user name and ad id and hides the management bar;
 * otherwise it shows the account home. Fragments call the goTo and show/hide methods to move
 * around, and back presses pop the back stack before leaving.
 */
package com.minefen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.adapter.ChatFragment;
import com.minefen.bottomSheetDialogFragment.CityBottomSheetFragment;
import com.minefen.bottomSheetDialogFragment.UploadPhotoBottomSheetDialogFragment;
import com.minefen.contract.OnItemListener;
import com.minefen.contract.UploadPhotoListener;
import com.minefen.dialogFragment.RuleChatDialogFragment;
import com.minefen.fragment.EditProfileFragment;
import com.minefen.fragment.FavoriteAdsFragment;
import com.minefen.fragment.MyFabricaFragment;
import com.minefen.fragment.UserChatFragment;
import com.minefen.model.Account;

public class MyFabricaActivity extends BaseActivity {

    /**
     * Read from the extras once in onCreate; without extras it stays false and the account home is
     * shown.
     */
    private boolean isRedirect;
    private String userName;
    private String adId;
    @BindView(R.id.linear_home)
    LinearLayout linearHome;
    @BindView(R.id.linear_new_ads)
    LinearLayout linearNewAds;
    @BindView(R.id.linear_my_fabrica_management)
    LinearLayout linearMyFabricaManagement;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_my_fabrika);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isRedirect = bundle.getBoolean("key_is_redirect");
            userName = bundle.getString("key_user_name");
            adId = bundle.getString("key_ads_id");
        }
        init();
    }

    public void init() {
        if (isRedirect) {
            // A redirect opens a chat with an empty chat id and isRedirect true, so no back stack
            // entry is made and a back press finishes the activity.
            goToChatFragment(userName, adId, "", true);
            linearMyFabricaManagement.setVisibility(View.GONE);
        } else {
            goToMyFabricaFragment();
        }
    }

    public void goToMyFabricaFragment() {
        MyFabricaFragment fragment = MyFabricaFragment.newInstance();
        // Not added to the back stack, because this is the base screen that back presses return
        // to.
        getSupportFragmentManager().beginTransaction().replace(R.id.relative_fragment_loader, fragment, "my_fabrika_fragment")
                .commitAllowingStateLoss();
    }

    public void goToEditProfileFragment(Account account) {
        EditProfileFragment fragment = EditProfileFragment.newInstance(account);
        // Added to the back stack so onBackPressed pops back to the previous fragment instead of
        // finishing.
        getSupportFragmentManager().beginTransaction().replace(R.id.relative_fragment_loader, fragment, "edit_profile_fragment").addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void goToFavoriteAdsFragment() {
        FavoriteAdsFragment fragment = FavoriteAdsFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.relative_fragment_loader, fragment, "favorite_ads_fragment")
                .addToBackStack(null).commitAllowingStateLoss();
    }

    public void goToUploadPhotoBottomSheetFragment(UploadPhotoListener uploadPhotoListener) {
        UploadPhotoBottomSheetDialogFragment fragment = UploadPhotoBottomSheetDialogFragment.newInstance();
        fragment.setUploadPhotoListener(uploadPhotoListener);
        // Added without a container or back stack entry, so it sits above the current fragment and
        // back-stack pops don't touch it.
        getSupportFragmentManager().beginTransaction().add(fragment, "upload_photo_bottom_sheet_dialog_fragment")
                .commitAllowingStateLoss();
    }

    public void goToCityBottomSheetFragment(boolean isSelectCity, String stateName, OnItemListener onItemListener) {
        CityBottomSheetFragment fragment = CityBottomSheetFragment.newInstance(isSelectCity, stateName);
        fragment.setOnItemListener(onItemListener);
        getSupportFragmentManager().beginTransaction().add(fragment, "city_bottom_sheet_fragment")
                .commitAllowingStateLoss();
    }

    public void goToUserChatFragment() {
        UserChatFragment fragment = UserChatFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.relative_fragment_loader, fragment, "user_chat_fragment")
                .addToBackStack(null).commitAllowingStateLoss();
        // Hides the management bar; nothing in this class shows it again when the stack is popped,
        // so showLinearMyFabricaManagement has to be called from elsewhere.
        hideLinearMyFabricaManagement();
    }

    public void goToRuleDialogFragment() {
        RuleChatDialogFragment fragment = RuleChatDialogFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(fragment, "rule_dialog_fragment").commitAllowingStateLoss();
    }

    public void goToChatFragment(String userName, String adsId, String chatId, boolean isRedirect) {
        ChatFragment fragment = ChatFragment.newInstance(chatId, adsId, userName, isRedirect);
        // A redirect chat is the first screen, so it gets no back stack entry; a chat opened from
        // the chat list is added so back returns to the list.
        if (isRedirect) {
            getSupportFragmentManager().beginTransaction().replace(R.id.relative_fragment_loader, fragment, "chat_fragment")
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.relative_fragment_loader, fragment, "chat_fragment")
                    .addToBackStack(null).commitAllowingStateLoss();
        }
        hideLinearMyFabricaManagement();
    }

    public void showLinearMyFabricaManagement() {
        // The only place that makes the management bar visible again.
        linearMyFabricaManagement.setVisibility(View.VISIBLE);
    }

    public void hideLinearMyFabricaManagement() {
        linearMyFabricaManagement.setVisibility(View.GONE);
    }

    @OnClick(R.id.linear_back)
    void onLinearBackClickListener() {
        onBackPressed();
    }

    @OnClick(R.id.linear_home)
    void onLinarHomeClickListener() {
        // Finishes the activity and returns to the one below it, such as MainActivity when opened
        // from there.
        finish();
    }

    @OnClick(R.id.linear_new_ads)
    void onLinearNewAdsClickListener() {
        startActivity(new Intent(MyFabricaActivity.this, AdsActivity.class).putExtra("key_is_redirect", true));
    }

    @Override
    public void onBackPressed() {
        // One press pops one fragment; the activity itself finishes only once the back stack is
        // empty.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            super.onBackPressed();
        else
            getSupportFragmentManager().popBackStack();
    }


}
