/*
 * Fetches category lists from ApiService and hands the unwrapped list to a single
 * ResponseContract. Both methods use the same Listener pattern and the same contract. A view that
 * calls both cannot tell from onReceive which request answered.
 */
package com.minefen.presenter;

import android.content.Context;

import com.minefen.api.ApiService;
import com.minefen.contract.ResponseContract;
import com.minefen.model.Category;
import com.minefen.model.RequestModel;

import java.util.List;

public class CategoryPresenter {

    private Context context;
    private ResponseContract<List<Category>> listResponseContract;

    /**
     * The one contract given here receives the results, failures and unauthorized signals of both
     * methods.
     */
    public CategoryPresenter(Context context, ResponseContract<List<Category>> listResponseContract) {
        this.context = context;
        this.listResponseContract = listResponseContract;
    }

    /**
     * Asks the service for the categories that belong to the given id; the id is not checked.
     */
    public void getAllCategoryById(String id){
        ApiService.getInstance(context).getAllCategoryById(id, new ApiService.Listener<RequestModel<List<Category>>>() {
            @Override
            public void onReceive(RequestModel<List<Category>> response) {
                listResponseContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                listResponseContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                listResponseContract.onUnauthorized();
            }
        });
    }

    /**
     * Sends the fixed argument "home", the same value AdsPresenter.getAllCategory uses.
     */
    public void getAllCategory(){
        ApiService.getInstance(context).getAllCategory("home", new ApiService.Listener<RequestModel<List<Category>>>() {
            @Override
            public void onReceive(RequestModel<List<Category>> response) {
                listResponseContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                listResponseContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                listResponseContract.onUnauthorized();
            }
        });
    }
}
