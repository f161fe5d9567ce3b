/*
 * Carries a report as JSON with description, key and ad_id, all set in the constructor; key is an
 * int, so it is always written.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportRequestModel {

    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("key")
    private int key;
    @Expose
    @SerializedName("ad_id")
    private String adId;

    public ReportRequestModel(String description, int key, String adId) {
        this.description = description;
        this.key = key;
        this.adId = adId;
    }
}
