/*
 * Holds a file name and a file URL from JSON; only fileUrl can be changed afterwards, through
 * setFileUrl.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Photo {

    @Expose
    @SerializedName("file")
    private String file;
    @Expose
    @SerializedName("file_url")
    private String fileUrl;

    public Photo() {
    }

    public String getFile() {
        return file;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
