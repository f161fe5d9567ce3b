/*
 * Second step of the ad form: it gathers photos, ad type, state, city and categories, then posts
 * the ad together with the title, description and price received as arguments. Photos use a
 * five-slot grid; tapping an empty slot opens the host's upload sheet, the chosen file is sent to
 * AdsPresenter, and a successful upload is added to the adapter and to the images list. The
 * presenter reports both photo uploads and the final post back to this fragment: onReceive(Photo)
 * for an upload, onReceive(Void) for the post. Failures from either request arrive at the same
 * onFailure, and isUploadImage decides which request the retry dialog repeats.
 */
package com.minefen.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.AdsActivity;
import com.minefen.adapter.AdsPhotoAdapter;
import com.minefen.api.ApiService;
import com.minefen.contract.AdsPhotoListener;
import com.minefen.contract.CategoryListener;
import com.minefen.contract.OnItemListener;
import com.minefen.contract.PhotoUploadContract;
import com.minefen.contract.ResponseContract;
import com.minefen.contract.UploadPhotoListener;
import com.minefen.model.AdsRequestModel;
import com.minefen.model.Photo;
import com.minefen.presenter.AdsPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewAdsFragmentPageTwo extends BaseFragment
        implements UploadPhotoListener, PhotoUploadContract, ResponseContract<Void> {
    @BindView(R.id.ads_photo_recycler)
    RecyclerView adsPhotoRecycler;
    @BindView(R.id.btn_create_ads)
    Button btnCreateAds;
    @BindView(R.id.tv_select_state)
    TextView tvSelectState;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.img_delete_state)
    ImageView imgDeleteState;
    @BindView(R.id.img_delete_city)
    ImageView imgDeleteCity;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_ads_type)
    TextView tvAdsType;
    public static final String TAG = "new_ads_fragment_page_two";
    private AdsPresenter adsPresenter;
    /**
     * Set to true when an empty slot is tapped and to false just before posting; onFailure uses it
     * to choose the retry target.
     */
    private boolean isUploadImage = false;
    private AdsPhotoAdapter adsPhotoAdapter;
    /**
     * images starts with five null placeholders from initPhotos, and uploaded files are appended
     * after them. Example: after two uploads it holds five nulls and then two files; the nulls are
     * stripped before posting, leaving two.
     */
    private List<String> images, categoryIds;
    private AdsRequestModel adsRequestModel = new AdsRequestModel();
    /**
     * An empty string means "not chosen" and drives the checks in onCreateAdsClickListener; city
     * and cityId are always set or cleared together.
     */
    private String title, description, price, city = "", state = "",
            type = "", cityId = "";
    private boolean isSuggestionPrice;
    /**
     * The last picked file, kept so a failed upload can be retried with the same file.
     */
    private File file;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryIds = new ArrayList<>();
        images = new ArrayList<>();
        // This fragment is passed as both presenter callbacks, so upload and post results both
        // come back here.
        adsPresenter = new AdsPresenter(requireContext(), this, this);
        Bundle bundle = getArguments();
        // Without arguments, title, description and price stay null.
        if (bundle != null) {
            price = bundle.getString("key_price");
            title = bundle.getString("key_title");
            description = bundle.getString("key_description");
            isSuggestionPrice = bundle.getBoolean("key_is_suggestion_price");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_ads_framgnet_page_two, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        List<Photo> photos = initPhotos();
        setupPhotoAdapter(photos);
    }

    private void setupPhotoAdapter(List<Photo> photos) {
        adsPhotoAdapter = new AdsPhotoAdapter(photos, new AdsPhotoListener() {
            @Override
            public void onPhotoClick(int position) {
                // Only an empty (null) slot starts an upload; taps on a filled slot do nothing.
                if (photos.get(position) == null) {
                    isUploadImage = true;
                    uploadPhoto();
                }
            }

            @Override
            public void onPhotoDeleteClick(int position) {
                // Removes the first entry equal to the deleted photo's file, then sets the entry
                // at the same index to null if the list is that long. Example: images [null×5, a,
                // b], deleting the photo at position 0 whose file is a gives [null×5, b], and
                // index 0 is set to null again.
                images.remove(photos.get(position).getFile());
                adsPhotoAdapter.deletePhoto(position);
                for (int i = 0; i < images.size(); i++) {
                    if (position == i)
                        images.set(i, null);
                }
            }
        });
        setupPhotoRecycler(adsPhotoAdapter);
    }

    private void uploadPhoto() {
        ((AdsActivity) requireActivity())
                .goToUploadPhotoBottomSheetFragment(this);
    }


    private void setupPhotoRecycler(AdsPhotoAdapter adsPhotoAdapter) {
        // Three columns, so the five slots fill two rows of three and two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        // Nested scrolling is turned off, so the grid does not scroll on its own inside the
        // surrounding layout.
        adsPhotoRecycler.setNestedScrollingEnabled(false);
        adsPhotoRecycler.setLayoutManager(gridLayoutManager);
        adsPhotoRecycler.setAdapter(adsPhotoAdapter);
    }

    private List<Photo> initPhotos() {
        List<Photo> photos = new ArrayList<>();
        // The same five nulls go into the adapter's list and into images, keeping both lists the
        // same length at the start.
        for (int i = 0; i < 5; i++) {
            photos.add(null);
            images.add(null);
        }
        return photos;
    }

    @OnClick(R.id.tv_select_city)
    void onSelectCityClickListener() {
        // The current state name is passed so the picker can list cities of that state.
        goToCityBottomSheetFragment(true, state, new OnItemListener() {
            @Override
            public void onSelected(String id, String name) {
                city = name;
                cityId = id;
                tvSelectCity.setText(name);
                imgDeleteCity.setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemClickListener(int pos) {

            }
        });
    }

    @OnClick(R.id.tv_select_state)
    void onSelectStateClickListener() {
        // Choosing a state resets the chosen city, because the old city may not belong to the new
        // state.
        goToCityBottomSheetFragment(false, "", new OnItemListener() {
            @Override
            public void onSelected(String id, String name) {
                tvSelectState.setText(name);
                state = name;
                city = "";
                cityId = "";
                imgDeleteState.setVisibility(View.VISIBLE);
                tvSelectCity.setText("انتخاب شهر");
                imgDeleteCity.setVisibility(View.GONE);
            }

            @Override
            public void onItemClickListener(int pos) {

            }
        });

    }


    @OnClick(R.id.img_delete_state)
    void onDeleteStateClickListener() {
        // Clearing the state also clears the city, which depends on it.
        tvSelectState.setText("انتخاب استان");
        imgDeleteState.setVisibility(View.GONE);
        state = "";
        city = "";
        cityId = "";
        tvSelectCity.setText("انتخاب شهر");
        imgDeleteCity.setVisibility(View.GONE);
    }

    @OnClick(R.id.img_delete_city)
    void onDeleteCityClickListener() {
        tvSelectCity.setText("انتخاب شهر");
        imgDeleteCity.setVisibility(View.GONE);
        city = "";
        cityId = "";
    }

    @OnClick(R.id.tv_category)
    void onCategoryClickListener() {
        ((AdsActivity) requireActivity()).goToCategoryDialogFragment(new CategoryListener() {


            @Override
            public void onCategoryClickListener(int position) {

            }

            @Override
            public void onDelete() {

            }

            @Override
            public void onSelect(List<String> ids, String title) {
                // The dialog's list replaces the old one; an empty list still fails the category
                // check.
                categoryIds = ids;
                tvCategory.setText(title);
            }
        });
    }


    @OnClick(R.id.tv_ads_type)
    void onAdsTypeClickListener() {
        goToTypeDialogFragment(selected -> {
            tvAdsType.setText(selected);
            // Maps the displayed label to the code sent to the server: sale, ask or rent. Any
            // other label leaves type unchanged.
            switch (selected) {
                case "فروشی": {
                    type = "sale";
                    break;
                }
                case "درخواستی": {
                    type = "ask";
                    break;
                }
                case "اجاره ای": {
                    type = "rent";
                    break;
                }
            }
        });
    }


    @OnClick(R.id.btn_create_ads)
    void onCreateAdsClickListener() {
        // Checks run in order and stop at the first missing value, shown as a toast; the progress
        // dialog appears only when all four pass.
        if (type.equals(""))
            createToast("لطفا نوع آگهی را انتخاب کنید", requireContext());
        else if (state.equals(""))
            createToast("لطفا استان را انتخاب کنید", requireContext());
        else if (city.equals(""))
            createToast("لطفا شهر را انتخاب کنید", requireContext());
        else if (categoryIds.size() == 0)
            createToast("لطفا دسته بندی را انتخاب کنید", requireContext());
        else {
            showDialog("درحال ایجاد آگهی ...", requireContext());
            // An empty price, which page one allows when the suggestion switch is on, becomes "0"
            // so the number parse gets digits.
            if (price.equals("")) {
                price = "0";
            }
            // Strips every placeholder, so only files from successful uploads are sent.
            images.removeAll(Collections.singleton(null));
            // Kept in a field so a retry from onFailure re-sends the same request.
            adsRequestModel = new AdsRequestModel(title, description, type, categoryIds, images,
                    isSuggestionPrice, Long.parseLong(price), cityId);
            // failures from here on belong to posting the ad, not to a photo upload
            isUploadImage = false;
            adsPresenter.postAds(adsRequestModel);
        }
    }

    @OnClick(R.id.btn_preview_step)
    void onPreviewStepClickListener() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }


    /**
     * Keys must match those read in onCreate.
     */
    public static NewAdsFragmentPageTwo newInstance(String title, String description, String price, boolean isSuggestionPrice) {
        Bundle args = new Bundle();
        args.putString("key_title", title);
        args.putString("key_description", description);
        args.putString("key_price", price);
        args.putBoolean("key_is_suggestion_price", isSuggestionPrice);
        NewAdsFragmentPageTwo newAdsFragmentPageTwo = new NewAdsFragmentPageTwo();
        newAdsFragmentPageTwo.setArguments(args);
        return newAdsFragmentPageTwo;
    }

    @Override
    public void onCameraUpload(Bitmap bitmap, File file, Uri uri) {
        // Camera and gallery results take the same path: remember the file, then upload it.
        this.file = file;
        adsPresenter.uploadPhoto(file);
    }

    @Override
    public void onGalleryUpload(Bitmap bitmap, File file, Uri uri) {
        this.file = file;
        adsPresenter.uploadPhoto(file);
    }

    @Override
    public void onReceive(Photo data) {
        createToast("عکس با موفقیت آپلود شد", requireContext());
        // The photo goes into the adapter and its file is appended to images; the five
        // placeholders stay in front.
        adsPhotoAdapter.addPhoto(data, false);
        images.add(data.getFile());
    }

    @Override
    public void onReceive(Void unused) {
        createToast("آگهی با موفقیت ایجاد شد", requireContext());
        // A successful post closes the whole hosting activity, ending the flow.
        requireActivity().finish();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // The retry lambdas read file and adsRequestModel when the retry runs, not when the dialog
        // opens.
        if (isUploadImage) {
            if (errorCode == ApiService.ERR_TYP_OFFLINE)
                showOfflineDialog(() -> adsPresenter.uploadPhoto(file));
            else
                showFragmentDialogErrorUnknown(errorCode, msg, () -> adsPresenter.uploadPhoto(file));
        } else {
            if (errorCode == ApiService.ERR_TYP_OFFLINE)
                showOfflineDialog(() -> adsPresenter.postAds(adsRequestModel));
            else
                showFragmentDialogErrorUnknown(errorCode, msg,
                        () -> adsPresenter.postAds(adsRequestModel));
        }
    }

    /**
     * Unauthorized responses cause no action here.
     */
    @Override
    public void onUnauthorized() {

    }

    /**
     * Deleting is handled in onPhotoDeleteClick; this callback does nothing.
     */
    @Override
    public void onDeletePhoto() {

    }

}
