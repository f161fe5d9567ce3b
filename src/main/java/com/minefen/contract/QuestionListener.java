/*
 * One no-argument callback fired when the user answers yes to a question.
 */
package com.minefen.contract;

public interface QuestionListener {
    void onYesClickListener();
}
