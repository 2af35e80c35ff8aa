/*
 * Holds top-level guide settings that parseJSON fills from a JSON object. Each field is read from
 * its matching key, and an optional back-title theme is built from a nested object. Missing keys
 * give defaults instead of errors.
 */
package com.sankuai.wme.asg.model;

import android.support.annotation.Keep;

import com.sankuai.wme.asg.util.SLog;

import org.json.JSONObject;

@Keep
public class RootBean {
    public String asgId;

    public String backTitle;

    public ASGBackTitleTheme backTitleTheme;

    public String asgName;

    public String asgType;

    public String version;

    public String backUrl;

    public String finishUrl;

    public int currentStep;

    public String sdkVersion;

    public String entranceUrl;

    public int sumCount;

    public int noResponseTimeout;

    public String TAG = "RootBean";

    public boolean showCover;
    public int maxPlayCount;

    public boolean dynamicContent; // 动态拉取教程配置
    public String dynamicContentURL; // 拉取URL

    /**
     * optString returns "" for absent keys, so string fields become empty rather than null.
     * backTitleTheme keeps its previous value when the key is absent or is not an object.
     * currentStep and sumCount are never set here.
     */
    public void parseJSON(JSONObject jsonObject) {
        try {
            asgId = jsonObject.optString("asgId");
            backTitle = jsonObject.optString("backTitle");

            JSONObject backTitleThemeJson = jsonObject.optJSONObject("backTitleTheme");
            if (backTitleThemeJson != null) {
                ASGBackTitleTheme asgBackTitleTheme = new ASGBackTitleTheme();
                asgBackTitleTheme.theme = backTitleThemeJson.optString("theme");
                asgBackTitleTheme.bgColor = backTitleThemeJson.optString("bgColor");
                asgBackTitleTheme.textColor = backTitleThemeJson.optString("textColor");
                asgBackTitleTheme.borderColor = backTitleThemeJson.optString("borderColor");

                backTitleTheme = asgBackTitleTheme;
            }

            asgName = jsonObject.optString("asgName");
            asgType = jsonObject.optString("asgType");
            backUrl = jsonObject.optString("backUrl");
            finishUrl = jsonObject.optString("finishUrl");
            version = jsonObject.optString("version");
            sdkVersion = jsonObject.optString("sdkVersion");
            entranceUrl = jsonObject.optString("entranceUrl");
            // An absent noResponseTimeout reads as 0.
            noResponseTimeout = jsonObject.optInt("noResponseTimeout");
            showCover = jsonObject.optBoolean("showCover", false);
            // -1 is the value used when maxPlayCount is absent.
            maxPlayCount = jsonObject.optInt("maxPlayCount", -1);
            dynamicContent = jsonObject.optBoolean("dynamicContent", false);
            dynamicContentURL = jsonObject.optString("dynamicContentURL", "");
        } catch (Exception e) {
            SLog.e(TAG, e);
        }
    }
}
