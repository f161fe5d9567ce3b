/*
 * Holds an ad category as read from JSON: an id from _id, a title, an is_leaf flag and an icon
 * URL. It also has a select flag that list screens switch through setSelect.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Category {

    @Expose
    @SerializedName("_id")
    String id;
    @Expose
    @SerializedName("title")
    String title;
    /**
     * The JSON key is is_leaf; if the key is missing, leaf stays false.
     */
    @Expose
    @SerializedName("is_leaf")
    boolean leaf;
    @Expose
    @SerializedName("icon_image_url")
    String iconImageUrl;

    // list-only selection flag, never sent or received
    transient boolean select;

    public Category() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
