/*
 * Connects the ApiService singleton to two callback contracts supplied by the caller. Fetched
 * report lists go to the list contract, and the outcome of an ad report goes to the void contract.
 * Each request passes an anonymous listener that unwraps the RequestModel payload on success.
 * Failure codes, messages and unauthorized signals are forwarded unchanged.
 */
package com.minefen.presenter;

import android.content.Context;

import com.minefen.api.ApiService;
import com.minefen.contract.ResponseContract;
import com.minefen.contract.VoidContract;
import com.minefen.model.Report;
import com.minefen.model.ReportRequestModel;
import com.minefen.model.RequestModel;

import java.util.List;

public class ReportPresenter {

    /**
     * Used only to look up the ApiService instance on each request.
     */
    private Context context;

    private ResponseContract<List<Report>> listResponseContract;
    private VoidContract voidContract;

    public ReportPresenter(Context context, ResponseContract<List<Report>> listResponseContract, VoidContract voidContract) {
        this.context = context;
        this.listResponseContract = listResponseContract;
        this.voidContract = voidContract;
    }


    public void getAllReport() {
        ApiService.getInstance(context).getAllReport(new ApiService.Listener<RequestModel<List<Report>>>() {
            @Override
            public void onReceive(RequestModel<List<Report>> data) {
                // Only the payload is passed on, so the caller never sees the RequestModel
                // envelope.
                listResponseContract.onReceive(data.getData());
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                listResponseContract.onFailure(code, errorMessage);
            }

            @Override
            public void onUnauthorized() {
                listResponseContract.onUnauthorized();
            }
        });
    }

    public void postReportAd(int key, String description, String adId) {
        // The constructor takes description first and key second, which is not the order of this
        // method's parameters.
        ReportRequestModel request = new ReportRequestModel(description, key, adId);

        ApiService.getInstance(context).postReportAd(request, new ApiService.Listener<RequestModel<Void>>() {
            @Override
            public void onReceive(RequestModel<Void> data) {
                // The payload is typed Void, so the contract can only receive null here.
                voidContract.onReceive(data.getData());
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                voidContract.onFailure(code, errorMessage);
            }

            @Override
            public void onUnauthorized() {
                voidContract.onUnauthorized();
            }
        });
    }
}
