/*
 * Lists the signed-in user's ads in a vertical RecyclerView and lets the user start creating a new
 * one. The presenter is built in onCreate with this fragment as its ResponseContract callback.
 * Once the view is bound, init shows a progress dialog and asks the presenter for the ads, and
 * whichever of onReceive, onFailure or onUnauthorized is called dismisses that dialog. Navigation
 * to ad details and to the new-ad flow goes through casts to AdsActivity, so the fragment can only
 * be hosted by that activity.
 */
package com.minefen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.AdsActivity;
import com.minefen.adapter.AdsAdapter;
import com.minefen.api.ApiService;
import com.minefen.contract.ResponseContract;
import com.minefen.model.Ads;
import com.minefen.presenter.AdsPresenter;

import java.util.List;

public class AdsFragment extends BaseFragment implements ResponseContract<List<Ads>> {

    public static final String TAG = "ads_fragment";

    private AdsPresenter adsPresenter;

    @BindView(R.id.btn_add_new_ads)
    Button btnAddNewAds;
    @BindView(R.id.ads_recycler)
    RecyclerView adsRecycler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists so that init can call it; the third constructor argument
        // is passed as null.
        adsPresenter = new AdsPresenter(requireContext(), this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView has bound the views, so adsRecycler is set by the time results
        // can arrive.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ads_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        ((AdsActivity) requireActivity()).showLinearAdsManager();
        showDialog("در حال دریافت لیست آگهی ها ... ", requireContext());
        adsPresenter.getAllUserAds();
    }

    private void setupAdAdapter(List<Ads> listAds) {
        // The click lambda reads from the same listAds captured here, so a tapped position maps to
        // the ad at that index in the list given to the adapter.
        AdsAdapter adsAdapter = new AdsAdapter(listAds, true, position -> ((AdsActivity) requireActivity()).goToDetailAdsFragment(listAds.get(position).get_id()));
        setupAdsRecycler(adsAdapter);
    }

    private void setupAdsRecycler(AdsAdapter adsAdapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        adsRecycler.setNestedScrollingEnabled(false);
        adsRecycler.setLayoutManager(layoutManager);
        adsRecycler.setAdapter(adsAdapter);
    }

    @OnClick(R.id.btn_add_new_ads)
    void onNewAdsClickListener() {
        ((AdsActivity) requireActivity()).hideLinearAdsManager();
        ((AdsActivity) requireActivity()).goToNewAdsFragmentPageOne();
    }

    @Override
    public void onReceive(List<Ads> listAds) {
        dismissDialog();
        // A null list and an empty list are treated alike: no adapter is set and a toast is shown
        // instead.
        if (listAds != null && listAds.size() != 0) {
            setupAdAdapter(listAds);
        } else {
            createToast("لیست آگهی های شما خالی می باشد", requireContext());
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        dismissDialog();
        // error code 1 means no connection
        if (errorCode == ApiService.ERR_TYP_OFFLINE) {
            // Both retry callbacks call getAllUserAds again without reshowing the progress dialog.
            showOfflineDialog(() -> adsPresenter.getAllUserAds());
        } else {
            showFragmentDialogErrorUnknown(errorCode, message, () -> adsPresenter.getAllUserAds());
        }
    }

    @Override
    public void onUnauthorized() {
        dismissDialog();
        expireToken();
    }

    /**
     * The arguments bundle stays empty; onCreate reads nothing from it.
     */
    public static AdsFragment newInstance() {
        Bundle bundle = new Bundle();
        AdsFragment adsFragment = new AdsFragment();
        adsFragment.setArguments(bundle);
        return adsFragment;
    }

}
