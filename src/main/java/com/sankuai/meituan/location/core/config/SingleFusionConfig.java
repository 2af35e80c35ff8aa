/*
 * Holds one shared set of fusion-location switches and per-business delay settings that come from
 * a JSON object and are cached in SharedPreferences. getInstance lazily builds the instance. Its
 * constructor reloads the cached text stored under "singleFusion" in the "location_horn_config"
 * store. parseManagerConfig(JSONObject, Editor) applies a fresh object and queues its raw text in
 * the caller's editor. Callers then use isOpenSingleFusion to check whether a business key or set
 * is enabled, and getGpsDelayTime and its siblings to get a per-key delay.
 */
package com.sankuai.meituan.location.core.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.storage.LocationStorage;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class SingleFusionConfig {

    /**
     * getInstance uses double-checked locking, which relies on this field being volatile so that
     * no thread sees a half-built instance.
     */
    public static volatile SingleFusionConfig instance;
    public boolean isOpenBabel = IS_OPEN_BABEL_DEFAULT;
    public static final String IS_OPEN_BABEL = "is_open_babel";
    public static final boolean IS_OPEN_BABEL_DEFAULT = true;
    /**
     * 0 disables single fusion, 1 enables it only for keys listed in mTokens, and 2 enables it for
     * any key. Any other value behaves like 0.
     */
    public int openSingleFusionState = OPEN_SINGLE_FUSION_STATE_DEFAULT;
    public boolean isOpenEmptyExecute = IS_OPEN_EMPTY_EXECUTE_DEFAULT;
    public static final String IS_OPEN_EMPTY_EXECUTE = "is_open_empty_execute";
    public static final boolean IS_OPEN_EMPTY_EXECUTE_DEFAULT = false;

    public static final String OPEN_SINGLE_FUSION_STATE = "open_single_fusion_state";
    public static final int OPEN_SINGLE_FUSION_STATE_DEFAULT = 0;

    public static final String MANAGER_CONFIG = "singleFusion";
    public static final String MANAGER_KEY = "bizkeys";
    public static final String MANAGER_KEY_DEFAULT = "";
    /**
     * Comma-separated list of business keys. It is static, like the delay strings and outdoor
     * thresholds, while the switches above are instance fields.
     */
    public static String mTokens;

    public static final String GEARS_DELAY_TIME = "gears_delay_time";
    public static final long GEARS_DELAY_TIME_DEFAULT = 0L;
    public static String mGearsDelayTime;

    public static final String NLP_DELAY_TIME = "nlp_delay_time";
    public static final long NLP_DELAY_TIME_DEFAULT = 0L;
    public static String mNlpDelayTime;

    public static final String GPS_DELAY_TIME = "gps_delay_time";
    public static final long GPS_DELAY_TIME_DEFAULT = 0L;
    public static String mGpsDelayTime;

    public String mStrJson;

    public static final String OUT_DOOR_SCORE_THR = "out_door_score_thr";

    public static final double OUT_DOOR_SCORE_THR_DEFAULT = 0.3;

    public static double mOutDoorScoreThr = OUT_DOOR_SCORE_THR_DEFAULT;

    public static final String OUT_DOOR_WAIT_ACC = "out_door_wait_acc";

    public static final double OUT_DOOR_WAIT_ACC_DEFAULT = 300;

    public static double mOutDoorWaitAcc = OUT_DOOR_WAIT_ACC_DEFAULT;

    static {
        Paladin.record(6808210367620916033L);
    }

    public SingleFusionConfig() {
        SharedPreferences sharedPreferences = LocationStorage.getSharedPreferences("location_horn_config");
        if (sharedPreferences != null) {
            initManagerConfig(sharedPreferences);
        }

    }

    public static SingleFusionConfig getInstance() {
        if (instance == null) {
            synchronized (SingleFusionConfig.class) {
                if (instance == null) {
                    instance = new SingleFusionConfig();
                }
            }
        }
        return instance;
    }

    /**
     * mStrJson is captured before parsing and written to the editor even if parsing throws; the
     * exception is only reported. Only putString is called here, so the caller must commit or
     * apply the editor.
     */
    public void parseManagerConfig(JSONObject json, SharedPreferences.Editor editor) {
        if (json == null) {
            return;
        }
        mStrJson = json.toString();


        try {
            parseManagerConfig(json);
        } catch (Throwable e) {
            LocateLog.reportException(getClass().getName(), e);
        }
        editor.putString(MANAGER_CONFIG, mStrJson);

    }

    /**
     * Each field changes only when its key is present, so {"gps_delay_time":"50"} replaces
     * mGpsDelayTime and leaves mTokens and the switches as they were. A value of the wrong type
     * falls back to the opt default.
     */
    private void parseManagerConfig(JSONObject json) {
        if (json == null) {
            return;
        }
        if (json.has(OPEN_SINGLE_FUSION_STATE)) {
            openSingleFusionState = json.optInt(OPEN_SINGLE_FUSION_STATE, OPEN_SINGLE_FUSION_STATE_DEFAULT);
        }

        if (json.has(MANAGER_KEY)) {
            mTokens = json.optString(MANAGER_KEY, MANAGER_KEY_DEFAULT);
        }

        if (json.has(GEARS_DELAY_TIME)) {
            mGearsDelayTime = json.optString(GEARS_DELAY_TIME, "");
        }

        if (json.has(NLP_DELAY_TIME)) {
            mNlpDelayTime = json.optString(NLP_DELAY_TIME, "");
        }

        if (json.has(GPS_DELAY_TIME)) {
            mGpsDelayTime = json.optString(GPS_DELAY_TIME, "");
        }

        if (json.has(IS_OPEN_BABEL)) {
            isOpenBabel = json.optBoolean(IS_OPEN_BABEL, IS_OPEN_BABEL_DEFAULT);
        }

        if (json.has(OUT_DOOR_SCORE_THR)) {
            mOutDoorScoreThr = json.optDouble(OUT_DOOR_SCORE_THR, OUT_DOOR_SCORE_THR_DEFAULT);
        }

        if (json.has(OUT_DOOR_WAIT_ACC)) {
            mOutDoorWaitAcc = json.optDouble(OUT_DOOR_WAIT_ACC, OUT_DOOR_WAIT_ACC_DEFAULT);
        }

        if (json.has(IS_OPEN_EMPTY_EXECUTE)) {
            isOpenEmptyExecute = json.optBoolean(IS_OPEN_EMPTY_EXECUTE, IS_OPEN_EMPTY_EXECUTE_DEFAULT);
        }
    }

    private void initManagerConfig(SharedPreferences sharedPreferences) {
        mStrJson = sharedPreferences.getString(MANAGER_CONFIG, "");
        // An empty string means nothing was stored, so the defaults stand. Unparseable stored text
        // is reported and also leaves the defaults.
        if ("".equals(mStrJson)) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(mStrJson);
        } catch (Throwable e) {
            LocateLog.d("prevent shaking new json exception");
            LocateLog.reportException(getClass().getName(), e);
            return;
        }
        parseManagerConfig(json);
    }

    /**
     * In state 1 both the key and the list are wrapped in commas, so only whole entries match.
     * With mTokens "ab,cd", the key "b" becomes ",b,", which is absent from ",ab,cd,", while "cd"
     * matches. Entries are not trimmed, so "ab, cd" does not match "cd". In state 2 every key,
     * even empty, returns true.
     */
    public boolean isOpenSingleFusion(String singleBizKey) {
        if (openSingleFusionState != 1 && openSingleFusionState != 2) {
            return false;
        } else if (openSingleFusionState == 1) {
            if (TextUtils.isEmpty(mTokens)) {
                return false;
            }
            singleBizKey = "," + singleBizKey + ",";
            String tokensTemp = "," + mTokens + ",";
            return tokensTemp.contains(singleBizKey);
        } else {
            return true;
        }
    }

    //批量业务
    public boolean isOpenSingleFusion(Set<String> tokenSet) {
        // State 1 returns true as soon as any key of the set is a whole entry of mTokens. State 2
        // needs a non-empty set, unlike the single-key form. The loop walks a CopyOnWriteArraySet
        // copy; if copying or matching throws, the error is reported and the result is false.
        if (openSingleFusionState == 0) return false;
        if (openSingleFusionState == 1) {
            if (tokenSet == null || tokenSet.size() == 0)
                return false;
            if (TextUtils.isEmpty(mTokens)) {
                return false;
            }
            String tokensTemp = "," + mTokens + ",";
            try {
                CopyOnWriteArraySet<String> tempTokenSet = new CopyOnWriteArraySet<>(tokenSet);
                for (String key : tempTokenSet) {
                    key = "," + key + ",";
                    if (tokensTemp.contains(key)) {
                        return true;
                    }
                }
            } catch (Throwable e) {
                LocateLog.d(e.getLocalizedMessage());
                LocateLog.reportException(getClass().getName(), e);
            }
            return false;

        } else if (openSingleFusionState == 2) {
            if (tokenSet != null && tokenSet.size() > 0)
                return true;
            else
                return false;

        } else {
            return false;
        }

    }

    /**
     * delayTime and mTokens are read as parallel comma-separated lists, and the delay at the
     * business key's position is returned. For example, mTokens "a,b,c", delayTime "100,200,300"
     * and bizKey "b" give index 1 and 200. Empty inputs, differing list lengths or a single delay
     * against several tokens all give defaultDelay.
     */
    private long getDelayTime(String delayTime, String bizKey, long defaultDelay) {
        if (!TextUtils.isEmpty(bizKey)) {
            if (!TextUtils.isEmpty(mTokens)
                    && !TextUtils.isEmpty(delayTime)) {

                // With a single token and no comma, the whole delayTime string is parsed for any
                // non-empty bizKey, without checking that bizKey equals that token.
                if (mTokens.contains(",")) {
                    // split drops trailing empty strings, so mTokens "a,b," yields two entries.
                    // Against delays "1,2,3" the lengths then differ and the default is returned.
                    String[] mReadGearsTokens = mTokens.split(",");
                    if (mReadGearsTokens.length == 0) {
                        return defaultDelay;
                    }

                    int index = -1;
                    for (int i = 0; i < mReadGearsTokens.length; i++) {
                        if (bizKey.equals(mReadGearsTokens[i])) {
                            index = i;
                            break;
                        }
                    }

                    if (delayTime.contains(",")) {
                        String[] mReadTokens = delayTime.split(",");
                        if (mReadTokens.length == 0) {
                            return defaultDelay;
                        }

                        // a biz key missing from the token list keeps the default delay
                        if (mReadGearsTokens.length == mReadTokens.length && index >= 0) {
                            return NumberUtils.getLong(mReadTokens[index], defaultDelay);
                        } else {
                            return defaultDelay;
                        }
                    } else {
                        return defaultDelay;
                    }
                } else {
                    return NumberUtils.getLong(delayTime, defaultDelay);
                }
            } else {
                return defaultDelay;
            }
        }
        return defaultDelay;
    }

    /**
     * The three delay getters differ only in which list they read; each default is 0.
     */
    public long getGearsDelayTime(String bizKey) {
        return getDelayTime(mGearsDelayTime, bizKey, GEARS_DELAY_TIME_DEFAULT);
    }

    public long getGpsDelayTime(String bizKey) {
        return getDelayTime(mGpsDelayTime, bizKey, GPS_DELAY_TIME_DEFAULT);
    }

    public long getNlpDelayTime(String bizKey) {
        return getDelayTime(mNlpDelayTime, bizKey, NLP_DELAY_TIME_DEFAULT);
    }

    public boolean isOpenBabel() {
        return isOpenBabel;
    }

    public double getOutdoorScoreThr() {
        return mOutDoorScoreThr;
    }

    public double getOutdoorWaitAcc() {
        return mOutDoorWaitAcc;
    }

    public boolean isOpenEmptyExecute() {
        return isOpenEmptyExecute;
    }
}
