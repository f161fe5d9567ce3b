/*
 * Runs the two registration requests. One sends a phone number, the other sends a registration id
 * and a code. Both deliver an unwrapped Register to the same contract, so the caller has to know
 * which request it is waiting on.
 */
package com.minefen.presenter;

import android.content.Context;

import com.minefen.api.ApiService;
import com.minefen.contract.ResponseContract;
import com.minefen.model.Register;
import com.minefen.model.RequestModel;

public class RegisterPresenter {

    private Context context;
    private ResponseContract<Register> registerResponseContract;

    public RegisterPresenter(Context context, ResponseContract<Register> registerResponseContract) {
        this.context = context;
        this.registerResponseContract = registerResponseContract;
    }

    /**
     * Sends the phone number as given; the Register result goes to registerResponseContract.
     */
    public void getUserRegister(String phoneNumber){
        ApiService.getInstance(context).getUserRegister(phoneNumber, new ApiService.Listener<RequestModel<Register>>() {
            @Override
            public void onReceive(RequestModel<Register> response) {
                registerResponseContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                registerResponseContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                registerResponseContract.onUnauthorized();
            }
        });
    }

    /**
     * Sends the registration id and code together in one service call.
     */
    public void postRegister(String registrationId, String code){
        ApiService.getInstance(context).postRegister(registrationId, code,new ApiService.Listener<RequestModel<Register>>() {
            @Override
            public void onReceive(RequestModel<Register> response) {
                registerResponseContract.onReceive(response.getData());
            }

            // Inside this listener, code is the int failure code, which shadows the String code
            // parameter of postRegister.
            @Override
            public void onFailure(int code, String message) {
                registerResponseContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                registerResponseContract.onUnauthorized();
            }
        });
    }
}
