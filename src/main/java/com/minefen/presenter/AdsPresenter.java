/*
 * Sends ad, favorite, category, photo and price-suggestion requests to ApiService and routes each
 * result to one of several callback contracts. Each method builds an anonymous Listener whose
 * onReceive unwraps the RequestModel with getData and whose onFailure and onUnauthorized pass
 * straight through to the same contract. The three constructors each fill a different pair of
 * contract fields, so an instance can serve only the methods whose contracts it was given; the
 * other fields stay null. Many methods share one contract, which then cannot tell from the
 * callback alone which request answered.
 */
package com.minefen.presenter;

import android.content.Context;

import com.minefen.api.ApiService;
import com.minefen.contract.CategoryContract;
import com.minefen.contract.PhotoUploadContract;
import com.minefen.contract.ResponseContract;
import com.minefen.contract.VoidContract;
import com.minefen.model.Ads;
import com.minefen.model.AdsRequestModel;
import com.minefen.model.Category;
import com.minefen.model.DetailAds;
import com.minefen.model.Photo;
import com.minefen.model.RequestModel;
import com.minefen.model.SuggestionPriceRequestModel;

import java.io.File;
import java.util.List;

public class AdsPresenter {

    private Context context;
    /**
     * Receives ad lists from getAllAds, getAllUserAds, advanceSearchAds, searchByText,
     * searchByCategoryIds, getFilter and getFavoriteAds; only the second constructor sets it.
     */
    private ResponseContract<List<Ads>> listResponseContract;
    /**
     * Receives the category list from getAllCategory; only the second constructor sets it.
     */
    private CategoryContract categoryContract;
    /**
     * Receives the single ad from getDetailAds; only the first constructor sets it.
     */
    private ResponseContract<DetailAds> detailAdsResponseContract;
    /**
     * Receives the outcome of postSuggestionPrice, deleteAdsById, postAddToFavorite and
     * deleteFavorite; only the first constructor sets it. Its type is VoidContract, not
     * ResponseContract, so it is a separate field from voidResponseContract.
     */
    private VoidContract voidContract;
    /**
     * Receives the outcome of postAds and putAds; only the third constructor sets it.
     */
    private ResponseContract<Void> voidResponseContract;
    /**
     * Receives the uploaded Photo from uploadPhoto; only the third constructor sets it.
     */
    private PhotoUploadContract photoUploadContract;

    /**
     * Serves a detail view: getDetailAds plus the four methods that report to voidContract.
     */
    public AdsPresenter(Context context, VoidContract voidContract, ResponseContract<DetailAds> detailAdsResponseContract) {
        this.context = context;
        this.voidContract = voidContract;
        this.detailAdsResponseContract = detailAdsResponseContract;
    }

    /**
     * Serves list views: every method that returns a list of ads, and getAllCategory.
     */
    public AdsPresenter(Context context, ResponseContract<List<Ads>> listResponseContract, CategoryContract categoryContract) {
        this.context = context;
        this.categoryContract = categoryContract;
        this.listResponseContract = listResponseContract;
    }

    /**
     * Serves ad creation and editing: uploadPhoto, postAds and putAds.
     */
    public AdsPresenter(Context context, ResponseContract<Void> voidResponseContract, PhotoUploadContract photoUploadContract) {
        this.context = context;
        this.voidResponseContract = voidResponseContract;
        this.photoUploadContract = photoUploadContract;
    }

    /**
     * Sends the file to the photo upload call and gives the unwrapped Photo to
     * photoUploadContract.
     */
    public void uploadPhoto(File file){
        ApiService.getInstance(context).postUploadPhoto(file, new ApiService.Listener<RequestModel<Photo>>() {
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

    /**
     * Creates an ad from the request model. putAds reports to the same contract, so a view using
     * both must track which call it made.
     */
    public void postAds(AdsRequestModel data){
        ApiService.getInstance(context).postAds(data, new ApiService.Listener<RequestModel<Void>>() {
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

    public void getAllAds(){
        ApiService.getInstance(context).getAllAds(new ApiService.Listener<RequestModel<List<Ads>>>() {
            @Override
            public void onReceive(RequestModel<List<Ads>> response) {
                // Same forwarding shape as every other list method: the List of Ads inside the
                // envelope goes straight to the view.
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
     * Looks up one ad by id and passes the unwrapped DetailAds to detailAdsResponseContract.
     */
    public void getDetailAds(String id){
        ApiService.getInstance(context).getDetailAdsById(id, new ApiService.Listener<RequestModel<DetailAds>>() {
            @Override
            public void onReceive(RequestModel<DetailAds> response) {
                detailAdsResponseContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                detailAdsResponseContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                detailAdsResponseContract.onUnauthorized();
            }
        });
    }

    /**
     * Packs the ad id and price into a SuggestionPriceRequestModel before sending. The price is a
     * long, so a fractional amount cannot be expressed.
     */
    public void postSuggestionPrice(String id, long price){
        SuggestionPriceRequestModel data = new SuggestionPriceRequestModel(id,price);
        ApiService.getInstance(context).postSuggestionPrice(data, new ApiService.Listener<RequestModel<Void>>() {
            @Override
            public void onReceive(RequestModel<Void> response) {
                voidContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                voidContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                voidContract.onUnauthorized();
            }
        });
    }

    /**
     * Updates the ad with the given id, using the same request model type as postAds.
     */
    public void putAds(String id, AdsRequestModel data){
        ApiService.getInstance(context).putAds(id, data, new ApiService.Listener<RequestModel<Void>>() {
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
     * Same flow as getAllAds but calls getAllUserAds on the service; both deliver to
     * listResponseContract.
     */
    public void getAllUserAds(){
        ApiService.getInstance(context).getAllUserAds(new ApiService.Listener<RequestModel<List<Ads>>>() {
            @Override
            public void onReceive(RequestModel<List<Ads>> response) {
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
     * Deletes by id and reports to voidContract, the same target the favorite methods use.
     */
    public void deleteAdsById(String id){
        ApiService.getInstance(context).deleteAdsById( id, new ApiService.Listener<RequestModel<Void>>() {
            @Override
            public void onReceive(RequestModel<Void> response) {
                voidContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                voidContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                voidContract.onUnauthorized();
            }
        });
    }

    /**
     * Passes the keyword, the category id list and the city id to the service as they are; the
     * presenter checks none of them.
     */
    public void advanceSearchAds(String keyword, List<String> category_ids, String city_id){
        ApiService.getInstance(context).getAdvanceSearch(keyword, category_ids, city_id, new ApiService.Listener<RequestModel<List<Ads>>>() {
            @Override
            public void onReceive(RequestModel<List<Ads>> response) {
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
     * Requests categories with the fixed argument "home", the same value
     * CategoryPresenter.getAllCategory sends, and reports to categoryContract rather than to a
     * ResponseContract.
     */
    public void getAllCategory(){
        ApiService.getInstance(context).getAllCategory("home", new ApiService.Listener<RequestModel<List<Category>>>() {
            @Override
            public void onReceive(RequestModel<List<Category>> response) {
                categoryContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                categoryContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                categoryContract.onUnauthorized();
            }
        });
    }

    /**
     * Text search; the text is not checked, so an empty string reaches the service unchanged.
     */
    public void searchByText(String text){
        ApiService.getInstance(context).getSearchByText(text, new ApiService.Listener<RequestModel<List<Ads>>>() {
            @Override
            public void onReceive(RequestModel<List<Ads>> response) {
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
     * Category-only search; results arrive on the same list contract as every other ad query.
     */
    public void searchByCategoryIds(List<String> categoryIds){
        ApiService.getInstance(context).getSearchByCategoryIds(categoryIds, new ApiService.Listener<RequestModel<List<Ads>>>() {
            @Override
            public void onReceive(RequestModel<List<Ads>> response) {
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
     * The minimum and maximum prices travel as strings, not numbers. The presenter does no range
     * or format check, so a priceMin above priceMax goes to the service unchanged.
     */
    public void getFilter(List<String> categoryIds, String sort, String  priceMin, String priceMax){
        ApiService.getInstance(context).getFilterAds(categoryIds,sort, priceMin, priceMax, new ApiService.Listener<RequestModel<List<Ads>>>() {
            @Override
            public void onReceive(RequestModel<List<Ads>> response) {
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
     * Loads favorited ads into listResponseContract, the same target as the search methods.
     */
    public void getFavoriteAds(){
        ApiService.getInstance(context).getFavoriteAds( new ApiService.Listener<RequestModel<List<Ads>>>() {
            @Override
            public void onReceive(RequestModel<List<Ads>> response) {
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
     * Adds the ad with this id to favorites. deleteFavorite undoes it through deleteFavoriteAd,
     * and both report to voidContract.
     */
    public void postAddToFavorite(String id){
        ApiService.getInstance(context).postAddToFavorite(id, new ApiService.Listener<RequestModel<Void>>() {
            @Override
            public void onReceive(RequestModel<Void> response) {
                voidContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                voidContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                voidContract.onUnauthorized();
            }
        });
    }

    /**
     * Removes the ad from favorites; on success voidContract receives whatever getData holds for a
     * Void response.
     */
    public void deleteFavorite(String id){
        ApiService.getInstance(context).deleteFavoriteAd( id, new ApiService.Listener<RequestModel<Void>>() {
            @Override
            public void onReceive(RequestModel<Void> response) {
                voidContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                voidContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                voidContract.onUnauthorized();
            }
        });
    }

}
