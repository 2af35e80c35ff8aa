/*
 * Bridge call that deletes one key from the calling bundle's store; the bundle comes from the
 * context name and the key from the single "key" parameter, and the body below replies with an
 * empty byte array on every path.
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
 * 删除存储数据
 */
public class StorageRemoveBridge extends CustomApi {
    public static final String TAG = "StorageRemoveBridge";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4885425796415943845L);
    }

    @RecceInterface(paramsList = {"key"}, resultList = {})
    public byte[] execute(String key) {
        // A registered ChangeQuickRedirect patch takes over the whole call, and its return value
        // becomes the reply.
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "5af192128ca5cf6b8c08e42f83d1cf9d",
                4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "5af192128ca5cf6b8c08e42f83d1cf9d");
        }
        String bundleName = getContextName();
        // A null or empty bundle name stops the call before any storage access, logging to logcat
        // and to the Recce debug log.
        if (TextUtils.isEmpty(bundleName)) {
            String message = "\u5220\u9664\u6570\u636e\u65f6\uff0cbundleName \u4e3a\u7a7a";
            Log.e(TAG, message);
            RecceDebugLogger.log(getRecceContext(), TAG, message);
            return new byte[0];
        }

        // The key is looked up only within this bundle's store, because the store name is derived
        // from bundleName.
        StorageBridgeUtil.remove(bundleName, key);
        return new byte[0];
    }
}
