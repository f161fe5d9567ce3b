/*
 * Central string constants used as preference keys, Bundle argument keys, Intent extra names and
 * the filter broadcast action. Sentinel and flag values for stored strings are kept here too.
 */
package com.minefen.datastore;

public class TrayKey {
    public static final String FIRE_BASE_TOKEN = "fire_base_token";
    public static final String COOKIES = "cookies";
    public static final String KEY_IS_USER = "key_is_user";
    public static final String KEY_IS_SUGGESTION_PRICE = "key_is_suggestion_price";
    public static final String KEY_IS_CITY = "key_is_city";
    public static final String KEY_USER_NAME = "key_user_name";
    public static final String KEY_CATEGORY_ID = "key_category_id";
    public static final String KEY_CATEGORY_NAME = "key_category_name";
    public static final String KEY_STATE_NAME = "key_state_name";
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_DESCRIPTION = "key_description";
    public static final String KEY_PRICE = "key_price";
    public static final String KEY_CITY_ID = "key_city_id";
    public static final String KEY_ADS = "key_ads";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IMAGES = "key_images";
    public static final String KEY_ERROR_MESSAGE = "key_error_message";
    public static final String KEY_ERROR_TYPE = "key_error_type";
    public static final String KEY_CHAT_ID = "key_chat_id";
    public static final String KEY_MOBILE_NUMBER = "key_mobile_number";
    public static final String KEY_ACCOUNT = "key_account";
    public static final String KEY_SEARCH_TEXT = "key_search_text";
    public static final String KEY_PRICE_MAX = "key_price_max";
    public static final String KEY_PRICE_MIN = "key_price_min";
    public static final String KEY_SORT = "key_sort";
    public static final String KEY_SEARCH = "key_search";
    /**
     * Also serves as the local broadcast action that FilterDialogFragment sends when a filter is
     * applied; price, sort and category values travel as extras under the keys around it.
     */
    public static final String KEY_FILTER = "key_filter";
    public static final String KEY_IS_FILTER = "key_is_filter";
    public static final String KEY_RULE = "key_rule";
    public static final String KEY_IS_REDIRECT = "key_is_redirect";
    public static final String KEY_URL = "key_url";
    public static final String KEY_IS_CHILD = "key_is_child";
    public static final String KEY_ID = "key_id";
    public static final String KEY_IS_NEW_CHAT = "key_is_new_chat";
    public static final String KEY_ADS_ID = "key_ads_id";

    /**
     * Keys under which TrayDataHandler saves and clears the two tokens.
     */
    public static final String BASIC_TOKEN = "basic_token";
    public static final String CURRENT_TOKEN = "current_token";


    /**
     * _def marks a preference as unset: TrayDataHandler.loadPref(key) returns null when it reads
     * "-1", and clearToken writes it. A genuine value of "-1" would therefore read back as null.
     */
    public static final String _def = "-1";
    /**
     * String forms for boolean flags, since the store holds strings.
     */
    public static final String _true = "1";
    public static final String _false = "0";
}
