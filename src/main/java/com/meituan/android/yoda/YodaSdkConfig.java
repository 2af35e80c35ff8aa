// Stand-in for the Yoda verification service's UI config: holds what callers set (not the original).
package com.meituan.android.yoda;

import org.json.JSONObject;

/**
 * UI settings a caller hands to YodaConfirm.registerBusinessUIConfig before startConfirm: page
 * title, toast, theme style, navigation bar title, ability flags (e.g. ignoreFaceGuide), the UI
 * config JSON and the face shade mode.
 */
public class YodaSdkConfig {

    private static final YodaSdkConfig INSTANCE = new YodaSdkConfig();

    public String title;
    public String toast;
    /** Theme style resource; 0 keeps Yoda's own. */
    public int style;
    public String naviBarTitle;
    public JSONObject ability;
    public JSONObject uiConfig;
    public int faceShadeMode;

    /** A fresh config. */
    public static YodaSdkConfig create() {
        return new YodaSdkConfig();
    }

    /** The shared config. */
    public static YodaSdkConfig getInstance() {
        return INSTANCE;
    }

    public YodaSdkConfig setAbility(JSONObject ability) {
        this.ability = ability;
        return this;
    }

    public YodaSdkConfig setUiConfig(JSONObject uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public YodaSdkConfig setFaceShadeMode(int faceShadeMode) {
        this.faceShadeMode = faceShadeMode;
        return this;
    }
}
