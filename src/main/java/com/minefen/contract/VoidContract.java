/*
 * Outcome callbacks for a call with no result body: success, failure with code and message, or
 * unauthorized.
 */
package com.minefen.contract;

public interface VoidContract {
    void onReceive(Void data);

    void onFailure(int code, String message);

    void onUnauthorized();
}
