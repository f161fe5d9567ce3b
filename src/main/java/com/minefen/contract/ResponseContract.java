/*
 * Generic outcome callbacks: a typed result, a failure with code and message, or unauthorized.
 */
package com.minefen.contract;

public interface ResponseContract<T> {
    void onReceive(T t);

    void onFailure(int code, String message);

    void onUnauthorized();
}
