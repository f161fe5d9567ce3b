/*
 * Lets the user edit an existing ad. The ad passed in the arguments prefills the title,
 * description, price, price-suggestion switch, photo grid and category, and the edit button checks
 * the form, builds an AdsRequestModel and sends it through AdsPresenter.putAds. Photos are chosen
 * through the host AdsActivity's upload sheet, which calls onCameraUpload or onGalleryUpload. The
 * presenter then uploads the file and reports to onReceive(Photo), which appends it to both images
 * and the grid. The isUploadImage flag records whether the latest request was an upload or the ad
 * update, so the retry in onFailure resends the matching one.
 */
package com.minefen.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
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
import com.minefen.contract.PhotoUploadContract;
import com.minefen.contract.ResponseContract;
import com.minefen.contract.UploadPhotoListener;
import com.minefen.model.AdsRequestModel;
import com.minefen.model.Category;
import com.minefen.model.DetailAds;
import com.minefen.model.Photo;
import com.minefen.presenter.AdsPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcels;

public class EditAdsFragment extends BaseFragment implements ResponseContract<Void>, PhotoUploadContract, UploadPhotoListener {

    /**
     * Keeps the last request built by onEditClickListener so that a failed update can be resent
     * unchanged.
     */
    private AdsRequestModel adsRequestModel;
    /**
     * Category ids sent with the update. It is null until setupData finds categories, becomes an
     * empty list when the delete icon is tapped, and is replaced by a dialog selection; null or
     * empty blocks submission.
     */
    private List<String> categoryIds;
    /**
     * Image values sent to the server: the ad's existing ones plus each uploaded file. A deleted
     * entry becomes null instead of being removed, so positions stay paired with the grid.
     */
    private List<String> images;
    private AdsPhotoAdapter adsPhotoAdapter;
    private DetailAds ads;
    private AdsPresenter adsPresenter;

    /**
     * Set when a photo pick starts and cleared when an upload succeeds; decides which request
     * onFailure retries.
     */
    private boolean isUploadImage;
    /**
     * Last file handed to the presenter for upload, kept so it can be retried.
     */
    private File photo;

    public static final String TAG = "edit_ads_fragment";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_edit_ads)
    Button btnEditAds;
    @BindView(R.id.switch_price_suggestion)
    Switch switchPriceSuggestion;
    @BindView(R.id.et_ads_title)
    EditText etTitle;
    @BindView(R.id.et_ads_description)
    EditText etDescription;
    @BindView(R.id.et_ads_price)
    EditText etPrice;
    @BindView(R.id.ads_photo_recycler)
    RecyclerView photoRecycler;
    @BindView(R.id.img_delete_category)
    ImageView imgDeleteCategory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_new_photo)
    TextView tvNewPhoto;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is passed as both the response contract and the upload contract, so results
        // come back to onReceive(Void), onReceive(Photo) and onFailure.
        adsPresenter = new AdsPresenter(requireContext(), this, this);
        images = new ArrayList<>();
        // Without arguments, ads stays null.
        if (getArguments() != null)
            ads = Parcels.unwrap(getArguments().getParcelable("key_ads"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView has bound the views, so setupData can write into them.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_ads_fragment, container, false);
        // Fills the @BindView fields and wires the @OnClick methods through
        // EditAdsFragment_ViewBinding; this must happen before init.
        ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        setupData(ads);
    }

    private void setupData(DetailAds ads) {
        // A price of 0 counts as no price and leaves the field empty, which mirrors the 0 that
        // onEditClickListener sends for an empty field.
        if (ads.getPrice() != 0)
            etPrice.setText(String.valueOf(ads.getPrice()));

        if (ads.getTitle() != null)
            etTitle.setText(ads.getTitle());

        if (ads.getDescription() != null)
            etDescription.setText(ads.getDescription());

        if (ads.isPriceSuggestion()) {
            switchPriceSuggestion.setChecked(true);
            switchPriceSuggestion.setSelected(true);
        } else {
            switchPriceSuggestion.setChecked(false);
            switchPriceSuggestion.setSelected(false);
        }

        // Each URL becomes a Photo with only its file URL set. Without URLs the adapter stays null
        // until the first upload creates it.
        if (ads.getImageUrl() != null) {
            List<Photo> list = new ArrayList<>();
            for (int i = 0; i < ads.getImageUrl().size(); i++) {
                Photo photo = new Photo();
                photo.setFileUrl(ads.getImageUrl().get(i));
                list.add(photo);
            }
            setupPhotoAdapter(list);
        }

        // Deleting grid position n nulls index n here, so these values pair with the display URLs
        // by position.
        if (ads.getImages() != null) {
            images.addAll(ads.getImages());
        }

        // The label shows the last category's title, and the ids keep the list order: for
        // categories [A, B, C], the label is C's title and categoryIds is [A.id, B.id, C.id].
        if (ads.getCategories() != null) {
            categoryIds = new ArrayList<>();
            tvCategory.setText(ads.getCategories().get(ads.getCategories().size() - 1).getTitle());
            for (int i = 0; i < ads.getCategories().size(); i++) {
                categoryIds.add(ads.getCategories().get(i).getId());
            }
        }
    }

    private void setupPhotoAdapter(List<Photo> photos) {
        // A null entry in the photo list acts as an add slot, and clicking it opens the upload
        // sheet. Deleting removes the photo from the adapter and nulls the matching images index.
        adsPhotoAdapter = new AdsPhotoAdapter(photos, new AdsPhotoListener() {
            @Override
            public void onPhotoClick(int position) {
                if (photos.get(position) == null) {
                    isUploadImage = true;
                    uploadPhoto();
                }
            }

            @Override
            public void onPhotoDeleteClick(int position) {
                adsPhotoAdapter.deletePhoto(position);
                images.set(position, null);
            }
        });
        setupPhotoRecycler(adsPhotoAdapter);
    }

    private void uploadPhoto() {
        ((AdsActivity) requireActivity()).goToUploadPhotoBottomSheetFragment(this);
    }

    private void setupPhotoRecycler(AdsPhotoAdapter adapter) {
        // A three-column grid with nested scrolling off, so the list scrolls together with its
        // enclosing layout.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 3);
        photoRecycler.setNestedScrollingEnabled(false);
        photoRecycler.setLayoutManager(layoutManager);
        photoRecycler.setAdapter(adapter);
    }

    @OnClick(R.id.img_back)
    void onBackClickListener() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_edit_ads)
    void onEditClickListener() {
        // Checks run in order: title, then price unless price suggestion is on, then at least one
        // category. The first failure shows a toast and nothing is sent.
        if (etTitle.getText().toString().equals("")) {
            createToast("عنوان آگهی را وارد کنید", requireContext());
        } else if (!switchPriceSuggestion.isChecked() && etPrice.getText().toString().equals("")) {
            createToast("قیمت آگهی را وارد کنید ", requireContext());
        } else if (categoryIds == null || categoryIds.isEmpty()) {
            createToast("دسته بندی آگهی را انتخاب کنید", requireContext());
        } else {
            showDialog("در حال ارسال اطلاعات ... ", requireContext());
            adsRequestModel = new AdsRequestModel();
            adsRequestModel.setAdType(null);
            if (categoryIds != null) {
                adsRequestModel.setCategoryIds(categoryIds);
            } else {
                adsRequestModel.setCategoryIds(null);
            }
            adsRequestModel.setCityId(null);
            if (images != null) {
                // Strips nulls from a copy, so deleted slots leave the request while images keeps
                // its positions. For example, [a, null, c] sends [a, c].
                List<String> kept = new ArrayList<>(images);
                kept.removeAll(Collections.singleton(null));
                adsRequestModel.setImages(kept);
            } else {
                adsRequestModel.setImages(null);
            }
            adsRequestModel.setDescription(etDescription.getText().toString());
            // An empty field sends 0. Otherwise Long.parseLong reads the text and throws on
            // anything that is not an integer within the long range.
            if (etPrice.getText().toString().equals("")) {
                adsRequestModel.setPrice(0L);
            } else {
                adsRequestModel.setPrice(Long.parseLong(etPrice.getText().toString()));
            }
            adsRequestModel.setSuggestion(switchPriceSuggestion.isChecked());
            adsRequestModel.setTitle(etTitle.getText().toString());
            // The request stays in adsRequestModel so that onFailure can resend it.
            adsPresenter.putAds(ads.get_id(), adsRequestModel);
        }
    }

    @OnClick(R.id.img_delete_category)
    void onDeleteCategoryClickListener() {
        // Clearing uses an empty list, which blocks submission just as null does.
        categoryIds = new ArrayList<>();
        imgDeleteCategory.setVisibility(View.GONE);
        tvCategory.setText("انتخاب دسته بندی");
    }

    @OnClick(R.id.tv_category)
    void onCategoryClickListener() {
        ((AdsActivity) requireActivity()).goToCategoryDialogFragment(new CategoryListener() {
            @Override
            public void onSelect(List<String> ids, String title) {
                categoryIds = ids;
                tvCategory.setText(title);
                imgDeleteCategory.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCategoryClickListener(int position) {

            }

            @Override
            public void onDelete() {

            }
        });
    }

    @OnClick(R.id.tv_new_photo)
    void onNewPhotoClickListener() {
        // The flag is set before the sheet opens, so a failed upload is retried as an upload and
        // not as the ad update.
        isUploadImage = true;
        uploadPhoto();
    }

    @Override
    public void onReceive(Void response) {
        // On a successful update the progress dialog closes and the fragment pops itself.
        dismissDialog();
        createToast("آگهی با موفقیت ویرایش شد", requireContext());
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onReceive(Photo photo) {
        // Clearing the flag makes a later failure retry the ad update. If the ad had no image
        // URLs, this first upload creates the grid.
        isUploadImage = false;
        images.add(photo.getFile());
        if (adsPhotoAdapter != null) {
            adsPhotoAdapter.addPhoto(photo, true);
        } else {
            List<Photo> list = new ArrayList<>();
            list.add(photo);
            setupPhotoAdapter(list);
        }
        createToast("عکس آپلود شد", requireContext());
    }

    @Override
    public void onFailure(int code, String message) {
        // Both dialogs retry whichever request was last in progress
        if (code == ApiService.ERR_TYP_OFFLINE) {
            // The retry target follows isUploadImage; an upload retry resends the stored photo
            // file.
            showOfflineDialog(() -> {
                if (isUploadImage)
                    adsPresenter.uploadPhoto(photo);
                else adsPresenter.putAds(ads.get_id(), adsRequestModel);
            });
        } else {
            showFragmentDialogErrorUnknown(code, message, () -> {
                if (isUploadImage)
                    adsPresenter.uploadPhoto(photo);
                else adsPresenter.putAds(ads.get_id(), adsRequestModel);
            });
        }
    }

    @Override
    public void onUnauthorized() {
        // A rejected session is passed to expireToken from BaseFragment.
        expireToken();
    }

    /**
     * Wraps the ad with Parceler under "key_ads", the key that onCreate unwraps.
     */
    public static EditAdsFragment newInstance(DetailAds ads) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_ads", Parcels.wrap(ads));
        EditAdsFragment fragment = new EditAdsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCameraUpload(Bitmap photo, File photoPath, Uri photoUri) {
        // The file is stored for retry, and the upload result arrives in onReceive(Photo).
        adsPresenter.uploadPhoto(photoPath);
        this.photo = photoPath;
        createToast("درحال آپلود عکس ... ", requireContext());
    }

    @Override
    public void onGalleryUpload(Bitmap photo, File photoPath, Uri photoUri) {
        // Same path as the camera upload.
        adsPresenter.uploadPhoto(photoPath);
        this.photo = photoPath;
        createToast("درحال آپلود عکس ... ", requireContext());
    }

    @Override
    public void onDeletePhoto() {

    }

}
