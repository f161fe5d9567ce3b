/*
 * Shows the signed-in user's account, with the name and avatar, and links to messages, favorites,
 * profile editing and the user's own ads. onCreate creates an AccountPresenter that reports back
 * through this fragment. onViewCreated runs init, which requests the account and asks the host to
 * show its management section. onReceive stores the account and fills the views. Most clicks
 * delegate to the host, which is cast to MyFabricaActivity and so must be one.
 */
package com.minefen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.AdsActivity;
import com.minefen.activity.BaseActivity;
import com.minefen.activity.MyFabricaActivity;
import com.minefen.api.ApiService;
import com.minefen.contract.ResponseContract;
import com.minefen.model.Account;
import com.minefen.presenter.AccountPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFabricaFragment extends BaseFragment implements ResponseContract<Account> {
    public static final String TAG = "my_fabrika_fragment";

    private AccountPresenter accountPresenter;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_favorite_ads)
    TextView tvFavoriteAds;
    @BindView(R.id.tv_edit_profile)
    TextView tvEditProfile;
    @BindView(R.id.img_profile)
    CircleImageView imgProfile;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_my_ads)
    TextView tvMyAds;

    /**
     * Stays null until the first onReceive, so an edit-profile click made before then passes null.
     */
    private Account account;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter needs a context, so it is created in onCreate, before any view exists.
        accountPresenter = new AccountPresenter(requireContext(), this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.my_fabrica_fragment, container, false);

        ButterKnife.bind(this, v);

        return v;
    }

    private void init() {
        getAccount();
        ((MyFabricaActivity) requireActivity()).showLinearMyFabricaManagement();
    }

    private void getAccount() {
        showDialog("در حال دریافت اطلاعات", requireContext());
        accountPresenter.getAccount();
    }

    /**
     * The avatar is loaded only for a non-null URL. The name is set only when non-null; otherwise
     * the layout's default text remains.
     */
    private void setupData(Account account) {
        if (account.getAvatarUrl() != null) {
            ((BaseActivity) requireActivity()).imageLoader.displayImage(account.getAvatarUrl(), imgProfile);
        }
        if (account.getFullName() != null) {
            tvUserName.setText(account.getFullName());
        }
        if (account.getAvatarUrl() != null) {
            loadImage(account.getAvatarUrl(), imgProfile, requireActivity());
        }
    }

    @OnClick(R.id.tv_message)
    void onMessageClickListener() {
        ((MyFabricaActivity) requireActivity()).goToUserChatFragment();
    }

    @OnClick(R.id.tv_edit_profile)
    void onEditProfileClickListener() {
        ((MyFabricaActivity) requireActivity()).goToEditProfileFragment(account);
    }

    @OnClick(R.id.tv_favorite_ads)
    void onFavoriteAdsClickListener() {
        ((MyFabricaActivity) requireActivity()).goToFavoriteAdsFragment();
    }


    @OnClick(R.id.tv_my_ads)
    void onMyAdsClickListener() {
        // Starts AdsActivity itself instead of going through the host activity.
        startActivity(new Intent(requireContext(), AdsActivity.class));
    }

    @Override
    public void onReceive(Account account) {
        this.account = account;
        dismissDialog();
        setupData(account);
    }

    @Override
    public void onFailure(int code, String message) {
        dismissDialog();
        // code 1: no internet connection
        if (code == ApiService.ERR_TYP_OFFLINE) {
            showOfflineDialog(() -> {
                getAccount();
            });
        } else {
            showFragmentDialogErrorUnknown(code, message, () -> {
                getAccount();
            });
        }
    }

    @Override
    public void onUnauthorized() {
        dismissDialog();
    }

    public MyFabricaFragment() {
    }

    /**
     * The arguments bundle is empty, so every instance starts the same way.
     */
    public static MyFabricaFragment newInstance() {
        Bundle args = new Bundle();
        MyFabricaFragment fragment = new MyFabricaFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
