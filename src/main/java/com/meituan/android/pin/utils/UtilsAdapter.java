/*
 * Gathers static accessors that forward to device, network, location, configuration, time and
 * dynamic-storage helpers, so callers reach them all through one class. Most methods first ask
 * PatchProxy.isSupport whether a patch is registered under that method's own key string. If one
 * is, the same argument array goes to PatchProxy.accessDispatch and its boxed result is cast back;
 * otherwise the local body runs. Several getters take their Context from DeviceInfo2.getAppContext
 * and return a fixed default when it is null. The only state the class holds is the
 * changeQuickRedirect field that those checks read.
 */
package com.meituan.android.pin.utils;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.meituan.android.base.SystemInfo;
import com.meituan.android.common.unionid.oneid.oaid.OaidManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.DeviceInfoCollector;
import com.meituan.android.pin.DeviceInfo2;
import com.meituan.android.pin.DeviceRiskChecker;
import com.meituan.android.pin.NetworkStateUtil;
import com.meituan.android.pin.bosswifi.pinstub.BossWifiStartup;
import com.meituan.android.pin.bosswifi.utils.UuidUtils;
import com.meituan.android.pin.dynamic2.DexDataManager;
import com.meituan.android.pin.dynamic2.FileBaseInfo;
import com.meituan.android.singleton.AppHolder;
import com.meituan.android.time.SntpClock;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.pin.loader.impl.biz.DynamicStorage;
import com.meituan.pin.loader.impl.utils.DeviceContextUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

@Keep
public class UtilsAdapter {
    /**
     * Patch hook handed to every PatchProxy check here; each method copies it to a local once, so
     * the isSupport test and the dispatch use the same reference.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1648479652725162992L);
    }

    /**
     * Has no patch check, so it always hands the runnable to DeviceInfo2.runOnBackground.
     */
    public static void runOnWorkThread(Runnable runnable) {
        DeviceInfo2.runOnBackground(runnable);
    }

    @RequiresApi(api = 23)
    public static boolean isCharging(Context context) {
        // The caller's Context goes into the argument array so a patch receives it. The dispatched
        // result is unboxed from Boolean, so a patch must return a non-null Boolean.
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "01c81c9911e4807215a6ac9cc931aa9a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "01c81c9911e4807215a6ac9cc931aa9a")).booleanValue();
        }
        return DeviceInfo2.isCharging(context);
    }

    public static String isBuildHideVersion() {
        return DeviceInfo2.getHideBuildProp();
    }

    /**
     * The Context comes from DeviceInfo2 while getApplication below reads AppHolder, so the two
     * may come from different sources.
     */
    public static Context getContext() {
        return DeviceInfo2.getAppContext();
    }

    public static Application getApplication() {
        return AppHolder.getApplication();
    }

    public static String getC() {
        // The method takes no parameters, so a patch receives an empty argument array. Without a
        // patch the city id comes straight from DeviceContextUtils.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "059a53d0dc8cf353425f5614187d6021", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "059a53d0dc8cf353425f5614187d6021");
        }
        return DeviceContextUtils.getCityId();
    }

    public static String getS() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5b5b1ee040f2deea48addaa561677d47", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5b5b1ee040f2deea48addaa561677d47");
        }
        // The body is the same as getT's; only the patch key differs, so a patch can change one
        // without the other.
        Context appContext = DeviceInfo2.getAppContext();
        return appContext == null ? "" : BossWifiStartup.getUserId2(appContext);
    }

    public static String getU() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "71bcbfd481345890606341b96aa9f76d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "71bcbfd481345890606341b96aa9f76d");
        }
        // The context is only tested for null and is not passed on. With no app context the method
        // returns "" before UuidUtils is asked.
        Context appContext = DeviceInfo2.getAppContext();
        return appContext == null ? "" : UuidUtils.getUuid();
    }

    public static String getT() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d9bf7e48c68c0d51d09019d64d68cccb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d9bf7e48c68c0d51d09019d64d68cccb");
        }
        Context appContext = DeviceInfo2.getAppContext();
        return appContext == null ? "" : BossWifiStartup.getUserId2(appContext);
    }

    public static String getD() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f3eecea0f2338e21ed792e09a01c4169", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f3eecea0f2338e21ed792e09a01c4169");
        }
        // "UN_KNOW" is returned in two cases: when there is no app context and when DeviceUtil.a
        // yields null. Otherwise the result is the enum constant's declared name from name().
        Context appContext = DeviceInfo2.getAppContext();
        if (appContext == null) {
            return "UN_KNOW";
        }
        DeviceUtil.LEVEL level = DeviceUtil.a(appContext);
        return level != null ? level.name() : "UN_KNOW";
    }

    public static String getE() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1f076f7229dd0b2cef788fa265ca9824", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1f076f7229dd0b2cef788fa265ca9824");
        }
        Context appContext = DeviceInfo2.getAppContext();
        if (appContext == null) {
            return "";
        }
        return DeviceInfo2.getDeviceId(appContext);
    }

    public static String getH() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "71507a09e4ad1c611487719f908fa9a2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "71507a09e4ad1c611487719f908fa9a2");
        }
        // A null brandName becomes "" so callers never receive null from the local path.
        return SystemInfo.brandName == null ? "" : SystemInfo.brandName;
    }

    public static String getV() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0dd552c88c24e86a7e34a6b115b8dbd4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0dd552c88c24e86a7e34a6b115b8dbd4");
        }
        // String.valueOf renders the build number as text, for example 1234 becomes "1234".
        return String.valueOf(SystemInfo.buildNumber);
    }

    public static boolean getL() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "084fa0fa058c45b414568e96d3ea38fc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "084fa0fa058c45b414568e96d3ea38fc")).booleanValue();
        }
        // Unlike the other context-based getters, the app context is passed on without a null
        // check, so the null case is left to DeviceInfo2.hasLocationPermission.
        return DeviceInfo2.hasLocationPermission(DeviceInfo2.getAppContext());
    }

    public static int getR() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7a28ab9d10c7fd171ec57276b3a6e688", 4611686018427387904L)) {
            // The dispatched value is unboxed from Integer, so a patch must return a non-null
            // Integer.
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7a28ab9d10c7fd171ec57276b3a6e688")).intValue();
        }
        return NetworkStateUtil.getSignalPercent();
    }

    public static Map<String, String> getLAL() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "71acaffdd4292230e79ead3a103812cb", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "71acaffdd4292230e79ead3a103812cb");
        }
        // Whatever the source holds, the local path always returns a new map with exactly the keys
        // "lat" and "lng".
        HashMap hashMap = new HashMap();
        Map<String, String> locationParams = DeviceContextUtils.getLocationParams();
        // Values are copied only when the source map has exactly two entries. For example, {lat,
        // lng} is copied through, while a map with just "lat", or with three entries, gives "" for
        // both. With two entries under other keys, get returns null and null is stored.
        if (locationParams.size() == 2) {
            hashMap.put("lat", locationParams.get("lat"));
            hashMap.put("lng", locationParams.get("lng"));
        } else {
            hashMap.put("lat", "");
            hashMap.put("lng", "");
        }
        return hashMap;
    }

    public static boolean hasSC() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bc162f2917efc472460f4ef84fc38161", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bc162f2917efc472460f4ef84fc38161")).booleanValue();
        }
        // Forwards to DeviceRiskChecker with no local checks.
        return DeviceRiskChecker.hasSimCard();
    }

    public static boolean isAE(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d3a1a613ccb0d8593e2d0c48eaa9e7a8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d3a1a613ccb0d8593e2d0c48eaa9e7a8")).booleanValue();
        }
        // Uses the caller's Context rather than DeviceInfo2.getAppContext.
        return DeviceRiskChecker.isAdbEnabled(context);
    }

    @NonNull
    public static HashMap<String, Object> ex() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cbd3a601572eadc4dbb7a9801e7af5e2", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cbd3a601572eadc4dbb7a9801e7af5e2");
        }
        // The @NonNull contract rests on DeviceInfo2.getReportParams or the patch; this method
        // adds no null guard.
        return DeviceInfo2.getReportParams();
    }

    @NonNull
    public static String es(@NonNull String str, @NonNull String str1) {
        Object[] objArr = {str, str1};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1795b7d4b90fc9275a5368b152f658e6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1795b7d4b90fc9275a5368b152f658e6");
        }
        // The key and default are passed straight to DeviceInfo2. The typed getters es, eb, ei, ef
        // and ed share this key/default shape, one per value type.
        return DeviceInfo2.getConfigString(str, str1);
    }

    public static boolean eb(@NonNull String str, boolean z) {
        // The boolean is boxed as a Byte holding 1 or 0 rather than a Boolean, so a patch reading
        // the argument array sees a Byte.
        Object[] objArr = {str, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "51538e74138582d9c3b49b5d60bfa569", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "51538e74138582d9c3b49b5d60bfa569")).booleanValue();
        }
        return DeviceInfo2.getConfigBoolean(str, z);
    }

    public static int ei(@NonNull String str, int i) {
        // The int default is boxed into the argument array; the patched result must be a non-null
        // Integer to unbox.
        Object[] objArr = {str, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "99bbb0e2f14f499c1ca4ae5aa1b889ff", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "99bbb0e2f14f499c1ca4ae5aa1b889ff")).intValue();
        }
        return DeviceInfo2.getConfigInt(str, i);
    }

    public static float ef(@NonNull String str, float f) {
        // The float default is boxed as a Float for the patch; the dispatched result is unboxed
        // with floatValue.
        Object[] objArr = {str, new Float(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "15a0930239ae6dff7cb794158f0dbea7", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "15a0930239ae6dff7cb794158f0dbea7")).floatValue();
        }
        return DeviceInfo2.getConfigFloat(str, f);
    }

    public static double ed(@NonNull String str, double d) {
        // The double default is boxed as a Double for the patch; the dispatched result is unboxed
        // with doubleValue.
        Object[] objArr = {str, new Double(d)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "829ac456ede56420327b1d4c0464bead", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "829ac456ede56420327b1d4c0464bead")).doubleValue();
        }
        return DeviceInfo2.getConfigDouble(str, d);
    }

    public static String getDexVersion(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7d74d7bd772c2da06e77b7c057231d46", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7d74d7bd772c2da06e77b7c057231d46");
        } else if (TextUtils.isEmpty(str)) {
            return "-1";
        } else {
            FileBaseInfo cachedDexInfo = DexDataManager.getCachedDexInfo(str);
            // A cache miss also yields "-1", the same string rS stores as the version when it
            // resets a key.
            return cachedDexInfo != null ? cachedDexInfo.version : "-1";
        }
    }

    public static String getWiNa(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5fb4de625131091b46c19570a8c55067", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5fb4de625131091b46c19570a8c55067");
        }
        // This overload forwards its argument to DeviceInfo2.getWifiSsid. The no-argument overload
        // below reads DeviceContextUtils instead, and each overload has its own patch key.
        return DeviceInfo2.getWifiSsid(str);
    }

    public static String getWiNa() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1beec6c5f4d859892bf15c74937568cc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1beec6c5f4d859892bf15c74937568cc");
        }
        // The Wi-Fi name comes from DeviceContextUtils, not from DeviceInfo2 as in the overload
        // above.
        return DeviceContextUtils.getWifiName();
    }

    public static String getLocalOAID() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0b0f50c133afbb596f86e805b3cfc545", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0b0f50c133afbb596f86e805b3cfc545");
        }
        // The app context is passed to OaidManager without a null check.
        return OaidManager.getInstance().getLocalOAID(DeviceInfo2.getAppContext());
    }

    public static String getNeT() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d13e6f22c02653e2c9abc866d02e9c82", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d13e6f22c02653e2c9abc866d02e9c82");
        }
        // Forwards to NetworkStateUtil for the network type name.
        return NetworkStateUtil.getNetworkTypeName();
    }

    public static long sntpC() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b684b6e57b2b38d0b453967c17f57fda", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b684b6e57b2b38d0b453967c17f57fda")).longValue();
        }
        // The time comes from SntpClock rather than System.currentTimeMillis; the dispatched value
        // is unboxed from Long.
        return SntpClock.currentTimeMillis();
    }

    public static void kdbMP(Map<String, Object> map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch handles the call its result is discarded and the local body is skipped, so
        // setExtraParams is never reached.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c3781eee515777d16ff5ca4a029ca7f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c3781eee515777d16ff5ca4a029ca7f3");
        } else {
            // The map is handed over as received; nothing here copies or checks it.
            DeviceInfoCollector.setExtraParams(map);
        }
    }

    public static void rS(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The explicit return keeps the local reset from running after a patch has handled the
        // call.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "24410266596531d2df3c28faf919259f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "24410266596531d2df3c28faf919259f");
            return;
        }
        // Blanks every stored field for this key to "", except the version, which is set to "-1".
        DynamicStorage.setSoUfid(str, "");
        DynamicStorage.putMemoryValue(str, "");
        DynamicStorage.setSoVersion(str, "-1");
        DynamicStorage.setAlias(str, "");
        DynamicStorage.setRPb(str, "");
        DynamicStorage.setRpbNext(str, "");
        DynamicStorage.setAliasNext(str, "");
        // The path is deleted last, after all of the key's stored values have been reset.
        DynamicStorage.deletePath(str);
    }
}
