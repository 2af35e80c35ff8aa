/*
 * Holds exception-handling switches read once from the exception entry of location_horn_config,
 * which is a JSON string. The lazily built singleton parses it in its constructor and keeps the
 * results in fields. The throw and throwTypes values decide what isThrow returns for a given name.
 * The babel, log and simpleLog values become the flags returned by the three getters. Values
 * stored after construction are not picked up.
 */
package com.sankuai.meituan.location.core.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.storage.LocationStorage;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionConfig {
    public static final String BABEL = "babel";
    public static final boolean BABEL_DEFAULT = true;
    public static final String EXCEPTION_CONFIG = "exception";
    public static final String LOGAN = "log";
    public static final boolean LOGAN_DEFAULT = false;
    public static final String SIMPLE_LOGAN = "simpleLog";
    public static final boolean SIMPLE_LOGAN_DEFAULT = false;
    public static final String THROW = "throw";
    public static final int THROW_DEFAULT = 0;
    public static final String THROW_TYPES = "throwTypes";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile for the double-checked locking in getInstance.
     */
    public static volatile ExceptionConfig instance = null;
    public static final String TAG;
    public String mStrJson;
    /**
     * 0 makes isThrow always false, 1 makes it true only for names in throwTypes, and 2 makes it
     * true for every name. Any other value acts like 0.
     */
    public int throwException;
    public final String THROW_TYPES_DEFAULT;
    public String throwTypes;
    public boolean reportBabel;
    public boolean reportLogan;
    public boolean simpleLogan;

    static {
        Paladin.record(-3640119571110998440L);
        TAG = ExceptionConfig.class.getSimpleName() + " ";
    }

    public static ExceptionConfig getInstance() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect2, true, "f941313ebe92f2b50e260249f1fe3475", 4611686018427387904L)) {
            return (ExceptionConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect2, true, "f941313ebe92f2b50e260249f1fe3475");
        }
        if (instance == null) {
            synchronized (ExceptionConfig.class) {
                if (instance == null) {
                    instance = new ExceptionConfig();
                }
            }
        }
        return instance;
    }

    public ExceptionConfig() {
        this.mStrJson = "";
        this.throwException = 0;
        this.THROW_TYPES_DEFAULT = "";
        this.throwTypes = "";
        // Defaults are reportBabel on, reportLogan and simpleLogan off, and throwing off. They
        // stay in effect when the preferences or JSON are missing.
        this.reportBabel = true;
        this.reportLogan = false;
        this.simpleLogan = false;
        SharedPreferences sharedPreferences = LocationStorage.getSharedPreferences("location_horn_config");
        if (sharedPreferences != null) {
            initConfig(sharedPreferences);
        }
    }

    private void parseConfig(JSONObject json) {
        if (json == null) {
            return;
        }
        // Each key falls back to its own default independently, so a JSON containing only
        // babel:false changes just reportBabel.
        this.throwException = json.optInt(THROW, 0);
        this.throwTypes = json.optString(THROW_TYPES, "");
        this.reportBabel = json.optBoolean(BABEL, true);
        this.reportLogan = json.optBoolean("log", false);
        this.simpleLogan = json.optBoolean(SIMPLE_LOGAN, false);
    }

    private void initConfig(SharedPreferences sharedPreferences) {
        // Read under the key exception. The same preferences file also holds apiSwitch for
        // APISwitchConfig.
        this.mStrJson = sharedPreferences.getString(EXCEPTION_CONFIG, "");
        if ("".equals(this.mStrJson)) {
            return;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(this.mStrJson);
        } catch (JSONException e) {
            LocateLog.d(TAG + "exception config new json exception");
            LocateLog.reportException(getClass().getName(), e);
        }
        parseConfig(json);
    }

    public boolean isThrow(String str) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect2, false, "1e3df4d873db9468bff76ca7afbe6127", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect2, false, "1e3df4d873db9468bff76ca7afbe6127")).booleanValue();
        }
        int i = this.throwException;
        if (i != 1 && i != 2) {
            return false;
        }
        if (this.throwException == 1) {
            // Uses the same exact-item comma test as APISwitchConfig.isNewApi. With throwTypes
            // "net,db", str "db" searches ",net,db," for ",db," and returns true. A str of "d"
            // returns false, because the commas prevent substring hits.
            return TextUtils.isEmpty(this.throwTypes) ? false : ("," + this.throwTypes + ",").contains("," + (str == null ? "" : str) + ",");
        }
        return true;
    }

    public boolean isReportBabel() {
        return this.reportBabel;
    }

    public boolean isReportLogan() {
        return this.reportLogan;
    }

    public boolean isSimpleLogan() {
        return this.simpleLogan;
    }
}
