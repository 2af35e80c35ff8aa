/*
 * Reports FFP measurements into NetReportCache using the same acquire/release pairing: ffpStart
 * acquires, and ffpMatch may record the measured span and then releases. A span is recorded when
 * the info map's "fType" is "success", or for any fType when isEnableNeoCoreImage() is on. The
 * record key is "ffp_" plus "tType", and buildPageKey turns the info map into a page identifier
 * stored under "ffp_page".
 */
package com.meituan.metrics.traffic.report;

import com.meituan.metrics.FFPProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FFPProviderNetImpl implements FFPProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void ffpStart(long startTime) {
        Object[] args = {new Long(startTime)};
        ChangeQuickRedirect redirect = FFPProviderNetImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e3c0b73429032096e8da9fb6b80496c4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e3c0b73429032096e8da9fb6b80496c4");
            return;
        }
        if (!NetReportCache.isAllEnable())
            return;
        NetReportCache.getInstance().acquire();
    }

    @Override
    public void ffpMatch(long startTime, long endTime, Map<String, Object> info) {
        Object[] args = {new Long(startTime), new Long(endTime), info};
        ChangeQuickRedirect redirect = FFPProviderNetImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6e323835145fc673ab837c8cf2047855",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6e323835145fc673ab837c8cf2047855");
            return;
        }
        if (!NetReportCache.isAllEnable())
            return;
        // A null info map records nothing, but execution still reaches the release below.
        if (info != null && ("success".equals(info.get("fType")) || NetReportCache.isEnableNeoCoreImage())) {
            // When fType is missing, Objects.toString gives the text "null".
            final String type = Objects.toString(info.get("fType"));
            Map<String, Object> extras = new HashMap<>();
            extras.put("ffp_page", buildPageKey(info));
            if (NetReportCache.isEnableLag()) {
                Object ffpSampleType = info.get("ffpSampleType");
                // Added only when lag reporting is on; a missing sample type is stored as 0.
                extras.put("ffpSampleType", ffpSampleType == null ? Integer.valueOf(0) : ffpSampleType);
            }
            // Example: tType "mrn" gives the key "ffp_mrn". A missing tType gives "ffp_null"
            // through string concatenation.
            NetReportCache.getInstance().recordRequest("ffp_" + info.get("tType"), startTime, endTime, extras, type);
        }
        NetReportCache.getInstance().release();
    }

    private static String buildPageKey(Map<String, Object> info) {
        Object[] args = {info};
        ChangeQuickRedirect redirect = FFPProviderNetImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "725edef5488347f5242018a007622631",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "725edef5488347f5242018a007622631");
        }
        Object tType = info.get("tType");
        // A missing or non-string tType yields "unknown".
        if (!(tType instanceof String)) return "unknown";
        switch ((String) tType) {
            case "native":
                return Objects.toString(info.get("nPage"));
            case "knb":
                try {
                    return (new URL(Objects.toString(info.get("pagePath")))).getPath();
                } catch (Throwable e) {
                    return "unknown_knb";
                }
            case "mrn":
                return Objects.toString(info.get("pagePath"));
            case "mmp":
                // Missing values appear as "null" in the joined key, e.g. "null/pages/index".
                return info.get("mmp_appid") + "/" + info.get("pagePath");
            case "msc":
                return info.get("mscAppId") + "/" + info.get("pagePath");
        }
        // Reached when tType is a string that matches none of the cases.
        return "unknown_tech";
    }
}
