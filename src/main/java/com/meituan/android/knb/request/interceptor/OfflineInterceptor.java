/*
 * Answers requests with stored responses held by the KNB_OFFLINE module. shouldIntercept only
 * checks that the module exists and its offlineEnabled flag is set. While the flag is on, every
 * non-null request is eligible, main frame or not. intercept then asks the module for a stored
 * response by URL. Misses and exceptions fall through to chain.proceed.
 */
package com.meituan.android.knb.request.interceptor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.offline.OfflineModule;
import com.meituan.android.knb.offline.OfflineWebResponse;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.knb.request.IKnbRequestInterceptor;
import com.meituan.android.knb.request.constants.RequestConstants;
import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebResourceRequest;
import com.meituan.mtwebkit.MTWebResourceResponse;
import com.meituan.robust.ChangeQuickRedirect;

public final class OfflineInterceptor implements IKnbRequestInterceptor {

    public static final String TAG = "KnbOfflineInterceptor";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3891560602182097064L);
    }

    public final KnbContext bridge;

    public OfflineInterceptor(KnbContext bridge) {
        this.bridge = bridge;
    }

    @Override
    public boolean shouldIntercept(@Nullable MTWebResourceRequest request) {
        // Null requests are declined before any module lookup.
        if (request == null) {
            return false;
        }
        KnbNamed offlineModule = bridge.getModule(KnbModuleType.KNB_OFFLINE);
        if (!(offlineModule instanceof OfflineModule)) {
            return false;
        }
        // The URL is not examined here. Whether a stored copy exists is found only in intercept,
        // where a miss costs one lookup before proceeding.
        return ((OfflineModule) offlineModule).offlineEnabled;
    }

    @NonNull
    @Override
    public PRIORITY getPriority() {
        return PRIORITY.OFFLINE;
    }

    @Nullable
    @Override
    public MTWebResourceResponse intercept(@NonNull Chain chain) {
        KnbLog.info(bridge, RequestConstants.MODULE_NAME, TAG, "离线化资源拦截");
        try {
            MTWebResourceRequest request = chain.request();
            OfflineModule offlineModule = (OfflineModule) bridge.getModule(KnbModuleType.KNB_OFFLINE);
            // Looks up by the request's Uri as given. The cast assumes the module type checked in
            // shouldIntercept, and a null module or a mismatch ends in the catch below.
            OfflineWebResponse offlineResponse = offlineModule.getOfflineResponse(request.getUrl());
            // A null OfflineWebResponse and one whose response field is null both count as a miss.
            MTWebResourceResponse response = offlineResponse != null ? offlineResponse.response : null;
            if (response != null) {
                KnbLog.info(bridge, RequestConstants.MODULE_NAME, TAG, "离线化资源拦截成功");
                return response;
            } else {
                KnbLog.warn(bridge, RequestConstants.MODULE_NAME, TAG, "离线化资源拦截失败，继续链式拦截");
                return chain.proceed(chain.request());
            }
        } catch (Exception e) {
            KnbLog.error(bridge, RequestConstants.MODULE_NAME, TAG, "离线化资源拦截异常", e);
            // Exceptions are logged and the same request continues down the chain, so offline
            // failures never block loading.
            return chain.proceed(chain.request());
        }
    }

}
