/*
 * Holds one row of a chat list as read from JSON: an id from _id, a title, a preview text and an
 * unread count. The class has only getters, and a missing unread_count reads as 0.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserChat {

    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("preview")
    private String preview;
    @Expose
    @SerializedName("unread_count")
    private int unreadCount;

    public UserChat() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPreview() {
        return preview;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
