/*
 * Bridge call with no parameters and no result fields that clears the store of the calling bundle,
 * taking the bundle name from the context name and passing it to StorageBridgeUtil.clear.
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
 * 清理存储数据 Bridge
 */
public class StorageClearBridge extends CustomApi {
    public static final String TAG = "StorageClearBridge";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1269731037821087578L);
    }

    @RecceInterface(paramsList = {}, resultList = {})
    public byte[] execute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18408e2cfff19ca7a810c139265ad1d5",
                4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18408e2cfff19ca7a810c139265ad1d5");
        }
        // The bundle comes from the calling context, not from a parameter, so the call acts only
        // on the store of that context's name.
        String bundleName = getContextName();
        // A null or empty name is logged to logcat and to the Recce debug log, then answered with
        // an empty byte array, the same reply as a successful clear, so the caller sees no
        // difference.
        if (TextUtils.isEmpty(bundleName)) {
            String message = "\u6e05\u7a7a\u6570\u636e\u65f6\uff0cbundleName \u4e3a\u7a7a";
            Log.e(TAG, message);
            RecceDebugLogger.log(getRecceContext(), TAG, message);
            return new byte[0];
        }
        StorageBridgeUtil.clear(bundleName);
        return new byte[0];
    }
}
