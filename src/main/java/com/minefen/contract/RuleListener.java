/*
 * One no-argument callback fired when the user accepts the rules.
 */
package com.minefen.contract;

public interface RuleListener {
    void onAcceptClickListener();
}
