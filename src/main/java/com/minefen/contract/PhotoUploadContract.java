/*
 * Outcome callbacks for a photo upload: the resulting Photo, a failure, or unauthorized.
 */
package com.minefen.contract;

import com.minefen.model.Photo;

public interface PhotoUploadContract {
    void onReceive(Photo photo);

    void onFailure(int code, String message);

    void onUnauthorized();
}
