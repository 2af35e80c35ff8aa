/*
 * Holds a remote configuration that Gson fills from JSON, each @SerializedName short key mapping
 * to one String field, and exposes it through getters that substitute defaults for empty values.
 * Most methods first offer their call to the Robust patch hook (PatchProxy with the static
 * changeQuickRedirect) and run their own body only when no patch handles the call. Two fields are
 * parsed lazily from embedded JSON text and memoized on the instance: extra_config into extraMap
 * by getExtraMap, and cfg_menu into menu by getMenu. The d_cf_ex text is instead re-parsed into a
 * fresh JSONObject on every call.
 */
package com.meituan.android.pin.bosswifi.pinstub.report;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.menu.Menu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONObject;

public class PinCommonConfigData {
    public static final String configDataName = "PinCommonConfigData";
    /**
     * Gson's default binding skips static fields, so this map is never filled from the config
     * JSON; it is shared by every instance.
     */
    public static HashMap<String, Object> sharedConfigMap;

    /**
     * Robust patch redirect consulted at the start of the hooked methods; when a patch claims a
     * method, the patch's result replaces that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("rl_s")
    public String reportLogSwitch;
    @SerializedName("rp_s")
    public String reportSwitch;
    @SerializedName("enableGzip")
    public String enableGzip = "";
    @SerializedName("w_s")
    public String wifiSwitch;
    @SerializedName("r_l_w")
    public String reportLogWhite;
    @SerializedName("r_l_b")
    public String reportLogBlack;
    @SerializedName("r_l_f_s_w")
    public String reportLogFirstSwitchWhite;
    @SerializedName("r_l_f_s_b")
    public String reportLogFirstSwitchBlack;
    @SerializedName("r_l_m_i")
    public String reportLogMonitorInterval;
    @SerializedName("p_l_r_c_s")
    public String pageLoadRecordCacheSwitch;
    @SerializedName("p_l_r_c")
    public String pageLoadRecordCache;
    @SerializedName("qq_clue")
    public String qqClue;
    @SerializedName("r_l_w_r_s")
    public String reportLogWhiteRuleSwitch;
    @SerializedName("r_l_w_r_d")
    public String reportLogWhiteRuleData;
    @SerializedName("r_f_s")
    public String reportFlushSwitch;
    @SerializedName("r_f_d")
    public String reportFlushDelay;
    @SerializedName("r_a_i")
    public String reportAppInterval;
    @SerializedName("w_f_conf")
    public String wakeupFreqConf;
    /**
     * Raw JSON object text; getDataConfigJson and getDataConfigExtra each parse it into a new
     * JSONObject per call, so edits made to a returned object are not kept.
     */
    @SerializedName("d_cf_ex")
    public String dataConfigExtra;
    @SerializedName("extra_config")
    public String extraConfig = "";
    public HashMap<String, Object> extraMap = null;
    public HashMap<String, String> extraStrings = null;

    @SerializedName("lo_cl_in_sub")
    public String logClickInSub = "1";

    @SerializedName("s_o_h")
    public String soOverHttp = "";

    @SerializedName("so_babel")
    public String soBabel = "1";

    @SerializedName("ds_bb_v1")
    public String dsBabelV1;

    @SerializedName("so_r_u")
    public String soRetryUrl;

    @SerializedName("so_r_u2")
    public String soRetryUrl2;

    @SerializedName("g_s_p_v_o")
    public String pageViewOrderSwitch = "0";

    @SerializedName("p_l_r_w")
    public String pageLoadReportWhite;

    @SerializedName("custom_cache_parse_flag")
    public String customCacheParseFlag;

    @SerializedName("dex_so_order_log")
    public String dexSoOrderLog = "1";

    @SerializedName("w_s_p_log")
    public String wifiSwitchPageLog = "1";

    @SerializedName("s_l_e_o_v2")
    public String sleOrderV2 = "1";

    @SerializedName("cfg_menu")
    public String menuConfig;

    @SerializedName("tk_s")
    public String tokenSwitch;

    /**
     * Cache for getMenu; it stays null when menuConfig is null or fails to parse, so each later
     * getMenu call tries again.
     */
    public Menu menu = null;

    static {
        // Runs once at class load: calls Paladin.record and resets the shared map to null.
        Paladin.record(-9037348957274450625L);
        sharedConfigMap = null;
    }

    @Override
    public String toString() {
        // Robust hook pattern repeated in the methods below: isSupport checks whether a patch
        // claims this method, identified by its key string, and if so accessDispatch returns the
        // patched result in place of the body.
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a4060c30dbd51821cd8da7ec47b48b3d",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "a4060c30dbd51821cd8da7ec47b48b3d");
        }
        // Prints only a subset of the fields, under their JSON keys; fields such as qq_clue,
        // extra_config and cfg_menu are left out, and the two p_l_r_c values are printed without
        // quotes.
        return "PinCommonConfigData{"
                + ", rl_s='" + reportLogSwitch + '\''
                + ", rp_s='" + reportSwitch + '\''
                + ", enableGzip='" + enableGzip + '\''
                + ", p_l_r_w='" + pageLoadReportWhite + '\''
                + ", w_s='" + wifiSwitch + '\''
                + ", r_l_w='" + reportLogWhite + '\''
                + ", r_l_w_r_s='" + reportLogWhiteRuleSwitch + '\''
                + ", r_l_w_r_d='" + reportLogWhiteRuleData + '\''
                + ", r_l_b='" + reportLogBlack + '\''
                + ", r_l_f_s_w='" + reportLogFirstSwitchWhite + '\''
                + ", r_l_f_s_b='" + reportLogFirstSwitchBlack + '\''
                + ", r_l_m_i='" + reportLogMonitorInterval + '\''
                + ", p_l_r_c_s=" + pageLoadRecordCacheSwitch
                + ", p_l_r_c=" + pageLoadRecordCache
                + "\uff0cwakeup_freq_conf=" + wakeupFreqConf + '\''
                + '}';
    }

    /**
     * The "d_cf_ex" text as a JSON object; an empty or unparsable value gives an empty object.
     */
    @NonNull
    public final JSONObject getDataConfigJson() {
        // Empty covers both null and "", so a missing key skips parsing; text that is not a JSON
        // object throws JSONException, which is swallowed.
        if (!TextUtils.isEmpty(dataConfigExtra)) {
            try {
                return new JSONObject(dataConfigExtra);
            } catch (Exception ignored) {
            }
        }
        // A fresh empty object on each call, never null, matching @NonNull; callers can modify it
        // without affecting this instance.
        return new JSONObject();
    }

    public final String getEnableGzip() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fa391771bcfeb47e8805b87d1d73c974",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "fa391771bcfeb47e8805b87d1d73c974");
        }
        // Null or empty becomes "2"; any other text is returned unchanged, so "0" stays "0".
        return TextUtils.isEmpty(enableGzip) ? "2" : enableGzip;
    }

    public final String getWifiSwitch() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c0294099fbcbdb248fa20433f96e166d",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "c0294099fbcbdb248fa20433f96e166d");
        }
        // Same fallback as getEnableGzip: a missing w_s yields "2".
        return TextUtils.isEmpty(wifiSwitch) ? "2" : wifiSwitch;
    }

    private static void putConfigValue(String key, Object value) {

    }

    public final String getReportLogWhite() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a21c9953b58801ed56492738f4688cea",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "a21c9953b58801ed56492738f4688cea");
        }
        // Normalizes null to "" so callers can use the text without a null check; most string
        // getters below follow this pattern.
        return TextUtils.isEmpty(reportLogWhite) ? "" : reportLogWhite;
    }

    public final String getReportLogBlack() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "201abd05936fb96d3cd0ab17cb1758ab",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "201abd05936fb96d3cd0ab17cb1758ab");
        }
        return TextUtils.isEmpty(reportLogBlack) ? "" : reportLogBlack;
    }

    public final String getReportLogFirstSwitchWhite() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "562e4ce909c9d2907b8a33d1eda2ed8f",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "562e4ce909c9d2907b8a33d1eda2ed8f");
        }
        return TextUtils.isEmpty(reportLogFirstSwitchWhite) ? "" : reportLogFirstSwitchWhite;
    }

    public final String getReportLogFirstSwitchBlack() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9273a6a988ced14355016d2079b34051",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "9273a6a988ced14355016d2079b34051");
        }
        return TextUtils.isEmpty(reportLogFirstSwitchBlack) ? "" : reportLogFirstSwitchBlack;
    }

    public final String getReportLogMonitorInterval() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f48b3e221920e949844b5abbddd366c1",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "f48b3e221920e949844b5abbddd366c1");
        }
        // Unlike the neighbouring getters, this one defaults to "0", so a caller parsing it as a
        // number gets 0 rather than failing on an empty string.
        return TextUtils.isEmpty(reportLogMonitorInterval) ? "0" : reportLogMonitorInterval;
    }

    public final String getPageLoadRecordCacheSwitch() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "20549595e2209396773ae5ab5699efb0",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "20549595e2209396773ae5ab5699efb0");
        }
        // A missing p_l_r_c_s reads as "", the same result as an explicit empty value, so callers
        // cannot tell the two apart.
        return TextUtils.isEmpty(pageLoadRecordCacheSwitch) ? "" : pageLoadRecordCacheSwitch;
    }

    public final String getPageLoadRecordCache() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "96d94e5d257f20d0ea0448dcab77f3d6",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "96d94e5d257f20d0ea0448dcab77f3d6");
        }
        return TextUtils.isEmpty(pageLoadRecordCache) ? "" : pageLoadRecordCache;
    }

    public final String getReportLogWhiteRuleSwitch() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "70537f25cb77108b9ab55f1bcb09a128",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "70537f25cb77108b9ab55f1bcb09a128");
        }
        return TextUtils.isEmpty(reportLogWhiteRuleSwitch) ? "" : reportLogWhiteRuleSwitch;
    }

    public final String getReportLogWhiteRuleData() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ad53888df9d2e6f397baa2de21fc54a7",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "ad53888df9d2e6f397baa2de21fc54a7");
        }
        return TextUtils.isEmpty(reportLogWhiteRuleData) ? "" : reportLogWhiteRuleData;
    }

    public final String getReportFlushSwitch() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "579e663e99ba65952131607d4d166497",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "579e663e99ba65952131607d4d166497");
        }
        return TextUtils.isEmpty(reportFlushSwitch) ? "" : reportFlushSwitch;
    }

    public final String getReportFlushDelay() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1244e36960fa8158b32d6f7b9d2643bc",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "1244e36960fa8158b32d6f7b9d2643bc");
        }
        return TextUtils.isEmpty(reportFlushDelay) ? "" : reportFlushDelay;
    }

    public final String getReportAppInterval() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e6274b9e9ec839b59ba386ff55199df2",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "e6274b9e9ec839b59ba386ff55199df2");
        }
        return TextUtils.isEmpty(reportAppInterval) ? "" : reportAppInterval;
    }

    @NonNull
    public final HashMap<String, Object> getExtraMap() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "15e2290d290400fe057fda3df11e0fbe",
                4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(args, this, redirect, false,
                    "15e2290d290400fe057fda3df11e0fbe");
        }
        // Memoized: the first call decides the map, and every later call returns that same mutable
        // instance, so one caller's edits are seen by all.
        if (extraMap != null) {
            return extraMap;
        }
        // A null or empty extra_config yields an empty map, and that map is cached too.
        if (TextUtils.isEmpty(extraConfig)) {
            extraMap = new HashMap<>();
        } else {
            HashMap<String, Object> map = null;
            try {
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
                // HashMap<String, Object> and not its own default map type.
                Type type = new TypeToken<HashMap<String, Object>>() {
                }.getType();
                // With Object values, Gson yields numbers as Double, strings as String and nested
                // objects as maps; for example {"n":3} gives n -> 3.0. Text that is not a JSON
                // object throws and is caught below.
                map = new Gson().fromJson(extraConfig, type);
            } catch (Exception ignore) {
                // malformed config falls back to an empty map
            }
            // map is null both when parsing threw and when the text is the JSON literal null;
            // either way an empty map is cached, so bad text is not parsed again.
            extraMap = (map == null) ? new HashMap<String, Object>() : map;
        }
        return extraMap;
    }

    public final JSONObject getDataConfigExtra() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1e6b3786a5cdc3b80816dbb02d4fd476",
                4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(args, this, redirect, false,
                    "1e6b3786a5cdc3b80816dbb02d4fd476");
        }
        // Unlike getDataConfigJson, there is no emptiness check here: null or empty text cannot
        // parse as an object, and the catch of Throwable turns that case into the same empty
        // object.
        try {
            return new JSONObject(dataConfigExtra);
        } catch (Throwable th) {

        }
        return new JSONObject();
    }

    private boolean isLogClickInSub() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "31517b5aff7c4cb6af5d8fbb6505852e",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "31517b5aff7c4cb6af5d8fbb6505852e");
        }
        return TextUtils.isEmpty(logClickInSub) || "1".equals(logClickInSub);
    }

    public final boolean dexSoOrderLog() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "27fe311c3f5e07630c99d476cfc571e6",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "27fe311c3f5e07630c99d476cfc571e6");
        }
        return TextUtils.isEmpty(soBabel) || (TextUtils.equals(soBabel, "0"));
    }

    private boolean isDsBabelOpen() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "09823b48117f3ee7333a69cdaa49560d",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "09823b48117f3ee7333a69cdaa49560d");
        }
        return TextUtils.isEmpty(dsBabelV1) || "1".equals(dsBabelV1);
    }

    private boolean isSoRetryUrl() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ddc7e1244a3255d08bc5723319d85aed",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "ddc7e1244a3255d08bc5723319d85aed");
        }
        return TextUtils.isEmpty(soRetryUrl) || "1".equals(soRetryUrl);
    }

    private boolean isSoRetryUrl2() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c903101efc7b139dc780a531d92dab98",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "c903101efc7b139dc780a531d92dab98");
        }
        return TextUtils.isEmpty(soRetryUrl2) || "1".equals(soRetryUrl2);
    }

    private boolean isDexSoOrderLogOpen() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "187a79de230078faabd4bb5eee4c5bed",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "187a79de230078faabd4bb5eee4c5bed");
        }
        return TextUtils.isEmpty(dexSoOrderLog) || "1".equals(dexSoOrderLog);
    }

    private boolean isTokenSwitchOpen() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "97f807e32e8c621b850807e27cbcd69f",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "97f807e32e8c621b850807e27cbcd69f");
        }
        return (!TextUtils.isEmpty(tokenSwitch)) && "1".equals(tokenSwitch);
    }

    private boolean getPageViewOrderSwitch() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "34ad72fc42da4ac4ee9cdcaf9e6daeee",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "34ad72fc42da4ac4ee9cdcaf9e6daeee");
        }
        return TextUtils.isEmpty(pageViewOrderSwitch) || "1".equals(pageViewOrderSwitch);
    }

    private boolean getWifiSwitchPageLog() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "98e5dd932973a32e60f1b3a03bd9ef89",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "98e5dd932973a32e60f1b3a03bd9ef89");
        }
        return TextUtils.isEmpty(wifiSwitchPageLog) || "1".equals(wifiSwitchPageLog);
    }

    private boolean getSleOrderV2() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4edf2ed0b992e6d75ce99ff7b7a5f0bf",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "4edf2ed0b992e6d75ce99ff7b7a5f0bf");
        }
        return TextUtils.isEmpty(sleOrderV2) || "1".equals(sleOrderV2);
    }


    public final Menu getMenu() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "50f0dca5ce2346dc105d2594eaa6d00c",
                4611686018427387904L)) {
            return (Menu) PatchProxy.accessDispatch(args, this, redirect, false,
                    "50f0dca5ce2346dc105d2594eaa6d00c");
        }
        // Reads the cache into a local once; a non-null cached Menu is returned without reparsing.
        Menu m = menu;
        if (m != null) {
            return m;
        }
        // An absent cfg_menu returns null and caches nothing, so callers must handle a null Menu.
        if (menuConfig == null) {
            return null;
        }
        try {
            // Gson returns null for empty text, and a parse failure leaves menu as it was (null);
            // either way the next call parses again.
            menu = new Gson().fromJson(menuConfig, Menu.class);
        } catch (Throwable th) {
        }
        // Returns the field and not the local m, so a successful parse is handed back on this same
        // call.
        return menu;
    }

}
