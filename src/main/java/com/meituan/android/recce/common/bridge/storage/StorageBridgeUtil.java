/*
 * Reads, writes, removes and clears string values in per-bundle cip-storage, giving each bundle
 * its own CIPStorageCenter whose name is the bundle name with a fixed prefix. Every method
 * resolves its store the same way, from the application context held by RecceManager and
 * bundleStorageName. The same bundle name therefore reaches the same store, and two different
 * bundle names never share keys. The four storage bridges in this package call these methods with
 * the bundle name taken from their calling context.
 */
package com.meituan.android.recce.common.bridge.storage;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Bridge 侧工具类，封装 cip-storage 的读写逻辑
 */
public final class StorageBridgeUtil {

    public static final String TAG = "StorageBridgeUtil";
    /**
     * Prefix that namespaces each bundle's store; changing it leaves values written under the old
     * store names unreachable through this class.
     */
    public static final String BUNDLE_PREFIX = "pay_recce_bundle_";

    static {
        Paladin.record(854822930063991938L);
    }

    public static void write(String bundleName, String key, String value) {
        // When a ChangeQuickRedirect patch is installed for this method, PatchProxy runs the patch
        // and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{bundleName, key, value}, null, changeQuickRedirect, true, "8cb20ebcfc25d0e1fb68275115e167c4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundleName, key, value}, null, changeQuickRedirect, true, "8cb20ebcfc25d0e1fb68275115e167c4");
            return;
        }
        CIPStorageCenter storageCenter = CIPStorageCenter.instance(RecceManager.getAppContext(),
                bundleStorageName(bundleName));
        storageCenter.setString(key, value);
    }

    public static String read(String bundleName, String key) {
        CIPStorageCenter storageCenter = CIPStorageCenter.instance(RecceManager.getAppContext(),
                bundleStorageName(bundleName));
        // A missing key reads back as the empty string, so callers cannot tell an absent key from
        // one stored as "".
        return storageCenter.getString(key, "");
    }

    public static void remove(String bundleName, String key) {
        if (PatchProxy.isSupport(new Object[]{bundleName, key}, null, changeQuickRedirect, true, "9f0e70c389cf375a5b9f8d6d27ba47b9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundleName, key}, null, changeQuickRedirect, true, "9f0e70c389cf375a5b9f8d6d27ba47b9");
            return;
        }
        CIPStorageCenter storageCenter = CIPStorageCenter.instance(RecceManager.getAppContext(),
                bundleStorageName(bundleName));
        storageCenter.remove(key);
    }

    public static void clear(String bundleName) {
        CIPStorageCenter storageCenter = CIPStorageCenter.instance(RecceManager.getAppContext(),
                bundleStorageName(bundleName));
        // Acts on the whole store of this bundle rather than on one key, through
        // CIPStorageCenter.clearByDefaultConfig.
        storageCenter.clearByDefaultConfig();
    }

    private static String bundleStorageName(String bundleName) {
        if (PatchProxy.isSupport(new Object[]{bundleName}, null, changeQuickRedirect, true, "116baad47bab90613724370b83ecf721",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bundleName}, null, changeQuickRedirect, true, "116baad47bab90613724370b83ecf721");
        }
        // For bundleName "shop" this yields "pay_recce_bundle_shop"; a null bundleName becomes
        // "pay_recce_bundle_null" through Java string concatenation.
        return BUNDLE_PREFIX + bundleName;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
