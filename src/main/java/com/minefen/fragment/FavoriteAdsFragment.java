/*
 * Shows the user's favourite ads in a vertical list. onCreate makes the presenter, and once the
 * view is bound, init shows a progress dialog and requests the list. The presenter answers through
 * onReceive, onFailure or onUnauthorized, each of which closes the dialog first. Tapping an ad
 * opens DetailAdsActivity with its id, and the button opens AdsActivity with key_is_redirect set.
 */
package com.minefen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.AdsActivity;
import com.minefen.activity.DetailAdsActivity;
import com.minefen.adapter.AdsAdapter;
import com.minefen.api.ApiService;
import com.minefen.contract.ResponseContract;
import com.minefen.model.Ads;
import com.minefen.presenter.AdsPresenter;

import java.util.List;

public class FavoriteAdsFragment extends BaseFragment implements ResponseContract<List<Ads>> {


    public static final String TAG = "favorite_ads_fragment";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.favorite_ads_recycler)
    RecyclerView favoriteAdsRecycler;
    @BindView(R.id.btn_add_new_ads)
    Button btnAddNewAds;
    private AdsPresenter adsPresenter;

    /**
     * The arguments bundle is empty; the fragment takes no input.
     */
    public static FavoriteAdsFragment newInstance() {
        Bundle bundle = new Bundle();
        FavoriteAdsFragment favoriteAdsFragment = new FavoriteAdsFragment();
        favoriteAdsFragment.setArguments(bundle);
        return favoriteAdsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorite_ads_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment is the response target for the list; the third argument is null.
        adsPresenter = new AdsPresenter(requireContext(), this, null);
    }

    private void init() {
        showDialog("در حال دریافت لیست آگهی ها ... ", requireContext());
        adsPresenter.getFavoriteAds();
    }

    /**
     * The click lambda takes the ad at the adapter position from this same list and sends its _id
     * as key_ads_id.
     */
    private void setupFavoriteAdsAdapter(List<Ads> favoriteAdsList) {
        setupAdsRecycler(new AdsAdapter(favoriteAdsList, false, position -> {
            startActivity(new Intent(requireContext(), DetailAdsActivity.class)
                    .putExtra("key_ads_id", favoriteAdsList.get(position).get_id()));
        }));
    }

    private void setupAdsRecycler(AdsAdapter adsAdapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        favoriteAdsRecycler.setLayoutManager(linearLayoutManager);
        favoriteAdsRecycler.setNestedScrollingEnabled(false);
        favoriteAdsRecycler.setAdapter(adsAdapter);
    }

    @OnClick(R.id.img_back)
    void onBackClickListener() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_add_new_ads)
    void onNewAdsClickListener() {
        startActivity(new Intent(requireContext(), AdsActivity.class)
                .putExtra("key_is_redirect", true));
    }

    @Override
    public void onReceive(List<Ads> response) {
        dismissDialog();
        // A null or empty response still builds an adapter, with a null list, and shows a toast.
        // Any list from an earlier load is replaced.
        if (response != null && response.size() != 0) {
            setupFavoriteAdsAdapter(response);
        } else {
            setupFavoriteAdsAdapter(null);
            createToast("لیست آگهی ها خالی می باشد", requireContext());
        }

    }

    /**
     * Offline errors get the offline dialog and other codes the generic error dialog. Both retry
     * getFavoriteAds, whose result comes back through these same callbacks.
     */
    @Override
    public void onFailure(int code, String message) {
        dismissDialog();
        if (code == ApiService.ERR_TYP_OFFLINE)
            showOfflineDialog(() -> adsPresenter.getFavoriteAds());
        else
            showFragmentDialogErrorUnknown(code, message, () -> adsPresenter.getFavoriteAds());
    }

    @Override
    public void onUnauthorized() {
        // Closes the dialog before the base class handles the expired session.
        dismissDialog();
        expireToken();
    }
}
