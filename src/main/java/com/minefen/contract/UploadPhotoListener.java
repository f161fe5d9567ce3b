/*
 * Callbacks delivering a picked image as bitmap, file and uri, from gallery or camera, or deleting
 * the current photo.
 */
package com.minefen.contract;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public interface UploadPhotoListener {
    void onGalleryUpload(Bitmap bitmap, File file, Uri uri);
    void onCameraUpload(Bitmap bitmap, File file, Uri uri);
    void onDeletePhoto();
}
