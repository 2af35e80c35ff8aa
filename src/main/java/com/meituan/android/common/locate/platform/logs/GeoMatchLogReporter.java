/*
 * Collects a reverse-geocode match and its resulting location into a flat key–value snapshot and
 * hands it to BabelReporter, only when a context is given and both the Babel and geo-match config
 * switches are on. The top-level map carries the input coordinates, the match source, the report
 * time and the match info. A nested map carries the result location's fields. Address detail is
 * read from the result's MTAddress when present, otherwise parsed from its extraInfo JSON.
 */
package com.meituan.android.common.locate.platform.logs;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.cache.GeoCache.GeoMatchInfo;
import com.meituan.android.common.locate.model.MTAddress;
import com.meituan.android.common.locate.platform.babel.BabelReporter;
import com.meituan.android.common.locate.reporter.CacheConfig;
import com.meituan.android.common.locate.reporter.DisplacementRecognitionConfig;
import com.meituan.android.common.locate.util.GsonUtils2;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 位置匹配日志上报工具类，用于统计MtLocation结果
 */
public class GeoMatchLogReporter {

    /**
     * Checked before the method body runs; when it supports the call, the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6267960454478676896L);
    }

    public static void reportGeoMatch(final Context context, final String geoFrom, final String geoInputLatLng, final GeoMatchInfo geoInfo, final MtLocation result) {
        Object[] args = {context, geoFrom, geoInputLatLng, geoInfo, result};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        // A redirect that supports this call takes the arguments and the method returns without
        // reporting.
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "50a854b93b1723f0fd9b3d4e8b2fa5e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, patchRedirect, true, "50a854b93b1723f0fd9b3d4e8b2fa5e0");
            return;
        }
        // Nothing is reported unless the context is non-null and both config flags are true.
        if (context != null && DisplacementRecognitionConfig.getInstance(context).isBabelEnabled() && CacheConfig.getInstance(context).isGeoMatchEnabled()) {
            Map<String, Object> map = new ConcurrentHashMap<>();
            map.put("logType", "reGeoMatch");
            map.put("geoInputLatLng", geoInputLatLng);
            map.put("addreporttime", System.currentTimeMillis());
            map.put("geoFrom", geoFrom);
            // A null geoInfo reports isFirstGps as false and geoMinValue as -1.
            map.put("isFirstGps", geoInfo != null && geoInfo.isFirstGps());
            map.put("geoMinValue", geoInfo == null ? -1 : geoInfo.getMinValue());
            // Without a result, the snapshot has no geoResult entry.
            if (result != null) {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("from", result.getFrom());
                resultMap.put("provider", result.getProvider());
                resultMap.put("lat", result.getLatitude());
                resultMap.put("lng", result.getLongitude());
                resultMap.put("mTime", result.getTime());
                resultMap.put("source", result.getSource());
                MTAddress mtAddress = result.getMtAddress();
                if (mtAddress != null) {
                    resultMap.put("formattedDetail", mtAddress.getFormattedDetail());
                    resultMap.put("formattedDetailId", mtAddress.getFormattedDetailId());
                } else {
                    String jsonExtra = result.getExtraInfo();
                    if (!TextUtils.isEmpty(jsonExtra)) {
                        try {
                            // The anonymous TypeToken subclass keeps the generic Map type for
                            // Gson.
                            Type mapType = new TypeToken<Map<String, Object>>() {
                                public static ChangeQuickRedirect changeQuickRedirect;
                            }.getType();
                            Map<String, Object> extraMap = (Map) GsonUtils2.createGson().fromJson(jsonExtra, mapType);
                            if (extraMap != null) {
                                resultMap.put("formattedDetail", extraMap.get("formattedDetail"));
                                resultMap.put("formattedDetailId", extraMap.get("formattedDetailId"));
                            }
                        } catch (Exception e) {
                            // On parse failure the raw JSON and error are logged, the detail
                            // fields stay absent, and reporting still proceeds.
                            LogUtils.a("Failed to parse extraInfo JSON. Content: " + jsonExtra + "; Error:" + e);
                        }
                    }
                }
                map.put("geoResult", resultMap);
            }
            // The snapshot is sent under a fixed report key whether or not geoResult was added.
            BabelReporter.report("maplocatesdksnapshot", map);
        }
    }
}
