/*
 * Loads states and cities from ApiService and delivers both as a list of City to one contract.
 * Unlike the other presenters, these listeners receive bare lists rather than a RequestModel, so
 * nothing is unwrapped. States arrive as strings and are turned into City objects here, which lets
 * the same contract handle both results.
 */
package com.minefen.presenter;

import android.content.Context;

import com.minefen.api.ApiService;
import com.minefen.contract.ResponseContract;
import com.minefen.model.City;

import java.util.ArrayList;
import java.util.List;

public class CityPresenter {
    private Context context;
    private ResponseContract<List<City>> listResponseContract;

    public CityPresenter(Context context, ResponseContract<List<City>> listResponseContract) {
        this.context = context;
        this.listResponseContract = listResponseContract;
    }

    /**
     * Each state name becomes a City with only its title set. For a response of ["A", "B"] the
     * view gets two City objects titled A and B, and an empty response gives an empty list.
     */
    public void getAllState(){
        ApiService.getInstance(context).getAllState(new ApiService.Listener<List<String>>() {
            @Override
            public void onReceive(List<String> response) {
                List<City> cityList = new ArrayList<City>();
                for (int i = 0; i < response.size(); i++) {
                    City city = new City();
                    city.setTitle(response.get(i));
                    cityList.add(city);
                }
                listResponseContract.onReceive(cityList);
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
     * Sends the state as given and passes the City list the service returns directly to the
     * contract.
     */
    public void getAllCity(String state){
        ApiService.getInstance(context).getAllCity(state, new ApiService.Listener<List<City>>() {
            @Override
            public void onReceive(List<City> response) {
                listResponseContract.onReceive(response);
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
