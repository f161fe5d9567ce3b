/*
 * Pairs a client value with a push notification provider id and serializes them under the keys
 * push_notification_provider_id and client.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushRequestModel {

    @Expose
    @SerializedName("push_notification_provider_id")
    private String pushNotificationId;
    @Expose
    @SerializedName("client")
    private String client;

    /**
     * The constructor takes client first, the reverse of the field order, and both are Strings, so
     * swapped arguments still compile.
     */
    public PushRequestModel(String client, String pushNotificationId) {
        this.client = client;
        this.pushNotificationId = pushNotificationId;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getPushNotificationId() {
        return pushNotificationId;
    }

    public void setPushNotificationId(String pushNotificationId) {
        this.pushNotificationId = pushNotificationId;
    }
}
