/*
 * Declares the app's REST endpoints as a Retrofit service. Retrofit builds the implementation, and
 * each method returns an unstarted Call that runs only when the caller executes or enqueues it.
 * Every response body is parsed into a RequestModel wrapper around the payload type, with Void
 * where the endpoint returns no data. Paths are relative, so the base URL given to the Retrofit
 * builder decides the host. No method declares an authorization header, so the HTTP client must
 * add one, as HeaderInterceptor does.
 */
package com.minefen.api;

import com.minefen.model.Account;
import com.minefen.model.AccountRequestModel;
import com.minefen.model.Ads;
import com.minefen.model.AdsRequestModel;
import com.minefen.model.Category;
import com.minefen.model.Chat;
import com.minefen.model.ChatRequestModel;
import com.minefen.model.City;
import com.minefen.model.DetailAds;
import com.minefen.model.Photo;
import com.minefen.model.PushRequestModel;
import com.minefen.model.Register;
import com.minefen.model.Report;
import com.minefen.model.ReportRequestModel;
import com.minefen.model.RequestModel;
import com.minefen.model.SuggestionPriceRequestModel;
import com.minefen.model.UpdateChatRequestModel;
import com.minefen.model.UserChat;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    // <- Item Api ->

    @POST("ads")
    Call<RequestModel<Void>> postAds(@Body AdsRequestModel adsRequestModel);

    /**
     * Takes no user id, so the server must work out whose ads to return from the authorization the
     * request carries.
     */
    @GET("ads/me")
    Call<RequestModel<List<Ads>>> getAllUserAds();

    /**
     * Several methods share the ads/search path and differ only in which query parameters they
     * send. Here only limit is sent, and because it is an int it is always present.
     */
    @GET("ads/search")
    Call<RequestModel<List<Ads>>> getAllAds(@Query("limit") int limit);

    /**
     * Retrofit leaves a query parameter out of the URL when its argument is null, so callers can
     * pass null for any filter they do not use. category_ids is one string, so several ids must be
     * joined by the caller before the call.
     */
    @GET("ads/search")
    Call<RequestModel<List<Ads>>> getAdvanceSearch(@Query("q") String query,
                                                     @Query("category_ids") String category_ids,
                                                     @Query("city_id") String city_id);

    @GET("ads/search")
    Call<RequestModel<List<Ads>>> getSearchByCategoryIds(@Query("category_ids") String category_ids);

    @GET("ads/search")
    Call<RequestModel<List<Ads>>> getSearchByText(@Query("q") String query);

    /**
     * Retrofit substitutes the id into the path and URL-encodes it. A null id is rejected when the
     * request is built.
     */
    @GET("ads/{id}")
    Call<RequestModel<DetailAds>> getDetailAdsById(@Path("id") String id);

    @PUT("ads/{id}")
    Call<RequestModel<Void>> putAds(@Path("id") String id, @Body AdsRequestModel adsRequestModel);

    @DELETE("ads/{id}")
    Call<RequestModel<Void>> deleteAdsById(@Path("id") String id);

    /**
     * Sort and both price bounds are strings, so callers pass them already formatted. Any that is
     * null is dropped from the query.
     */
    @GET("ads/search")
    Call<RequestModel<List<Ads>>> getFilterAds(@Query("category_ids") String category_ids,
                                                 @Query("sort")         String sort,
                                                 @Query("price_min")    String price_min,
                                                 @Query("price_max")    String price_max);

    @GET("ads/favorite")
    Call<RequestModel<List<Ads>>> getFavoriteAds();

    @POST("ads/{id}/favorite")
    Call<RequestModel<Void>> postAddToFavorite(@Path("id") String id);

    /**
     * Adding and removing a favorite use the same path and differ only in the HTTP method.
     */
    @DELETE("ads/{id}/favorite")
    Call<RequestModel<Void>> deleteFavoriteAd(@Path("id") String id);

    @POST("ads/suggest_price")
    Call<RequestModel<Void>> postSuggestionPrice(@Body SuggestionPriceRequestModel suggestionPriceRequestModel);

    @POST("ads/report")
    Call<RequestModel<Void>> postReportAd(@Body ReportRequestModel reportRequestModel);

    @GET("ads/report/keys")
    Call<RequestModel<List<Report>>> getAllReport();

    // <- Category Api ->

    @GET("categories")
    Call<RequestModel<List<Category>>> getAllCategory(@Query("limit") int limit);

    /**
     * Overload of getAllCategory that adds a section filter. Java chooses between the two by the
     * argument list.
     */
    @GET("categories")
    Call<RequestModel<List<Category>>> getAllCategory(@Query("section") String section,
                                                        @Query("limit") int limit);

    /**
     * Same categories path, filtered by parent_id. As in the other two category calls, limit is
     * always sent.
     */
    @GET("categories")
    Call<RequestModel<List<Category>>> getAllCategoryById(@Query("parent_id") String parent_id,
                                                            @Query("limit") int limit);

    // <- City API ->

    @GET("cities/state")
    Call<RequestModel<List<String>>> getAllState();

    /**
     * getAllState returns state names as plain strings, and one of those strings is what goes into
     * the state parameter here.
     */
    @GET("cities")
    Call<RequestModel<List<City>>> getCity(@Query("state") String state);

    // <- Message Api ->
    @POST("chats/messages/new")
    Call<RequestModel<Chat>> postNewChat(@Body ChatRequestModel chatRequestModel);

    @GET("chats")
    Call<RequestModel<List<UserChat>>> getAllUserMessage(@Query("limit") int limit);

    @PUT("chats/messages/{id}")
    Call<RequestModel<Void>> putUpdateChat(@Path("id") String id,
                                             @Body UpdateChatRequestModel updateChatRequestModel);

    /**
     * chat_id fills the path segment, while limit is sent as a query parameter.
     */
    @GET("chats/{chat_id}/messages")
    Call<RequestModel<List<Chat>>> getAllChats(@Path("chat_id") String chat_id,
                                               @Query("limit") int limit);

    // <- Image Api ->
    @Multipart
    @POST("uploads/image")
    Call<RequestModel<Photo>> postUploadPhoto(@Part MultipartBody.Part part);

    // <- User Api ->
    @GET("users/register")
    Call<RequestModel<Register>> getUserRegister(@Query("mobile_number") String mobileNumber);

    /**
     * registration_id fills the path, and the Register object is sent as the request body.
     */
    @POST("users/register/{registration_id}")
    Call<RequestModel<Register>> postUser(@Path("registration_id") String registration_id,
                                            @Body Register register);

    @GET("users/me")
    Call<RequestModel<Account>> getUser();

    @PUT("users")
    Call<RequestModel<Void>> putAccount(@Body AccountRequestModel account);

    /**
     * Same PUT users endpoint as putAccount, but the body is a PushRequestModel instead of an
     * AccountRequestModel.
     */
    @PUT("users")
    Call<RequestModel<Void>> putAccountPushNotification(@Body PushRequestModel notificationRequestModel);
}
