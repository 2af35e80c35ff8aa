/*
 * Keeps a process-wide filter setting read from the "simple_filter_config" JSON string in the
 * locate preferences: an integer level and a comma-separated list of business keys. The
 * constructor reads and parses the stored string once. save parses a new JSON object into the same
 * fields and queues its text on the caller's editor. isBizAllowed then answers for a single
 * business key from the level and that list. When the stored string is empty or not valid JSON,
 * the fields keep their defaults.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.common.locate.platform.logs.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleFilterConfig {

    public static final String TAG = SimpleFilterConfig.class.getSimpleName() + " ";

    /**
     * Created lazily under the class lock with a double null check; once it exists, the Context
     * passed on later calls is ignored.
     */
    public static volatile SimpleFilterConfig instance;

    public String filterConfig = "";

    public final int defaultMode = 0;
    public int level = 0;//0:方案关闭，1:方案只对bizkeys配置的biz生效，2:所有biz生效

    public final String emptyValue = "";
    public String bizKeys = "";

    public static SimpleFilterConfig getInstance(final Context context) {
        if (instance == null) {
            synchronized (SimpleFilterConfig.class) {
                if (instance == null) {
                    instance = new SimpleFilterConfig(context);
                }
            }
        }
        return instance;
    }

    /**
     * With a null context or null preferences nothing is loaded, so level stays 0 and isBizAllowed
     * returns false for every key.
     */
    public SimpleFilterConfig(final Context context) {
        if (context != null && context.getApplicationContext() != null) {
            final SharedPreferences sharedPreferences = LocatePreferences.getSharedPreferences(context.getApplicationContext());
            if (sharedPreferences != null) {
                load(sharedPreferences);
            }
        }
    }

    private void load(final SharedPreferences sharedPreferences) {
        this.filterConfig = sharedPreferences.getString("simple_filter_config", emptyValue);
        // A missing key reads as the empty default, which means there is nothing to parse.
        if (emptyValue.equals(filterConfig)) {
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(this.filterConfig);
        } catch (JSONException e) {
            LogUtils2.log("simple filter new json exception", 3);
            return;
        }
        parseJson(jsonObject);
    }

    private void parseJson(final JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }
        // The has() checks let absent keys keep their current values instead of being reset; a
        // non-numeric "level" reads as 0.
        if (jsonObject.has("level")) {
            this.level = jsonObject.optInt("level");
        }
        if (jsonObject.has("bizkeys")) {
            this.bizKeys = jsonObject.optString("bizkeys");
        }
    }

    public void save(final JSONObject jsonObject, final SharedPreferences.Editor editor) {
        if (null == jsonObject) {
            return;
        }
        // The field and the in-memory values change immediately, but putString only queues the
        // write; the caller's commit or apply persists it.
        this.filterConfig = jsonObject.toString();
        parseJson(jsonObject);
        editor.putString("simple_filter_config", this.filterConfig);
    }

    public boolean isBizAllowed(final String bizKey) {
        boolean bizAllowed = false;
        if (this.level == 1) {
            if (!TextUtils.isEmpty(this.bizKeys)) {
                // Wrapping both sides in commas makes the match whole-entry only: with bizKeys
                // "a,bc", key "bc" finds ",bc," in ",a,bc," and is allowed, while key "b" does not
                // match.
                bizAllowed = ("," + this.bizKeys + ",").contains
                        ("," + bizKey + ",");
            }
        } else if (this.level == 2) {
            bizAllowed = true;
        }
        return bizAllowed;
    }
}
