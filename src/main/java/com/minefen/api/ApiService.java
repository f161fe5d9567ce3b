/*
 * Wraps the app's backend calls behind one lazily created shared instance. The constructor builds
 * an ApiClient and asks its client for an ApiInterface implementation. Each public method enqueues
 * one ApiInterface call and returns at once. When the call completes, the method reports to a
 * Listener: onReceive on success, onUnauthorized on HTTP 401 where the method checks for it, and
 * onFailure with an error type and a message otherwise. A cancelled call only writes a log line.
 * Callers get the object through getInstance before issuing requests.
 */
package com.minefen.api;

import android.content.Context;
import android.util.Log;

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

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A singleton facade over ApiInterface. Its request methods differ in three ways: which
 * ApiInterface call they enqueue, which HTTP codes they handle before falling back to the body's
 * status, and whether onReceive gets the whole RequestModel or only its data. Otherwise they share
 * one pattern of success test, error mapping and offline and cancellation handling.
 */
public class ApiService {

    /**
     * Log tag for the cancellation messages, which are the only log output this class writes.
     */
    public static final String TAG = "ApiServiceRequest";

    /**
     * Set by the first getInstance call and never reset, so every later caller shares the same
     * client and the same interface object.
     */
    private static ApiService instance = null;

    /**
     * Built once in the constructor from the first Context; getApiClient hands out this same
     * object.
     */
    private ApiClient apiClient;
    /**
     * The ApiInterface implementation produced by the client's create call. Every request method
     * starts by calling one of its methods and enqueuing the Call it returns.
     */
    private ApiInterface mApiInterface;

    /**
     * The Context supplied to the first getInstance call; the constructor also passes this object
     * to ApiClient.
     */
    private Context ctx;

    /**
     * Private, so an instance can only be created through getInstance. The ApiClient has to be
     * built first because mApiInterface comes from its getClient() result.
     */
    private ApiService(Context context) {
        ctx = context;
        apiClient = new ApiClient(context);
        mApiInterface = apiClient.getClient().create(ApiInterface.class);
    }

    /**
     * Returns the same ApiClient that the request methods use, so other code works with this
     * client rather than constructing its own.
     */
    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Lazily creates the shared instance. The context argument matters only on the first call;
     * after that it is ignored and the existing instance is returned unchanged.
     */
    public static ApiService getInstance(Context context) {
        // The null test is what makes later calls reuse the first instance instead of building a
        // second ApiClient.
        if (instance == null) {
            instance = new ApiService(context);
        }
        return instance;
    }

    /**
     * The callback contract shared by every request method. T is usually the full RequestModel
     * wrapper; getAllState and getAllCity use the unwrapped list instead. For a single call, at
     * most one of the three methods runs, and none runs for a cancelled call.
     */
    public interface Listener<T> {

        /**
         * Receives the parsed result on success. For most methods, success means a 2xx HTTP code
         * and a body message status of 200. getAllChat and postNewChat test only the HTTP code.
         */
        void onReceive(T response);

        /**
         * errorType can be ERR_TYP_OFFLINE, ERR_TYP_UNKNOWN, an HTTP code, or the status from the
         * body's message. message is the fixed offline text, the throwable's message, the HTTP
         * reason phrase, or the body's getTextFa text. Listeners therefore see one mixed numeric
         * space.
         */
        void onFailure(int errorType, String message);

        /**
         * Called instead of onFailure when a method checks for HTTP 401. getUserRegister and
         * postRegister have no such branch, so a 401 there arrives as onFailure(401, reason
         * phrase).
         */
        void onUnauthorized();
    }


    /**
     * Reported when the failure throwable is a NoConnectivityException, together with a fixed
     * Persian message. The value 1 is below the range of HTTP status codes, so it cannot be
     * confused with one.
     */
    public static final int ERR_TYP_OFFLINE = 1;
    /**
     * Reported when the transport failed for any other reason and the call was not cancelled.
     * Parsing errors from Retrofit also land here. The message is the throwable's getMessage(),
     * which Java allows to be null.
     */
    public static final int ERR_TYP_UNKNOWN = 0;
    /**
     * Equal to the HTTP code it is named after. Passing ERR_TYP_400 or response.code() for a 400
     * gives the listener the same value.
     */
    public static final int ERR_TYP_400 = 400;
    /**
     * Shares the numeric space of the HTTP status it is named after, so a listener can compare
     * onFailure's errorType against it directly.
     */
    public static final int ERR_TYP_422 = 422;

    /**
     * postAds reports an HTTP 500 with this value and the reason phrase, without reading any body
     * message.
     */
    public static final int ERR_TYP_500 = 500;


    /*
     *This GET method is used to register a user
     */

    public void getUserRegister(String phoneNumber, final Listener<RequestModel<Register>> requestModelListener) {
        // enqueue runs the request asynchronously, so this method returns before either callback
        // below runs. The listener is notified later from onResponse or onFailure.
        mApiInterface.getUserRegister(phoneNumber).enqueue(new Callback<RequestModel<Register>>() {
            @Override
            public void onResponse(Call<RequestModel<Register>> call, Response<RequestModel<Register>> response) {
                // Success needs both a 2xx HTTP code and a body message status of 200. For
                // example, an HTTP 200 whose body carries status 404 skips this branch and is
                // reported as onFailure(404, body text).
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else {
                    // For a non-2xx code, Retrofit leaves body() null, so such replies take the
                    // HTTP code and reason phrase. The body branch is reached only when the HTTP
                    // code was 2xx but the body status was not 200. With no 401 branch here, an
                    // unauthorized reply also ends in onFailure.
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            // Runs when no HTTP response was obtained at all: no connection, a timeout, a
            // cancelled call, or a body that could not be converted.
            @Override
            public void onFailure(Call<RequestModel<Register>> call, Throwable t) {
                // Offline is tested before cancellation. The message passed on is fixed text, not
                // whatever the exception carries.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    // A cancelled call is only logged and the listener receives no callback. A
                    // caller that cancels a request must reset its own waiting state.
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get register is canceled");
                    } else {
                        // Any other failure. t.getMessage() can be null, so listeners should not
                        // rely on having text to show.
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This POST method is used to confirm a registration with its SMS code
     */

    public void postRegister(String registrationId, String code, final Listener<RequestModel<Register>> requestModelListener) {
        // The SMS code is wrapped in a Register object that becomes the request body.
        // registrationId is handed to postUser as a separate argument.
        Register register = new Register(code);
        mApiInterface.postUser(registrationId, register).enqueue(new Callback<RequestModel<Register>>() {
            @Override
            public void onResponse(Call<RequestModel<Register>> call, Response<RequestModel<Register>> response) {
                // Uses the same two-part success test as getUserRegister: a 2xx HTTP code and a
                // body status of 200.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else {
                    if (response.body() != null) {
                        // This is the only method that checks the body's message for null before
                        // reading it. When the body parsed but carried no message, it falls back
                        // to the HTTP code and reason phrase.
                        if (response.body().getMessage() != null) {
                            requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                        } else {
                            requestModelListener.onFailure(response.code(), response.message());
                        }
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<Register>> call, Throwable t) {
                // Failure handling matches getUserRegister: offline first, then silent
                // cancellation, then the unknown error type.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request post register is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This GET method is used to get user profile information
     */

    public void getUser(final Listener<RequestModel<Account>> requestModelListener) {
        // Requests the current user's profile. No parameters are sent from this method.
        mApiInterface.getUser().enqueue(new Callback<RequestModel<Account>>() {
            @Override
            public void onResponse(Call<RequestModel<Account>> call, Response<RequestModel<Account>> response) {
                // On success the whole RequestModel reaches onReceive, so the caller reads the
                // Account through it and can also see the body's message.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else {
                    // Reached by 2xx replies whose body status is not 200, and by every other
                    // non-2xx code.
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<Account>> call, Throwable t) {
                // The same offline-then-cancelled-then-unknown order as every other method.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get account is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This GET method is used to get all states from server
     */

    public void getAllState(final Listener<List<String>> requestModelListener) {
        // The Call still carries a RequestModel wrapper, but this method's listener is typed on
        // the bare list of strings.
        mApiInterface.getAllState().enqueue(new Callback<RequestModel<List<String>>>() {
            @Override
            public void onResponse(Call<RequestModel<List<String>>> call, Response<RequestModel<List<String>>> response) {
                // For example, a 2xx reply with body status 200 passes this test and its data list
                // is delivered.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    // Only getData() is forwarded, so the caller does not see the body's message
                    // text on success.
                    requestModelListener.onReceive(response.body().getData());
                } else if (response.code() == 401) {
                    // After this branch, a failing reply is reported with the body's status when a
                    // body exists, else with the HTTP code.
                    requestModelListener.onUnauthorized();
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<List<String>>> call, Throwable t) {
                // An offline failure reaches the listener as onFailure(1, fixed text), whatever
                // the list type.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get city is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This GET method is used to get all cities from server
     */

    public void getAllCity(String state,final Listener<List<City>> requestModelListener) {
        // state is passed unchanged to getCity and is not checked here. Like getAllState, only the
        // data list reaches the listener.
        mApiInterface.getCity(state).enqueue(new Callback<RequestModel<List<City>>>() {
            @Override
            public void onResponse(Call<RequestModel<List<City>>> call, Response<RequestModel<List<City>>> response) {
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    // Unwraps the envelope, so the listener receives only the City list.
                    requestModelListener.onReceive(response.body().getData());
                } else if (response.code() == 401) {
                    // A 401 for this lookup is routed to onUnauthorized, unlike the registration
                    // calls.
                    requestModelListener.onUnauthorized();
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<List<City>>> call, Throwable t) {
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get city is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }


    /*
     *This PUT method is used to change the user profile information
     */

    public void putAccount(AccountRequestModel body, final Listener<RequestModel<Void>> requestModelListener) {
        // Sends the edited profile fields. The result type carries no data, so onReceive works as
        // a success signal that also includes the body's message.
        mApiInterface.putAccount(body).enqueue(new Callback<RequestModel<Void>>() {
            @Override
            public void onResponse(Call<RequestModel<Void>> call, Response<RequestModel<Void>> response) {
                // A 2xx reply with a body status other than 200 is reported through onFailure with
                // that status and the getTextFa text.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    // An expired or missing authorization shows up here, not as an error code.
                    requestModelListener.onUnauthorized();
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<Void>> call, Throwable t) {
                // A profile change made while offline is reported as ERR_TYP_OFFLINE. Nothing is
                // queued for a later retry.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request put profile is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This POST method is used to upload the user profile photo
     */

    public void postUploadPhoto(File file, final Listener<RequestModel<Photo>> requestModelListener) {
        // Stays null when no file is given, and the null part is still passed to postUploadPhoto.
        // What is sent in that case depends on the ApiInterface declaration.
        MultipartBody.Part filePart = null;
        // Only a non-null file gets a request body and a form part.
        if (file != null) {
            // Create a request body with file and image media type
            RequestBody fileReqBody = RequestBody.create(MediaType.parse("image/png"), file);
            // Create MultipartBody.Part using file request-body,file name and part name
            filePart = MultipartBody.Part.createFormData("file", file.getName(), fileReqBody);
        }
        mApiInterface.postUploadPhoto(filePart).enqueue(new Callback<RequestModel<Photo>>() {
            @Override
            public void onResponse(Call<RequestModel<Photo>> call, Response<RequestModel<Photo>> response) {
                // On success the Photo arrives inside the RequestModel wrapper.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else if (response.code() == 401) {
                    // An unauthorized upload is passed to onUnauthorized rather than reported as a
                    // failure.
                    requestModelListener.onUnauthorized();
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<Photo>> call, Throwable t) {
                // A missing connection during the upload, including while the file body is being
                // sent, is reported as offline when the throwable is a NoConnectivityException.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request post upload photo profile is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This GET method is used to get all the category
     */

    public void getAllCategory(final Listener<RequestModel<List<Category>>> requestModelListener) {
        // Passes -1 as the only argument. The same constant appears in the other list calls that
        // take one: the category lookups, getUserMessage and getAllChat.
        mApiInterface.getAllCategory(-1).enqueue(new Callback<RequestModel<List<Category>>>() {
            @Override
            public void onResponse(Call<RequestModel<List<Category>>> call, Response<RequestModel<List<Category>>> response) {
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    // The whole RequestModel is delivered, so the listener reads the categories
                    // through it.
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    // 401 goes to onUnauthorized. There is no separate 400 branch, so a 400
                    // becomes onFailure(400, reason phrase) through the fallback.
                    requestModelListener.onUnauthorized();
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<List<Category>>> call, Throwable t) {
                // Offline failures give the same code and text as in every other method, so one
                // listener implementation can serve all calls.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get all category is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This GET method is used to get all the categories of a section
     */

    public void getAllCategory(String section, final Listener<RequestModel<List<Category>>> requestModelListener) {
        // An overload that narrows the request to one section. The section string is passed as
        // given, alongside the same -1.
        mApiInterface.getAllCategory(section, -1).enqueue(new Callback<RequestModel<List<Category>>>() {
            @Override
            public void onResponse(Call<RequestModel<List<Category>>> call, Response<RequestModel<List<Category>>> response) {
                // The success test is identical to the unscoped getAllCategory, so both overloads
                // report results the same way.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<List<Category>>> call, Throwable t) {
                // Cancellation is silent here as well. A screen switching sections while a call is
                // in flight receives nothing from the dropped call.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get all category is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This GET method is used to get all the category by id
     */

    public void getAllCategoryById(String id, final Listener<RequestModel<List<Category>>> requestModelListener) {
        // id is forwarded unchanged with the same -1 and is not validated here.
        mApiInterface.getAllCategoryById(id, -1).enqueue(new Callback<RequestModel<List<Category>>>() {
            @Override
            public void onResponse(Call<RequestModel<List<Category>>> call, Response<RequestModel<List<Category>>> response) {
                // For example, a 2xx reply with body status 200 delivers the list, while a 2xx
                // reply with status 500 becomes onFailure(500, body text).
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<List<Category>>> call, Throwable t) {
                // Failure handling matches the other category lookups.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get all category by id is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This POST method is used to upload ads
     */

    public void postAds(AdsRequestModel body, final Listener<RequestModel<Void>> requestModelListener) {
        // Submits a new ad. The Void payload means onReceive confirms acceptance but carries no
        // created object.
        mApiInterface.postAds(body).enqueue(new Callback<RequestModel<Void>>() {
            @Override
            public void onResponse(Call<RequestModel<Void>> call, Response<RequestModel<Void>> response) {
                // The two-part success test is used here too: a 2xx code and a body status of 200.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(ERR_TYP_400, response.message());
                } else if (response.code() == 500) {
                    requestModelListener.onFailure(ERR_TYP_500, response.message());
                } else if (response.code() == 401) {
                    // 401 is checked after 400 and 500. Each reply has a single code, so the order
                    // only decides which branch a given code reaches.
                    requestModelListener.onUnauthorized();
                } else {
                    // Other non-2xx codes, such as 403 or 404, fall through to here and are
                    // reported with their HTTP code, since body() is null for them.
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<Void>> call, Throwable t) {
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request post ads is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This GET method is used to get all the ads
     */

    public void getAllAds(final Listener<RequestModel<List<Ads>>> requestModelListener) {
        // Passes -1 as the only argument, as the other list calls do.
        mApiInterface.getAllAds(-1).enqueue(new Callback<RequestModel<List<Ads>>>() {
            @Override
            public void onResponse(Call<RequestModel<List<Ads>>> call, Response<RequestModel<List<Ads>>> response) {
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<List<Ads>>> call, Throwable t) {
                // The list call has no offline cache here, so with no connection the listener gets
                // only the offline failure.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get all ads  is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This GET method is used to get  detail ads by id
     */

    public void getDetailAdsById(String id, final Listener<RequestModel<DetailAds>> requestModelListener) {
        // Fetches one ad's detail by id. The result is a single DetailAds inside the wrapper, not
        // a list.
        mApiInterface.getDetailAdsById(id).enqueue(new Callback<RequestModel<DetailAds>>() {
            @Override
            public void onResponse(Call<RequestModel<DetailAds>> call, Response<RequestModel<DetailAds>> response) {
                // Success still needs body status 200, so a 2xx reply describing a missing ad with
                // another status arrives as onFailure with that status.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<DetailAds>> call, Throwable t) {
                // The same failure translation as the list calls.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get detail ads by id  is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This GET method is used to get  all report
     */

    public void getAllReport(final Listener<RequestModel<List<Report>>> requestModelListener) {
        // Fetches the Report list. No parameters are sent.
        mApiInterface.getAllReport().enqueue(new Callback<RequestModel<List<Report>>>() {
            @Override
            public void onResponse(Call<RequestModel<List<Report>>> call, Response<RequestModel<List<Report>>> response) {
                // The whole RequestModel is delivered, so the caller takes the list from it.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<List<Report>>> call, Throwable t) {
                // Offline, cancelled and other failures follow the shared pattern.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get all report  is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This POST method is used to report ad
     */

    public void postReportAd(ReportRequestModel body, final Listener<RequestModel<Void>> requestModelListener) {
        // Submits a report. The Void payload means the caller learns only whether the server
        // accepted it.
        mApiInterface.postReportAd(body).enqueue(new Callback<RequestModel<Void>>() {
            @Override
            public void onResponse(Call<RequestModel<Void>> call, Response<RequestModel<Void>> response) {
                // For example, an HTTP 200 with body status 200 calls onReceive, while an HTTP 400
                // calls onFailure(400, reason phrase).
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<Void>> call, Throwable t) {
                // A report sent while offline is not retried. The listener gets ERR_TYP_OFFLINE
                // and must resubmit itself.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get all report  is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This POST method is used to suggest a price for an ad
     */

    public void postSuggestionPrice(SuggestionPriceRequestModel body, final Listener<RequestModel<Void>> requestModelListener) {
        // Sends a suggested price. The body model carries whatever fields the caller filled in,
        // and none are checked here.
        mApiInterface.postSuggestionPrice(body).enqueue(new Callback<RequestModel<Void>>() {
            @Override
            public void onResponse(Call<RequestModel<Void>> call, Response<RequestModel<Void>> response) {
                // The success test matches the other write calls: a 2xx code and a body status of
                // 200.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<Void>> call, Throwable t) {
                // Failure handling is identical to postReportAd.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get all report post suggestion price is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This PUT method is used to change ads
     */

    public void putAds(String id, AdsRequestModel body, final Listener<RequestModel<Void>> requestModelListener) {
        // id selects the ad to change, and body carries the new values in the same request model
        // postAds uses to create one.
        mApiInterface.putAds(id, body).enqueue(new Callback<RequestModel<Void>>() {
            @Override
            public void onResponse(Call<RequestModel<Void>> call, Response<RequestModel<Void>> response) {
                // A successful update delivers only the wrapper, with no updated ad. A caller that
                // needs fresh data must fetch it again.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<Void>> call, Throwable t) {
                // An update that fails offline leaves the server copy unchanged as far as this
                // method reports. The listener only learns that the request did not go through.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request put ads is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This GET method is used to get all user ads
     */

    public void getAllUserAds(final Listener<RequestModel<List<Ads>>> requestModelListener) {
        // Fetches the current user's ads. No parameters are sent from this method.
        mApiInterface.getAllUserAds().enqueue(new Callback<RequestModel<List<Ads>>>() {
            @Override
            public void onResponse(Call<RequestModel<List<Ads>>> call, Response<RequestModel<List<Ads>>> response) {
                // Same result shape as getAllAds: a RequestModel wrapping a list of Ads.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<List<Ads>>> call, Throwable t) {
                // Failure translation follows the shared pattern.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get all user ads is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This DELETE method is used to delete user ads
     */

    public void deleteAdsById(String id, final Listener<RequestModel<Void>> requestModelListener) {
        // Deletes the ad with the given id. The Void result means success carries no data beyond
        // the body's message.
        mApiInterface.deleteAdsById(id).enqueue(new Callback<RequestModel<Void>>() {
            @Override
            public void onResponse(Call<RequestModel<Void>> call, Response<RequestModel<Void>> response) {
                // A 2xx reply whose body status is not 200 is treated as a failed delete and
                // reported with that status.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<Void>> call, Throwable t) {
                // A cancelled delete is only logged, so the caller cannot tell from this listener
                // whether the server acted on it.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get all user ads is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }


    /*
     *This GET method is used to get advance search
     */

    public void getAdvanceSearch(String query, List<String> categoryIds, String cityId, final Listener<RequestModel<List<Ads>>> requestModelListener) {
        // Comma-joins the category ids into one query value. For example, ["3","7","9"] becomes
        // "3,7,9", a single id stays as it is, and an empty list leaves the empty string.
        // categoryIds must be non-null. Ids are neither trimmed nor deduplicated, so ["3","3"] is
        // sent as "3,3".
        String joinedCategoryIds = "";
        for (int i = 0; i < categoryIds.size(); i++) {
            // The first id is assigned without a leading comma, and each later one is appended
            // after a comma, so the result never starts or ends with one.
            if (i == 0) {
                joinedCategoryIds = categoryIds.get(i);
            } else {
                joinedCategoryIds = joinedCategoryIds + "," + categoryIds.get(i);
            }
        }
        // query, the joined ids and cityId are passed in that order. None of them is checked for
        // null or emptiness here.
        mApiInterface.getAdvanceSearch(query, joinedCategoryIds, cityId).enqueue(new Callback<RequestModel<List<Ads>>>() {
            @Override
            public void onResponse(Call<RequestModel<List<Ads>>> call, Response<RequestModel<List<Ads>>> response) {
                // For example, a 2xx reply with body status 200 delivers the matching ads, even
                // when the list is empty.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<List<Ads>>> call, Throwable t) {
                // Search failures use the same translation as every other call.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get search is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }


    /*
     *This GET method is used to get search ads by text
     */

    public void getSearchByText(String text, final Listener<RequestModel<List<Ads>>> requestModelListener) {
        // text is passed as given. The Retrofit annotations on getSearchByText decide how it is
        // encoded.
        mApiInterface.getSearchByText(text).enqueue(new Callback<RequestModel<List<Ads>>>() {
            @Override
            public void onResponse(Call<RequestModel<List<Ads>>> call, Response<RequestModel<List<Ads>>> response) {
                // The success test and result shape are the same as the advanced search.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<List<Ads>>> call, Throwable t) {
                // Offline and cancelled searches behave as in the other methods. A rapid re-search
                // that cancels the previous call produces only a log line for it.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get search is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }


    /*
     *This GET method is used to get search ads by category
     */

    public void getSearchByCategoryIds(List<String> categoryIds, final Listener<RequestModel<List<Ads>>> requestModelListener) {

        // Uses the same joining rule as getAdvanceSearch, and the joined string is the only value
        // sent. For example, ["12"] becomes "12", and an empty list sends the empty string.
        String joinedCategoryIds = "";
        for (int i = 0; i < categoryIds.size(); i++) {
            if (i == 0) {
                joinedCategoryIds = categoryIds.get(i);
            } else {
                joinedCategoryIds = joinedCategoryIds + "," + categoryIds.get(i);
            }
        }
        // The call carries just the joined ids.
        mApiInterface.getSearchByCategoryIds(joinedCategoryIds).enqueue(new Callback<RequestModel<List<Ads>>>() {
            @Override
            public void onResponse(Call<RequestModel<List<Ads>>> call, Response<RequestModel<List<Ads>>> response) {
                // The whole RequestModel is delivered on success.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<List<Ads>>> call, Throwable t) {
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get search is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This GET method is used to get ads filtered by category, sort and price range
     */

    public void getFilterAds(List<String> categoryIds, String sort, String priceMin, String priceMax, final Listener<RequestModel<List<Ads>>> requestModelListener) {

        // Same joining rule as the other category searches: ["3","7"] becomes "3,7".
        String joinedCategoryIds = "";
        for (int i = 0; i < categoryIds.size(); i++) {
            if (i == 0) {
                joinedCategoryIds = categoryIds.get(i);
            } else {
                joinedCategoryIds = joinedCategoryIds + "," + categoryIds.get(i);
            }
        }
        // sort, priceMin and priceMax travel as strings exactly as given. Number formatting, the
        // sort keyword and any check that the minimum does not exceed the maximum are left to the
        // caller and the server.
        mApiInterface.getFilterAds(joinedCategoryIds, sort, priceMin, priceMax).enqueue(new Callback<RequestModel<List<Ads>>>() {
            @Override
            public void onResponse(Call<RequestModel<List<Ads>>> call, Response<RequestModel<List<Ads>>> response) {
                // A 2xx reply with body status 200 delivers the filtered list.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<List<Ads>>> call, Throwable t) {
                // Filter failures follow the shared pattern.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get filter ads is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This GET method is used to get favorite ads
     */

    public void getFavoriteAds(final Listener<RequestModel<List<Ads>>> requestModelListener) {
        // Fetches the current user's favorite ads. No parameters are sent from this method.
        mApiInterface.getFavoriteAds().enqueue(new Callback<RequestModel<List<Ads>>>() {
            @Override
            public void onResponse(Call<RequestModel<List<Ads>>> call, Response<RequestModel<List<Ads>>> response) {
                // The result shape is the same as the other ad lists.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<List<Ads>>> call, Throwable t) {
                // Failure translation follows the shared pattern.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get get favorite ads is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This GET method is used to get user message
     */

    public void getUserMessage(final Listener<RequestModel<List<UserChat>>> requestModelListener) {
        // Fetches the user's conversations, passing the same -1 constant as the other list calls.
        mApiInterface.getAllUserMessage(-1).enqueue(new Callback<RequestModel<List<UserChat>>>() {
            @Override
            public void onResponse(Call<RequestModel<List<UserChat>>> call, Response<RequestModel<List<UserChat>>> response) {
                // On success the listener gets the UserChat list inside the wrapper.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<List<UserChat>>> call, Throwable t) {
                // The failure branches match the other list calls.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get get favorite ads is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This GET method is used to get all chat
     */

    public void getAllChat(String id, final Listener<RequestModel<List<Chat>>> requestModelListener) {
        // Fetches the messages of the conversation given by id, again with -1 as the second
        // argument.
        mApiInterface.getAllChats(id, -1).enqueue(new Callback<RequestModel<List<Chat>>>() {
            @Override
            public void onResponse(Call<RequestModel<List<Chat>>> call, Response<RequestModel<List<Chat>>> response) {
                // Success here depends only on the HTTP code. A 2xx reply goes to onReceive even
                // if the body's status is not 200, or if the body is null, as with a 204. For
                // example, HTTP 200 with body status 403 is still delivered through onReceive, so
                // the listener must check the body itself.
                if (response.isSuccessful()) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    // Reached only for non-2xx codes other than 400 and 401. Such replies have a
                    // null body(), so in practice this reports the HTTP code and reason phrase.
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<List<Chat>>> call, Throwable t) {
                // Failure handling matches the shared pattern.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request get all chat is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This method is used to post new chat
     */

    public void postNewChat(ChatRequestModel body, final Listener<RequestModel<Chat>> requestModelListener) {
        // Posts a new message. The returned Chat is delivered inside the wrapper.
        mApiInterface.postNewChat(body).enqueue(new Callback<RequestModel<Chat>>() {
            @Override
            public void onResponse(Call<RequestModel<Chat>> call, Response<RequestModel<Chat>> response) {
                // As in getAllChat, any 2xx reply counts as success without checking the body's
                // status, so onReceive can see a null body or an error status.
                if (response.isSuccessful()) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<Chat>> call, Throwable t) {
                // A message that fails offline is reported as ERR_TYP_OFFLINE. Nothing keeps it
                // for resending.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request post new chat is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This PUT method is used to update chat
     */

    public void putUpdateChat(String chatId, UpdateChatRequestModel body, final Listener<RequestModel<Void>> requestModelListener) {
        // chatId names the chat to change and body holds the change.
        mApiInterface.putUpdateChat(chatId, body).enqueue(new Callback<RequestModel<Void>>() {
            @Override
            public void onResponse(Call<RequestModel<Void>> call, Response<RequestModel<Void>> response) {
                // Unlike postNewChat, this method requires a body status of 200 before calling
                // onReceive.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<Void>> call, Throwable t) {
                // Failure handling follows the shared pattern.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request put new chat is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This POST method is used to add an ad to favorites
     */

    public void postAddToFavorite(String id, final Listener<RequestModel<Void>> requestModelListener) {
        // Only the ad id is sent. The Void result means success returns no updated favorites list.
        mApiInterface.postAddToFavorite(id).enqueue(new Callback<RequestModel<Void>>() {
            @Override
            public void onResponse(Call<RequestModel<Void>> call, Response<RequestModel<Void>> response) {
                // A 2xx reply with a body status other than 200 is reported as a failed add,
                // carrying the server's status and text.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<Void>> call, Throwable t) {
                // Failure handling matches deleteFavoriteAd.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request put new chat is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This DELETE method is used to delete user favorite ad
     */

    public void deleteFavoriteAd(String id, final Listener<RequestModel<Void>> requestModelListener) {
        // Removes the ad with the given id from the user's favorites. Like postAddToFavorite, it
        // sends only the id.
        mApiInterface.deleteFavoriteAd(id).enqueue(new Callback<RequestModel<Void>>() {
            @Override
            public void onResponse(Call<RequestModel<Void>> call, Response<RequestModel<Void>> response) {
                // The success test matches postAddToFavorite, so a caller toggling a favorite gets
                // both results in the same shape.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else if (response.code() == 400) {
                    requestModelListener.onFailure(response.code(), response.message());
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<Void>> call, Throwable t) {
                // Failure handling follows the shared pattern.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request delete favorite ad is  canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }

    /*
     *This PUT method is used to put user notification
     */

    public void putAccountNotification(PushRequestModel body, final Listener<RequestModel<Void>> requestModelListener) {
        // Sends the push-notification settings body.
        mApiInterface.putAccountPushNotification(body).enqueue(new Callback<RequestModel<Void>>() {
            @Override
            public void onResponse(Call<RequestModel<Void>> call, Response<RequestModel<Void>> response) {
                // This method handles 401 but has no separate 400 branch. A 400 therefore reaches
                // the generic fallback and gives onFailure(400, reason phrase), the same pair a
                // 400 branch would produce.
                if (response.isSuccessful() && response.body().getMessage().getStatus() == 200) {
                    requestModelListener.onReceive(response.body());
                } else if (response.code() == 401) {
                    requestModelListener.onUnauthorized();
                } else {
                    if (response.body() != null) {
                        requestModelListener.onFailure(response.body().getMessage().getStatus(), response.body().getMessage().getTextFa());
                    } else {
                        requestModelListener.onFailure(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestModel<Void>> call, Throwable t) {
                // A settings change made while offline is reported as ERR_TYP_OFFLINE and is not
                // retried by this method.
                if (t instanceof NoConnectivityException)
                    requestModelListener.onFailure(ERR_TYP_OFFLINE, "عدم اتصال به اینترنت");
                else {
                    if (call.isCanceled()) {
                        Log.d(TAG, "request put account notification is canceled");
                    } else {
                        requestModelListener.onFailure(ERR_TYP_UNKNOWN, t.getMessage());
                    }
                }
            }
        });
    }


}
