/*
 * Carries a price offer for an ad as JSON with ad_id and price, both set in the constructor.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuggestionPriceRequestModel {

    @Expose
    @SerializedName("ad_id")
    private String adId;
    @Expose
    @SerializedName("price")
    private long price;

    public SuggestionPriceRequestModel(String adId, long price) {
        this.adId = adId;
        this.price = price;
    }
}
