/*
 * Static accessors for account, store and device values that give the same answer from either app
 * process. In the web process each one builds a fresh RemoteCall aimed at this class, sets
 * methodName to the same string as its @MethodName and blocks on invokeSync. On the main-process
 * side the same method runs with isWebProcess false and reads the value locally from UserCenter2,
 * PoiManager, AccountManager2, StoredBean, DeviceInfo2, FingerPrintManager or StatsParams. Six
 * methods first ask PatchProxy whether a dispatch target exists and, if so, return its result
 * instead of running their body. The only shared state is the two volatile cache fields.
 */
package com.sankuai.wme.knb.webprocess.ipc;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.StatsParams;
import com.sankuai.meituan.waimaib.account.StoredBean;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiQrCode;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wm.webview.multipro.core.MethodName;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.fingerprint.FingerPrintManager;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.io.Serializable;
import java.util.HashMap;

public class AccountIpcBridge {

    /**
     * City id as a decimal string, written only by initCachedCityId; volatile so a write on one
     * thread is seen by readers on others without locking, e.g. a city id of -1 is cached as "-1".
     */
    public static volatile String cachedCityId;

    /**
     * Account id string copied from getAccId by initCachedAccId, volatile for the same
     * cross-thread visibility as cachedCityId.
     */
    public static volatile String cachedAccId;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8987164556871237777L);
    }

    /**
     * May return null when PoiManager holds no PoiInfo, so every caller below tests the result
     * before reading fields from it.
     */
    private static PoiInfo getPoiInfo() {
        return PoiManager.getInstance().getPoiInfo();
    }

    private static void initCachedCityId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a dispatch target for this method, accessDispatch runs in its
        // place and the cache is left to whatever that target does.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "da230b73628a07aafc12ff391fa57b97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "da230b73628a07aafc12ff391fa57b97");
        } else {
            // Goes through getCityId, so in the web process this costs a blocking remote call
            // before the int is turned into a string.
            cachedCityId = String.valueOf(getCityId());
        }
    }

    private static void initCachedAccId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same PatchProxy gate as initCachedCityId; only when it declines is getAccId called.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "00bf1f0ad26016d33edac5664f094441", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "00bf1f0ad26016d33edac5664f094441");
        } else {
            cachedAccId = getAccId();
        }
    }

    @MethodName("getXcxQrPic")
    public static String getXcxQrPic() {
        // The web process holds no account data itself, so the value is fetched from the main
        // process; there the same check is false, which keeps the forwarded call from forwarding
        // again.
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getXcxQrPic";
            // The argument passed to invokeSync is typed like the expected result, which lets the
            // call return a String here without a cast.
            return remoteCall.invokeSync("");
        }
        PoiQrCode poiQrCode = new StoredBean<>(PoiQrCode.class).getBean();
        // Three outcomes: no stored PoiQrCode gives null, text that isEmptyOrNullText accepts
        // gives an empty string, and anything else gives the stored xcxQrPic.
        return poiQrCode == null ? null : TextHighlightUtils.isEmptyOrNullText(poiQrCode.xcxQrPic) ? "" : poiQrCode.xcxQrPic;
    }

    @MethodName("getUuid")
    public static String getUuid() {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getUuid";
            return remoteCall.invokeSync("");
        }
        return DeviceInfo2.getSessionId();
    }

    @MethodName("getBDPhone")
    public static String getBDPhone() {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getBDPhone";
            return remoteCall.invokeSync("");
        }
        PoiInfo poiInfo = getPoiInfo();
        // Either a missing PoiInfo or a null bdPhone yields an empty string, so callers never get
        // null from this method.
        return (poiInfo == null || poiInfo.bdPhone == null) ? "" : poiInfo.bdPhone;
    }

    @MethodName("getCityId")
    public static int getCityId() {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getCityId";
            // The Integer result is unboxed with intValue, so the remote side must send back a
            // number for this to succeed.
            return remoteCall.invokeSync(-1).intValue();
        }
        return UserCenter2.getCityId();
    }

    @MethodName("getPoiValid")
    public static int getPoiValid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // PatchProxy gate; a dispatched result is unboxed from Integer to int.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "74676f35bd4a803d4146b9f6d524f7ee", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "74676f35bd4a803d4146b9f6d524f7ee")).intValue();
        } else if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getPoiValid";
            return remoteCall.invokeSync(-1).intValue();
        } else {
            return UserCenter2.getValid();
        }
    }

    @MethodName("getUser")
    public static User getUser() {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getUser";
            // The null is cast to Serializable to pick the matching invokeSync overload, and the
            // reply is cast back to User.
            return (User) remoteCall.invokeSync((Serializable) null);
        }
        return AccountManager2.getInstance().getCurrentUser();
    }

    @MethodName("getToken")
    public static String getToken() {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getToken";
            return (String) remoteCall.invokeSync((Serializable) null);
        }
        return UserCenter2.getAccessToken();
    }

    @MethodName("getAccId")
    public static String getAccId() {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getAccId";
            return remoteCall.invokeSync("");
        }
        // Outside the web process the account id comes straight from UserCenter2.
        return UserCenter2.getAcctId();
    }

    @MethodName("getFingerPrint")
    public static String getFingerPrint() {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getFingerPrint";
            return remoteCall.invokeSync("error");
        }
        return FingerPrintManager.getInstance().getDeviceFingerprint();
    }

    @MethodName("getPoi")
    public static Poi getPoi() {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getPoi";
            return (Poi) remoteCall.invokeSync((Serializable) null);
        }
        return PoiManager.getInstance().getPoi();
    }

    @MethodName("getTotalCommonParams")
    public static HashMap<String, String> getTotalCommonParams() {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getTotalCommonParams";
            // An empty HashMap is passed so the reply is typed as a map of strings.
            return remoteCall.invokeSync(new HashMap());
        }
        return StatsParams.getTotalCommonParams();
    }

    @MethodName("getPoiId")
    public static String getPoiId() {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getPoiId";
            return remoteCall.invokeSync("");
        }
        Poi poi = PoiManager.getInstance().getPoi();
        // The numeric poi id becomes a string, e.g. id 1024 gives "1024"; with no current Poi the
        // result is an empty string.
        return poi == null ? "" : String.valueOf(poi.id);
    }

    @MethodName("getFirstCallCenter")
    public static String getFirstCallCenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bf62ded7fbf66722304e52843bac54c8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bf62ded7fbf66722304e52843bac54c8");
        } else if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getFirstCallCenter";
            return remoteCall.invokeSync("");
        } else {
            return null;
        }
    }

    @MethodName("getWmPoiId")
    public static String getWmPoiId() {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getWmPoiId";
            return remoteCall.invokeSync("");
        }
        return UserCenter2.getPoiId();
    }

    @MethodName("getPoiName")
    public static String getPoiName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // PatchProxy gate; a dispatched result replaces the UserCenter2 lookup or the remote call.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9c7c0907ddda38ef2ab0585b0779527a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9c7c0907ddda38ef2ab0585b0779527a");
        } else if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getPoiName";
            return remoteCall.invokeSync("");
        } else {
            return UserCenter2.getPoiName();
        }
    }

    @MethodName("getPrimaryTagId")
    public static int getPrimaryTagId() {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "getPrimaryTagId";
            // Unboxing the reply requires an Integer back from the main process.
            return remoteCall.invokeSync(0).intValue();
        }
        return UserCenter2.getPrimaryTagId();
    }

    @MethodName("getPoiTag")
    public static int getPoiTag(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7de038a4550aae2926d44fb8e8537388", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7de038a4550aae2926d44fb8e8537388")).intValue();
        } else if (MultiProcessUtils.isWebProcess()) {
            // addParam sends i along with the call so the main-process run of getPoiTag receives
            // the same argument.
            RemoteCall addParam = getIpcProxy().addParam((Object) Integer.valueOf(i));
            addParam.methodName = "getPoiTag";
            return addParam.invokeSync(Integer.valueOf(i)).intValue();
        } else {
            PoiInfo poiInfo = getPoiInfo();
            // Without a PoiInfo the caller's own i is handed back, e.g. getPoiTag(0) returns 0
            // when no store data is loaded.
            return poiInfo != null ? poiInfo.poiTag : i;
        }
    }

    @MethodName("isProductRetail")
    public static boolean isProductRetail() {
        boolean booleanValue;
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcProxy();
            remoteCall.methodName = "isProductRetail";
            booleanValue = remoteCall.invokeSync(false).booleanValue();
        } else {
            PoiInfo poiInfo = getPoiInfo();
            // The null test short-circuits, so a missing PoiInfo gives false rather than calling
            // isProductRetail on null.
            booleanValue = poiInfo != null && poiInfo.isProductRetail();
        }
        return booleanValue;
    }

    // Remote call targeting this class in the main process
    private static RemoteCall getIpcProxy() {
        // A new RemoteCall per request keeps one caller's methodName and parameters from leaking
        // into another's.
        return RemoteCall.create().setClass(AccountIpcBridge.class);
    }
}
