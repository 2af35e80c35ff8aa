/*
 * Holds two switches and a list of page URLs, loading all three from the
 * SpManager.clearObservers() store when getInstance first builds the shared instance. Afterwards
 * the setters change the switches in memory only, while updateWhitePageList writes the raw list
 * string to the store and then re-parses it into whitePageList. Lookups against the list match
 * whole URLs exactly.
 */
package com.sankuai.wme.knb;

import android.text.TextUtils;

import com.sankuai.wme.sp.SpManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 启信白黑名单页面的配置，开关与页面列表保存在本地存储中
 */
public class EnlightWhitePageConfig {

    //启信白黑名单界面是否拦截
    public static final String WHITE_PAGE_SWITCH_KEY = "key_enlight_white_page_switch";
    //启信白黑名单页面列表
    public static final String WHITE_PAGE_LIST_KEY = "key_enlight_white_page_list";
    //Bad_Url_Reporter 接管是否异常
    public static final String BAD_URL_REPORTER_CRASH_SWITCH_KEY = "key_enlight_bad_url_reporter_crash_switch";

    public boolean whitePageSwitch = false;

    public boolean badUrlReporterCrashSwitch = false;

    public ArrayList<String> whitePageList = new ArrayList<>();

    /**
     * Volatile so that a thread seeing a non-null value at the unlocked check in getInstance also
     * sees a fully built object.
     */
    public static volatile EnlightWhitePageConfig instance;

    /**
     * Missing keys give false for both switches and null for the list string, which leaves
     * whitePageList empty.
     */
    public EnlightWhitePageConfig() {
        //页面拦截开关
        whitePageSwitch = SpManager.clearObservers().getBoolean(WHITE_PAGE_SWITCH_KEY, false);
        //url 是否异常开关
        badUrlReporterCrashSwitch = SpManager.clearObservers().getBoolean(BAD_URL_REPORTER_CRASH_SWITCH_KEY, false);
        //黑白名单列表
        final String whitePageListStr = SpManager.clearObservers().getString(WHITE_PAGE_LIST_KEY, null);
        parseWhitePageList(whitePageListStr);
    }

    public static EnlightWhitePageConfig getInstance() {
        if (instance == null) {
            synchronized (EnlightWhitePageConfig.class) {
                // The second check under the lock stops two threads that both passed the first
                // check from each building an instance.
                if (instance == null) {
                    instance = new EnlightWhitePageConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 页面拦截开关
     *
     * @return 是否开关
     */
    private boolean isWhitePageSwitch() {
        return whitePageSwitch;
    }

    /**
     * url 是否异常开关
     *
     * @return 是否开关
     */
    private boolean isBadUrlReporterCrashSwitch() {
        return badUrlReporterCrashSwitch;
    }

    /**
     * 是否在白名单内
     *
     * @param url 页面地址
     * @return true 页面 白名单接受之列
     */
    private boolean isInWhitePageList(String url) {
        if (!TextUtils.isEmpty(url)
                && whitePageList != null
                && whitePageList.size() > 0) {
            for (String item : whitePageList) {
                // Only an exact, case-sensitive equals counts; a URL with an added query string or
                // trailing slash does not match.
                if (url.equals(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void setWhitePageSwitch(boolean whitePageSwitch) {
        this.whitePageSwitch = whitePageSwitch;
    }

    public final void setBadUrlReporterCrashSwitch(boolean badUrlReporterCrashSwitch) {
        this.badUrlReporterCrashSwitch = badUrlReporterCrashSwitch;
    }

    private void parseWhitePageList(String configStr) {
        // A null or empty string leaves the current list untouched rather than clearing it.
        if (!TextUtils.isEmpty(configStr)) {
            try {
                // Clearing before parsing means malformed JSON leaves the list empty instead of
                // holding the old entries.
                whitePageList.clear();
                JSONArray array = new JSONArray(configStr);
                for (int i = 0; i < array.length(); i++) {
                    // Empty entries are dropped; for example ["a","","b"] yields the list a, b.
                    String url = array.optString(i);
                    if (!TextUtils.isEmpty(url)) {
                        whitePageList.add(url);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void saveWhitePageSwitch(boolean whiteSwitch) {
        SpManager.clearObservers().putBoolean(WHITE_PAGE_SWITCH_KEY, whiteSwitch);
        this.whitePageSwitch = whiteSwitch;
    }

    private void saveBadUrlReporterCrashSwitch(boolean crashSwitch) {
        SpManager.clearObservers().putBoolean(BAD_URL_REPORTER_CRASH_SWITCH_KEY, crashSwitch);
        this.badUrlReporterCrashSwitch = crashSwitch;
    }

    /**
     * 更新并保存黑白名单配置
     *
     * @param configStr JSON 数组格式的配置信息
     */
    public final void updateWhitePageList(String configStr) {
        // The string is stored exactly as given, even when it is empty or not valid JSON, and the
        // parse that follows applies the rules above.
        SpManager.clearObservers().putString(WHITE_PAGE_LIST_KEY, configStr);
        parseWhitePageList(configStr);
    }
}
