/*
 * Wraps a server reply in a message, which holds an int status and text_fa, and a data payload of
 * type T. Both classes have only no-arg constructors and getters, so Gson fills them. To parse
 * data, Gson needs the full parameterized type, such as RequestModel<Account>.
 */
package com.minefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestModel<T> {

    @Expose
    @SerializedName("message")
    private Message message;
    @Expose
    @SerializedName("data")
    private T data;

    public RequestModel() {
    }

    public Message getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public static class Message {

        @Expose
        @SerializedName("status")
        private int status;
        @Expose
        @SerializedName("text_fa")
        private String textFa;

        public Message() {
        }

        public int getStatus() {
            return status;
        }

        public String getTextFa() {
            return textFa;
        }
    }
}
