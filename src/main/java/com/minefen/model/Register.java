/*
 * Sends a verification code under the JSON key code and reads back an id and an access_token. The
 * one-argument constructor sets only code, and the getters expose only id and accessToken.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Register {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("code")
    private String code;

    public Register() {
    }

    public Register(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
