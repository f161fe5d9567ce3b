/*
 * Holds a report reason from JSON, made of an int key and a description. It also has a selected
 * flag that is set through setSelected for list use. The key is a primitive, so a missing key
 * reads as 0.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Report {

    @Expose
    @SerializedName("key")
    private int key;
    @Expose
    @SerializedName("description")
    private String description;

    // list-only selection flag, never sent or received
    private transient boolean selected;

    public Report() {
    }

    public int getKey() {
        return key;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
