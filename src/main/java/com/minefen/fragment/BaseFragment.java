/*
 * Shared helpers for the app's fragments: a progress dialog held in one field, error and picker
 * dialogs added through the activity's fragment manager, toasts, image loading through the host's
 * loader, and a login check against stored preferences. Subclasses call showDialog before each
 * request and dismissDialog when its result comes back. They pass retry or selection callbacks
 * into the dialog helpers, which attach each callback before committing the transaction. Most
 * helpers rely on requireActivity or requireContext and so throw if the fragment is detached.
 */
package com.minefen.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.minefen.activity.BaseActivity;
import com.minefen.bottomSheetDialogFragment.CityBottomSheetFragment;
import com.minefen.bottomSheetDialogFragment.UploadPhotoBottomSheetDialogFragment;
import com.minefen.contract.DialogFragmentErrorConnectivityListener;
import com.minefen.contract.OnItemListener;
import com.minefen.contract.TypeListener;
import com.minefen.contract.UploadPhotoListener;
import com.minefen.datastore.TrayDataHandler;
import com.minefen.dialogFragment.TypeDialogFragment;
import com.minefen.errorhandling.DialogFragmentErrorConnectivity;
import com.minefen.errorhandling.DialogFragmentErrorUnknown;

public class BaseFragment extends Fragment {

    /**
     * Holds only the dialog from the most recent showDialog call.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    void showDialog(String message, Context context) {
        // Posted through runOnUiThread so callers off the main thread can use it; on the main
        // thread the runnable runs at once, so a dismissDialog that follows sees the field already
        // set.
        requireActivity().runOnUiThread(() -> progressDialog = ProgressDialog.show(context, null, message));
    }

    void dismissDialog() {
        // Null until showDialog has run, so dismissing before any dialog was shown does nothing;
        // the field keeps its reference after dismissal.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    void showOfflineDialog(DialogFragmentErrorConnectivityListener dialogFragmentErrorConnectivityListener) {
        DialogFragmentErrorConnectivity dialogFragmentErrorConnectivity = new DialogFragmentErrorConnectivity();
        dialogFragmentErrorConnectivity.setDialogFragmentErrorConnectivityListener(dialogFragmentErrorConnectivityListener);
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, at the cost that it may not be restored if the activity is recreated.
        requireActivity().getSupportFragmentManager().beginTransaction().add(dialogFragmentErrorConnectivity, "dialog_fragment_error_connectivity").commitAllowingStateLoss();
    }

    void showFragmentDialogErrorUnknown(int errorCode, String message, DialogFragmentErrorConnectivityListener dialogFragmentErrorConnectivityListener) {
        DialogFragmentErrorUnknown dialogFragmentErrorUnknown = DialogFragmentErrorUnknown.newInstance(errorCode, message);
        dialogFragmentErrorUnknown.setDialogFragmentErrorConnectivityListener(dialogFragmentErrorConnectivityListener);
        requireActivity().getSupportFragmentManager().beginTransaction().add(dialogFragmentErrorUnknown, "dialog_fragment_error_unknown").commitAllowingStateLoss();
    }

    void goToUploadPhotoBottomSheetFragment(UploadPhotoListener uploadPhotoListener) {
        UploadPhotoBottomSheetDialogFragment uploadPhotoBottomSheetDialogFragment = UploadPhotoBottomSheetDialogFragment.newInstance();
        uploadPhotoBottomSheetDialogFragment.setUploadPhotoListener(uploadPhotoListener);
        requireActivity().getSupportFragmentManager().beginTransaction().add(uploadPhotoBottomSheetDialogFragment, "upload_photo_bottom_sheet_dialog_fragment").commitAllowingStateLoss();
    }

    void goToCityBottomSheetFragment(boolean isSelectCity, String stateName, OnItemListener onItemListener) {
        CityBottomSheetFragment cityBottomSheetFragment = CityBottomSheetFragment.newInstance(isSelectCity, stateName);
        // The listener is attached before the sheet is added, so it is already in place for the
        // first selection.
        cityBottomSheetFragment.setOnItemListener(onItemListener);
        requireActivity().getSupportFragmentManager().beginTransaction().add(cityBottomSheetFragment, "city_bottom_sheet_fragment").commitAllowingStateLoss();
    }

    void goToTypeDialogFragment(TypeListener typeListener) {
        TypeDialogFragment typeDialogFragment = TypeDialogFragment.newInstance();
        typeDialogFragment.setTypeListener(typeListener);
        requireActivity().getSupportFragmentManager().beginTransaction().add(typeDialogFragment, "type_dialog_fragment").commitAllowingStateLoss();
    }

    void expireToken() {
        // Only shows a toast; this method neither clears the stored token nor navigates anywhere.
        createToast("توکن شما منقضی شده است لطفا مجددا لاگین کنید", requireContext());
    }

    void createToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    void loadImage(String url, ImageView imageView, Activity activity) {
        ((BaseActivity) activity).imageLoader.displayImage(url, imageView);
    }

    void hideKeyboard() {
        // Sets the soft input mode of the whole activity window, not just this fragment, so the
        // keyboard stays hidden on that window afterward.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    boolean isUserLogin() {
        TrayDataHandler trayDataHandler = new TrayDataHandler(requireContext());
        // Any stored value that is not null counts as logged in; the token's content and expiry
        // are not checked here.
        Object token = trayDataHandler.loadPref("current_token");
        if (token != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Called before super.onDestroy, while requireActivity can still reach the host window.
        hideKeyboard();
        super.onDestroy();
    }

}
