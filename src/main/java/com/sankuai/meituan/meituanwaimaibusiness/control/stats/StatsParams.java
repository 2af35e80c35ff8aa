/*
 * Builds the common key/value parameters attached to statistics reports. Each new StatsParams
 * fills itself from AppInfo fields plus fixed values, and getTotalCommonParams merges these over
 * the UserParams values into a fresh map. setNetworkInfo classifies the current connection into a
 * small numeric code and caches it in static state. The cached value is the code joined to the
 * operator's MCC/MNC, and later instances copy it into the wm_network key. Every method first lets
 * PatchProxy dispatch to a patch if one applies.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.stats;

import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserParams;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.AppLogger;

/**
 * The instance is itself the parameter map; getInstance hands out a newly filled one on each call.
 */
public class StatsParams extends HashMap<String, String> {
    private static final String APP_CHANNEL = "utm_source";
    private static final String APP_CODE = "appCode";
    private static final String APP_NAME = "appName";
    private static final String APP_TYPE = "appType";
    private static final String APP_VERSION = "utm_term";
    private static final String CAMPAIGN = "utm_campaign";
    private static final String CLIENT_TYPE = "utm_medium";
    private static final String DEVICE_ID = "utm_content";
    private static final String DEVICE_TYPE = "dType";
    private static final String DEVICE_TYPE_NEW = "wm_dtype";
    private static final String DEVICE_VERSION = "dVersion";
    private static final String DEVICE_VERSION_NEW = "wm_dversion";
    private static final String LOG_TYPE = "logType";
    /**
     * Network codes that form the first part of sReportNetwork; setNetworkInfo writes the matching
     * literal numbers rather than these names.
     */
    private static final int NETWORK_2G = 3;
    private static final int NETWORK_3G4G = 4;
    private static final int NETWORK_MOBILE = 2;
    private static final int NETWORK_NONE = 0;
    private static final int NETWORK_UNKNOWN = -1;
    private static final int NETWORK_WIFI = 1;
    private static final String UUID = "uuid";
    private static final String WM_APP_VERSION = "wm_appversion";
    private static final String WM_D_VERSION = "wm_dVersion";
    private static final String WM_NETWORK = "wm_network";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Operator code from TelephonyManager, read on the first setNetworkInfo call that finds it
     * null and reused afterwards.
     */
    private static String sMccMnc;
    /**
     * Last computed value of the form code + "_" + operator; while it is null, build writes an
     * empty string for wm_network.
     */
    private static String sReportNetwork;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4e3f5d9a578d411d6c0c165cfcf739f5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4e3f5d9a578d411d6c0c165cfcf739f5", new Class[0], Void.TYPE);
        } else {
            // Both caches start null, so any instance built before the first setNetworkInfo call
            // reports an empty wm_network.
            sReportNetwork = null;
            sMccMnc = null;
        }
    }

    public StatsParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81025ecfe50c33e9af643bcd99cfaeff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81025ecfe50c33e9af643bcd99cfaeff", new Class[0], Void.TYPE);
        } else {
            build();
        }
    }

    /**
     * Copies AppInfo values into the map at construction time, so an instance does not follow
     * later changes to AppInfo or to the network code. Several values go under two keys: dType and
     * wm_dtype, dVersion with wm_dversion and wm_dVersion, and utm_term with wm_appversion. Both
     * key sets therefore always carry the same value.
     */
    private void build() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f87d804255ed3d18a9f8041f0882eb82", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f87d804255ed3d18a9f8041f0882eb82", new Class[0], Void.TYPE);
            return;
        }
        put("utm_content", AppInfo.deviceId);
        put("dType", AppInfo.deviceType);
        put("wm_dtype", AppInfo.deviceType);
        put("dVersion", AppInfo.deviceVersion);
        put("wm_dversion", AppInfo.deviceVersion);
        put("appType", "4");
        put("appCode", String.valueOf(AppInfo.appCode));
        put("utm_term", AppInfo.appVersion);
        put("utm_source", AppInfo.channel);
        put("appName", AppInfo.appName);
        put("utm_medium", "android");
        put("utm_campaign", "");
        put("uuid", AppInfo.getUuid());
        put("logType", "C");
        put(WM_APP_VERSION, AppInfo.appVersion);
        put(WM_D_VERSION, AppInfo.deviceVersion);
        put(WM_NETWORK, sReportNetwork == null ? "" : sReportNetwork);
    }

    /**
     * Returns a new instance on every call rather than a shared one, so each caller gets values
     * current at that moment.
     */
    public static StatsParams getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9cadcaf2a0c8f7dd1f21aee67a81617e", 4611686018427387904L, new Class[0], StatsParams.class)) {
            return (StatsParams) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9cadcaf2a0c8f7dd1f21aee67a81617e", new Class[0], StatsParams.class);
        }
        return new StatsParams();
    }

    /**
     * Maps NetworkInfo to a code: null or not connected gives 0, type name WIFI gives 1, MOBILE
     * gives 3, 4 or 2 by subtype, and any other type name gives -1. The name comparison ignores
     * case.
     */
    public static void setNetworkInfo(NetworkInfo networkInfo) {
        int i;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{networkInfo}, null, changeQuickRedirect, true, "0416ba3f8de0c38c73d3d31b35537df4", 4611686018427387904L, new Class[]{NetworkInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{networkInfo}, null, changeQuickRedirect, true, "0416ba3f8de0c38c73d3d31b35537df4", new Class[]{NetworkInfo.class}, Void.TYPE);
            return;
        }
        if (networkInfo == null || networkInfo.getState() != NetworkInfo.State.CONNECTED) {
            i = 0;
        } else {
            String typeName = networkInfo.getTypeName();
            networkInfo.getType();
            if (!typeName.equalsIgnoreCase("WIFI")) {
                if (typeName.equalsIgnoreCase("MOBILE")) {
                    // Subtypes 1 and 2 map to 3; 3 to 6, 12 and 13 to 15 map to 4; 7 to 11 and any
                    // unlisted subtype map to 2. A connected MOBILE network with subtype 13, for
                    // example, yields 4.
                    switch (networkInfo.getSubtype()) {
                        case 1:
                        case 2:
                            i = 3;
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 12:
                            i = 4;
                            break;
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        default:
                            i = 2;
                            break;
                        case 13:
                        case 14:
                        case 15:
                            i = 4;
                            break;
                    }
                } else {
                    i = -1;
                }
            } else {
                i = 1;
            }
        }
        // The operator string is fetched only while the cache is null and then reused, even if the
        // network changes later; for the subtype-13 example the stored value becomes "4_" followed
        // by that string.
        if (sMccMnc == null) {
            sMccMnc = ((TelephonyManager) AppContext.getContext().getSystemService("phone")).getNetworkOperator();
        }
        sReportNetwork = i + "_" + sMccMnc;
        AppLogger.debug("sReportNetwork:" + sReportNetwork);
    }

    /**
     * Builds a fresh map with UserParams values first and StatsParams values second, so where a
     * key appears in both, the StatsParams value wins; each call also builds a new StatsParams.
     */
    public static HashMap<String, String> getTotalCommonParams() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "604332c0bcbf33661e509735d581ab0f", 4611686018427387904L, new Class[0], HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "604332c0bcbf33661e509735d581ab0f", new Class[0], HashMap.class);
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(UserParams.getInstance());
        hashMap.putAll(getInstance());
        return hashMap;
    }
}
