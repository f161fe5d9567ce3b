/*
 * One no-argument retry callback for a connectivity error dialog to invoke.
 */
package com.minefen.contract;

public interface DialogFragmentErrorConnectivityListener {
    void retry();
}
