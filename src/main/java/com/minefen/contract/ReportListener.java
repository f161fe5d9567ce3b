/*
 * Callback delivering the chosen report index, its description text and a checkbox state.
 */
package com.minefen.contract;

public interface ReportListener {
    void onReportClickListener(int selectedReport, String description, boolean isChecked);
}
