/*
 * Holds one ad as read from JSON by Gson: price, title, image, Jalali creation date, id and
 * status, each mapped from the key named in its SerializedName. @Parcel lets Parceler wrap it so
 * that it can travel between Android components.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Ads {

    @Expose
    @SerializedName("price")
    long price;
    @Expose
    @SerializedName("title")
    String title;
    @SerializedName("featured_image")
    String featuredImage;
    @Expose
    @SerializedName("created_at_jalali_date")
    String jalaliDate;
    @Expose
    @SerializedName("_id")
    String _id;

    @Expose
    @SerializedName("ad_status")
    String adStatus;

    /**
     * No-argument constructor used when Gson or Parceler build an instance.
     */
    public Ads() {
    }

    /**
     * _id and adStatus are not set here and stay null.
     */
    public Ads(long price, String title, String featuredImage, String jalaliDate) {
        this.price = price;
        this.title = title;
        this.featuredImage = featuredImage;
        this.jalaliDate = jalaliDate;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFeaturedImage() {
        return featuredImage;
    }

    public void setFeaturedImage(String featuredImage) {
        this.featuredImage = featuredImage;
    }

    public String getJalaliDate() {
        return jalaliDate;
    }

    public void setJalaliDate(String jalaliDate) {
        this.jalaliDate = jalaliDate;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(String adStatus) {
        this.adStatus = adStatus;
    }
}
