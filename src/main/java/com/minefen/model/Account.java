/*
 * Holds a user account as Gson reads it from JSON: names, mobile number, avatar URL, a city id and
 * a nested City. The class has only a no-arg constructor and getters, so every value comes from
 * parsing; @Parcel lets Parceler carry it between screens.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Account {

    @Expose
    @SerializedName("full_name")
    String fullName;
    @Expose
    @SerializedName("first_name")
    String firstName;
    @Expose
    @SerializedName("last_name")
    String lastName;
    @Expose
    @SerializedName("mobile_number")
    String mobileNumber;
    @Expose
    @SerializedName("avatar_url")
    String avatarUrl;
    @Expose
    @SerializedName("city_id")
    String cityId;
    @Expose
    @SerializedName("city")
    City city;

    public Account() {
    }

    public String getFullName() {
        return fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCityId() {
        return cityId;
    }

    public City getCity() {
        return city;
    }
}
