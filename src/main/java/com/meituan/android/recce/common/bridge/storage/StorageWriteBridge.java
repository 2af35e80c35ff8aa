/*
 * Bridge call that stores a string value under a key in the calling bundle's store, taking "key"
 * and "value" as parameters and returning no result fields. The bundle name comes from the
 * context, so each bundle writes into its own prefixed store.
 */
package com.meituan.android.recce.common.bridge.storage;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.bridge.RecceInterface;
import com.meituan.android.recce.utils.RecceDebugLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 存储数据
 */
public class StorageWriteBridge extends CustomApi {
    public static final String TAG = "StorageWriteBridge";

    static {
        Paladin.record(7379344093485056848L);
    }

    @RecceInterface(paramsList = {"key", "value"}, resultList = {})
    public byte[] execute(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "18a4c475b0cefe8f55afa66c691b248f",
                4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "18a4c475b0cefe8f55afa66c691b248f");
        }
        String bundleName = getContextName();
        // Without a bundle name nothing is written; the failure is only logged, and the reply is
        // the same empty byte array as after a successful write.
        if (TextUtils.isEmpty(bundleName)) {
            String message = "\u5b58\u50a8\u6570\u636e\u65f6\uff0cbundleName \u4e3a\u7a7a";
            Log.e(TAG, message);
            RecceDebugLogger.log(getRecceContext(), TAG, message);
            return new byte[0];
        }
        // A later StorageReadBridge call with the same key from the same bundle reads this value
        // back, since both map the bundle name to the same store.
        StorageBridgeUtil.write(bundleName, key, value);
        return new byte[0];
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
