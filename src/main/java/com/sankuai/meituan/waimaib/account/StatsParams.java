/*
 * Builds the common parameter map attached to statistics reports. Each StatsParams is a HashMap
 * filled in its constructor from DeviceInfo2, build settings, UserCenter2 and the static network
 * string sReportNetwork, so getInstance returns a fresh snapshot each time. setNetworkInfo must be
 * called with the current connection to set sReportNetwork before reports carry a network value;
 * until then WM_NETWORK is an empty string. getTotalCommonParams merges this map with the user map
 * from UserParams.
 */
package com.sankuai.meituan.waimaib.account;

import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

/**
 * 此类获取的参数为上报埋点时候需要用到的参数。
 */
public class StatsParams extends HashMap<String, String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * app名称
     */
    public static final String APP_NAME = "appName";
    /**
     * 设备类型
     */
    public static final String DEVICE_TYPE = "dType";

    /**
     * 设备类型，新版字段
     */
    public static final String DEVICE_TYPE_NEW = "wm_dtype";
    /**
     * 操作系统版本号
     */
    public static final String CUSTOM_TYPE = "customType";
    /**
     * 设备版本号
     */
    public static final String DEVICE_VERSION = "dVersion";

    /**
     * 设备版本号，新版字段
     */
    public static final String DEVICE_VERSION_NEW = "wm_dversion";

    /**
     * app类型
     */
    public static final String APP_TYPE = "appType";
    /**
     * app type的值
     */
    public static final String VALUE_APP_TYPE = "4";

    /**
     * app code
     */
    public static final String APP_CODE = "appCode";
    /**
     * app版本
     */
    public static final String APP_VERSION = "utm_term";
    /**
     * 接入方渠道号，标识接入方信息
     */
    public static final String APP_CHANNEL = "utm_source";
    /**
     * 客户端类型
     */
    public static final String CLIENT_TYPE = "utm_medium";
    /**
     * 访问类型
     */
    public static final String CAMPAIGN = "utm_campaign";
    /**
     * 设备唯一标识
     */
    public static final String DEVICE_ID = "utm_content";
    /**
     * 唯一标识
     */
    public static final String UUID = "uuid";

    /**
     * 场景索引
     */
    public static final String SC_INDEX = "scIndex";
    /**
     * log类型
     */
    public static final String LOG_TYPE = "logType";
    /**
     * log类型的值
     */
    public static final String VALUE_LOG_TYPE = "C";
    /**
     * app版本
     */
    public static final String WM_APP_VERSION = "wm_appversion";
    /**
     * 设备版本号
     */
    public static final String WM_D_VERSION = "wm_dVersion";
    /**
     * 网络情况
     */
    public static final String WM_NETWORK = "wm_network";

    /**
     * Like SC_INDEX, filled from UserCenter2 on each build, so the value follows the account at
     * the moment the map is created.
     */
    public static final String WM_CITY_ID = "wm_cityid";
    /**
     * 客户端类型
     */
    public static final String VALUE_CLIENT_TYPE = "android";
    /**
     * abi类型
     */
    public static final String ABI_TYPE = "abiType";
    /**
     * supportABIs
     */
    public static final String SUPPORTED_ABIS = "supportedABIs";

    /**
     * 无网络
     */
    public static final int NETWORK_NONE = 0;
    /**
     * wifi
     */
    public static final int NETWORK_WIFI = 1;
    /**
     * 其他移动网络
     */
    public static final int NETWORK_MOBILE = 2;
    /**
     * 2g网络
     */
    public static final int NETWORK_2G = 3;
    /**
     * 3g/4g网络
     */
    public static final int NETWORK_3G4G = 4;
    /**
     * 未知网络
     */
    public static final int NETWORK_UNKNOWN = -1;
    /**
     * 网络信息: 区分wifi类型 3g 2g
     */
    public static String sReportNetwork = null;
    /**
     * 国家码-网络码
     */
    public static String sMccMnc = null;

    static {
        Paladin.record(4456916650925057447L);
    }

    /**
     * The constructor fills every entry, so a new map always carries all keys; any field that is
     * null in DeviceInfo2 is stored as a null value, which HashMap allows.
     */
    public StatsParams() {
        build();
    }

    private void build() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53df77bbf4b67c646653095fedd9720f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53df77bbf4b67c646653095fedd9720f");
            return;
        }
        put(DEVICE_ID, DeviceInfo2.appName);
        put(DEVICE_TYPE, DeviceInfo2.deviceType);
        put(DEVICE_TYPE_NEW, DeviceInfo2.deviceType);
        put(CUSTOM_TYPE, DeviceInfo2.osVersion);
        put(DEVICE_VERSION, DeviceInfo2.deviceVersion);
        put(DEVICE_VERSION_NEW, DeviceInfo2.deviceVersion);
        put(APP_TYPE, VALUE_APP_TYPE);
        put(APP_CODE, String.valueOf(DeviceInfo2.appCode));
        put(APP_VERSION, DeviceInfo2.appVersion);
        put(APP_CHANNEL, DeviceInfo2.token);
        put(APP_NAME, DeviceInfo2.appName);
        put(CLIENT_TYPE, VALUE_CLIENT_TYPE);
        put(CAMPAIGN, "");
        put(UUID, DeviceInfo2.getSessionId());
        put(LOG_TYPE, VALUE_LOG_TYPE);
        put(WM_APP_VERSION, DeviceInfo2.appVersion);
        put(WM_D_VERSION, DeviceInfo2.deviceVersion);
        // A null sReportNetwork, before setNetworkInfo has run, is sent as an empty string rather
        // than null.
        put(WM_NETWORK, sReportNetwork == null ? "" : sReportNetwork);
        // The ABI entry comes from AppEnv.isModeDefault(): true gives "32", otherwise "64".
        put(ABI_TYPE, AppEnv.isModeDefault() ? "32" : "64");
        // Build.SUPPORTED_ABIS exists from Lollipop on and is joined with commas, e.g.
        // {"arm64-v8a","armeabi-v7a"} becomes "arm64-v8a,armeabi-v7a"; older systems fall back to
        // the single Build.CPU_ABI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            put(SUPPORTED_ABIS, Build.SUPPORTED_ABIS == null ? "" : TextUtils.join(",", Build.SUPPORTED_ABIS));
        } else {
            put(SUPPORTED_ABIS, Build.CPU_ABI);
        }
        put(WM_CITY_ID, String.valueOf(UserCenter2.getCityId()));
        put(SC_INDEX,String.valueOf(UserCenter2.getAccountType()));
    }

    public static StatsParams getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a1e13082558b3b5bfe73dc01effc9eb2", 4611686018427387904L)) {
            return (StatsParams) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a1e13082558b3b5bfe73dc01effc9eb2");
        }
        // Not a shared instance: each call builds a new map, so it reflects the current device,
        // network and account values.
        return new StatsParams();
    }

    /**
     * 设置当前网络信息
     *
     * @param networkInfo 网络信息
     */
    public static void setNetworkInfo(NetworkInfo networkInfo) {
        Object[] objArr = {networkInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bf696b94f064e2ba2cf5a9ea1c41a3e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bf696b94f064e2ba2cf5a9ea1c41a3e4");
            return;
        }
        // Stores into the static field, so every StatsParams built afterwards carries this network
        // value; the value is also logged.
        sReportNetwork = getReportNetworkInfo(networkInfo);
        AppLogger.logInfo("sReportNetwork:" + sReportNetwork);
    }

    /**
     * 获取网络类型信息
     *
     * @param networkInfo 网络信息
     * @return 网络类型_国家码网络码
     */
    public static String getReportNetworkInfo(NetworkInfo networkInfo) {
        Object[] objArr = {networkInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "75182f15afda690cdc4cd134e84fa15d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "75182f15afda690cdc4cd134e84fa15d");
        }
        int networkType = NETWORK_UNKNOWN;
        // No info or a state other than CONNECTED gives NETWORK_NONE; a WIFI type gives
        // NETWORK_WIFI; MOBILE is split by subtype below; any other type name keeps
        // NETWORK_UNKNOWN.
        if (null == networkInfo || networkInfo.getState() != NetworkInfo.State.CONNECTED) {
            networkType = NETWORK_NONE;
        } else {
            String typeName = networkInfo.getTypeName();
            int ssType = networkInfo.getType();
            if (typeName.equalsIgnoreCase("WIFI")) {
                networkType = NETWORK_WIFI;
            } else if (typeName.equalsIgnoreCase("MOBILE")) {
                // GPRS and EDGE count as 2G; the UMTS case, the numeric cases 4 to 6, and EVDO_B,
                // EHRPD, HSPAP and LTE all give NETWORK_3G4G; any other subtype, including
                // unknown, gives NETWORK_MOBILE.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        networkType = NETWORK_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case 4:
                    case 5:
                    case 6:
                        networkType = NETWORK_3G4G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = NETWORK_3G4G;
                        break;
                    default:
                        networkType = NETWORK_MOBILE;
                        break;
                }
            } else {
                networkType = NETWORK_UNKNOWN;
            }
        }
        // The operator code is read once and cached in sMccMnc for the process, and later calls
        // reuse it; if getNetworkOperator returns null, the field stays null, it is read again on
        // the next call, and string concatenation appends "null".
        if (sMccMnc == null) {
            TelephonyManager telManager = (TelephonyManager) AppEnv.getAppContext().getSystemService("phone");
            sMccMnc = telManager.getNetworkOperator();
        }
        // Joins the type number and operator code with an underscore: a connected LTE network on
        // operator "00101" gives "4_00101", and no connection gives "0_" followed by the code.
        return networkType + "_" + sMccMnc;
    }

    public static HashMap<String, String> getTotalCommonParams() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2e03d87514e3c4992a6431b8958e8236", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2e03d87514e3c4992a6431b8958e8236");
        }
        // UserParams is copied first and StatsParams second, so on the keys both define, appType
        // and scIndex, the StatsParams value wins; the result is a new map, so changes to it touch
        // neither source.
        HashMap<String, String> params = new HashMap<>();
        params.putAll(UserParams.getInstance());
        params.putAll(StatsParams.getInstance());
        return params;
    }

    public static String[] getStandardKNBParamsKeys() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "90788e89ef756be791a213268bc3d395", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "90788e89ef756be791a213268bc3d395");
        } else {
            // Only these five keys, in this order: appType, wm_appversion, wm_dtype, wm_dversion
            // and wm_network; the array is new on each call, so callers may change it.
            return new String[]{StatsParams.APP_TYPE,
                                StatsParams.WM_APP_VERSION,
                                DEVICE_TYPE_NEW,
                                StatsParams.DEVICE_VERSION_NEW,
                                StatsParams.WM_NETWORK};
        }
    }

    public static String getReportNetwork() {
        // Null until setNetworkInfo has run.
        return sReportNetwork;
    }


}
