/*
 * Shows a list of Report rows, each with a title and a radio button. A tap on a row's button first
 * passes the row's key, description and pre-tap selected flag to the ReportListener. It then marks
 * that row selected and every other row not selected, and rebinds the whole list so each button
 * shows its row's flag. The report list is the caller's own object, and update changes its entries
 * in place.
 */
package com.minefen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.contract.ReportListener;
import com.minefen.model.Report;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ItemReportViewHolder> {

    private List<Report> reports;
    private ReportListener reportListener;

    public ReportAdapter(List<Report> reports, ReportListener reportListener) {
        this.reports = reports;
        this.reportListener = reportListener;
    }

    @Override
    public ItemReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        return new ItemReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemReportViewHolder holder, int position) {
        // Both checked and selected are set in each branch from the Report's flag, so a recycled
        // holder never keeps the previous row's state.
        if (reports.get(position).isSelected()) {
            holder.checkBoxReport.setChecked(true);
            holder.checkBoxReport.setSelected(true);
        } else {
            holder.checkBoxReport.setSelected(false);
            holder.checkBoxReport.setChecked(false);
        }
        holder.tvTitleReport.setText(reports.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return reports != null ? reports.size() : 0;
    }

    class ItemReportViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_report)
        TextView tvTitleReport;
        @BindView(R.id.checkbox_report)
        RadioButton checkBoxReport;

        ItemReportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.checkbox_report)
        void onReportClickListener() {
            // The flag is read before update runs, so tapping the row that is already selected
            // reports true and tapping an unselected row reports false.
            reportListener.onReportClickListener(reports.get(getAdapterPosition()).getKey(),
                    reports.get(getAdapterPosition()).getDescription(), reports.get(getAdapterPosition()).isSelected());
            update(getAdapterPosition());
        }
    }

    /**
     * Sets the flag on the row at position and clears it on all the others; the set calls write
     * back the same objects. With 3 rows and position 1, the flags become false, true, false, and
     * notifyDataSetChanged then rebinds every row.
     */
    private void update(int position) {
        for (int i = 0; i < reports.size(); i++) {
            if (i == position) {
                Report report = reports.get(i);
                report.setSelected(true);
                reports.set(i, report);
            } else {
                Report report = reports.get(i);
                report.setSelected(false);
                reports.set(i, report);
            }
        }
        notifyDataSetChanged();
    }
}
