/*
 * Holds the white-screen detection settings and keeps one process-wide instance fed from the Horn
 * config "titans_white_detection". init registers a callback once. Each successful, non-empty
 * payload is parsed into a fresh object that replaces the static reference, so callers of get()
 * keep whatever object they fetched earlier.
 */
package com.sankuai.titans.adapter.base.observers.white;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;

import org.json.JSONException;
import org.json.JSONObject;

public class WhiteScreenConfig {

    public static final String HORN_CONFIG_TYPE = "titans_white_detection";

    public static WhiteScreenConfig config = new WhiteScreenConfig();
    /**
     * Volatile so the unlocked check in init sees a true written under the lock by another thread.
     */
    public static volatile boolean inited = false;

    public boolean whiteScreenDetectionSwitch = false;
    public double detectionWaitTime = 5.0;
    public double pixelTolerance = 1;
    public double whiteRatio = 0.5;
    public double screenShotScale = 1;
    public double idleWaitingTime = 0.1;

    static {
        Paladin.record(-2536243129419818697L);
    }

    public static void init() {
        if (inited) {
            return;
        }
        synchronized (WhiteScreenConfig.class) {
            if (inited) {
                return;
            }
            HornCallback callback = new HornCallback() {
                @Override
                public final void onChanged(boolean success, String newContent) {
                    if (!success || TextUtils.isEmpty(newContent)) {
                        return;
                    }
                    onConfigChange(newContent);
                }
            };
            // The same callback receives both the cached payload and later updates, so either path
            // goes through onConfigChange.
            Horn.accessCache(HORN_CONFIG_TYPE, callback);
            Horn.register(HORN_CONFIG_TYPE, callback);
            inited = true;
        }
    }

    public static WhiteScreenConfig get() {
        return config;
    }

    private static void onConfigChange(String jsonString) {
        config = from(jsonString);
    }

    /**
     * Missing keys keep their defaults: for example {"whiteRatio":0.8} yields switch false,
     * whiteRatio 0.8 and detectionWaitTime 5.0. Unparsable text throws in the JSONObject
     * constructor before any field is set, so it yields an all-default object with detection off.
     */
    private static WhiteScreenConfig from(String jsonString) {
        WhiteScreenConfig config = new WhiteScreenConfig();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            config.whiteScreenDetectionSwitch = jsonObject.optBoolean("whiteScreenDetectionSwitch", false);
            config.detectionWaitTime = jsonObject.optDouble("detectionWaitTime", 5.);
            config.pixelTolerance = jsonObject.optDouble("pixelTolerance", 1);
            config.whiteRatio = jsonObject.optDouble("whiteRatio", 0.5);
            config.screenShotScale = jsonObject.optDouble("screenShotScale", 1);
            config.idleWaitingTime = jsonObject.optDouble("idleWaitingTime", 0.1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }

    public void setWhiteScreenDetectionSwitch(boolean whiteScreenDetectionSwitch) {
        this.whiteScreenDetectionSwitch = whiteScreenDetectionSwitch;
    }
}
