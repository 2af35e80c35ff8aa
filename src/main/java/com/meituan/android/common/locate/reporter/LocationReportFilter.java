/*
 * Decides whether a location fix may be reported. A lazily built singleton reads a comma-separated
 * list of blocked sources once, from JSON in shared preferences. shouldReport then rejects fixes
 * that are null, have invalid coordinates, have an empty source, or come from a blocked source.
 * Scene 1 forces the source to "fast".
 */
package com.meituan.android.common.locate.reporter;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.util.LocateSharedPrefs;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class LocationReportFilter {

    public static final String logPrefix = LocationReportFilter.class.getSimpleName() + " ";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile LocationReportFilter instance;
    /**
     * Commas at both ends let a source match only a whole entry: ",fast," contains ",fast," but
     * not ",fa,".
     */
    public String fromBlackList = ",fast,";

    static {
        Paladin.record(4230323811622038369L);
    }

    public static LocationReportFilter getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport returns true, accessDispatch supplies the instance and the
        // local singleton is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "54a416682cc089f5d4c896665242520d", 4611686018427387904L)) {
            return (LocationReportFilter) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "54a416682cc089f5d4c896665242520d");
        } else if (instance != null) {
            return instance;
        } else {
            synchronized (LocationReportFilter.class) {
                // Checked again under the lock, so two threads that both pass the unlocked check
                // still create only one instance.
                if (instance == null) {
                    instance = new LocationReportFilter();
                }
            }
            return instance;
        }
    }

    public LocationReportFilter() {
        String jsonStr;
        SharedPreferences sp = LocateSharedPrefs.getSharedPreferences("privacy_horn_config");
        // If the preferences are missing or cacheConfig is empty, the default list stays.
        if (sp == null || "".equals(jsonStr = sp.getString("cacheConfig", ""))) {
            return;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            // A missing key falls back to "fast", and "fast,net" becomes ",fast,net,".
            fromBlackList = "," + json.optString("fromBlackList", "fast") + ",";
        } catch (Exception e) {
            // malformed config: keep the default black list
        }
    }

    public boolean shouldReport(MtLocation loc) {
        if (loc == null) {
            return false;
        }
        if (LocationUtils.isValidLatLon(loc)) {
            String from = loc.getFrom();
            // Scene 1 overrides the fix's own source, so with the default list such fixes are
            // never reported.
            if (loc.getLocationScene() == 1) {
                from = "fast";
            }
            if (TextUtils.isEmpty(from)) {
                return false;
            }
            return !fromBlackList.contains("," + from + ",");
        }
        LogUtils.log(logPrefix + "location is not valid");
        return false;
    }
}
