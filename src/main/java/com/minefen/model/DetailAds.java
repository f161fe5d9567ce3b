/*
 * Holds an ad's detail as read from JSON: id, title, description, price, a price-suggestion flag
 * and two image lists (image_url and images). It also has nested categories, a City and an
 * Account, related ads, and a favourite flag. Parceler can carry it between screens through
 * @Parcel.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.List;

@Parcel
public class DetailAds {

    @Expose
    @SerializedName("_id")
    String _id;
    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("description")
    String description;
    /**
     * Both price and is_favorite are primitives, so a missing price parses as 0 and a missing
     * is_favorite as false.
     */
    @Expose
    @SerializedName("price")
    long price;
    @Expose
    @SerializedName("price_suggestion")
    boolean priceSuggestion;
    @Expose
    @SerializedName("image_url")
    List<String> imageUrl;
    @Expose
    @SerializedName("images")
    List<String> images;
    @Expose
    @SerializedName("categories")
    List<Category> categories;
    @Expose
    @SerializedName("city")
    City city;
    @Expose
    @SerializedName("account")
    Account account;
    /**
     * The related_ads key fills the field named ads, which is a list of Ads and not of DetailAds.
     */
    @Expose
    @SerializedName("related_ads")
    List<Ads> ads;
    /**
     * This is the only field with a setter, so favourite state can change after the object is
     * parsed.
     */
    @Expose
    @SerializedName("is_favorite")
    boolean favorite;

    public DetailAds() {
    }

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public long getPrice() {
        return price;
    }

    public boolean isPriceSuggestion() {
        return priceSuggestion;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public List<String> getImages() {
        return images;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public City getCity() {
        return city;
    }

    public Account getAccount() {
        return account;
    }

    public List<Ads> getAds() {
        return ads;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
