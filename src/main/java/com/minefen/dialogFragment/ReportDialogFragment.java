/*
 * Lets the user pick a report type for an ad and send the report. onCreate reads the ad id from
 * the arguments and creates a ReportPresenter that receives this fragment both as the list
 * callback and as the void callback. onViewCreated asks the presenter for report types, and
 * onReceive(List) hides the loading bar and fills the recycler. A row tap stores its key and
 * description. The send button posts them with the ad id only once a key has been chosen.
 * onReceive(Void) confirms success and closes the dialog; onFailure and onUnauthorized hide any
 * progress shown.
 */
package com.minefen.dialogFragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.adapter.ReportAdapter;
import com.minefen.contract.ResponseContract;
import com.minefen.contract.VoidContract;
import com.minefen.errorhandling.BaseFragmentDialog;
import com.minefen.model.Report;
import com.minefen.presenter.ReportPresenter;

import java.util.List;

public class ReportDialogFragment extends BaseFragmentDialog implements ResponseContract<List<Report>>, VoidContract {

    public static final String TAG = "report_dialog_fragment";

    @BindView(R.id.report_recycler)
    RecyclerView reportRecycler;
    @BindView(R.id.report_progress_bar)
    ProgressBar reportProgressBar;
    @BindView(R.id.btn_send_report)
    Button btnSendReport;
    @BindView(R.id.img_close)
    ImageView imgClose;

    private ReportPresenter reportPresenter;

    private String adId;

    private ProgressDialog progressDialog;

    private boolean isReport;

    private String description;

    // -1 until a report type is selected
    private int key = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReport = false;
        // Passing this twice sends both the list result and the void result of posting to this
        // fragment; Java overload resolution chooses which onReceive runs from the argument type.
        reportPresenter = new ReportPresenter(requireContext(), this, this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            adId = bundle.getString("key_ads_id");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_report, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    private void init() {
        reportPresenter.getAllReport();
    }

    @OnClick(R.id.img_close)
    void onImageCloseClickListener(){
        dismiss();
    }

    @OnClick(R.id.btn_send_report)
    void onSendReportClickListener() {
        // key stays -1 until a row is tapped; without a choice the dialog shows a toast and sends
        // nothing.
        if (key != -1) {
            isReport = true;
            // The progress dialog is saved so the success and failure callbacks can dismiss it.
            progressDialog = ProgressDialog.show(requireContext(), null,
                    "در حال ارسال اظلاعات ... ");
            // description is the value the adapter sent with the same tap that set key.
            reportPresenter.postReportAd(key, description, adId);
        } else {
           Toast.makeText(requireContext(),"لطفا نوع گزارش آگهی را انتخاب کنید",Toast.LENGTH_SHORT)
                   .show();
        }
    }

    private void setupReportAdapter(List<Report> reports) {
        // Each tap overwrites both fields, so the last row tapped wins. isChecked is ignored.
        ReportAdapter adapter = new ReportAdapter(reports, (key, description, isChecked) -> {
            this.description = description;
            this.key = key;
        });
        setupReportRecycler(adapter);
    }

    private void setupReportRecycler(ReportAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,
                false);
        reportRecycler.setNestedScrollingEnabled(false);
        reportRecycler.setLayoutManager(layoutManager);
        reportRecycler.setAdapter(adapter);
    }

    @Override
    public void onReceive(List<Report> reports) {
        // The dialog may have been closed while the types were loading.
        if (!isAdded())
            return;
        // The loading bar covers only the first fetch of report types.
        reportProgressBar.setVisibility(View.GONE);
        setupReportAdapter(reports);
    }

    @Override
    public void onReceive(Void aVoid) {
        // No null check is needed here, because the send click creates progressDialog before the
        // post it answers.
        progressDialog.dismiss();
        Toast.makeText(requireContext(),"\u0622\u06a9\u0647\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u06af\u0632\u0627\u0631\u0634 \u0634\u062f",Toast.LENGTH_SHORT)
                .show();
        dismiss();
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        // A failure can come from the first list load, before any send has created the dialog; the
        // null check covers that case.
        if (progressDialog != null)
            progressDialog.dismiss();

        // The bar is hidden for failures of either request; the error text from the presenter is
        // shown as a long toast.
        reportProgressBar.setVisibility(View.GONE);
        if (isAdded())
            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUnauthorized() {
        // Same cleanup as onFailure, except that no message is shown.
        if (progressDialog != null)
            progressDialog.dismiss();

        reportProgressBar.setVisibility(View.GONE);
    }

    /**
     * The ad id is stored under "key_ads_id", which onCreate reads back.
     */
    public static ReportDialogFragment newInstance(String adId) {
        Bundle args = new Bundle();
        args.putString("key_ads_id", adId);

        ReportDialogFragment fragment = new ReportDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
