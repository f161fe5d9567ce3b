/*
 * Forwards account requests from a screen to ApiService and reports each outcome to a callback
 * contract held by the presenter. Every method gets the service through ApiService.getInstance
 * with the stored context and passes an anonymous Listener. On success the listener unwraps the
 * RequestModel with getData before calling onReceive; it passes onFailure and onUnauthorized
 * through unchanged. Each contract field is set only by the constructors that take it, so the
 * constructor used decides which methods have a callback to report to.
 */
package com.minefen.presenter;

import android.content.Context;

import com.minefen.api.ApiService;
import com.minefen.contract.PhotoUploadContract;
import com.minefen.contract.ResponseContract;
import com.minefen.model.Account;
import com.minefen.model.AccountRequestModel;
import com.minefen.model.Photo;
import com.minefen.model.RequestModel;

import java.io.File;

public class AccountPresenter {

    private Context context;
    private ResponseContract<Account> accountResponseContract;
    private ResponseContract<Void> voidResponseContract;
    private PhotoUploadContract photoUploadContract;

    /**
     * Sets only the account contract, so getAccount is the only method with a callback to report
     * to.
     */
    public AccountPresenter(Context context, ResponseContract<Account> accountResponseContract) {
        this.context = context;
        this.accountResponseContract = accountResponseContract;
    }

    /**
     * Adds the void contract that putAccount reports to.
     */
    public AccountPresenter(Context context, ResponseContract<Account> accountResponseContract, ResponseContract<Void> voidResponseContract) {
        this.context = context;
        this.accountResponseContract = accountResponseContract;
        this.voidResponseContract = voidResponseContract;
    }

    /**
     * The only constructor that sets photoUploadContract, which postUploadPhoto needs.
     */
    public AccountPresenter(Context context, ResponseContract<Account> accountResponseContract, ResponseContract<Void> voidResponseContract, PhotoUploadContract photoUploadContract) {
        this.context = context;
        this.accountResponseContract = accountResponseContract;
        this.voidResponseContract = voidResponseContract;
        this.photoUploadContract = photoUploadContract;
    }

    public void getAccount(){
        ApiService.getInstance(context).getUser(new ApiService.Listener<RequestModel<Account>>() {
            @Override
            public void onReceive(RequestModel<Account> response) {
                // The view gets the Account taken out of the response envelope, never the
                // RequestModel itself.
                accountResponseContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                accountResponseContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                accountResponseContract.onUnauthorized();
            }
        });
    }

    /**
     * Sends the request model as given; on success voidResponseContract receives whatever getData
     * holds for a Void response.
     */
    public void putAccount(AccountRequestModel data){
        ApiService.getInstance(context).putAccount(data, new ApiService.Listener<RequestModel<Void>>() {
            @Override
            public void onReceive(RequestModel<Void> response) {
                voidResponseContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                voidResponseContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                voidResponseContract.onUnauthorized();
            }
        });
    }

    /**
     * Uploads the file through the same ApiService call that AdsPresenter.uploadPhoto uses, and
     * passes the resulting Photo to photoUploadContract.
     */
    public void postUploadPhoto(File convertFile){
        ApiService.getInstance(context).postUploadPhoto(convertFile, new ApiService.Listener<RequestModel<Photo>>() {
            @Override
            public void onReceive(RequestModel<Photo> response) {
                photoUploadContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                photoUploadContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                photoUploadContract.onUnauthorized();
            }
        });
    }
}
