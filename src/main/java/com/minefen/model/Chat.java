/*
 * Carries one chat message as read from JSON by Gson, with each field mapped from its snake_case
 * key: message id, user id, group id, text, creation time in two forms and whether the message is
 * the user's own. The six-argument constructor sets everything except groupId, which stays null
 * until setGroupId is called.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Chat {

    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("text")
    private String text;
    /**
     * Raw string as received; it is not parsed here.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("created_at_jalali_date")
    private String createdAtJalaliDate;
    /**
     * Boxed Boolean, so it stays null when the key is missing; unboxing getIsUserOwn into a
     * boolean would then throw NullPointerException.
     */
    @Expose
    @SerializedName("is_user_own")
    private Boolean isUserOwn;
    @Expose
    @SerializedName("group_id")
    private String groupId;

    /**
     * No args constructor for use in serialization
     */
    public Chat() {
    }

    public Chat(String id, String userId, String text, String createdAt, String createdAtJalaliDate, Boolean isUserOwn) {
        this.id = id;
        this.userId = userId;
        this.text = text;
        this.createdAt = createdAt;
        this.createdAtJalaliDate = createdAtJalaliDate;
        this.isUserOwn = isUserOwn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAtJalaliDate() {
        return createdAtJalaliDate;
    }

    public void setCreatedAtJalaliDate(String createdAtJalaliDate) {
        this.createdAtJalaliDate = createdAtJalaliDate;
    }

    public Boolean getIsUserOwn() {
        return isUserOwn;
    }

    public void setIsUserOwn(Boolean isUserOwn) {
        this.isUserOwn = isUserOwn;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
