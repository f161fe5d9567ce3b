package com.minefen.contract;

public interface VoidContract {
    void onReceive(Void l);

    void onFailure(int code, String message);

    void onUnauthorized();
}
