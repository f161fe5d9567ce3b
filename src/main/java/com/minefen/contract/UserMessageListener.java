/*
 * Callback reporting which message position in a list was clicked.
 */
package com.minefen.contract;

public interface UserMessageListener {
    void onMessageClickListener(int position);
}
