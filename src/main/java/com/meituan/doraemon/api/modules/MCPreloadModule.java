/*
 * Checks preload requests from script callers and passes them to MCPreloadManager: preLoadBundle
 * takes a bundle name and preLoadBundleDeep a page URL. Each handler rejects null args, or a
 * missing or empty value, with a params error before handing off.
 */
package com.meituan.doraemon.api.modules;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.preload.MCPreloadManager;

public class MCPreloadModule extends MCBaseModule {

    static {
        b.a("05c211d9e389189c21807b50083df74f");
    }

    public MCPreloadModule(MCContext mcContext) {
        super(mcContext);
    }

    @Override
    public void invoke(@NonNull String method, IModuleMethodArgumentMap args,
                       IModuleResultCallback callback) {
        switch (method) {
            case "preLoadBundle":
                preLoadBundle(args, callback);
                break;
            case "preLoadBundleDeep":
                preLoadBundleDeep(args, callback);
                break;
            default:
                // Unknown names fail with code 1001 directly, with a guard against a null
                // callback, and are logged as a plain message rather than a Throwable.
                if (callback != null) {
                    callback.fail(1001, ErrorCodeMsg.getMsg(1001));
                }
                MCLog.codeLog(getModuleName(), "MethodKey:" + method);
                break;
        }
    }

    @NonNull
    @Override
    public String getModuleName() {
        return "MCPreloadModule";
    }

    private void preLoadBundle(IModuleMethodArgumentMap args, IModuleResultCallback callback) {
        if (args == null) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        String bundleName = "";
        if (args.hasKey("bundleName")) {
            bundleName = args.getString("bundleName");
        }
        if (TextUtils.isEmpty(bundleName)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        // Only names with the rn_ prefix are accepted; any other name gets a params error and
        // nothing is preloaded.
        if (!bundleName.startsWith("rn_")) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        MCPreloadManager.preLoadJsBundle(bundleName);
    }

    private void preLoadBundleDeep(IModuleMethodArgumentMap args, IModuleResultCallback callback) {
        if (args == null) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        // Unlike bundleName, pageUrl gets no format check here; any non-empty string is passed on.
        String pageUrl = "";
        if (args.hasKey("pageUrl")) {
            pageUrl = args.getString("pageUrl");
        }
        if (TextUtils.isEmpty(pageUrl)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        MCPreloadManager.preLoadJsBundleDeep(pageUrl);
    }

}
