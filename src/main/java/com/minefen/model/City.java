/*
 * Holds a city as read from JSON: an id from _id, a title and a state. Only the title has a
 * setter, so it can change after parsing.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class City {

    @Expose
    @SerializedName("_id")
    String _id;
    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("state")
    String state;

    public City() {
    }

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getState() {
        return state;
    }
}
