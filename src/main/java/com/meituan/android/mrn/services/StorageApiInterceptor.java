/*
 * Decides whether a storage API call should be renamed with a "mrn." prefix. prefixStorageKey is
 * the entry point and delegates to shouldIntercept, which checks its rules in order: the method
 * must be one of the listed storage names, the shared config singleton must enable interception,
 * and then one of three rules must match: intercept everything, a key taken from the JSON
 * arguments is in the config's key list, or the bundle has an entry whose blacklist does not
 * contain that key.
 */
package com.meituan.android.mrn.services;

import android.text.TextUtils;

import com.facebook.common.logging.FLog;
import com.meituan.android.mrn.config.horn.MRNInterceptKNBStorageApiHornConfig;
import com.meituan.android.mrn.debug.DebugMode;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONObject;

public final class StorageApiInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These are the only method names that can be intercepted; they are matched exactly and
     * case-sensitively.
     */
    public static final String[] storageMethodNames;

    static {
        Paladin.record(8690270424590450109L);
        storageMethodNames = new String[]{"setStorage", "getStorage", "clearStorage"};
    }

    /**
     * 对需要拦截的存储方法名添加前缀 mrn.
     * @param methodName  方法名
     * @param data        api参数，从中读取 key
     * @param commonBundleName bundle名
     */
    public static String prefixStorageKey(String methodName, String data, String commonBundleName) {
        ChangeQuickRedirect changeQuickRedirect = StorageApiInterceptor.changeQuickRedirect;
        // When PatchProxy reports a replacement, its dispatched result is returned and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{methodName, data, commonBundleName}, null, changeQuickRedirect, true, "7335975a4e6666a9f85aaa1af42ea355", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{methodName, data, commonBundleName}, null, changeQuickRedirect, true, "7335975a4e6666a9f85aaa1af42ea355");
        }
        // Only debug mode rejects a name that already contains "mrn." anywhere. In other modes
        // such a name never exactly matches a storage name, so it is returned unchanged.
        if (DebugMode.isEnabled() && !TextUtils.isEmpty(methodName) && methodName.contains("mrn.")) {
            throw new IllegalArgumentException("带 mrn. 前缀的存储API不开放使用");
        }
        // For example, "getStorage" with intercept-all enabled gives "mrn.getStorage", while
        // "openUrl" is always returned as is.
        return shouldIntercept(methodName, data, commonBundleName) ? "mrn." + methodName : methodName;
    }

    private static boolean shouldIntercept(String methodName, String data, String commonBundleName) {
        ChangeQuickRedirect changeQuickRedirect = StorageApiInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{methodName, data, commonBundleName}, null, changeQuickRedirect, true, "d10d1348d970a2a2f1d15a69ae438efa", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{methodName, data, commonBundleName}, null, changeQuickRedirect, true, "d10d1348d970a2a2f1d15a69ae438efa")).booleanValue();
        }
        // The method check runs first, so calls that are not storage calls never read the config
        // or parse data.
        if (!isStorageMethod(methodName)) {
            return false;
        }
        if (!MRNInterceptKNBStorageApiHornConfig.INSTANCE.isEnableIntercept()) {
            return false;
        }
        // 全量拦截
        if (MRNInterceptKNBStorageApiHornConfig.INSTANCE.isInterceptAll()) {
            FLog.i("KNBStorageApiInterceptor", "interceptKNBStorageApi: 全量拦截");
            return true;
        }
        // 获取key
        String storageKey = "";
        try {
            // Null or malformed data throws here. The catch below lets execution fall through to
            // the bundle-level rule with storageKey still empty.
            JSONObject args = new JSONObject(data);
            storageKey = args.optString("key", "");
            // A parsed but missing or empty key returns false at once and skips the bundle rule,
            // unlike a parse failure.
            if (TextUtils.isEmpty(storageKey)) {
                return false;
            }
            // 存储key级拦截
            List<String> interceptStorageKeys = MRNInterceptKNBStorageApiHornConfig.INSTANCE.getStorageKeys();
            if (interceptStorageKeys != null && interceptStorageKeys.contains(storageKey)) {
                FLog.i("KNBStorageApiInterceptor", "interceptKNBStorageApi: key在拦截列表中, method:" + methodName + ", key:" + storageKey);
                return true;
            }
        } catch (Exception e) {
            // The exception is only printed and is not rethrown.
            e.printStackTrace();
        }
        // bundle级拦截
        if (TextUtils.isEmpty(commonBundleName)) {
            return false;
        }
        List<MRNInterceptKNBStorageApiHornConfig.InterceptBundleInfo> bundleInfos = MRNInterceptKNBStorageApiHornConfig.INSTANCE.getInterceptBundleList();
        if (bundleInfos == null || bundleInfos.size() == 0) {
            return false;
        }
        // The first entry whose bundle name matches decides the result, so later entries for the
        // same bundle are ignored.
        for (MRNInterceptKNBStorageApiHornConfig.InterceptBundleInfo info : bundleInfos) {
            if (commonBundleName.equals(info.bundleName)) {
                // 存储中key不在黑名单中则拦截
                if (info.blackStorageKeys == null || info.blackStorageKeys.size() == 0 || !info.blackStorageKeys.contains(storageKey)) {
                    FLog.i("KNBStorageApiInterceptor", "interceptKNBStorageApi: bundle维度拦截,且key不在黑名单 method:" + methodName + ", key:" + storageKey);
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    private static boolean isStorageMethod(String methodName) {
        ChangeQuickRedirect changeQuickRedirect = StorageApiInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{methodName}, null, changeQuickRedirect, true, "d01eb9e559ec654e64598baeb1a0911a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{methodName}, null, changeQuickRedirect, true, "d01eb9e559ec654e64598baeb1a0911a")).booleanValue();
        }
        for (String storageMethod : storageMethodNames) {
            // TextUtils.equals accepts null, so a null method name matches nothing and the method
            // returns false.
            if (TextUtils.equals(storageMethod, methodName)) {
                return true;
            }
        }
        return false;
    }
}
