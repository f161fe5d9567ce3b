/*
 * Shows one ad's details. The arguments give an ad id and a flag for the owner's view. init shows
 * a progress dialog and asks AdsPresenter for the details, and onReceive(DetailAds) stores the
 * result in detailAds and fills the views through setupAds. The favourite, price-suggestion and
 * delete handlers send further presenter calls, and all of them answer through the single
 * onReceive(Void) callback. The flags isFavorite, isDelete and isSuggestionPrice are set before
 * each call so that callback and onFailure can tell which request an answer or error belongs to.
 */
package com.minefen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.AdsActivity;
import com.minefen.activity.BaseActivity;
import com.minefen.activity.DetailAdsActivity;
import com.minefen.activity.GalleryActivity;
import com.minefen.activity.MyFabricaActivity;
import com.minefen.activity.RegisterActivity;
import com.minefen.adapter.AdsAdapter;
import com.minefen.adapter.PhotoPagerAdapter;
import com.minefen.api.ApiService;
import com.minefen.contract.ResponseContract;
import com.minefen.contract.VoidContract;
import com.minefen.model.Account;
import com.minefen.model.Ads;
import com.minefen.model.City;
import com.minefen.model.DetailAds;
import com.minefen.presenter.AdsPresenter;
import com.minefen.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

/**
 * Serves as both presenter callbacks: ResponseContract<DetailAds> for the detail fetch, and
 * VoidContract for actions that return no body.
 */
public class DetailAdsFragment extends BaseFragment implements ResponseContract<DetailAds>, VoidContract {

    public static final String TAG = "detail_ads_fragment";
    private AdsPresenter adsPresenter;
    /**
     * Ad id read from the arguments; used for the fetch, the price suggestion, the report dialog
     * and the retries in onFailure. It stays null when no arguments were set.
     */
    private String id;
    /**
     * True for the owner's view. It picks the host activity that the report, edit and delete
     * handlers cast to, shows the edit row, and suppresses the related-ads list.
     */
    private boolean isUser;
    /**
     * onCreate sets this to an empty DetailAds, so handlers clicked before the response read an
     * object rather than null. onReceive(DetailAds) replaces it wholesale.
     */
    private DetailAds detailAds;
    /**
     * Marks a favourite request in flight. onReceive(Void) checks it first, so it takes priority
     * over isDelete and isSuggestionPrice; both onReceive(Void) and onFailure clear it.
     */
    private boolean isFavorite;
    /**
     * Set when the user confirms deletion. From then on, a void answer without isFavorite takes
     * the deletion branch, and onFailure's retry resends the delete.
     */
    private boolean isDelete;
    /**
     * Set when a suggestion is sent and cleared in the suggestion branch of onReceive(Void).
     * onFailure checks it before isDelete when choosing what to retry.
     */
    private boolean isSuggestionPrice;
    /**
     * Starts empty, so a gallery tap opens nothing until setupAds swaps in the ad's own image
     * list.
     */
    private List<String> images = new ArrayList<>();

    @BindView(R.id.btn_price_Suggestion)
    Button btnPriceSuggestion;
    @BindView(R.id.et_price_suggestion)
    EditText etPriceSuggestion;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_favorite_ads)
    TextView tvFavoriteAds;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_chat)
    Button btnChat;
    @BindView(R.id.btn_report)
    Button btnReport;
    @BindView(R.id.ads_recycler)
    RecyclerView adsRecycler;
    @BindView(R.id.linear_is_price_suggestion)
    LinearLayout linearIsPriceSuggestion;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.gallery_pager)
    AutoScrollViewPager galleryPager;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.linear_edit)
    LinearLayout linearEdit;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.frame_gallery)
    FrameLayout frameGallery;
    @BindView(R.id.tv_category)
    TextView tvCategory;

    /**
     * Builds the presenter with this fragment as both its data callback and its void callback,
     * then copies the id and owner flag from the arguments. Without arguments, id stays null and
     * isUser stays false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        detailAds = new DetailAds();
        adsPresenter = new AdsPresenter(requireContext(), this, this);
        if (bundle != null) {
            id = bundle.getString("key_ads_id");
            isUser = bundle.getBoolean("key_is_user");

        }
    }

    /**
     * Loading starts here rather than in onCreate because init writes to linearEdit, which is only
     * bound once onCreateView has run.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_ads_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The progress dialog shown here is dismissed either by onReceive(DetailAds) or by onFailure.
     */
    private void init(){
        showDialog("در حال دریافت اطلاعات آگهی ... ", requireContext());
        adsPresenter.getDetailAds(id);

        if (isUser){
            linearEdit.setVisibility(View.VISIBLE);
        }else {
            linearEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the child fragment manager because the adapter's pages are fragments nested in this
     * one. The pager then advances on its own every 4000 ms.
     */
    private void setupPhotoPagerAdapter(List<String> images) {
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getChildFragmentManager(), images,
                FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        galleryPager.setAdapter(adapter);
        galleryPager.setInterval(4000);
        galleryPager.startAutoScroll();
    }

    private void setupAdsAdapter(List<Ads> ads) {

        // A row tap opens DetailAdsActivity with that row's ad id under the same key the arguments
        // use. position indexes the list passed in, which is the list the adapter displays.
        AdsAdapter adapter = new AdsAdapter(ads, false, position -> {
            startActivity(new Intent(requireContext(), DetailAdsActivity.class).putExtra("key_ads_id", ads.get(position).get_id()));
        });
        setupAdsRecycler(adapter);
    }

    private void setupAdsRecycler(AdsAdapter adapter) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        // Turns off the list's own nested scrolling so it moves with the surrounding layout.
        adsRecycler.setNestedScrollingEnabled(false);
        adsRecycler.setLayoutManager(layoutManager);
        adsRecycler.setAdapter(adapter);
    }

    /**
     * Each field is written only when present, so a missing value leaves the layout's default
     * text. Only the first category is shown. A price of 0 counts as absent. A price such as
     * 1500000 is passed as the string "1500000" to Tools.makeSeparatedPrice and then suffixed with
     * a unit label.
     */
    private void setupAds(DetailAds detailAds) {
        if (detailAds.getCategories() != null){
            if (!detailAds.getCategories().isEmpty()){
                tvCategory.setText(detailAds.getCategories().get(0).getTitle());
            }
        }
        if (detailAds.getTitle() != null)
            tvTitle.setText(detailAds.getTitle());

        if (detailAds.getDescription() != null)
            tvDescription.setText("توضیحات : " + "\n" + detailAds.getDescription());

        if (detailAds.getPrice() != 0)
            tvPrice.setText(Tools.makeSeparatedPrice(String.valueOf(detailAds.getPrice()))+" تومان ");

        // The suggestion row's visibility is changed only for a logged-in user; otherwise it keeps
        // whatever the layout declares.
        if (isUserLogin()){
            if (detailAds.isPriceSuggestion()){
                linearIsPriceSuggestion.setVisibility(View.VISIBLE);
            }else {
                linearIsPriceSuggestion.setVisibility(View.GONE);
            }
        }

        // Storing the same list the pager shows means a gallery tap opens exactly those images.
        if (detailAds.getImageUrl() != null){
            setupPhotoPagerAdapter(detailAds.getImageUrl());
            images = detailAds.getImageUrl();
        }

        if (detailAds.getAccount() != null) {
            Account account = detailAds.getAccount();

            if (account.getFirstName() != null && !account.getFirstName().equals("")) {
                tvUserName.setText(account.getFirstName());
            }
        }

        if (detailAds.getCity() != null) {
            City city = detailAds.getCity();

            if (city.getState() != null && !city.getState().equals(""))
                tvState.setText(city.getState());

            if (city.getTitle() != null && !city.getTitle().equals(""))
                tvCity.setText(city.getTitle());
        }

        // Related ads are listed only in the non-owner view.
        if (detailAds.getAds() != null && !isUser)
            setupAdsAdapter(detailAds.getAds());

        // The drawables are cleared and then set again with the right end icon. The label text is
        // the same in both branches, so only the icon shows whether the ad is marked.
        if (detailAds.isFavorite()){
            tvFavoriteAds.setText("نشان کردن");
            tvFavoriteAds.setCompoundDrawablesWithIntrinsicBounds(  0,0,0,0);
            tvFavoriteAds.setCompoundDrawablesWithIntrinsicBounds(  0,0, R.drawable.ic_favorite_ads, 0);
        }else {
            tvFavoriteAds.setText("نشان کردن");
            tvFavoriteAds.setCompoundDrawablesWithIntrinsicBounds(  0,0,0,0);
            tvFavoriteAds.setCompoundDrawablesWithIntrinsicBounds(  0,0, R.drawable.ic_unfavorite, 0);
        }
    }

    @OnClick(R.id.tv_favorite_ads)
    void onFavoriteClickListener(){
       // isFavorite is set before the request so that the void answer is read as a favourite
       // toggle. The direction, remove or add, follows the current detailAds.isFavorite(). A
       // logged-out user gets a toast and is sent to RegisterActivity instead.
       if (isUserLogin()){
           isFavorite = true;
           if (detailAds.isFavorite()){
               adsPresenter.deleteFavorite(detailAds.get_id());
           }else {
               adsPresenter.postAddToFavorite(detailAds.get_id());
           }
       }else {
           createToast("لطفا وارد حساب کاربری خود شوید",requireContext());
           startActivity(new Intent(requireActivity(), RegisterActivity.class));
       }
    }

    @OnClick(R.id.btn_price_Suggestion)
    void onSuggestionClickListener(){
        // Empty input is rejected with a toast. Otherwise the dialog and flag are set before the
        // request, and the text is parsed as a long amount for the ad id from the arguments.
        if (etPriceSuggestion.getText().toString().equals("")){
            ((BaseActivity)requireActivity()).createToast("لطفا مبلغ مورد نظر خود را وارد کنید",requireContext());
        }else {
            showDialog("در حال ارسال اطلاعات ... ",requireContext());
            isSuggestionPrice = true;
            adsPresenter.postSuggestionPrice(id,Long.parseLong(etPriceSuggestion.getText().toString()));
        }
    }

    @OnClick(R.id.btn_report)
    void onReportClickListener(){
        // The owner's view is hosted by AdsActivity and any other view by DetailAdsActivity, so
        // the cast holds only when isUser matches the host.
        if (isUser){
            ((AdsActivity)requireActivity()).goToReportDialog(id);
        }else {
            ((DetailAdsActivity)requireActivity()).goToReportDialog(id);
        }
    }

    /**
     * Assumes the AdsActivity host, which is the only case where the edit row is made visible.
     */
    @OnClick(R.id.btn_edit)
    void onEditAdsClickListener(){
        ((AdsActivity)requireActivity()).goToEditAdsFragment(detailAds);
    }

    /**
     * The question dialog runs the lambda only on confirmation. isDelete and the progress dialog
     * are set before the delete request so onReceive(Void) can pick the deletion branch.
     */
    @OnClick(R.id.btn_delete)
    void onDeleteAdsClickListener(){
        ((AdsActivity)requireActivity()).goToQuestionDialogFragment("آیا می خواهید اگهی خود را حذف کنید؟ " , ()-> {
            isDelete = true;
            showDialog("در حال حذف آگهی ... " ,requireContext());
            adsPresenter.deleteAdsById(detailAds.get_id());
        });
    }

    @OnClick(R.id.img_share)
    void onShareClickListener(){
        // Sends a plain-text share built from the title. Before the details arrive, the title
        // comes from the empty DetailAds created in onCreate.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT,"آگهی "+detailAds.getTitle() + " را در فابریکا ببین ");
        intent.setType("text/plain");
        startActivity(intent);
    }
    @OnClick(R.id.btn_chat)
    void onChatClickListener(){
        if (isUserLogin()){
            if (detailAds.getAccount() == null)
                return; // the ad's details have not arrived
            // Opens the chat screen with the owner's full name, a redirect flag and the ad id.
            startActivity(new Intent(requireContext(), MyFabricaActivity.class)
                    .putExtra("key_user_name", detailAds.getAccount().getFullName())
                    .putExtra("key_is_redirect" ,true)
                    .putExtra("key_ads_id", detailAds.get_id()));
        }else {
            createToast("لطفا وارد حساب کاربری خود شوید",requireContext());
            startActivity(new Intent(requireActivity(), RegisterActivity.class));
        }
    }

    @OnClick(R.id.frame_gallery)
    void onFrameGalleryClickListener(){
        // Opens the gallery only when the list is non-empty, passing it wrapped by Parcels.
        if (images != null){
            if (images.size() != 0)
                startActivity(new Intent(requireActivity(),GalleryActivity.class)
                        .putExtra("key_images", Parcels.wrap(images)));
        }
    }

    @OnClick(R.id.img_back)
    void onBackClickListener(){
        requireActivity().onBackPressed();
    }

    /**
     * detailAds is replaced before setupAds so that every later handler sees the server's data.
     */
    @Override
    public void onReceive(DetailAds data) {
        detailAds = data;

        dismissDialog();
        setupAds(data);
    }

    /**
     * The single success callback for favourite, delete and suggestion requests. The favourite
     * branch flips the local state and icon without refetching, and it dismisses no dialog because
     * the favourite handler showed none. Any other void answer dismisses the dialog; with isDelete
     * set, it toasts and pops the activity's back stack, and otherwise it is taken as a successful
     * suggestion.
     */
    @Override
    public void onReceive(Void data) {
        if (isFavorite){
            isFavorite = false;

            if (detailAds.isFavorite()){
                Log.d("sample-debug"," set favorite false");
                detailAds.setFavorite(false);
                tvFavoriteAds.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                tvFavoriteAds.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_unfavorite,0);
            }else {
                Log.d("sample-debug"," set favorite true");
                tvFavoriteAds.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                tvFavoriteAds.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_favorite_ads,0);
                detailAds.setFavorite(true);
            }
        }else {
           dismissDialog();
            if (isDelete){
                createToast("آگهی با موفقیت حذف شد ",requireContext());
                requireActivity().getSupportFragmentManager().popBackStack();
            }else {
                isSuggestionPrice = false;
                createToast("قیمت پیشنهادی شما با موفقیت ثبت شد ",requireContext());
            }
        }
    }

    /**
     * Both dialogs offer the same retry, chosen in the order suggestion, then delete, then the
     * detail fetch. A retried delete uses the id from the arguments.
     */
    @Override
    public void onFailure(int errorType, String error) {
        dismissDialog();
        // a failed favourite leaves no answer for onReceive(Void) to take as one
        isFavorite = false;
        // error type 1: no internet connection
        if (errorType == ApiService.ERR_TYP_OFFLINE){
            // The offline dialog runs the retry lambda when the user asks to try again.
            showOfflineDialog(() -> {
                if (isSuggestionPrice)
                    adsPresenter.postSuggestionPrice(id,Long.parseLong(etPriceSuggestion.getText().toString()));
                else if (isDelete)
                    adsPresenter.deleteAdsById(id);
                else
                adsPresenter.getDetailAds(id);
            });
        }else {
            // Every error type other than offline goes to the generic error dialog with the same
            // retry choice.
            showFragmentDialogErrorUnknown(errorType, error, () -> {
                if (isSuggestionPrice)
                    adsPresenter.postSuggestionPrice(id,Long.parseLong(etPriceSuggestion.getText().toString()));
                else if (isDelete)
                    adsPresenter.deleteAdsById(id);
                else
                adsPresenter.getDetailAds(id);
            });
        }
    }

    /**
     * The presenter reports a rejected session here, and expireToken takes over from there.
     */
    @Override
    public void onUnauthorized() {
        expireToken();
    }

    /**
     * Returns the account of the current detailAds. The chat handler treats a null account as
     * details not yet loaded.
     */
    public Account getAccount() {
        return detailAds.getAccount();
    }

    /**
     * The argument keys here must match the ones onCreate reads.
     */
    public static DetailAdsFragment newInstance(String id,boolean isUser) {
        Bundle bundle = new Bundle();
        bundle.putString("key_ads_id", id);
        bundle.putBoolean("key_is_user",isUser);
        DetailAdsFragment detailAdsFragment = new DetailAdsFragment();
        detailAdsFragment.setArguments(bundle);
        return detailAdsFragment;
    }

    public DetailAds getDetailAds() {
        return detailAds;
    }

    /**
     * Replaces the object the handlers read but does not call setupAds, so the views keep showing
     * the old data.
     */
    public void setDetailAds(DetailAds detailAds) {
        this.detailAds = detailAds;
    }
}
