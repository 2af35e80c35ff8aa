/*
 * Exposes four MSI methods that edit and read a string map of package extra parameters held by
 * MetaFetchRulerManager. Each call is keyed by the current engine's app id. Add writes each usable
 * key/value pair, remove deletes one key, clear drops the whole map for the app, and get returns
 * it. Writes go straight to the shared manager singleton, so a get after an add for the same app
 * sees the added pairs. Each method first lets PatchProxy take over the call and returns at once
 * if it does. Each then finishes with exactly one onSuccess or onError on the callback.
 */
package com.meituan.msc.modules.api.msi.api;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.api.msi.ApiErrorConverter;
import com.meituan.msc.modules.api.msi.MSCApi;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.metainfo.MetaFetchRulerManager;
import com.meituan.msi.annotations.MsiApiEnv;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * MSI endpoints that keep per-app package extra parameters in MetaFetchRulerManager. Every call is
 * keyed by engineContext.getAppId().
 */
@MsiApiEnv(name = "msc")
public class AppPackageApi extends MSCApi {
    /**
     * Tag under which add and get write debug lines to ReporterLogger.
     */
    public static final String logTag = "AppPackageApi";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1871232894748456076L);
    }

    /**
     * Deletes one extra parameter for the current app. Only request.key is read here, and
     * request.value is ignored.
     */
    @MsiApiMethod(env = "msc", name = "mtRemovePkgExtraParamPersist", request = PkgExtraParam.class, scope = "msc")
    public void removePkgExtraParamPersist(PkgExtraParam request, MsiCallback callback) {
        Object[] args = {request, callback};
        ChangeQuickRedirect redirect = AppPackageApi.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0b940f4177792f3d44536ebd469ec83e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0b940f4177792f3d44536ebd469ec83e");
            return;
        }
        // A null or empty key fails with codeUpperJ before the store is touched.
        if (TextUtils.isEmpty(request.key)) {
            callback.onError("key is empty", ApiError.error(ApiErrorConverter.codeUpperJ));
            return;
        }
        MetaFetchRulerManager.getInstance()
                .removeExtraParam(engineContext.getAppId(), request.key);
        callback.onSuccess(null);
    }

    /**
     * Stores every usable pair from the request map under the current app id.
     */
    @MsiApiMethod(env = "msc", name = "mtAddPkgExtraParamPersist", request = ApiPkgExtraParams.class, scope = "msc")
    public void addPkgExtraParamPersist(ApiPkgExtraParams pkgExtraParams, MsiCallback callback) {
        Object[] args = {pkgExtraParams, callback};
        ChangeQuickRedirect redirect = AppPackageApi.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1a03a9559ab4d4c1f0694e84b8830472",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1a03a9559ab4d4c1f0694e84b8830472");
            return;
        }
        // The whole request fails with codeUpperJ only when the map is missing or empty.
        // Individual bad entries are handled in the loop.
        if (pkgExtraParams == null || pkgExtraParams.pkgExtraParams == null || pkgExtraParams.pkgExtraParams.isEmpty()) {
            callback.onError("pkgExtraParams is empty", ApiError.error(ApiErrorConverter.codeUpperJ));
            return;
        }
        // Each pair is written as soon as it is reached, so pairs stored earlier stay in place
        // when later ones are skipped.
        for (Map.Entry<String, String> entry : pkgExtraParams.pkgExtraParams.entrySet()) {
            if (entry == null) {
                continue;
            }
            String key = entry.getKey();
            String value = entry.getValue();
            // Pairs with an empty key or value are dropped without error. For example,
            // {"a":"1","b":""} stores only "a" and still reports success.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }
            ReporterLogger.d(logTag, "addPkgExtraParamPersist key:" + key + " value:" + value);
            MetaFetchRulerManager.getInstance()
                    .putExtraParam(engineContext.getAppId(), key, value);
        }
        callback.onSuccess(null);
    }

    /**
     * Removes every extra parameter of the current app, with no input to validate.
     */
    @MsiApiMethod(env = "msc", name = "mtClearPkgExtraParamsPersist", scope = "msc")
    public void clearPkgExtraParamsPersist(MsiCallback callback) {
        Object[] args = {callback};
        ChangeQuickRedirect redirect = AppPackageApi.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e4b296156c61b5a81e325d8f979ac006",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e4b296156c61b5a81e325d8f979ac006");
            return;
        }
        MetaFetchRulerManager.getInstance()
                .clearExtraParams(engineContext.getAppId());
        callback.onSuccess(null);
    }

    /**
     * Returns the current app's extra parameters wrapped in ApiPkgExtraParams.
     */
    @MsiApiMethod(env = "msc", name = "mtGetPkgExtraParamsPersist", response = ApiPkgExtraParams.class, scope = "msc")
    public void getPkgExtraParamsPersist(MsiCallback callback) {
        Object[] args = {callback};
        ChangeQuickRedirect redirect = AppPackageApi.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b9fe1b0a944c59fc0236b799697abcda",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b9fe1b0a944c59fc0236b799697abcda");
            return;
        }
        Map<String, String> extraParams = MetaFetchRulerManager.getInstance()
                .getExtraParams(engineContext.getAppId());
        // A missing map is replaced by an empty one, so the response always carries a non-null
        // pkgExtraParams.
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        ReporterLogger.d(logTag, "getPkgExtraParamsPersist: " + extraParams.toString());
        ApiPkgExtraParams pkgExtraParams = new ApiPkgExtraParams();
        pkgExtraParams.pkgExtraParams = extraParams;
        callback.onSuccess(pkgExtraParams);
    }

    /**
     * Shared shape: the request body of add and the response body of get.
     */
    @MsiSupport
    public static class ApiPkgExtraParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Map<String, String> pkgExtraParams;
    }

    /**
     * Request body of remove, where only key is used.
     */
    @MsiSupport
    public static class PkgExtraParam {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The annotation marks key as required, and removePkgExtraParamPersist also rejects it
         * when empty.
         */
        @MsiParamChecker(required = true)
        public String key;
        public String value;
    }
}
