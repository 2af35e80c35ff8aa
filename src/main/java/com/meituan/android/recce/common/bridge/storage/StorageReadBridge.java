/*
 * Bridge call that looks up one key in the calling bundle's store and answers with a JSON object
 * holding the value under "result".
 */
package com.meituan.android.recce.common.bridge.storage;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.bridge.RecceInterface;
import com.meituan.android.recce.utils.RecceDebugLogger;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 读取存储数据
 */
public class StorageReadBridge extends CustomApi {
    public static final String TAG = "StorageReadBridge";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7813315774864871069L);
    }

    @RecceInterface(paramsList = {"key"}, resultList = {"result"})
    public byte[] execute(String key) {
        String bundleName = getContextName();
        // With no bundle name the reply is an empty byte array rather than JSON, so callers must
        // cope with a body that is not a JSON object.
        if (TextUtils.isEmpty(bundleName)) {
            String message = "\u8bfb\u53d6\u6570\u636e\u65f6\uff0cbundleName \u4e3a\u7a7a";
            Log.e(TAG, message);
            RecceDebugLogger.log(getRecceContext(), TAG, message);
            return new byte[0];
        }
        String value = StorageBridgeUtil.read(bundleName, key);
        JsonObject result = new JsonObject();
        // A stored value "abc" gives {"result":"abc"}; an absent key gives {"result":""} because
        // read falls back to the empty string.
        result.addProperty("result", value);
        // String.getBytes() with no argument encodes with the platform default charset.
        return result.toString().getBytes();
    }
}
