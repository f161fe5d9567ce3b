/*
 * Lets the user edit first name, last name, province and city, change the avatar, and then send
 * the result as an account update. The account arrives wrapped with Parceler in the arguments. It
 * is unwrapped in onCreate and copied into the views once they are bound. After that, cityId,
 * state, isSelectState and avatar track the user's choices. Photo uploads and the account update
 * share one AccountPresenter, and isUploadPhoto records which request came last so onFailure
 * retries the right one. A successful update pops this fragment off the back stack.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.BaseActivity;
import com.minefen.activity.MyFabricaActivity;
import com.minefen.api.ApiService;
import com.minefen.contract.OnItemListener;
import com.minefen.contract.PhotoUploadContract;
import com.minefen.contract.ResponseContract;
import com.minefen.contract.UploadPhotoListener;
import com.minefen.model.Account;
import com.minefen.model.AccountRequestModel;
import com.minefen.model.Photo;
import com.minefen.presenter.AccountPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.parceler.Parcels;

/**
 * The two onReceive overloads are separate presenter callbacks: onReceive(Void) follows a finished
 * account update and onReceive(Photo) follows a finished upload.
 */
public class EditProfileFragment extends BaseFragment implements UploadPhotoListener, ResponseContract<Void>, PhotoUploadContract {

    public static final String TAG = "edit_profile_fragment";

    @BindView(R.id.btn_edit_profile)
    Button btnEditProfile;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_profile)
    CircleImageView imgProfile;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.img_delete_state)
    ImageView imgDeleteState;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.img_delete_city)
    ImageView imgDeleteCity;
    private AccountPresenter accountPresenter;
    /**
     * Id of the chosen city. Empty means no city, which blocks saving in onEditClickListener.
     * Picking a new province sets it back to empty.
     */
    private String cityId = "";
    /**
     * isSelectState gates the city picker until a province is known. isUploadPhoto is true while
     * an upload is the latest request, so onFailure retries the upload instead of the update.
     */
    private boolean isSelectState , isUploadPhoto;
    private Account account;
    /**
     * Last picked image file, kept so a failed upload can be retried with the same file.
     */
    private File image;
    /**
     * Title of the selected province, handed to the city picker.
     */
    private String state;
    /**
     * Last update request sent, kept so onFailure can resend it unchanged.
     */
    private AccountRequestModel accountRequestModel;
    /**
     * File value returned by the last successful upload. It stays empty until one finishes and is
     * sent as the avatar in the update.
     */
    private String avatar ="";

    /**
     * Stores the account with Parceler under key_account, where onCreate reads it back. setupData
     * dereferences account, so create the fragment through this factory.
     */
    public static EditProfileFragment newInstance(Account account) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_account", Parcels.wrap(account));
        EditProfileFragment editProfileFragment = new EditProfileFragment();
        editProfileFragment.setArguments(bundle);
        return editProfileFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_profile_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    /**
     * Runs before onCreateView, so the presenter and account are ready when onViewCreated calls
     * init. This fragment is passed twice, as response target and as upload target; the second
     * argument is null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountPresenter = new AccountPresenter(requireContext() , null , this , this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            account = Parcels.unwrap(bundle.getParcelable("key_account"));
        }
    }

    /**
     * Hides the host's management section and fills the form. The cast requires the host to be
     * MyFabricaActivity.
     */
    private void init() {
        ((MyFabricaActivity)requireActivity()).hideLinearMyFabricaManagement();
        setupData(account);
    }



    /**
     * Copies only non-null account values into the views. A province title sets isSelectState, so
     * the city picker opens without choosing a province first. When the account has a city object
     * but no city id, cityId becomes empty and a city must be picked again before saving.
     */
    private void setupData(Account account) {
        if (account.getLastName() != null){
            etLastName.setText(account.getLastName());
        }
        if (account.getFirstName() != null){
            etFirstName.setText(account.getFirstName());
        }
        if (account.getCity() != null){
            if (account.getCityId() != null){
                cityId = account.getCityId();
            }else
                cityId="";
            if (account.getCity().getTitle() != null){
                imgDeleteCity.setVisibility(View.VISIBLE);
                tvCity.setText(account.getCity().getTitle());
            }
            if (account.getCity().getState() != null){
                isSelectState = true;
                state = account.getCity().getState();
                imgDeleteState.setVisibility(View.VISIBLE);
                tvState.setText(account.getCity().getState());
            }
        }
        // Only displays the current avatar; the avatar field is set by uploads alone.
        if (account.getAvatarUrl() != null)
            loadImage(account.getAvatarUrl() , imgProfile , requireActivity());
    }

    /**
     * Checks first name, then last name, then city, and stops with a toast at the first empty one.
     * A name of only spaces is not empty and passes. Only when all three pass does it show the
     * progress dialog and send the update.
     */
    @OnClick(R.id.btn_edit_profile)
    void onEditClickListener() {
        if (etFirstName.getText().toString().equals(""))
            ((BaseActivity) requireActivity()).createToast("لطفا نام خود را وارد کنید", requireContext());
        else if (etLastName.getText().toString().equals(""))
            ((BaseActivity) requireActivity()).createToast("لطفا نام خانوادگی خود را وارد کنید", requireContext());
        else if (cityId.equals(""))
            createToast("لطفا شهر و استان خود را انتخاب کنید" , requireContext());
        else {
            showDialog("درحال ارسال اطلاعات ..." , requireContext());
            // Built from the raw field text; the fourth argument is always empty, and avatar is
            // whatever the last upload returned, possibly empty.
            accountRequestModel = new AccountRequestModel(etFirstName.getText().toString() , etLastName.getText().toString() , cityId  , "" ,
                    avatar);
            // Cleared before the call so a failure of this request retries putAccount, not an
            // upload.
            isUploadPhoto = false;
            accountPresenter.putAccount(accountRequestModel);

        }
    }

    /**
     * Opens the photo sheet with this fragment as listener; the picked file comes back through
     * onCameraUpload or onGalleryUpload.
     */
    @OnClick(R.id.img_profile)
    void onImageProfileClickListener() {
        ((MyFabricaActivity) requireActivity()).goToUploadPhotoBottomSheetFragment(this);
    }

    @OnClick(R.id.img_back)
    void onBackClickListener() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Without a known province this only shows a toast. Picking a city sets cityId, which is what
     * lets onEditClickListener send the update.
     */
    @OnClick(R.id.tv_city)
    void onSelectCityClickListener() {
        if (isSelectState){
            ((MyFabricaActivity) requireActivity()).goToCityBottomSheetFragment(true, state, new OnItemListener() {
                @Override
                public void onItemClickListener(int position) {

                }

                @Override
                public void onSelected(String id, String title) {
                    cityId = id;
                    imgDeleteCity.setVisibility(View.VISIBLE);
                    tvCity.setText(title);
                }
            });

        }else {
            createToast("اول میبایست استان خود را انتخاب کنید" , requireContext());
        }

    }

    /**
     * Choosing a province resets the city. cityId is emptied, the city delete icon is hidden and a
     * placeholder is shown, so a city from the old province cannot be saved with the new one.
     */
    @OnClick(R.id.tv_state)
    void onSelectStateClickListener() {
        ((MyFabricaActivity) requireActivity()).goToCityBottomSheetFragment(false, "", new OnItemListener() {
            @Override
            public void onItemClickListener(int position) {

            }

            @Override
            public void onSelected(String id, String title) {
                isSelectState = true;
                state = title;
                cityId = "";


                imgDeleteCity.setVisibility(View.GONE);
                tvCity.setText("شهر مورد نظر خود را انتخاب کنید");

                imgDeleteState.setVisibility(View.VISIBLE);
                tvState.setText(title);
            }
        });
    }

    /**
     * Reopens the city picker for the current province and replaces the chosen city when one is
     * picked. cityId is not cleared here, and isSelectState is not checked.
     */
    @OnClick(R.id.img_delete_city)
    void onDeleteCityClickListener() {
        ((MyFabricaActivity) requireActivity()).goToCityBottomSheetFragment(true, state, new OnItemListener() {
            @Override
            public void onItemClickListener(int position) {

            }

            @Override
            public void onSelected(String id, String title) {
                imgDeleteCity.setVisibility(View.VISIBLE);
                cityId = id;
                tvCity.setText(title);
            }
        });
    }

    /**
     * Same effect as onSelectStateClickListener: it reopens the province picker, and a new pick
     * leaves the city unselected.
     */
    @OnClick(R.id.img_delete_state)
    void onDeleteStateClickListener() {
        ((MyFabricaActivity) requireActivity()).goToCityBottomSheetFragment(false, "", new OnItemListener() {
            @Override
            public void onItemClickListener(int position) {

            }

            @Override
            public void onSelected(String id, String title) {
                isSelectState = true;
                cityId = "";
                imgDeleteCity.setVisibility(View.GONE);
                tvCity.setText("شهر مورد نظر خود را انتخاب کنید");
                tvState.setText(title);
                state = title;
                imgDeleteState.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Keeps the file for a retry, marks the upload as the pending request and starts it. The
     * bitmap and uri are not used.
     */
    @Override
    public void onCameraUpload(Bitmap bitmap, File image, Uri imagePath) {
        this.image = image;
        isUploadPhoto = true;
        accountPresenter.postUploadPhoto(image);
    }

    /**
     * Same path as onCameraUpload, for a gallery pick.
     */
    @Override
    public void onGalleryUpload(Bitmap bitmap, File image, Uri imagePath) {
        this.image = image;
        isUploadPhoto = true;
        accountPresenter.postUploadPhoto(image);
    }

    @Override
    public void onDeletePhoto() {

    }

    /**
     * The update succeeded, so this closes the progress dialog, shows a toast and returns to the
     * previous screen.
     */
    @Override
    public void onReceive(Void result) {
        dismissDialog();
        createToast("ویرایش مشخصات با موفقیت ویرایش شد" , requireContext());
        requireActivity().getSupportFragmentManager().popBackStack();

    }

    /**
     * Upload succeeded. The server's file value goes into avatar for the next update, and the
     * image is shown from its URL. Clearing isUploadPhoto makes later failures refer to the
     * account update.
     */
    @Override
    public void onReceive(Photo photo) {
        createToast("عکس مورد نظر آپلود شد" , requireContext());
        avatar = photo.getFile();
        isUploadPhoto = false;
        loadImage(photo.getFileUrl() , imgProfile , requireActivity());
    }

    /**
     * Chooses the retry from isUploadPhoto. For example, a photo upload fails while offline:
     * isUploadPhoto is true, so the offline dialog's retry resends image. After a failed save the
     * flag is false, and the retry resends accountRequestModel. Offline errors get the offline
     * dialog; any other code gets the generic error dialog.
     */
    @Override
    public void onFailure(int errorCode, String message) {
        if (isUploadPhoto){
            if (errorCode == ApiService.ERR_TYP_OFFLINE)
                showOfflineDialog(() -> accountPresenter.postUploadPhoto(image));
            else
                showFragmentDialogErrorUnknown(errorCode, message, () -> accountPresenter.postUploadPhoto(image));
        }else {
            if (errorCode == ApiService.ERR_TYP_OFFLINE)
                showOfflineDialog(() -> accountPresenter.putAccount(accountRequestModel));
            else
                showFragmentDialogErrorUnknown(errorCode, message, () -> accountPresenter.putAccount(accountRequestModel));
        }

    }

    /**
     * Hands an expired session to the base class's expireToken.
     */
    @Override
    public void onUnauthorized() {
        expireToken();
    }
}
