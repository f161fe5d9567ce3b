/*
 * Binds the recycler, the progress bar, the send button and the close icon of
 * ReportDialogFragment, and sends clicks on the button and icon to its handlers. The constructor
 * fills the fragment's fields and keeps the two clickable views so unbind can detach their
 * listeners. unbind clears everything and may be called only once.
 */
package com.minefen.dialogFragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class ReportDialogFragment_ViewBinding implements Unbinder {
  private ReportDialogFragment target;

  private View btnSendReportView;

  private View imgCloseView;

  public ReportDialogFragment_ViewBinding(final ReportDialogFragment target, View source) {
    this.target = target;

    View view;
    // These two views are plain fields without handlers, so the shared view variable is not used
    // for them.
    target.reportRecycler = Utils.findRequiredViewAsType(source, R.id.report_recycler, "field 'reportRecycler'", RecyclerView.class);
    target.reportProgressBar = Utils.findRequiredViewAsType(source, R.id.report_progress_bar, "field 'reportProgressBar'", ProgressBar.class);
    // findRequiredView fails with a message naming this field and onSendReportClickListener if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.btn_send_report, "field 'btnSendReport' and method 'onSendReportClickListener'");
    target.btnSendReport = Utils.castView(view, R.id.btn_send_report, "field 'btnSendReport'", Button.class);
    btnSendReportView = view;
    // The debouncing listener drops rapid repeat taps, which helps avoid starting two sends from
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendReportClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onImageCloseClickListener'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageCloseClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    ReportDialogFragment target = this.target;
    // target being null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportRecycler = null;
    target.reportProgressBar = null;
    target.btnSendReport = null;
    target.imgClose = null;

    // The saved references are needed here, because the fragment's fields were nulled just above.
    btnSendReportView.setOnClickListener(null);
    btnSendReportView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
