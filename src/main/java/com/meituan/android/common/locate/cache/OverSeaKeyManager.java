/*
 * Holds the key read from the app manifest's OVER_SEA_KEY_META meta-data entry, as a lazily
 * created singleton. The key is read when the instance is built. It is read again on each
 * getOverSeaKey call while it is still null or empty, so a read that failed, for example on a null
 * context, is retried. When LocateConstants.enabled is false the manifest is not consulted and a
 * fixed string is returned.
 */
package com.meituan.android.common.locate.cache;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.android.common.locate.LocateConstants;
import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OverSeaKeyManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String overSeaKey;

    static {
        Paladin.record(-4730103420033921780L);
    }

    private OverSeaKeyManager() {
        initOverSeaKey();
    }

    public static OverSeaKeyManager getInstance() {
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1441b101fde320ff66037dba9c0ef63a", 4611686018427387904L)) {
            return InstanceHolder.getInstance();
        } else {
            return (OverSeaKeyManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1441b101fde320ff66037dba9c0ef63a");
        }
    }

    /**
     * The holder class loads on the first getInstance call, so construction and the first metadata
     * read happen then, once, with class loading ensuring a single instance.
     */
    private static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final OverSeaKeyManager instance = new OverSeaKeyManager();

        public static OverSeaKeyManager getInstance() {
            return instance;
        }
    }

    /**
     * Returns an empty string for a null context, a null PackageManager or any thrown error. It
     * returns null when metadata exists without the key, because Bundle.getString gives null for a
     * missing key.
     */
    private static String readOverSeaKey(Context context) {
        if (null == context) {
            return "";
        }
        String key = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            if (null != packageManager) {
                ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (null != info.metaData) {
                    key = info.metaData.getString("OVER_SEA_KEY_META");
                    // Only whether the key is set is logged, never its value.
                    LogUtils.log("OverSeaInstance  get OVER_SEA_KEY_META from app meta is:  " + (TextUtils.isEmpty(key) ? "empty" : "set"));
                }
            }
        } catch (Throwable e) {
            LogUtils.log("OverSeaInstance  get OVER_SEA_KEY_META Exception:  " + e.getMessage());
        }
        return key;
    }

    private void initOverSeaKey() {
        if (TextUtils.isEmpty(overSeaKey)) {
            overSeaKey = readOverSeaKey(AppContextHolder.getAppContext());
            LogUtils2.log(" OverSeaInstance::checkOverSeaKey:: " + (TextUtils.isEmpty(overSeaKey) ? "empty" : "set"));
        }
    }

    public String getOverSeaKey() {
        if (LocateConstants.enabled) {
            initOverSeaKey();
            return overSeaKey;
        }
        return "YOUR_OVERSEA_KEY";
    }
}
