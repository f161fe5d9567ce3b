/*
 * Carries profile changes that are written as JSON under the keys first_name, last_name, city_id,
 * email and avatar. All values are set in the constructor, and the class has no getters or
 * setters. With Gson's default settings, null fields are left out of the output.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountRequestModel {

    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("city_id")
    private String cityId;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("avatar")
    private String avatar;

    public AccountRequestModel(String firstName, String lastName, String cityId, String email, String avatar) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.cityId = cityId;
        this.email = email;
        this.avatar = avatar;
    }
}
