/*
 * Stores the app's settings, one-time tip flags and cached server data in the key-value store
 * behind SPStaticUtils, through static save/get pairs. Each pair reads and writes one key, and the
 * getter supplies the default a caller sees before anything has been written. Most values are
 * stored as booleans, numbers or strings, so callers parse the numeric settings themselves. Object
 * values are turned into JSON: per-team custom mark task lists and the watermark entity are stored
 * as plain JSON, and the banner as Base64 of its UTF-8 JSON. The banner methods share state:
 * saving a banner with a new id clears the stored close time.
 */
package com.zaldalio.gpstoolbox.nova;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.BannerRespBody;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.lib.commui.nova.util.SPStaticUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Holds only static members and is final, so it is used only through the class name and never
 * subclassed.
 */
public final class AppPreferences {

    /**
     * Keys for three privacy counters; their getters default to 1 for device and 0 for location
     * and image.
     */
    private static final String PRIVACY_DEVICE = "privacy_device";
    private static final String PRIVACY_LOCATION = "privacy_location";
    private static final String PRIVACY_IMAGE = "privacy_image";

    /**
     * Keys for seven boolean flags, one per bank form field; every getter defaults to true until
     * saved otherwise.
     */
    private static final String BANK_NAME = "need_bank_name";
    private static final String BANK_CARD_ID = "need_bank_card_id";
    private static final String BANK_NATION = "need_bank_nation";
    private static final String BANK_EDUCATION = "need_bank_education";
    private static final String BANK_MARRIAGE = "need_bank_marriage";
    private static final String BANK_ADDRESS = "need_bank_address";
    private static final String BANK_TOWN = "need_bank_town";

    private static final String AD_RECOMMEND = "ad_recommend";

    private static final String MAX_NOTICE_ID = "max_notice_id";

    /**
     * Field and direction of the site list order; getSiteOrderBy defaults to "name" and
     * getSiteOrderBySort to "asc".
     */
    private static final String P_SITE_ORDERBY = "P_TEAM_SITE_ORDERBY";
    private static final String P_SITE_ORDERBY_Sort = "P_TEAM_SITE_ORDERBY_Sort";
    /**
     * Key for the cached banner, stored as Base64 of its UTF-8 JSON; saveBannerInfo writes it and
     * getBannerInfo reads it.
     */
    private static final String KEY_MAIN_BANNER_INFO = "main_banner_info";
    /**
     * Id of the last saved banner; saveBannerInfo compares a new banner's id against it before
     * overwriting it.
     */
    private static final String KEY_MAIN_LAST_BANNER_ID = "main_last_banner_id";
    /**
     * Epoch milliseconds of the last banner close, or 0L after a banner with a different id has
     * been saved.
     */
    private static final String KEY_MAIN_BANNER_CLOSE_TIME = "main_banner_close_time";
    private static final String KEY_MAP_GOTELE_STATE = "map_gotele_state";
    private static final String KEY_MAP_GOTELE_URL = "map_gotele_url";
    private static final String KEY_MAP_TEAM_DATA_REFRESH_TIME = "map_team_data_refresh_time";
    private static final String KEY_MAP_SEARCH_HISTORY = "map_search_history";
    private static final String KEY_MAP_FILTER_DATA_TYPE = "map_filter_data_type";

    private static final String KEY_SHOW_MARKER_NAME = "show_marker_name";

    private static final String CUSTOM_AD_TIME = "custom_ad_time";

    private static final String START_IMAGE_NAME = "start_image_name";

    private static final String DEVICE_CODE_INFO = "device_code_info";
    private static final String DEVICE_UUID_INFO = "device_uuid_info";
    private static final String CLOUD_DATA_UPDATE_TIME = "cloud_data_update_time";

    private static final String LAST_TIME_USER_ID = "last_time_user_id";
    private static final String LAST_CLOUD_FOLDER_UUID = "last_cloud_folder_uuid";
    private static final String HUAWEI_PAY_STATUS = "huawei_pay_status";
    private static final String P_TARGET_POSITION = "P_TARGET_POSITION";
    private static final String MAP_CENTER_POINT_VISIBLE = "map_center_point_visible";
    private static final String SHOW_LINE_DIRECTION = "show_line_direction";
    private static final String SHOW_TIME_MANUAL_TIP = "show_time_manual_tip";
    private static final String WEATHER_INFO = "weather_info";
    private static final String XINGTU_TOKEN = "xingtu_token";
    private static final String VIP_EXPIRE_TIME = "vip_expire_time";
    private static final String PER_ALL_FOLDER = "per_all_folder";
    private static final String SITE_AUTO_TITLE = "site_auto_title";
    private static final String MAP_TOKEN_TIME = "map_token_time";
    private static final String MAP_TOKEN = "map_token";
    private static final String RTK_NAME = "rtk_name";
    private static final String RTK_MAC = "rtk_mac";
    private static final String CUSTOM_MAP_TRANSFORM = "custom_map_transform";
    private static final String CUSTOM_MAP_ID = "custom_map_id";
    private static final String CUSTOM_MAX_LEVEL = "custom_max_level";
    private static final String CUSTOM_MAP_URL = "custom_map_url";
    /**
     * Key for the watermark field order, stored as one string of names separated by "!".
     */
    private static final String WATERMARK_SORT = "watermark_sort";

    /**
     * Defaults to false, so the check counts as not done until saveCheckedPermission(true) is
     * called.
     */
    public static boolean isCheckedPermission() {
        return SPStaticUtils.getBoolean("KEY_CHECK_PERMISSION", false);
    }

    public static void saveCheckedPermission(boolean isCheck) {
        SPStaticUtils.put("KEY_CHECK_PERMISSION", isCheck);
    }

    /**
     * Builds the key as "KEY_" + keyName, so "MAP" reads "KEY_MAP". It returns true until
     * flagReadNewTipByKey marks that name read. A name must not produce a key that other methods
     * already use, such as "CHECK_PERMISSION", which would share "KEY_CHECK_PERMISSION" with the
     * permission flag.
     */
    public static boolean isNewTipByKey(String keyName) {
        return SPStaticUtils.getBoolean("KEY_" + keyName, true);
    }

    /**
     * Writes false under the same "KEY_" + keyName key that isNewTipByKey reads, so later checks
     * for that name return false.
     */
    public static void flagReadNewTipByKey(String keyName) {
        SPStaticUtils.put("KEY_" + keyName, false);
    }


    /**
     * Uses a fixed key, so only the most recent id is kept; getLastCustomMarkerId returns 0 before
     * any save.
     */
    public static void saveLastCustomMarkerId(int id) {
        SPStaticUtils.put("KEY_LAST_CUSTOM_MARKER_ID", id);
    }

    public static int getLastCustomMarkerId() {
        return SPStaticUtils.getInt("KEY_LAST_CUSTOM_MARKER_ID", 0);
    }

    /**
     * Keeps one list per team under "KEY_CUSTOM_MARK_TASK_LIST_" + teamId, so team 7 uses
     * "KEY_CUSTOM_MARK_TASK_LIST_7". A null list writes an empty string, which
     * getCustomMarkTaskList turns back into null.
     */
    public static void saveCustomMarkTaskList(int teamId, List<CustomMarkItemInfo> list) {
        if (list == null) {
            SPStaticUtils.put("KEY_CUSTOM_MARK_TASK_LIST_" + teamId, "");
        } else {
            SPStaticUtils.put("KEY_CUSTOM_MARK_TASK_LIST_" + teamId, JsonUtils.toJson(list));
        }
    }

    /**
     * Reads the per-team key written by saveCustomMarkTaskList and parses it with Gson into a List
     * of CustomMarkItemInfo, using a TypeToken to keep the element type. It returns null when
     * nothing usable is stored, including after a null list was saved.
     */
    public static List<CustomMarkItemInfo> getCustomMarkTaskList(int teamId) {
        String json = SPStaticUtils.getString("KEY_CUSTOM_MARK_TASK_LIST_" + teamId);
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                // The anonymous TypeToken subclass keeps the generic element type; parsing with a
                // raw List type would not yield CustomMarkItemInfo elements.
                return new Gson().fromJson(json, new TypeToken<List<CustomMarkItemInfo>>() {
                }.getType());
            } catch (JsonParseException e) {
                Log.e("xxx", e.getMessage());
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * A null entity is ignored and the previous stored value stays in place; there is no way to
     * clear it through this method.
     */
    public static void saveImgWatermarkInfo(WatermarkEntity watermarkEntity) {
        if (watermarkEntity == null) {
            return;
        }
        SPStaticUtils.put("SAVE_IMG_WATERMARK_INFO", JsonUtils.toJson(watermarkEntity));
    }

    /**
     * Returns null when nothing has been saved; otherwise the stored JSON is handed to
     * JsonUtils.fromJson as a WatermarkEntity.
     */
    public static WatermarkEntity getImgWatermarkInfo() {
        String json = SPStaticUtils.getString("SAVE_IMG_WATERMARK_INFO");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.fromJson(json, WatermarkEntity.class);
    }

    /**
     * Only the power-industry tip is checked, so this is true exactly when that tip has not yet
     * been marked read.
     */
    public static boolean isNewTipHighFun() {
        if (isNewTipByPowerIndustry()) {
            return true;
        }
        return false;
    }

    /**
     * Defaults to true until flagReadNewTipByPowerIndustry writes false under the same key.
     */
    public static boolean isNewTipByPowerIndustry() {
        return SPStaticUtils.getBoolean("KEY_NEW_TIPS_POWER_INDUSTRY", true);
    }

    public static void flagReadNewTipByPowerIndustry() {
        SPStaticUtils.put("KEY_NEW_TIPS_POWER_INDUSTRY", false);
    }

    /**
     * Holds one of the AppModelType strings, written by saveAppModelSelect.
     */
    private static final String KEY_APP_MODEL_SELECT = "KEY_APP_MODEL_SELECT";

    /**
     * String constants for the two app modes; saveAppModelSelect takes any string, and these are
     * the only two values the checks below compare against.
     */
    public interface AppModelType {
        String NORMAL_MODEL = "NORMAL_MODEL";
        String POWER_MODEL = "POWER_MODEL";
    }

    /**
     * Returns true only when the stored value equals POWER_MODEL exactly. No default is passed
     * here, while the other two readers default to NORMAL_MODEL.
     */
    public static boolean isAppPowerModel() {
        String value = SPStaticUtils.getString(KEY_APP_MODEL_SELECT);
        if (TextUtils.equals(value, AppModelType.POWER_MODEL)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * An unset key reads as NORMAL_MODEL, so a fresh install counts as normal mode. A stored value
     * that matches neither constant makes this and isAppPowerModel both return false.
     */
    public static boolean isAppNormalModel() {
        String value = SPStaticUtils.getString(KEY_APP_MODEL_SELECT, AppModelType.NORMAL_MODEL);
        if (TextUtils.equals(value, AppModelType.NORMAL_MODEL)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the raw stored string, with NORMAL_MODEL when nothing has been saved; it is not
     * checked against the AppModelType constants.
     */
    public static String getAppModelSelectValue() {
        String value = SPStaticUtils.getString(KEY_APP_MODEL_SELECT, AppModelType.NORMAL_MODEL);
        return value;
    }

    public static void saveAppModelSelect(String modelSelectValue) {
        SPStaticUtils.put(KEY_APP_MODEL_SELECT, modelSelectValue);
    }

    /**
     * Kept as a string; the getter defaults to "3" and callers must parse it.
     */
    public static void setLineTracePointMinTime(String str) {
        SPStaticUtils.put("P_TRACE_POINT_TIME", str);
    }

    public static String getLineTracePointMinTime() {
        return SPStaticUtils.getString("P_TRACE_POINT_TIME", "3");
    }

    public static void setLineTracePointMinDistance(String str) {
        SPStaticUtils.put("P_TRACE_POINT_LEN", str);
    }

    /**
     * Defaults to "3", the same default as the minimum trace time.
     */
    public static String getLineTracePointMinDistance() {
        return SPStaticUtils.getString("P_TRACE_POINT_LEN", "3");
    }

    public static void setOverSpeedAlarmBell(String str) {
        SPStaticUtils.put("SET_RING", str);
    }

    /**
     * Defaults to an empty string when no alarm sound has been chosen.
     */
    public static String getOverSpeedAlarmBell() {
        return SPStaticUtils.getString("SET_RING", "");
    }

    public static void setMaxSpeed(String str) {
        SPStaticUtils.put("SET_IS_MAX_KMH_ALERT", str);
    }

    /**
     * Stored as a string; defaults to "60" when no limit has been set.
     */
    public static String getMaxSpeed() {
        return SPStaticUtils.getString("SET_IS_MAX_KMH_ALERT", "60");
    }

    public static void setMapAreaUnit(String str) {
        SPStaticUtils.put("P_AREA_COMPANY", str);
    }

    /**
     * Defaults to "0"; the meaning of each unit code belongs to callers.
     */
    public static String getMapAreaUnit() {
        return SPStaticUtils.getString("P_AREA_COMPANY", "0");
    }

    public static void setMapCenterPointVisible(boolean showCenter) {
        SPStaticUtils.put(MAP_CENTER_POINT_VISIBLE, showCenter);
    }

    /**
     * Defaults to true, so the center point is shown until it is turned off.
     */
    public static boolean getMapCenterPointVisible() {
        return SPStaticUtils.getBoolean(MAP_CENTER_POINT_VISIBLE, true);
    }

    public static void setLineDirectionVisible(boolean showCenter) {
        SPStaticUtils.put(SHOW_LINE_DIRECTION, showCenter);
    }

    /**
     * Defaults to false, unlike the center point flag.
     */
    public static boolean getLineDirectionVisible() {
        return SPStaticUtils.getBoolean(SHOW_LINE_DIRECTION, false);
    }

    public static void setLngLatDataAccuracy(String str) {
        SPStaticUtils.put("P_DATA_XIAOSHUWEI", str);
    }

    /**
     * Defaults to "6" decimal places.
     */
    public static String getLngLatDataAccuracy() {
        return SPStaticUtils.getString("P_DATA_XIAOSHUWEI", "6");
    }

    public static void setSelectFrequency(String str) {
        SPStaticUtils.put("P_REQUEST_LOC_INTERVAL", str);
    }

    /**
     * Defaults to "60"; the value is returned as a string for callers to parse.
     */
    public static String getSelectFrequency() {
        return SPStaticUtils.getString("P_REQUEST_LOC_INTERVAL", "60");

    }

    public static void setGpsDataSamplePeriod(String str) {
        SPStaticUtils.put("P_INTERVAL", str);
    }

    /**
     * Defaults to "2".
     */
    public static String getGpsDataSamplePeriod() {
        return SPStaticUtils.getString("P_INTERVAL", "2");
    }

    /**
     * Writes "P_TRACE_START_END", the key that both isLineTraceAddStartEndSite and
     * isSaveTraceStartEnd read.
     */
    public static void setLineTraceAddStartEndSite(boolean ct) {
        SPStaticUtils.put("P_TRACE_START_END", ct);
    }

    public static boolean isLineTraceAddStartEndSite() {
        return SPStaticUtils.getBoolean("P_TRACE_START_END", false);
    }

    public static void setLineTraceScreenKeepOn(boolean ct) {
        SPStaticUtils.put("P_IS_SCREEN_ON_TRACE", ct);
    }

    public static boolean isLineTraceScreenKeepOn() {
        return SPStaticUtils.getBoolean("P_IS_SCREEN_ON_TRACE", false);
    }

    public static void setLineTraceLockScreenOn(boolean ct) {
        SPStaticUtils.put("P_LINE_TRACE_LOCK_SCREEN_SWITCH", ct);
    }

    public static boolean isLineTraceLockScreenOn() {
        return SPStaticUtils.getBoolean("P_LINE_TRACE_LOCK_SCREEN_SWITCH", false);
    }

    public static void setMeasureSpeedScreenKeepOn(boolean ct) {
        SPStaticUtils.put("P_IS_SCREEN_ON", ct);
    }

    /**
     * Unlike the other screen keep-on flags, this one defaults to true.
     */
    public static boolean isMeasureSpeedScreenKeepOn() {
        return SPStaticUtils.getBoolean("P_IS_SCREEN_ON", true);
    }

    public static void setOverSpeedPlayWarnSound(boolean ct) {
        SPStaticUtils.put("SET_IS_BEEP", ct);
    }

    /**
     * Defaults to true, so the warning sound plays until it is turned off.
     */
    public static boolean isOverSpeedPlayWarnSound() {
        return SPStaticUtils.getBoolean("SET_IS_BEEP", true);
    }

    public static void setRememberLastSiteName(boolean ct) {
        SPStaticUtils.put("P_IS_REMENBER_LAST_SITE_NAME", ct);
    }

    public static boolean isRememberLastSiteName() {
        return SPStaticUtils.getBoolean("P_IS_REMENBER_LAST_SITE_NAME", false);
    }

    public static void setScreenKeepOn(boolean ct) {
        SPStaticUtils.put("P_GLOBAL_SCREEN_ON", ct);
    }

    public static boolean isScreenKeepOn() {
        return SPStaticUtils.getBoolean("P_GLOBAL_SCREEN_ON", false);
    }

    public static void setMyPositionPointerDirection(boolean ct) {
        SPStaticUtils.put("P_SHOW_MOVE_DIRECTION", ct);
    }

    public static boolean isMyPositionPointerDirection() {
        return SPStaticUtils.getBoolean("P_SHOW_MOVE_DIRECTION", false);
    }

    public static void setPhotoAddNameWatermark(boolean ct) {
        SPStaticUtils.put("P_IS_IMG_SHUIYIN_TITLE", ct);
    }

    public static boolean isPhotoAddNameWatermark() {
        // Both photo watermark flags, name and longitude/latitude, default to true.
        return SPStaticUtils.getBoolean("P_IS_IMG_SHUIYIN_TITLE", true);
    }

    public static void setPhotoAddLngLatWatermark(boolean ct) {
        SPStaticUtils.put("P_IS_IMG_SHUIYIN", ct);
    }

    public static boolean isPhotoAddLngLatWatermark() {
        return SPStaticUtils.getBoolean("P_IS_IMG_SHUIYIN", true);
    }

    public static void setUseSystemCamera(boolean ct) {
        SPStaticUtils.put("P_USE_SYSTEM_CAMERA", ct);
    }

    public static boolean isUseSystemCamera() {
        return SPStaticUtils.getBoolean("P_USE_SYSTEM_CAMERA", false);
    }

    public static void setEnableDegreeMinuteSecond(boolean ct) {
        SPStaticUtils.put("P_IS_DMS", ct);
    }

    public static boolean isEnableDegreeMinuteSecond() {
        return SPStaticUtils.getBoolean("P_IS_DMS", false);
    }

    public static void setTeamMobileNetworkUpload(boolean ct) {
        SPStaticUtils.put("SET_TEAM_NET_PHONE", ct);
    }

    public static boolean isTeamMobileNetworkUpload() {
        return SPStaticUtils.getBoolean("SET_TEAM_NET_PHONE", false);
    }


    /**
     * Writes 0 under the use-count key from MyConstants, resetting that count.
     */
    public static void saveUserScored() {
        SPStaticUtils.put(MyConstants.P_USE_COUNT, 0);
    }

    /**
     * 记录起止点
     */
    public static boolean isSaveTraceStartEnd() {
        // Reads the same key with the same default as isLineTraceAddStartEndSite, so the two
        // always return the same value.
        return SPStaticUtils.getBoolean("P_TRACE_START_END", false);
    }

    /**
     * 显示标注的标题
     */
    public static boolean isShowMarkerName() {
        // Defaults to false; saveShowMarkerName writes the same key.
        return SPStaticUtils.getBoolean(KEY_SHOW_MARKER_NAME, false);
    }

    public static void saveShowMarkerName(boolean isShowMarkerName) {
        SPStaticUtils.put(KEY_SHOW_MARKER_NAME, isShowMarkerName);
    }

    public static String getMapSearchHistory() {
        // Stored as one string; how history entries are joined inside it is left to callers.
        return SPStaticUtils.getString(KEY_MAP_SEARCH_HISTORY);
    }

    public static void saveMapSearchHistory(String history) {
        SPStaticUtils.put(KEY_MAP_SEARCH_HISTORY, history);
    }

    public static void saveMapFilterDataType(int type) {
        SPStaticUtils.put(KEY_MAP_FILTER_DATA_TYPE, type);
    }

    public static int getMapFilterDataType() {
        // Defaults to 0 when no filter type has been saved.
        return SPStaticUtils.getInt(KEY_MAP_FILTER_DATA_TYPE, 0);
    }

    public static void saveMapFilterDataRefreshDate(String date) {
        SPStaticUtils.put(KEY_MAP_TEAM_DATA_REFRESH_TIME, date);
    }

    public static String getMapFilterDataRefreshDate() {
        return SPStaticUtils.getString(KEY_MAP_TEAM_DATA_REFRESH_TIME);
    }

    public static void saveLastBannerId(int bannerId) {
        SPStaticUtils.put(KEY_MAIN_LAST_BANNER_ID, bannerId);
    }

    public static int getLastBannerId() {
        // Unlike most int getters here, no default is passed, so the value before any save comes
        // from SPStaticUtils.
        return SPStaticUtils.getInt(KEY_MAIN_LAST_BANNER_ID);
    }

    /**
     * The stored id is read before saveLastBannerId overwrites it; with the two steps reversed,
     * the ids would always match and the close time would never be reset. Example: with id 3
     * stored and a banner with id 5 saved, the close time becomes 0L and the stored id becomes 5.
     * A null banner clears only the banner info; the last id and the close time are left as they
     * were.
     */
    public static void saveBannerInfo(BannerRespBody bannerInfo) {
        if (bannerInfo != null) {
            int lastBannerId = getLastBannerId();
            if (lastBannerId != bannerInfo.getId()) {
                SPStaticUtils.put(KEY_MAIN_BANNER_CLOSE_TIME, 0L);
            }
            saveLastBannerId(bannerInfo.getId());
            // The JSON is encoded as UTF-8 bytes and then as Base64 with DEFAULT flags;
            // getBannerInfo decodes it with the same flags and charset.
            String encode = Base64.encodeToString(JsonUtils.toJson(bannerInfo).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            SPStaticUtils.put(KEY_MAIN_BANNER_INFO, encode);
        } else {
            SPStaticUtils.put(KEY_MAIN_BANNER_INFO, "");
        }
    }

    /**
     * Reverses saveBannerInfo: Base64-decode, read the bytes as UTF-8, then parse the JSON into a
     * BannerRespBody. It returns null when the key is empty or the JSON cannot be parsed.
     */
    public static BannerRespBody getBannerInfo() {
        String infoAsString = SPStaticUtils.getString(KEY_MAIN_BANNER_INFO);
        if (TextUtils.isEmpty(infoAsString)) {
            return null;
        }
        byte[] decode = Base64.decode(infoAsString, Base64.DEFAULT);
        String infoJson = new String(decode, StandardCharsets.UTF_8);
        try {
            return JsonUtils.fromJson(infoJson, BannerRespBody.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Records the current wall-clock time in milliseconds. saveBannerInfo resets this to 0L
     * whenever a banner with a different id arrives.
     */
    public static void saveBannerCloseTime() {
        SPStaticUtils.put(KEY_MAIN_BANNER_CLOSE_TIME, System.currentTimeMillis());
    }

    public static long getBannerCloseTime() {
        return SPStaticUtils.getLong(KEY_MAIN_BANNER_CLOSE_TIME);
    }

    public static void saveMapGoteleState(int state) {
        SPStaticUtils.put(KEY_MAP_GOTELE_STATE, state);
    }

    public static int getMapGoteleState() {
        return SPStaticUtils.getInt(KEY_MAP_GOTELE_STATE, 0);
    }

    public static void saveMapGoteleUrls(String url) {
        SPStaticUtils.put(KEY_MAP_GOTELE_URL, url);
    }

    public static String getMapGoteleUrls() {
        return SPStaticUtils.getString(KEY_MAP_GOTELE_URL);
    }

    public static void saveSiteOrderBy(String orderby) {
        SPStaticUtils.put(P_SITE_ORDERBY, orderby);
    }

    public static String getSiteOrderBy() {
        // Defaults to sorting by "name"; getSiteOrderBySort supplies the direction.
        return SPStaticUtils.getString(P_SITE_ORDERBY, "name");
    }

    public static void saveSiteOrderBySort(String orderby) {
        SPStaticUtils.put(P_SITE_ORDERBY_Sort, orderby);
    }

    public static String getSiteOrderBySort() {
        return SPStaticUtils.getString(P_SITE_ORDERBY_Sort, "asc");
    }

    public static void saveNeedAdRecommend(boolean need) {
        SPStaticUtils.put(AD_RECOMMEND, need);
    }

    public static boolean needAdRecommend() {
        // Defaults to true until saveNeedAdRecommend(false) is called.
        return SPStaticUtils.getBoolean(AD_RECOMMEND, true);
    }

    public static void saveNeedBankName(boolean needName) {
        SPStaticUtils.put(BANK_NAME, needName);
    }

    public static boolean needBankName() {
        return SPStaticUtils.getBoolean(BANK_NAME, true);
    }

    public static void saveNeedBankCardId(boolean need) {
        SPStaticUtils.put(BANK_CARD_ID, need);
    }

    public static boolean needBankCardId() {
        return SPStaticUtils.getBoolean(BANK_CARD_ID, true);
    }

    public static void saveNeedBankNation(boolean needNation) {
        SPStaticUtils.put(BANK_NATION, needNation);
    }

    public static boolean needBankNation() {
        return SPStaticUtils.getBoolean(BANK_NATION, true);
    }

    public static void saveNeedBankEducation(boolean need) {
        SPStaticUtils.put(BANK_EDUCATION, need);
    }

    public static boolean needBankEducation() {
        return SPStaticUtils.getBoolean(BANK_EDUCATION, true);
    }

    public static void saveNeedBankMarriage(boolean need) {
        SPStaticUtils.put(BANK_MARRIAGE, need);
    }

    public static boolean needBankMarriage() {
        return SPStaticUtils.getBoolean(BANK_MARRIAGE, true);
    }

    public static void saveNeedBankAddress(boolean need) {
        SPStaticUtils.put(BANK_ADDRESS, need);
    }

    public static boolean needBankAddress() {
        return SPStaticUtils.getBoolean(BANK_ADDRESS, true);
    }

    public static void saveNeedBankTown(boolean need) {
        SPStaticUtils.put(BANK_TOWN, need);
    }

    public static boolean needBankTown() {
        return SPStaticUtils.getBoolean(BANK_TOWN, true);
    }

    /**
     * Keeps one id under a fixed key; getLastNoticeId passes no default.
     */
    public static void saveLastNoticeId(int notice_id) {
        SPStaticUtils.put(MAX_NOTICE_ID, notice_id);
    }

    public static int getLastNoticeId() {
        return SPStaticUtils.getInt(MAX_NOTICE_ID);
    }

    /**
     * Holds one entry under a fixed key in the form name + "#" + a date from DateUtils with the
     * pattern yyyy-MM-dd, so saving a new name replaces the previous entry. An empty or null name
     * is stored as the literal "null".
     */
    public static void saveCustomAdTime(String name){
        if(TextUtils.isEmpty(name)){
            name = "null";
        }
        SPStaticUtils.put(CUSTOM_AD_TIME,name+"#"+ DateUtils.getDateEN("yyyy-MM-dd"));
    }

    /**
     * Returns the date part of the stored entry when the entry starts with the given name, and
     * null otherwise. Example: after saving "splash", getCustomAdTime("splash") returns the text
     * after the last "#", and getCustomAdTime("banner") returns null. With nothing saved, an empty
     * name maps to "null" and matches the built-in default, so the default's date part is
     * returned.
     */
    public static String getCustomAdTime(String name){
        if(TextUtils.isEmpty(name)){
            name = "null";
        }
        String value = SPStaticUtils.getString(CUSTOM_AD_TIME,"null#2021-12-10");
        if(value.startsWith(name)){
            // The date is taken after the last "#", so a name that itself contains "#" does not
            // affect the part returned.
            return value.substring(value.lastIndexOf("#")+1);
        }
        return null;
    }

    public static void saveStartImageName(String name) {
        SPStaticUtils.put(START_IMAGE_NAME, name);
    }

    public static String getStartImageName() {
        return SPStaticUtils.getString(START_IMAGE_NAME);
    }

    public static void saveDeviceCode(String code) {
        SPStaticUtils.put(DEVICE_CODE_INFO, code);
    }

    public static String getDeviceCode() {
        return SPStaticUtils.getString(DEVICE_CODE_INFO);
    }

    public static void saveDeviceUuid(String uuid) {
        SPStaticUtils.put(DEVICE_UUID_INFO, uuid);
    }

    public static String getDeviceUuid() {
        return SPStaticUtils.getString(DEVICE_UUID_INFO);
    }

    public static void saveMapZoomLevel(double zoomLevel) {
        // The double is narrowed to float before storing, so getMapZoomLevel returns it with float
        // precision.
        SPStaticUtils.put("P_ZOOM_LEVEL", (float) zoomLevel);
    }

    public static float getMapZoomLevel() {
        // Defaults to 15 when no zoom has been saved.
        return SPStaticUtils.getFloat("P_ZOOM_LEVEL", 15);
    }

    public static String getMapTypeName() {
        // Defaults to the name() of a MapType enum constant, so stored values are expected to be
        // MapType names.
        return SPStaticUtils.getString("P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name());
    }

    public static void saveMapTypeName(String mapName) {
        SPStaticUtils.put("P_MAP_TYPE", mapName);
    }

    public static void saveCloudDataUpdateTime(String date) {
        SPStaticUtils.put(CLOUD_DATA_UPDATE_TIME, date);
    }

    public static String getCloudDataUpdateTime() {
        return SPStaticUtils.getString(CLOUD_DATA_UPDATE_TIME);
    }

    public static void saveMapTarget(String info){
        SPStaticUtils.put(P_TARGET_POSITION, info);
    }

    public static String getMapTarget(){
        return SPStaticUtils.getString(P_TARGET_POSITION);
    }
    /**
     * Defaults to 0 when no user id has been saved.
     */
    public static void saveLastTimeUserId(int id){
        SPStaticUtils.put(LAST_TIME_USER_ID,id);
    }

    public static int getLastTimeUserId(){
        return SPStaticUtils.getInt(LAST_TIME_USER_ID,0);
    }

    public static void saveLastCloudFolderUuid(String uuid){
        SPStaticUtils.put(LAST_CLOUD_FOLDER_UUID,uuid);
    }

    public static String getLastCloudFolderUuid(){
        return SPStaticUtils.getString(LAST_CLOUD_FOLDER_UUID);
    }

    public static void saveHuaweiPayStatus(boolean openPay){
        SPStaticUtils.put(HUAWEI_PAY_STATUS,openPay);
    }

    public static boolean getHuaweiPayStatus(){
        // No default is passed, so the value before any save comes from SPStaticUtils.
        return SPStaticUtils.getBoolean(HUAWEI_PAY_STATUS);
    }

    public static boolean getShowTeamManualTip(){
        // Defaults to true, so the manual tip shows until saveTeamManualTip(false) is called.
        return SPStaticUtils.getBoolean(SHOW_TIME_MANUAL_TIP,true);
    }

    public static void saveTeamManualTip(boolean show){
        SPStaticUtils.put(SHOW_TIME_MANUAL_TIP,show);
    }

    public static void saveWeatherInfo(String weather) {
        SPStaticUtils.put(WEATHER_INFO, weather);
    }

    public static String getWeatherInfo() {
        return SPStaticUtils.getString(WEATHER_INFO);
    }

    public static void saveXingTuToken(String token) {
        SPStaticUtils.put(XINGTU_TOKEN, token);
    }

    public static String getXingTuToken() {
        return SPStaticUtils.getString(XINGTU_TOKEN);
    }

    public static void saveVipExpireRemindTime(String token) {
        SPStaticUtils.put(VIP_EXPIRE_TIME, token);
    }

    public static String getVipExpireRemindTime() {
        return SPStaticUtils.getString(VIP_EXPIRE_TIME);
    }

    public static void savePerAllFolderHintTime(String time) {
        SPStaticUtils.put(PER_ALL_FOLDER, time);
    }

    public static String getPerAllFolderHintTime() {
        return SPStaticUtils.getString(PER_ALL_FOLDER);
    }

    public static void savePrivacyDeviceCount(int enable) {
        SPStaticUtils.put(PRIVACY_DEVICE, enable);
    }

    public static int getPrivacyDeviceCount() {
        // Defaults to 1 for device, while the location and image counters default to 0.
        return SPStaticUtils.getInt(PRIVACY_DEVICE,1);
    }

    public static void savePrivacyLocationCount(int enable) {
        SPStaticUtils.put(PRIVACY_LOCATION, enable);
    }

    public static int getPrivacyLocationCount() {
        return SPStaticUtils.getInt(PRIVACY_LOCATION,0);
    }

    public static void savePrivacyImageCount(int enable) {
        SPStaticUtils.put(PRIVACY_IMAGE,enable);
    }

    public static int getPrivacyImageCount() {
        return SPStaticUtils.getInt(PRIVACY_IMAGE,0);
    }

    public static void saveSiteAutoTitle(String title) {
        SPStaticUtils.put(SITE_AUTO_TITLE,title);
    }

    public static String getSiteAutoTitle() {
        return SPStaticUtils.getString(SITE_AUTO_TITLE);
    }

    /**
     * Stored as a long; getMapTokenTime reads it without a default.
     */
    public static void saveMapTokenTime(long Time){
        SPStaticUtils.put(MAP_TOKEN_TIME,Time);
    }

    public static long getMapTokenTime(){
        return SPStaticUtils.getLong(MAP_TOKEN_TIME);
    }

    public static void saveMapToken(String token){
        SPStaticUtils.put(MAP_TOKEN,token);
    }

    public static String getMapToken(){
        return SPStaticUtils.getString(MAP_TOKEN);
    }

    public static void saveRTKName(String name){
        SPStaticUtils.put(RTK_NAME,name);
    }

    public static String getRtkName(){
        return SPStaticUtils.getString(RTK_NAME);
    }

    public static void saveRTKMac(String mac){
        SPStaticUtils.put(RTK_MAC,mac);
    }

    public static String getRtkMac(){
        return  SPStaticUtils.getString(RTK_MAC);
    }

    public static void saveCustomMapTransform(boolean isTransform){
        SPStaticUtils.put(CUSTOM_MAP_TRANSFORM,isTransform);
    }

    public static boolean getCustomMapTransform(){
        // Defaults to false.
        return SPStaticUtils.getBoolean(CUSTOM_MAP_TRANSFORM,false);
    }

    public static void saveCustomMapId(long id){
        SPStaticUtils.put(CUSTOM_MAP_ID,id);
    }

    public static long getCustomMapId(){
        // Defaults to 0 when no custom map has been chosen.
        return SPStaticUtils.getLong(CUSTOM_MAP_ID,0);
    }

    public static void saveCustomMaxLevel(int level){
        SPStaticUtils.put(CUSTOM_MAX_LEVEL,level);
    }

    public static int getCustomMaxLevel(){
        // Defaults to level 15, the same number as the default zoom level.
        return SPStaticUtils.getInt(CUSTOM_MAX_LEVEL,15);
    }

    public static void saveCustomMapUrl(String url){
        SPStaticUtils.put(CUSTOM_MAP_URL,url);
    }

    public static String getCustomMapUrl(){
        return SPStaticUtils.getString(CUSTOM_MAP_URL);
    }

    public static void saveWatermarkSort(String sort){
        SPStaticUtils.put(WATERMARK_SORT,sort);
    }

    /**
     * The default lists every watermark field in its initial order, separated by "!"; a saved
     * order replaces the whole string.
     */
    public static String getWatermarkSort(){
        return SPStaticUtils.getString(WATERMARK_SORT,"gps!alt!accuracy!azimuth!pitch!weather!title!place!time!week!desc1!desc2!desc3!custom");
    }
}
