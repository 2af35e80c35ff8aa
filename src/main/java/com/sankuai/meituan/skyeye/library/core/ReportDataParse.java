/*
 * Turns monitoring events into ReportData records and decides which events are dropped before they
 * are sent. buildReport passes each event through module switches and a request-URL filter, then
 * serializes businessInfo, the report type, provider data and a version tag into one JSON string.
 * If serialization fails, it returns a record describing that error instead. When provider data is
 * missing at build time the record is flagged, so mergeProviderData can later parse the JSON back,
 * add the provider map and re-serialize it. passRequestFilter edits the caller's businessInfo map,
 * which changes what buildReport later serializes.
 */
package com.sankuai.meituan.skyeye.library.core;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.GsonProvider2;

import java.util.HashMap;
import java.util.Map;

public final class ReportDataParse {
    /**
     * Every method first hands its arguments and this field to PatchProxy.isSupport; when that
     * returns true, the value from PatchProxy.accessDispatch is used in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6933476326961448511L);
    }

    /**
     * Reads the "belong" entry from businessInfo and falls back to DebugConfig's default when the
     * map is null or empty, the entry is missing or empty, or the value is not a String.
     */
    public static String extractBelong(String businessName, Map<Object, Object> businessInfo) {
        Object[] objArr = {businessName, businessInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5a2ee1d6e48b900118c368c3d038be72", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5a2ee1d6e48b900118c368c3d038be72");
        }
        String belong = "";
        if (businessInfo != null && businessInfo.size() > 0) {
            try {
                // A non-String value throws ClassCastException before assignment, so belong stays
                // "" and the catch leads to the default; the removal below is then skipped too.
                belong = (String) businessInfo.get("belong");
                // For this business name the key is removed from the caller's own map, so it does
                // not reappear in the serialized businessInfo.
                if (TextUtils.equals(businessName, "sdk_skyeye")) {
                    businessInfo.remove("belong");
                }
            } catch (Exception ignore) {
            }
        }
        if (TextUtils.isEmpty(belong)) {
            return DebugConfig.getDefaultBelong();
        }
        return belong;
    }

    /**
     * 构造上报json对象
     */
    public static ReportData buildReport(String business, String module, String reportType, String describe, Map<Object, Object> businessInfo, boolean normalStatus, String className, SkyeyeMonitorImpl.ProviderCallback callback) {
        Object[] objArr = {business, module, reportType, describe, businessInfo, Byte.valueOf(normalStatus ? (byte) 1 : (byte) 0), className, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "84dd3bfcd529cf464c801c74c93c1208", 4611686018427387904L)) {
            return (ReportData) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "84dd3bfcd529cf464c801c74c93c1208");
        }
        // Blocked only if all hold: the module is not one of the four listed, the "other_business"
        // switch is off for this page and status, and filtering is on. For example, module
        // "custom" with the switch off and filtering on returns null.
        if (!TextUtils.equals("image_download", module) && !TextUtils.equals("network_request", module) && !TextUtils.equals("data_convert", module) && !TextUtils.equals("protocol_jump", module) && !isModuleReportable("other_business", className, normalStatus) && DebugConfig.isFilterEnabled()) {
            if (DebugConfig.blockLogEnabled) {
                System.out.println(String.format("Bussiness-Monitor:Report-Block:[module:%s],[type:%s]", module, reportType));
            }
            return null;
        } else if (DebugConfig.isFilterEnabled() && !passRequestFilter(className, module, normalStatus, businessInfo)) {
            if (DebugConfig.blockLogEnabled) {
                System.out.println(String.format("Bussiness-Monitor:Report-Block:[module:%s],[type:%s]", module, reportType));
            }
            return null;
        } else {
            // Origin 2 is FROM_SNIFFER.
            ReportData reportData = new ReportData(2);
            reportData.setPageName(className);
            Map<Object, Object> toJsonMap = new HashMap<>();
            if (businessInfo != null && businessInfo.size() > 0) {
                toJsonMap.put("businessInfo", businessInfo);
            }
            toJsonMap.put("reportType", reportType);
            if (callback != null) {
                Map<Object, Object> providerData = callback.getProviderData(className);
                // A null provider map only flags the record so mergeProviderData can add the data
                // later.
                if (providerData == null) {
                    reportData.setProviderDataNeedReport(true);
                } else {
                    // Provider entries can overwrite "businessInfo" or "reportType" because they
                    // are added after them.
                    toJsonMap.putAll(providerData);
                }
            }
            // Put last, so this value wins over any provider entry with the same key.
            toJsonMap.put("skyeyeVersion", "1.1.44");
            String reportJson = null;
            try {
                reportJson = new GsonBuilder().disableHtmlEscaping().create().toJson(toJsonMap);
            } catch (Throwable th) {
                // On failure the record is rewritten to describe the error; reportJson then holds
                // the original identifiers, e.g. business "pay", module "network_request", type
                // "timeout" gives "business:pay,module:network_request,type:timeout".
                reportData.setNormal(false);
                reportData.setBusiness("skyeye_check");
                reportData.setModule("SkyeyeMonitorImpl");
                reportData.setType("toJsonError");
                reportData.setDescribe("AssertionError");
                StringBuilder sb = new StringBuilder();
                sb.append("business:");
                sb.append(business);
                sb.append(",module:");
                sb.append(module);
                sb.append(",type:");
                sb.append(reportType);
                reportData.setReportJson(sb.toString());
            }
            // reportJson is still null only when serialization threw, so the error record built
            // above is returned as it is.
            if (TextUtils.isEmpty(reportJson)) {
                return reportData;
            }
            reportData.setNormal(normalStatus);
            reportData.setBusiness(business);
            StringBuilder sb2 = new StringBuilder();
            // Successful reports get a prefixed module, e.g. "network_request" becomes
            // "skyeye_network_request".
            sb2.append("skyeye_");
            sb2.append(module);
            reportData.setModule(sb2.toString());
            reportData.setType(reportType);
            reportData.setDescribe(describe);
            reportData.setReportJson(reportJson);
            return reportData;
        }
    }

    private static boolean isModuleReportable(String module, String className, boolean normalStatus) {
        Object[] objArr = {module, className, Byte.valueOf(normalStatus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f4f8a398f6febbe2e5c8a9f620b5f5ec", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f4f8a398f6febbe2e5c8a9f620b5f5ec")).booleanValue();
        }
        return SwitchManager.getInstance().isEnabled(module, className, normalStatus);
    }

    /**
     * Returns false to block the report. A null map, a module other than data_convert or
     * network_request, or a requestUrl that is not a String all let the report pass.
     */
    private static boolean passRequestFilter(String className, String module, boolean normalStatus, Map<Object, Object> businessInfo) {
        Object[] objArr = {className, module, Byte.valueOf(normalStatus ? (byte) 1 : (byte) 0), businessInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a89cb4ea3a0c24a3f29b648c87c936d2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a89cb4ea3a0c24a3f29b648c87c936d2")).booleanValue();
        } else if (businessInfo == null) {
            return true;
        } else {
            if ((TextUtils.equals(module, "data_convert") || TextUtils.equals(module, "network_request")) && (businessInfo.get("requestUrl") instanceof String)) {
                String requestUrl = (String) businessInfo.get("requestUrl");
                // The URL is removed from the map only for normal reports with a non-empty URL, so
                // abnormal reports keep it in their JSON; the local copy is still used below.
                if (!TextUtils.isEmpty(requestUrl) && normalStatus) {
                    businessInfo.remove("requestUrl");
                }
                // Requests to auth hosts made from the login activity named here are always
                // blocked, before SwitchManager is consulted.
                if ("com.meituan.passport.LoginActivity".equals(className) && isAuthUrl(requestUrl)) {
                    return false;
                }
                return SwitchManager.getInstance().isUrlReportAllowed(requestUrl);
            }
            return true;
        }
    }

    /**
     * A mutable report record. business, describe, reportJson, module and type start as "" rather
     * than null, while pageName and babelJson start as null until set.
     */
    @Keep
    static final class ReportData {
        /**
         * Values for origin; buildReport always uses FROM_SNIFFER.
         */
        public static final int FROM_BABEL = 1;
        public static final int FROM_SNIFFER = 2;
        public static ChangeQuickRedirect changeQuickRedirect;
        public String babelJson;
        public String business = "";
        public String describe = "";
        /**
         * True when the provider callback returned null at build time, meaning mergeProviderData
         * still has to add provider data.
         */
        public boolean needReportProviderData;
        public boolean normal;
        public int origin;
        public String pageName;
        public String reportJson = "";
        public String module = "";
        public String type = "";

        public ReportData(int origin) {
            this.origin = origin;
        }

        public final void setReportJson(String reportJson) {
            this.reportJson = reportJson;
        }

        public final void setBusiness(String business) {
            this.business = business;
        }

        public final void setModule(String module) {
            this.module = module;
        }

        public final void setType(String type) {
            this.type = type;
        }

        public final void setDescribe(String describe) {
            this.describe = describe;
        }

        public final void setNormal(boolean normal) {
            this.normal = normal;
        }

        public final void setBabelMap(String babelJson) {
            this.babelJson = babelJson;
        }

        public final void setProviderDataNeedReport(boolean needReportProviderData) {
            this.needReportProviderData = needReportProviderData;
        }

        public final void setPageName(String pageName) {
            this.pageName = pageName;
        }
    }

    /**
     * Parses reportJson into a map, adds the provider entries for the record's pageName, and
     * writes the result back with HTML escaping off. Provider keys overwrite existing keys.
     */
    public static void mergeProviderData(ReportData reportData, SkyeyeMonitorImpl.ProviderCallback callback) {
        Object[] objArr = {reportData, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c9901c05edb55adf30b5407229ed289e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c9901c05edb55adf30b5407229ed289e");
            return;
        }
        try {
            Map<Object, Object> toJsonMap = GsonProvider2.getInstance().getGson().fromJson(reportData.reportJson, new TypeToken<Map<Object, Object>>() {
            }.getType());
            toJsonMap.putAll(callback.getProviderData(reportData.pageName));
            reportData.setReportJson(new GsonBuilder().disableHtmlEscaping().create().toJson(toJsonMap));
        } catch (JsonSyntaxException e) {
            reportData.setNormal(false);
            StringBuilder sb = new StringBuilder();
            sb.append("business:");
            sb.append(reportData.business);
            sb.append(",module:");
            sb.append(reportData.module);
            sb.append(",type:");
            sb.append(reportData.type);
            reportData.setReportJson(sb.toString());
            reportData.setBusiness("skyeye_check");
            reportData.setModule("SkyeyeMonitorImpl");
            reportData.setType("toJsonError");
            reportData.setDescribe("AssertionError");
        }
    }

    /**
     * Parses reportJson and runs passRequestFilter over its businessInfo with the record's page,
     * module and status. A parse error is only printed in debug mode, and the method returns true
     * in every path.
     */
    public static boolean applyNetworkFilter(ReportData report) {
        Object[] objArr = {report};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c63037aa842625f3445482d0670c31ca", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c63037aa842625f3445482d0670c31ca")).booleanValue();
        }
        try {
            Map<Object, Object> resultMap = (Map) GsonProvider2.getInstance().getGson().fromJson(report.reportJson, new TypeToken<Map<Object, Object>>() {
            }.getType());
            // A report without businessInfo yields null here, which passRequestFilter accepts.
            Map<Object, Object> businessInfo = (Map) resultMap.get("businessInfo");
            passRequestFilter(report.pageName, report.module, report.normal, businessInfo);
        } catch (JsonSyntaxException e) {
            if (DebugConfig.DEBUG) {
                System.out.println("Bussiness-Monitor :networkFilter: " + e.toString());
            }
        }
        return true;
    }

    /**
     * Returns true when the URL contains any of the listed host fragments anywhere, including in
     * its path or query; a null or empty URL returns false.
     */
    private static boolean isAuthUrl(String userUrl) {
        Object[] objArr = {userUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "14d8b89fa4412883a3302bac3e058404", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "14d8b89fa4412883a3302bac3e058404")).booleanValue();
        }
        if (TextUtils.isEmpty(userUrl)) {
            return false;
        }
        if (userUrl.contains("passport.example") || userUrl.contains("verify.example") || userUrl.contains("open.example")) {
            return true;
        }
        return false;
    }
}
