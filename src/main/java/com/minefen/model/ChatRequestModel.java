/*
 * Carries a chat message as JSON with chat_id, ad_id and text, all set in the constructor; default
 * Gson omits a null chatId.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatRequestModel {

    @Expose
    @SerializedName("chat_id")
    private String chatId;
    @Expose
    @SerializedName("ad_id")
    private String adId;
    @Expose
    @SerializedName("text")
    private String text;

    public ChatRequestModel(String chatId, String adId, String text) {
        this.chatId = chatId;
        this.adId = adId;
        this.text = text;
    }
}
