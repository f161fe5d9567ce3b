/*
 * Callbacks for tapping a photo, or its delete control, by list position.
 */
package com.minefen.contract;

public interface AdsPhotoListener {
    void onPhotoClick(int position);
    void onPhotoDeleteClick(int position);
}
