/*
 * Shows a bottom sheet that gets a photo from the camera or from a picked image, or asks for the
 * current photo to be deleted. Camera and gallery taps start an activity for a result.
 * onActivityResult turns that result into a bitmap, writes it as a PNG into the app cache, passes
 * the bitmap, file and a Uri to the UploadPhotoListener, and then closes the sheet. The listener
 * comes from setUploadPhotoListener and is called directly, so it has to be set before any tap or
 * result arrives.
 */
package com.minefen.bottomSheetDialogFragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.contract.UploadPhotoListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UploadPhotoBottomSheetDialogFragment extends BaseBottomSheetFragment {

    public static final String TAG = "upload_photo_bottom_sheet_dialog_fragment";
    /**
     * The request codes let onActivityResult tell camera results (1) from gallery results (2); any
     * other code leaves bitmap null and ends in the early return.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    @BindView(R.id.img_camera)
    ImageView imgCamera;
    @BindView(R.id.gallery_pager)
    ImageView imgGallery;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_remove)
    TextView tvTitleRemove;

    private UploadPhotoListener uploadPhotoListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upload_photo_bottom_sheet_dialog_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.img_camera)
    void onImageCameraClickListener() {
        // Without EXTRA_OUTPUT the camera returns a thumbnail Bitmap in the result's "data" extra.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @OnClick(R.id.gallery_pager)
    void onImageGalleryClickListener() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @OnClick(R.id.img_delete)
    void onImageDeleteClickListener() {
        // Only notifies the listener; no file is written or removed here.
        uploadPhotoListener.onDeletePhoto();
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result returns without dismissing, so the sheet stays open
        // for another try.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
            // try-with-resources closes the stream; decodeStream returns null for data it cannot
            // decode, which leads to the early return below.
            try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null)
            return;
        // The upload is sent as image/png, so the file holds a PNG.
        File file = new File(requireContext().getCacheDir(), "upload_" + System.currentTimeMillis() + ".png");
        // If the write fails, the method returns before the listener call and dismiss, so nothing
        // is reported and the sheet stays open.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // A camera result has no Uri of its own, so it gets the saved file's Uri; a gallery result
        // passes on the Uri it was picked from.
        if (requestCode == REQUEST_CAMERA)
            uploadPhotoListener.onCameraUpload(bitmap, file, Uri.fromFile(file));
        else
            uploadPhotoListener.onGalleryUpload(bitmap, file, data.getData());
        // Dismiss comes after the listener call, so the listener runs while the sheet is still
        // attached.
        dismiss();
    }

    public void setUploadPhotoListener(UploadPhotoListener uploadPhotoListener) {
        this.uploadPhotoListener = uploadPhotoListener;
    }

    /**
     * The arguments are an empty Bundle and do not carry the listener, so each new instance needs
     * setUploadPhotoListener.
     */
    public static UploadPhotoBottomSheetDialogFragment newInstance() {
        Bundle args = new Bundle();
        UploadPhotoBottomSheetDialogFragment fragment = new UploadPhotoBottomSheetDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
