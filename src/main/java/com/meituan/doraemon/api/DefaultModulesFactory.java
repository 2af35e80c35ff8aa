/*
 * Extends the default module set with a merchant module and keeps a process-wide lookup from
 * bridge method names to the module class that serves them. getMCBaseModuleList copies the
 * parent's list into a growable list and appends MCMerchantModule, so with the parent's default
 * list createModules registers nineteen modules. getMethodsMap builds the static methodsMap once
 * under the class lock by calling addMethod for each name, then returns that same map on later
 * calls. addMethod writes straight into methodsMap, so it must only run once the map exists; it
 * rejects empty and already-registered names.
 */
package com.meituan.doraemon.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.modules.MCCacheModule;
import com.meituan.doraemon.api.modules.MCContactModule;
import com.meituan.doraemon.api.modules.MCDeviceModule;
import com.meituan.doraemon.api.modules.MCEventRouterModule;
import com.meituan.doraemon.api.modules.MCFileModule;
import com.meituan.doraemon.api.modules.MCGeneralModule;
import com.meituan.doraemon.api.modules.MCImageModule;
import com.meituan.doraemon.api.modules.MCLocationModule;
import com.meituan.doraemon.api.modules.MCMerchantModule;
import com.meituan.doraemon.api.modules.MCNetworkModule;
import com.meituan.doraemon.api.modules.MCPageRouterModule;
import com.meituan.doraemon.api.modules.MCPreloadModule;
import com.meituan.doraemon.api.modules.MCShareModule;
import com.meituan.doraemon.api.modules.MCShareStorageModule;
import com.meituan.doraemon.api.modules.MCStatisticsModule;
import com.meituan.doraemon.api.modules.MCVideoModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DefaultModulesFactory extends DefaultBaseModulesFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first getMethodsMap call; keys are method names and values are the module
     * class that handles each one. Because it is static, one table is shared by every factory
     * instance in the process.
     */
    private static Map<String, Class<? extends MCBaseModule>> methodsMap = null;

    static {
        b.a("9fe1e388d8cecc0891ef0550c1d0e74b");
    }

    /**
     * Keeps the parent's modules in their order and adds the merchant module at the end; a null or
     * empty parent list leaves only the merchant module.
     */
    @Override
    public final List<MCBaseModule> getMCBaseModuleList(MCContext mCContext) {
        Object[] objArr = {mCContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "274e3bd138c892730840df71c9c7ae45", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "274e3bd138c892730840df71c9c7ae45");
        }
        // A new ArrayList is needed because the parent's default list comes from Arrays.asList,
        // which is fixed-size and throws UnsupportedOperationException on add.
        List arrayList = new ArrayList();
        List mCBaseModuleList = super.getMCBaseModuleList(mCContext);
        if (mCBaseModuleList != null && !mCBaseModuleList.isEmpty()) {
            arrayList.addAll(mCBaseModuleList);
        }
        // If a module in the parent list reports the same name as this one, createModules throws
        // on the duplicate.
        arrayList.add(new MCMerchantModule(mCContext));
        return arrayList;
    }

    /**
     * The synchronized modifier and the inner block lock the same class monitor, so two concurrent
     * first calls cannot both build the table.
     */
    public static synchronized Map<String, Class<? extends MCBaseModule>> getMethodsMap() {
        synchronized (DefaultModulesFactory.class) {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // The static form of the redirect check passes null as the receiver; a registered
            // redirect returns its own map and leaves methodsMap untouched.
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1cb0d176b1b58230619d786ec90e444f", 4611686018427387904L)) {
                Map map = (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1cb0d176b1b58230619d786ec90e444f");
                return map;
            }
            // Built once: after the first call this check fails and the stored map is returned as
            // is. If any addMethod below threw, methodsMap would stay non-null but only partly
            // filled, and later calls would return that partial table without retrying.
            if (methodsMap == null) {
                methodsMap = new HashMap();
                // For example, getMethodsMap().get("readFile") yields MCFileModule.class, while a
                // name not listed here yields null from the HashMap. Names are grouped by module,
                // and their order affects only which call throws if a name repeats.
                addMethod("setStorage", MCCacheModule.class);
                addMethod("getStorage", MCCacheModule.class);
                addMethod("removeStorage", MCCacheModule.class);
                addMethod("clearStorage", MCCacheModule.class);
                addMethod("getStorageInfo", MCCacheModule.class);
                addMethod("makePhoneCall", MCDeviceModule.class);
                addMethod("setClipboardData", MCDeviceModule.class);
                addMethod("getClipboardData", MCDeviceModule.class);
                addMethod("onUserCaptureScreen", MCDeviceModule.class);
                addMethod("offUserCaptureScreen", MCDeviceModule.class);
                addMethod("setScreenBrightness", MCDeviceModule.class);
                addMethod("getScreenBrightness", MCDeviceModule.class);
                addMethod("setKeepScreenOn", MCDeviceModule.class);
                addMethod("getNetworkType", MCDeviceModule.class);
                addMethod("onNetworkStatusChange", MCDeviceModule.class);
                addMethod("offNetworkStatusChange", MCDeviceModule.class);
                addMethod("scanCode", MCDeviceModule.class);
                addMethod("sendSMS", MCDeviceModule.class);
                addMethod("print", MCDeviceModule.class);
                addMethod("currentSNTPTime", MCDeviceModule.class);
                addMethod("captureScreen", MCDeviceModule.class);
                addMethod("setupCalendarEvent", MCDeviceModule.class);
                addMethod("vibrate", MCDeviceModule.class);
                addMethod("autoLock", MCDeviceModule.class);
                addMethod("getVolume", MCDeviceModule.class);
                addMethod("getMuteState", MCDeviceModule.class);
                addMethod("subscribe", MCEventRouterModule.class);
                addMethod("unSubscribe", MCEventRouterModule.class);
                addMethod("send", MCEventRouterModule.class);
                addMethod("mkdir", MCFileModule.class);
                addMethod("rmdir", MCFileModule.class);
                addMethod("readdir", MCFileModule.class);
                addMethod("readFile", MCFileModule.class);
                addMethod("writeFile", MCFileModule.class);
                addMethod("delete", MCFileModule.class);
                addMethod("exists", MCFileModule.class);
                addMethod("appendFile", MCFileModule.class);
                addMethod("saveFile", MCFileModule.class);
                addMethod("rename", MCFileModule.class);
                addMethod("copyFile", MCFileModule.class);
                addMethod("getSavedFileList", MCFileModule.class);
                addMethod("removeSavedFile", MCFileModule.class);
                addMethod("getFileInfo", MCFileModule.class);
                addMethod("getSystemInfo", MCGeneralModule.class);
                addMethod("getUserInfo", MCGeneralModule.class);
                addMethod("getAppInfo", MCGeneralModule.class);
                addMethod("logan", MCGeneralModule.class);
                addMethod("getFingerprint", MCGeneralModule.class);
                addMethod("getAB", MCGeneralModule.class);
                addMethod("authorize", MCGeneralModule.class);
                addMethod("getSetting", MCGeneralModule.class);
                addMethod("openSetting", MCGeneralModule.class);
                addMethod("login", MCGeneralModule.class);
                addMethod("logout", MCGeneralModule.class);
                addMethod("getWifiInfo", MCGeneralModule.class);
                addMethod("yodaVerify", MCGeneralModule.class);
                addMethod("chooseImage", MCImageModule.class);
                addMethod("uploadImage", MCImageModule.class);
                addMethod("clipImage", MCImageModule.class);
                addMethod("previewImage", MCImageModule.class);
                addMethod("saveImageToPhotosAlbum", MCImageModule.class);
                addMethod("getImageInfo", MCImageModule.class);
                addMethod("compressImage", MCImageModule.class);
                addMethod("startLocationUpdate", MCLocationModule.class);
                addMethod("startLocationUpdateBackground", MCLocationModule.class);
                addMethod("stopLocationUpdate", MCLocationModule.class);
                addMethod("onLocationChange", MCLocationModule.class);
                addMethod("offLocationChange", MCLocationModule.class);
                addMethod("getLocation", MCLocationModule.class);
                // The only name mapped to MCMerchantModule, the module this subclass adds;
                // MCPlaceModule, MCAudioPlayerModule and MCLogModule, which the parent creates,
                // have no names in this table.
                addMethod("getMerchantInfo", MCMerchantModule.class);
                addMethod("request", MCNetworkModule.class);
                addMethod("mapi", MCNetworkModule.class);
                addMethod("uploadFile", MCNetworkModule.class);
                addMethod("downloadFile", MCNetworkModule.class);
                addMethod("navigateTo", MCPageRouterModule.class);
                addMethod("navigateToForResult", MCPageRouterModule.class);
                addMethod("setResult", MCPageRouterModule.class);
                addMethod("redirectTo", MCPageRouterModule.class);
                addMethod("quit", MCPageRouterModule.class);
                addMethod("share", MCShareModule.class);
                addMethod("setShareStorage", MCShareStorageModule.class);
                addMethod("setShareStorageWithKey", MCShareStorageModule.class);
                addMethod("getShareStorage", MCShareStorageModule.class);
                addMethod("removeShareStorage", MCShareStorageModule.class);
                addMethod("chooseVideo", MCVideoModule.class);
                addMethod("saveVideoToPhotosAlbum", MCVideoModule.class);
                addMethod("writePageView", MCStatisticsModule.class);
                addMethod("writePageDisappear", MCStatisticsModule.class);
                addMethod("writeModelView", MCStatisticsModule.class);
                addMethod("writeModelClick", MCStatisticsModule.class);
                addMethod("writeModelEdit", MCStatisticsModule.class);
                addMethod("writeBizOrder", MCStatisticsModule.class);
                addMethod("writeBizPay", MCStatisticsModule.class);
                addMethod("setTag", MCStatisticsModule.class);
                addMethod("preLoadBundle", MCPreloadModule.class);
                addMethod("preLoadBundleDeep", MCPreloadModule.class);
                addMethod("getContactList", MCContactModule.class);
                addMethod("pickContact", MCContactModule.class);
            }
            // Callers get the shared mutable map itself, so any change one caller makes is seen by
            // every later caller.
            return methodsMap;
        }
    }

    /**
     * Registers one name-to-class pair in methodsMap. The map must already exist, as it does when
     * this is called from getMethodsMap; before that first call methodsMap is null and the
     * containsKey check fails with NullPointerException. Calls from elsewhere run without the
     * class lock that getMethodsMap holds.
     */
    public static void addMethod(@NonNull String str, @NonNull Class<? extends MCBaseModule> cls) {
        Object[] objArr = {str, cls};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7014c8f56d9ebed031e9f55232b32f80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7014c8f56d9ebed031e9f55232b32f80");
        } else if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Invalid module name (method name is empty)");
        } else if (!methodsMap.containsKey(str)) {
            methodsMap.put(str, cls);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Invalid module name (duplicate method name \"");
            sb.append(str);
            sb.append("\")");
            throw new IllegalArgumentException(sb.toString());
        }
    }
}
