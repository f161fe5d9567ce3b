/*
 * Wires an ItemReportViewHolder to its item view. It finds the title text view and the radio
 * button by id, and sends debounced clicks on the button to the holder's onReportClickListener.
 * unbind undoes this and may run only once; a second call throws.
 */
package com.minefen.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class ReportAdapter$ItemReportViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ItemReportViewHolder target;

  private View checkBoxReportView;

  public ReportAdapter$ItemReportViewHolder_ViewBinding(
      final ReportAdapter.ItemReportViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id, and the quoted text names the field and
    // method in the error.
    target.tvTitleReport = Utils.findRequiredViewAsType(source, R.id.tv_title_report, "field 'tvTitleReport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_report, "field 'checkBoxReport' and method 'onReportClickListener'");
    target.checkBoxReport = Utils.castView(view, R.id.checkbox_report, "field 'checkBoxReport'", RadioButton.class);
    // Kept so unbind can detach the click listener later.
    checkBoxReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    ReportAdapter.ItemReportViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.tvTitleReport = null;
    target.checkBoxReport = null;

    checkBoxReportView.setOnClickListener(null);
    checkBoxReportView = null;
  }
}
