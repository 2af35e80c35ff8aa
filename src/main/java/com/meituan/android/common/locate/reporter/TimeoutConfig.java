/*
 * Holds per-business timeout settings from the "timeout_config" JSON string: a default-enabled
 * flag, a default time, a blacklist of business keys and a whitelist of business-to-time pairs.
 * The constructor loads the stored string once. save queues the new string on the caller's editor
 * and then re-parses it, clearing and rebuilding both lists. Callers look up a business through
 * isBlacklisted and getWhitelistEntry and fall back to isDefaultEnabled and getDefaultTime.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.common.locate.platform.logs.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeoutConfig {
    /**
     * Created lazily under the class lock with a double null check.
     */
    public static volatile TimeoutConfig instance;

    public String timeoutConfig = "";
    public boolean defaultEnabled = true;
    /**
     * Both lists are final and are only cleared and refilled by the parse methods.
     */
    public final List<String> blacklist = new ArrayList<>();
    public final List<Pair<String, Integer>> whitelist = new ArrayList<>();
    /**
     * The same value serves as the fallback for "timeout_default_time" in parseJson.
     */
    public int defaultTime = 30;

    public static TimeoutConfig getInstance(final Context context) {
        if (instance == null) {
            synchronized (TimeoutConfig.class) {
                if (instance == null) {
                    instance = new TimeoutConfig(context);
                }
            }
        }
        return instance;
    }

    public TimeoutConfig(final Context context) {
        if (context != null && context.getApplicationContext() != null) {
            final SharedPreferences sharedPreferences = LocatePreferences.getSharedPreferences(context.getApplicationContext());
            if (sharedPreferences != null) {
                load(sharedPreferences);
            }
        }
    }

    private void load(final SharedPreferences sharedPreferences) {
        this.timeoutConfig = sharedPreferences.getString("timeout_config", "");
        // An empty or missing string leaves the defaults: enabled, 30 and empty lists.
        if ("".equals(timeoutConfig)) {
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(this.timeoutConfig);
        } catch (JSONException e) {
            LogUtils2.log("new timeout config json exception", 3);
            return;
        }
        parseJson(jsonObject);
    }

    private void parseJson(final JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }
        // One catch covers every step, so an exception leaves the remaining steps undone and is
        // only logged.
        try {
            if (jsonObject.has("open_all_timeout_default")) {
                this.defaultEnabled = jsonObject.optBoolean("open_all_timeout_default", true);
            }
            if (jsonObject.has("timeout_default_time")) {
                this.defaultTime = jsonObject.optInt("timeout_default_time", 30);
            }
            parseBlacklist(jsonObject);
            parseWhitelist(jsonObject);
        } catch (Exception e) {
            LogUtils2.log("parse timeout config exception:" + e.getMessage(), 3);
        }
    }

    private void parseWhitelist(final JSONObject jsonObject) {
        // Clearing first makes a config without "timeout_whitelist" empty the list instead of
        // keeping older entries.
        whitelist.clear();
        JSONArray array = jsonObject.optJSONArray("timeout_whitelist");
        if (array == null) {
            return;
        }
        String[] strArray = null;
        int time = 0;
        for (int i = 0; i < array.length(); i++) {
            try {
                String str = array.getString(i);
                // 使用","隔开biz和time
                if (str.contains(",")) {
                    strArray = str.split(",");
                    time = Integer.parseInt(strArray[1]);
                    whitelist.add(new Pair<>(strArray[0], time));
                }
            } catch (Exception e) {
                LogUtils2.log("TimeoutConfig parseWhiteList exception:" + e.getMessage(), 3);
            }
        }
    }

    private void parseBlacklist(final JSONObject jsonObject) {
        // Cleared first so a re-parse replaces rather than appends.
        blacklist.clear();
        JSONArray array = jsonObject.optJSONArray("timeout_blacklist");
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            try {
                blacklist.add(array.getString(i));
            } catch (Exception e) {
                LogUtils2.log("TimeoutConfig parseBlackList exception:" + e.getMessage(), 3);
            }
        }
    }

    /**
     * Linear scan that returns the first pair whose business matches exactly, or null when none
     * does.
     */
    public Pair<String, Integer> getWhitelistEntry(final String currentBiz) {
        for (int i = 0; i < whitelist.size(); i++) {
            Pair<String, Integer> entry = whitelist.get(i);
            if (entry != null && TextUtils.equals(entry.first, currentBiz)) {
                return entry;
            }
        }
        return null;
    }

    public void save(final JSONObject jsonObject, final SharedPreferences.Editor editor) {
        if (null == jsonObject) {
            return;
        }
        this.timeoutConfig = jsonObject.toString();

        // The raw string is queued before parsing, so it is stored even if parseJson hits and logs
        // an error.
        editor.putString("timeout_config", this.timeoutConfig);
        parseJson(jsonObject);
    }

    public boolean isDefaultEnabled() {
        return defaultEnabled;
    }

    public int getDefaultTime() {
        return defaultTime;
    }

    public boolean isBlacklisted(final String currentBiz) {
        // Exact, case-sensitive match on the whole business key.
        if (blacklist.contains(currentBiz)) {
            return true;
        }
        return false;
    }
}
