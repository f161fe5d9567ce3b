/*
 * Carries a new ad as JSON: title, description, ad_type, lists of category ids and image names, a
 * price_suggestion flag, a price and a city_id. It can be filled in one step through the full
 * constructor, or built piece by piece with the no-arg constructor and the setters.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsRequestModel {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("ad_type")
    private String adType;
    @Expose
    @SerializedName("category_ids")
    private List<String> categoryIds;
    @Expose
    @SerializedName("images")
    private List<String> images;
    /**
     * This field is a primitive, so Gson always writes it and it defaults to false; its JSON key
     * is price_suggestion, not suggestion.
     */
    @Expose
    @SerializedName("price_suggestion")
    private boolean suggestion;
    /**
     * The price is a boxed Long so it can be absent; default Gson omits a null price from the JSON
     * instead of sending 0.
     */
    @Expose
    @SerializedName("price")
    private Long price;
    @Expose
    @SerializedName("city_id")
    private String cityId;

    /**
     * After this constructor, every field is null except suggestion, which is false; the setters
     * can then be called in any order.
     */
    public AdsRequestModel() {
    }

    public AdsRequestModel(String title, String description, String adType, List<String> categoryIds,
                           List<String> images, boolean suggestion, Long price, String cityId) {
        this.title = title;
        this.description = description;
        this.adType = adType;
        this.categoryIds = categoryIds;
        this.images = images;
        this.suggestion = suggestion;
        this.price = price;
        this.cityId = cityId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setSuggestion(boolean suggestion) {
        this.suggestion = suggestion;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
