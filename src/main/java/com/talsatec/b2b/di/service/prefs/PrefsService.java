/*
 * Reads and writes the app's settings through one private SharedPreferences file, app_prefs, with
 * each setting under its own key constant. Every getter supplies a default for a key that was
 * never written. A fresh install therefore sees empty strings for tokens, ids, store name and SKU
 * choice, null for the language, true for the three notification switches and the offline dialog
 * flag, and false for the other booleans. Counters and times start at 0, the grid span at 2 and
 * the catalog sort at name_asc. Setters use apply, which updates the in-memory values at once and
 * writes the file in the background, and clear removes every key in the same way.
 */
package com.talsatec.b2b.di.service.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences. Every value is read from and written to the
 * preferences file at once, so instances over the same context share them.
 */
public class PrefsService {

    /**
     * The file name: changing it would open a different file, so every setting would read back as
     * its default.
     */
    private static final String PREFS_NAME = "app_prefs";

    /**
     * These strings are the keys stored on disk. Renaming one loses the value already saved under
     * the old key.
     */
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String OFFLINE_MODE = "offline_mode";
    private static final String OFFLINE_SUPPORT = "offline_support";
    private static final String CURRENT_LANGUAGE = "current_language";
    private static final String DEVICE_ID = "device_id";
    private static final String PUSH_TOKEN = "push_token";
    private static final String PUSH_NOTIFICATION_ENABLE = "push_notification_enable";
    private static final String PROMOTIONS_NOTIFICATION_ENABLE = "promotions_notification_enable";
    private static final String NEWS_NOTIFICATION_ENABLE = "news_notification_enable";
    private static final String MERGE_MODELS_WITH_SKU = "merge_models_with_sku";
    private static final String SPLIT_MODELS_BY_COLOR = "split_models_by_color";
    private static final String DID_NOT_USED_OFFLINE_NEED_SHOW_DIALOG = "did_not_used_offline_need_show_dialog";
    private static final String OFFLINE_DIALOG_LAST_SHOW_TIME = "offline_dialog_last_show_time";
    private static final String MAIN_STORE_NAME = "main_store_name";
    private static final String ROLE_CLIENT_OR_PURCHASE_MANAGER = "role_client_or_purchase_manager";
    private static final String CAN_CREATE_CLIENTS = "can_create_clients";
    private static final String BANNER_SOUND_ENABLED = "banner_sound_enabled";
    private static final String CATALOG_MODEL_FILTER_ID = "catalog_model_filter_id";
    private static final String CATALOG_SKU_CHOICE = "catalog_sku_choice";
    private static final String RECYCLER_SPAN_COUNT = "recycler_span_count";
    private static final String HIDE_CATALOG_CATEGORIES_DIVIDERS = "hide_catalog_categories_dividers";
    private static final String LAST_SHOWED = "last_showed";
    private static final String LAST_SHOWED_SWIPE = "last_showed_swipe";
    private static final String COUNT_OF_SWIPE_ANIMATION_SHOWED = "count_of_swipe_animation_showed";
    private static final String COUNTS_OF_SWIPES = "counts_of_swipes";
    private static final String FIRST_START_DAY = "first_start_day";

    /**
     * Fetched once in the constructor and used by every getter and setter of this instance.
     */
    private final SharedPreferences prefs;

    public PrefsService(Context context) {
        // With MODE_PRIVATE, the file can be opened only by this app.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getAccessToken() {
        // Returns an empty string rather than null when no token is stored, so callers test for
        // emptiness, not for null.
        return prefs.getString(ACCESS_TOKEN, "");
    }

    /**
     * Passing null to putString removes the key, so setAccessToken(null) makes getAccessToken
     * return the empty string again.
     */
    public void setAccessToken(String value) {
        prefs.edit().putString(ACCESS_TOKEN, value).apply();
    }

    public String getRefreshToken() {
        return prefs.getString(REFRESH_TOKEN, "");
    }

    public void setRefreshToken(String value) {
        prefs.edit().putString(REFRESH_TOKEN, value).apply();
    }

    public boolean getOfflineMode() {
        return prefs.getBoolean(OFFLINE_MODE, false);
    }

    public void setOfflineMode(boolean value) {
        prefs.edit().putBoolean(OFFLINE_MODE, value).apply();
    }

    public boolean getOfflineSupport() {
        return prefs.getBoolean(OFFLINE_SUPPORT, false);
    }

    public void setOfflineSupport(boolean value) {
        prefs.edit().putBoolean(OFFLINE_SUPPORT, value).apply();
    }

    public String getCurrentLanguage() {
        // Unlike the other string settings, this defaults to null, so callers can tell a language
        // never chosen from an empty value.
        return prefs.getString(CURRENT_LANGUAGE, null);
    }

    public void setCurrentLanguage(String value) {
        prefs.edit().putString(CURRENT_LANGUAGE, value).apply();
    }

    public String getDeviceId() {
        return prefs.getString(DEVICE_ID, "");
    }

    public void setDeviceId(String value) {
        prefs.edit().putString(DEVICE_ID, value).apply();
    }

    public String getPushToken() {
        return prefs.getString(PUSH_TOKEN, "");
    }

    public void setPushToken(String value) {
        prefs.edit().putString(PUSH_TOKEN, value).apply();
    }

    public boolean getPushNotificationEnable() {
        // Defaults to true, as do the promotions and news switches below, so these notifications
        // stay on until set to false.
        return prefs.getBoolean(PUSH_NOTIFICATION_ENABLE, true);
    }

    public void setPushNotificationEnable(boolean value) {
        prefs.edit().putBoolean(PUSH_NOTIFICATION_ENABLE, value).apply();
    }

    public boolean getPromotionsNotificationEnable() {
        return prefs.getBoolean(PROMOTIONS_NOTIFICATION_ENABLE, true);
    }

    public void setPromotionsNotificationEnable(boolean value) {
        prefs.edit().putBoolean(PROMOTIONS_NOTIFICATION_ENABLE, value).apply();
    }

    public boolean getNewsNotificationEnable() {
        return prefs.getBoolean(NEWS_NOTIFICATION_ENABLE, true);
    }

    public void setNewsNotificationEnable(boolean value) {
        prefs.edit().putBoolean(NEWS_NOTIFICATION_ENABLE, value).apply();
    }

    public boolean getMergeModelsWithSku() {
        return prefs.getBoolean(MERGE_MODELS_WITH_SKU, false);
    }

    public void setMergeModelsWithSku(boolean value) {
        prefs.edit().putBoolean(MERGE_MODELS_WITH_SKU, value).apply();
    }

    public boolean getSplitModelsByColor() {
        return prefs.getBoolean(SPLIT_MODELS_BY_COLOR, false);
    }

    public void setSplitModelsByColor(boolean value) {
        prefs.edit().putBoolean(SPLIT_MODELS_BY_COLOR, value).apply();
    }

    public boolean getDidNotUsedOfflineNeedShowDialog() {
        // Starts as true and stays true until a caller stores false.
        return prefs.getBoolean(DID_NOT_USED_OFFLINE_NEED_SHOW_DIALOG, true);
    }

    public void setDidNotUsedOfflineNeedShowDialog(boolean value) {
        prefs.edit().putBoolean(DID_NOT_USED_OFFLINE_NEED_SHOW_DIALOG, value).apply();
    }

    public long getOfflineDialogLastShowTime() {
        // Holds 0 until a time is first stored; the value is kept as given, with no unit
        // conversion.
        return prefs.getLong(OFFLINE_DIALOG_LAST_SHOW_TIME, 0L);
    }

    public void setOfflineDialogLastShowTime(long value) {
        prefs.edit().putLong(OFFLINE_DIALOG_LAST_SHOW_TIME, value).apply();
    }

    public String getMainStoreName() {
        return prefs.getString(MAIN_STORE_NAME, "");
    }

    public void setMainStoreName(String value) {
        prefs.edit().putString(MAIN_STORE_NAME, value).apply();
    }

    /**
     * Defaults to false until setRoleClientOrPurchaseManager stores a value.
     */
    public boolean isRoleClientOrPurchaseManager() {
        return prefs.getBoolean(ROLE_CLIENT_OR_PURCHASE_MANAGER, false);
    }

    /**
     * The same value as isRoleClientOrPurchaseManager(), for callers that name it without "is".
     */
    public boolean getRoleClientOrPurchaseManager() {
        // Delegates instead of reading the key again, so both getters always return the same
        // value.
        return isRoleClientOrPurchaseManager();
    }

    public void setRoleClientOrPurchaseManager(boolean value) {
        prefs.edit().putBoolean(ROLE_CLIENT_OR_PURCHASE_MANAGER, value).apply();
    }

    public boolean getCanCreateClients() {
        return prefs.getBoolean(CAN_CREATE_CLIENTS, false);
    }

    public void setCanCreateClients(boolean value) {
        prefs.edit().putBoolean(CAN_CREATE_CLIENTS, value).apply();
    }

    public boolean getBannerSoundEnabled() {
        return prefs.getBoolean(BANNER_SOUND_ENABLED, false);
    }

    public void setBannerSoundEnabled(boolean value) {
        prefs.edit().putBoolean(BANNER_SOUND_ENABLED, value).apply();
    }

    public String getCatalogModelFilterId() {
        // Returns name_asc until another sort id is stored.
        return prefs.getString(CATALOG_MODEL_FILTER_ID, "name_asc");
    }

    public void setCatalogModelFilterId(String value) {
        prefs.edit().putString(CATALOG_MODEL_FILTER_ID, value).apply();
    }

    public String getCatalogSkuChoice() {
        return prefs.getString(CATALOG_SKU_CHOICE, "");
    }

    public void setCatalogSkuChoice(String value) {
        prefs.edit().putString(CATALOG_SKU_CHOICE, value).apply();
    }

    public int getRecyclerSpanCount() {
        // Defaults to 2. No range is checked on either side, so setRecyclerSpanCount(0) reads back
        // as 0.
        return prefs.getInt(RECYCLER_SPAN_COUNT, 2);
    }

    public void setRecyclerSpanCount(int value) {
        prefs.edit().putInt(RECYCLER_SPAN_COUNT, value).apply();
    }

    public boolean getHideCatalogCategoriesDividers() {
        return prefs.getBoolean(HIDE_CATALOG_CATEGORIES_DIVIDERS, false);
    }

    public void setHideCatalogCategoriesDividers(boolean value) {
        prefs.edit().putBoolean(HIDE_CATALOG_CATEGORIES_DIVIDERS, value).apply();
    }

    public long getLastShowed() {
        return prefs.getLong(LAST_SHOWED, 0L);
    }

    public void setLastShowed(long value) {
        prefs.edit().putLong(LAST_SHOWED, value).apply();
    }

    public long getLastShowedSwipe() {
        return prefs.getLong(LAST_SHOWED_SWIPE, 0L);
    }

    public void setLastShowedSwipe(long value) {
        prefs.edit().putLong(LAST_SHOWED_SWIPE, value).apply();
    }

    public int getCountOfSwipeAnimationShowed() {
        // This counter and the swipe count below start at 0 and have no increment method: callers
        // read the value, add to it and write it back.
        return prefs.getInt(COUNT_OF_SWIPE_ANIMATION_SHOWED, 0);
    }

    public void setCountOfSwipeAnimationShowed(int value) {
        prefs.edit().putInt(COUNT_OF_SWIPE_ANIMATION_SHOWED, value).apply();
    }

    public int getCountsOfSwipes() {
        return prefs.getInt(COUNTS_OF_SWIPES, 0);
    }

    public void setCountsOfSwipes(int value) {
        prefs.edit().putInt(COUNTS_OF_SWIPES, value).apply();
    }

    public long getFirstStartDay() {
        // Holds 0 until the first start day is stored.
        return prefs.getLong(FIRST_START_DAY, 0L);
    }

    public void setFirstStartDay(long value) {
        prefs.edit().putLong(FIRST_START_DAY, value).apply();
    }

    /**
     * Removes every stored value, so each one reads back as its default.
     */
    public void clear() {
        // This also drops tokens and ids. For example, after clear, getRecyclerSpanCount returns 2
        // and getCatalogModelFilterId returns name_asc.
        prefs.edit().clear().apply();
    }
}
