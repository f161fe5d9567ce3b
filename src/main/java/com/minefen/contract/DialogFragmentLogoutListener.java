/*
 * One no-argument callback fired when logout is clicked in a dialog.
 */
package com.minefen.contract;

public interface DialogFragmentLogoutListener {
    void onLogoutClickListener();
}
