/*
 * Implements IShareStorage as one lazily created instance that forwards string keys and values to
 * a StorageManager, looked up from the app context on each call. The setters accept only non-empty
 * values, and the three-argument form also requires process mode 0 or 1; each returns the key on
 * acceptance or null on rejection. In a multi-process environment the constructor also opens the
 * jsbridge_storage CIPStorageCenter channel in mode 2.
 */
package com.meituan.doraemon.api.storage.cache;

import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.StorageManager;

public class MCShareCacheManager implements IShareStorage {

    static {
        b.a("dd4bb7828559d0d0272ea829fe5f1694");
    }

    private static final String TAG = "MCShareCacheManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile MCShareCacheManager defaultCache;
    private static String CHANNEL_NAME = "jsbridge_storage";

    /**
     * Looks up the StorageManager with the app context on every call rather than holding it in a
     * field.
     */
    private StorageManager getStorageManager() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2dccbcb123c5a3b08eb613bfe8a7a796",
                4611686018427387904L)) {
            return (StorageManager) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "2dccbcb123c5a3b08eb613bfe8a7a796");
        }
        return StorageManager.a(APIEnviroment.getInstance().getAppContext());
    }

    public MCShareCacheManager() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "86095083fc0e4958437cb1399a53fc6c",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "86095083fc0e4958437cb1399a53fc6c");
            return;
        }
        APIEnviroment instance = APIEnviroment.getInstance();
        // The channel is opened only in a multi-process environment, in mode 2. The returned
        // instance is not kept, and any Throwable is logged, so this step never makes construction
        // of the shared instance fail.
        if (instance.isMulProcess()) {
            try {
                // 2: 多进程模式
                CIPStorageCenter.instance(instance.getAppContext(), CHANNEL_NAME, 2);
            } catch (Throwable t) {
                MCLog.codeLog(TAG, t);
            }
        }
    }

    public static IShareStorage instance() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "34f5db1483bce4ab2c6b7b4b36313118",
                4611686018427387904L)) {
            return (IShareStorage) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "34f5db1483bce4ab2c6b7b4b36313118");
        }
        // Double-checked locking on the volatile field builds one shared instance even when
        // several threads race here.
        if (defaultCache == null) {
            synchronized (MCShareCacheManager.class) {
                if (defaultCache == null) {
                    defaultCache = new MCShareCacheManager();
                }
            }
        }
        return defaultCache;
    }

    @Override
    public String setShareStorage(String key, String value, int processMode) {
        Object[] args = {key, value, new Integer(processMode)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3ec6bc6c96379b6bc46b247a76bf4dcd",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "3ec6bc6c96379b6bc46b247a76bf4dcd");
        }
        // Empty or null values, and any process mode other than 0 or 1, are rejected with null. On
        // acceptance the caller's own key is returned, not a generated one.
        if (!TextUtils.isEmpty(value) && (processMode == 1 || processMode == 0)) {
            getStorageManager().a(key, value, processMode);
            return key;
        }
        return null;
    }

    @Override
    public String setShareStorage(String key, String value) {
        Object[] args = {key, value};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "88fe769bafd947adbd3ac3e8bfe9c1b5",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "88fe769bafd947adbd3ac3e8bfe9c1b5");
        }
        if (!TextUtils.isEmpty(value)) {
            // The two-argument form always passes process mode 1.
            getStorageManager().a(key, value, 1);
            return key;
        }
        return null;
    }

    @Override
    public String getShareStorage(String key) {
        Object[] args = {key};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5a9a2f467182cb7cf8a4819e22d484a9",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5a9a2f467182cb7cf8a4819e22d484a9");
        }
        // Returns whatever StorageManager gives for the key, with no input check here.
        return getStorageManager().a(key);
    }

    @Override
    public boolean removeShareStorage(String key) {
        Object[] args = {key};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d3b3fd196eb5506c4e6977d70bfcbe0b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "d3b3fd196eb5506c4e6977d70bfcbe0b");
        }
        // An empty or null key returns false. Otherwise true is returned once the call is made,
        // without reading any result from StorageManager.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        getStorageManager().b(key);
        return true;
    }
}
