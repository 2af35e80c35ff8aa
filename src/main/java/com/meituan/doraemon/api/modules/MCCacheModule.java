/*
 * Exposes a key-value store to callers that name an operation by string, routing each name to a
 * private handler that works on the MCCacheManager held by the module's MCContext. Every result,
 * whether success or a numbered error, goes back through the supplied callback rather than a
 * return value. A save stores the caller's entire argument map as a JSON string under its "key"
 * entry. A read parses that string back and returns only its "data" entry, keeping that value's
 * JSON type. Each method first lets PatchProxy substitute a patched body; when one is dispatched,
 * the method returns without running its own logic.
 */
package com.meituan.doraemon.api.modules;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentArray;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.storage.cache.MCCacheManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cache Manager 缓存模块
 */
public final class MCCacheModule extends MCBaseModule {
    /**
     * Key
     */
    private static final String KEY = "key";
    /**
     * DATA
     */
    private static final String DATA_KEY = "data";

    /**
     * 缓存最大限制容量，单位kb
     */
    final public static int MAX_LIMIT_SIZE_KB = 10240;

    /**
     * 缓存最大限制容量，单位b
     */
    final public static int MAX_LIMIT_SIZE = MAX_LIMIT_SIZE_KB * 1024;

    /**
     * Static hook checked by PatchProxy in each guarded method; null means every method runs its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("aa91250b8cee185a8030441df5fd96b9");
    }

    /**
     * The superclass constructor runs before the patch check, so a patched body cannot skip it.
     */
    public MCCacheModule(MCContext mcContext) {
        super(mcContext);
        Object[] objArr = {mcContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa0b196f0cc06e4d48349860b0cb8d3c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa0b196f0cc06e4d48349860b0cb8d3c");
            return;
        }
    }

    @Override
    public final void invoke(String method, IModuleMethodArgumentMap args, IModuleResultCallback callback) {
        Object[] objArr = {method, args, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d9c5805d416800d764b95968c8c4abb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d9c5805d416800d764b95968c8c4abb");
            return;
        }
        // Names are matched case-sensitively; the args map is passed untouched to the handler,
        // which validates it itself.
        switch (method) {
            case "setStorage":
                setStorage(args, callback);
                break;
            case "getStorage":
                getStorage(args, callback);
                break;
            case "removeStorage":
                removeStorage(args, callback);
                break;
            case "clearStorage":
                clearStorage(args, callback);
                break;
            case "getStorageInfo":
                getStorageInfo(args, callback);
                break;
            default:
                // Unknown names fail through the callback and are logged under "MCCacheManager"
                // with a Throwable whose message carries the rejected name.
                ErrorCodeMsg.notExistFunctionCallBack(method, callback);
                MCLog.codeLog(getModuleName(), new Throwable("MethodKey:" + method));
        }
    }

    /**
     * 保存key-value到本地存储
     *
     * @param args     参数
     * @param callback 回调
     */
    private void setStorage(IModuleMethodArgumentMap args, IModuleResultCallback callback) {
        Object[] objArr = {args, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f485ca2b4f4bdc35737ff59a2c19803f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f485ca2b4f4bdc35737ff59a2c19803f");
            return;
        }
        // A missing "key" entry or a null map fails before the cache manager is touched.
        if (args == null || !args.hasKey(KEY)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        // The stored value is the full argument map, including "key" itself, so a later getStorage
        // must pull "data" back out. For example, {key:"a", data:5} is saved under "a" as that
        // whole JSON object. A false return from the cache manager reports code 4011.
        if (getCacheManager().setStorage(args.getString(KEY), args.toJSONObject().toString())) {
            callback.success(null);
        } else {
            callback.fail(4011, ErrorCodeMsg.getMsg(4011));
        }
    }

    private void getStorage(IModuleMethodArgumentMap args, IModuleResultCallback callback) {
        Object[] objArr = {args, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "805e0f3c916ec37c0eaff247a50037ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "805e0f3c916ec37c0eaff247a50037ef");
            return;
        }
        if (args == null || !args.hasKey(KEY)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        // The default "" means a missing key and an empty stored value look alike; both end in
        // code 4003.
        String storageJsonStr = getCacheManager().getStorage(args.getString(KEY), "");
        if (TextUtils.isEmpty(storageJsonStr)) {
            callback.fail(4003, ErrorCodeMsg.getMsg(4003));
        } else {
            final IModuleMethodArgumentMap jsonparams = getModuleArgumentFactory().createMethodArgumentMapInstance();
            try {
                // A malformed stored string makes the JSONObject constructor throw before append
                // runs, so the exception is swallowed and the data type is read from the map as
                // created.
                jsonparams.append(new JSONObject(storageJsonStr));
            } catch (JSONException ignore) {
            }
            final IModuleMethodArgumentMap result = getModuleArgumentFactory().createMethodArgumentMapInstance();
            // Only the "data" entry is copied into the result, so the caller gets {data: value}
            // and never sees the stored "key".
            unparcelData(result, jsonparams, jsonparams.getType("data"));
            callback.success(result);
        }
    }

    private void unparcelData(IModuleMethodArgumentMap result, IModuleMethodArgumentMap jsonparams, ModuleArgumentType dataType) {
        Object[] objArr = {result, jsonparams, dataType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "806d3dd320e730bf600e9dbb5bf09e96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "806d3dd320e730bf600e9dbb5bf09e96");
            return;
        }
        // Each JSON type goes to its matching typed put, so a stored array or map comes back as an
        // array or map, not as text.
        switch (dataType) {
            case Null:
                result.putNull(DATA_KEY);
                break;
            case Boolean:
                result.putBoolean(DATA_KEY, jsonparams.getBoolean(DATA_KEY));
                break;
            case Number:
                // Reading as double comes first; if that throws, the value is read again as an
                // int.
                try {
                    result.putDouble(DATA_KEY, jsonparams.getDouble(DATA_KEY));
                } catch (Exception e) {
                    result.putInt(DATA_KEY, jsonparams.getInt(DATA_KEY));
                }
                break;
            case String:
                result.putString(DATA_KEY, jsonparams.getString(DATA_KEY));
                break;
            case Array:
                result.putArray(DATA_KEY, jsonparams.getArray(DATA_KEY));
                break;
            case Map:
                result.putMap(DATA_KEY, jsonparams.getMap(DATA_KEY));
                break;
            // For any other type, result stays without a "data" entry but is still returned as a
            // success by getStorage.
            default:
                MCLog.codeLog(getModuleName(), "getStorage data type not support!");
        }
    }

    /**
     * 删除本地对应key对数据
     *
     * @param args     获取参数
     * @param callback 结果回调
     */
    private void removeStorage(IModuleMethodArgumentMap args, IModuleResultCallback callback) {
        Object[] objArr = {args, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12823cbb679667b1b60cf9a48381ca91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12823cbb679667b1b60cf9a48381ca91");
            return;
        }
        if (args == null || !args.hasKey(KEY)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        // A false return from the cache manager reports code 4005.
        if (getCacheManager().removeStorage(args.getString(KEY))) {
            callback.success(null);
        } else {
            callback.fail(4005, ErrorCodeMsg.getMsg(4005));
        }
    }

    /**
     * 清除全部本地存储数据
     *
     * @param callback 结果回调
     */
    private void clearStorage(IModuleMethodArgumentMap args, IModuleResultCallback callback) {
        Object[] objArr = {args, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1474080830ac93e0dfa7aa21b7d12d61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1474080830ac93e0dfa7aa21b7d12d61");
            return;
        }
        // args is ignored, so clearing needs no parameters and drops every key the cache manager
        // holds.
        if (getCacheManager().clearStorage()) {
            callback.success(null);
        } else {
            callback.fail(4007, ErrorCodeMsg.getMsg(4007));
        }
    }

    /**
     * 获取当前storage的相关信息
     *
     * @param callback 结果回调
     */
    private void getStorageInfo(IModuleMethodArgumentMap args, IModuleResultCallback callback) {
        Object[] objArr = {args, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ab5c7dbf9acd4c188290c4bba45dd3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ab5c7dbf9acd4c188290c4bba45dd3d");
            return;
        }
        final IModuleMethodArgumentMap result = getModuleArgumentFactory().createMethodArgumentMapInstance();
        // limitSize reports the 10240 KB constant. currentSize shifts bytes right by 10, which
        // divides by 1024 and drops the remainder: 5000 bytes becomes 4.
        result.putInt("limitSize", MCCacheModule.MAX_LIMIT_SIZE_KB);
        result.putInt("currentSize", getCacheManager().getAllStorageSize() >> 10);
        IModuleMethodArgumentArray keys = getModuleArgumentFactory().createMethodArgumentArrayInstance();
        // The key list is copied into a fresh argument array so it can be put into the result map.
        keys.copyFrom(getCacheManager().getAllKeys());
        result.putArray("keys", keys);
        callback.success(result);
    }

    private MCCacheManager getCacheManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9f1eb1a38f5f26443f03e4e25b554f2a", 4611686018427387904L)) {
            return (MCCacheManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9f1eb1a38f5f26443f03e4e25b554f2a");
        }
        // Looked up from the context on each call instead of being cached in the module.
        return getMCContext().getCacheManager();
    }

    @Override
    public final String getModuleName() {
        // Also the tag under which this module's log entries are written.
        return "MCCacheManager";
    }
}
