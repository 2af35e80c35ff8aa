/*
 * Holds the on/off switches for two exception-reporting channels and decides whether a given code
 * location should throw. The settings are loaded from JSON stored under "exception_report_config".
 * getInstance lazily creates one shared instance, whose constructor reads the stored JSON through
 * the context held by AppContextHolder. parseFromJson changes only the fields whose keys are
 * present, so a save with a partial object keeps the earlier values for every missing key.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionReportConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static ExceptionReportConfig instance;
    public String configJson = "";
    public boolean isLoganReportEnabled = false;
    public boolean isBabelReportEnabled = false;
    // 只有level 为 1 或 2 的情况才会 throw exception
    public int throwExceptionLevel = 0; // 0-OFF / 1-PARTLY / 2-ALL
    // 需要 throw exception 的位置信息
    public String throwExceptionInfo = "";
    /**
     * The field initializers above act as defaults: both channels are off, throwing is off, and no
     * locations are listed.
     */
    public boolean isSimpleLogan = false;

    static {
        Paladin.record(-186431622941722253L);
    }

    /**
     * With no application context or no preferences, the field defaults stay as they are.
     */
    public ExceptionReportConfig() {
        Context context = AppContextHolder.getAppContext();
        if (context != null && context.getApplicationContext() != null) {
            SharedPreferences prefs = LocatePreferences.getPreferences(context.getApplicationContext());
            if (prefs != null) {
                loadFromPreferences(prefs);
            }
        }
    }

    public static ExceptionReportConfig getInstance() {
        if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e9309aadeb9ed708d8697cd7eeb2327d", 4611686018427387904L)) {
            return (ExceptionReportConfig)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e9309aadeb9ed708d8697cd7eeb2327d");
        }else if (instance == null) {
            synchronized (ExceptionReportConfig.class) {
                if (instance == null) {
                    instance = new ExceptionReportConfig();
                }
            }
        }
        return instance;
    }

    private void loadFromPreferences(SharedPreferences prefs) {
        configJson = prefs.getString("exception_report_config", "");
        // No stored config: all defaults remain.
        if ("".equals(configJson)) {
            return;
        }

        JSONObject jsonConfig;
        try {
            jsonConfig = new JSONObject(configJson);
        } catch (JSONException e) {
            // Unparsable stored text is logged and ignored, leaving the defaults in place.
            LogUtils2.log("exception_report_config new json exception", 3);
            return;
        }

        parseFromJson(jsonConfig);
    }

    private void parseFromJson(JSONObject jsonConfig) {
        if (jsonConfig == null) {
            return;
        }
        // The has() checks keep the current values for absent keys; the optX fallbacks apply only
        // when a key exists but its value is not convertible.
        if (jsonConfig.has("is_open_logan_report_exception")) {
            isLoganReportEnabled = jsonConfig.optBoolean("is_open_logan_report_exception", false);
        }
        if (jsonConfig.has("is_open_babel_report_exception")) {
            isBabelReportEnabled = jsonConfig.optBoolean("is_open_babel_report_exception", false);
        }
        if (jsonConfig.has("is_open_simple_logan")) {
            isSimpleLogan = jsonConfig.optBoolean("is_open_simple_logan", false);
        }
        if (jsonConfig.has("throw_exception_level")) {
            throwExceptionLevel = jsonConfig.optInt("throw_exception_level", 0);
        }
        if (jsonConfig.has("throw_exception_info")) {
            throwExceptionInfo = jsonConfig.optString("throw_exception_info", "");
        }
    }

    /**
     * Updates the in-memory flags immediately; the JSON text is only put into the caller's editor,
     * which the caller must commit or apply.
     */
    public void save(JSONObject jsonObject, SharedPreferences.Editor edit) {
        if (jsonObject == null) {
            return;
        }
        configJson = jsonObject.toString();
        parseFromJson(jsonObject);
        edit.putString("exception_report_config", configJson);
    }

    /**
     * Level 2 returns true for any location. Level 1 does a plain substring test against
     * throwExceptionInfo: info "netA,netB" with location "netB" gives true, and so does location
     * "net", because commas are not used as delimiters. Every other level returns false.
     */
    public boolean shouldThrow(String location) {
        if (throwExceptionLevel != 1 && throwExceptionLevel != 2) {
            return false;
        }
        if (throwExceptionLevel == 2) {
            return true;
        }
        if (throwExceptionLevel == 1) {
            if (throwExceptionInfo != null) {
                return throwExceptionInfo.contains(location);
            }
        }
        return false;
    }

    public boolean isLoganReportEnabled() {
        return isLoganReportEnabled;
    }

    public boolean isBabelReportEnabled() {
        return isBabelReportEnabled;
    }

    /**
     * True when either reporting channel is switched on.
     */
    public boolean isReportEnabled() {
        return isBabelReportEnabled || isLoganReportEnabled;
    }

    public boolean isSimpleLogan() {
        return isSimpleLogan;
    }
}
