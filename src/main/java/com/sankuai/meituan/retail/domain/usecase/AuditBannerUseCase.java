/*
 * Fetches the audit display banner scenes from the server and passes them to the callback
 * inherited from BasePresenter3. onRequest starts one request tagged GET_AUDIT_DISPLAY_BANNER. On
 * success the response list is wrapped in an AuditBannerResult and passed to onResult. A network
 * error is logged and ends with onComplete, and a response whose data list is null is only logged
 * and reaches neither callback method.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.model.RetailAuditBannerResponse;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class AuditBannerUseCase extends BasePresenter3 {
    public static final String TAG = "ProductManagerAuditBannerUseCase";

    static {
        Paladin.record(-550220222233371497L);
    }

    /**
     * Result carrying the scene list exactly as the response returned it; it is built only when
     * that list is non-null.
     */
    public static final class AuditBannerResult implements BasePresenter3.Response2 {
        public ArrayList<RetailAuditBannerResponse.AuditSceneInfoVo> auditScenes;
    }

    public static final class AuditBannerParams implements BasePresenter3.Request2 {

        public static final String REQUEST_TAG = "GET_AUDIT_DISPLAY_BANNER";
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // A null request passes this cast, but a request of any other Request2 type throws
        // ClassCastException here.
        AuditBannerParams auditBannerParams = (AuditBannerParams) request;
        fetchAuditBanner(auditBannerParams);
    }

    private void fetchAuditBanner(@Nullable AuditBannerParams request) {

        WMNetwork.sendRequest(WMNetwork.getService(ApiService.class).getAuditDisplayBanner(),
                new ResponseSubscriber<RetailAuditBannerResponse>() {
                    @Override
                    public void onSuccess(@NotNull RetailAuditBannerResponse baseResponse) {
                        handleBannerResponse(baseResponse);
                    }

                    @Override
                    public void handleError(@NotNull ResponseWrapper<RetailAuditBannerResponse> responseWrapper) {
                        super.handleError(responseWrapper);
                        // Logging comes after the base error handling, and onComplete then lets
                        // the caller finish without a result.
                        AppLogger.logError(TAG, "getAuditDisplayBanner error:", responseWrapper);
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                }, AuditBannerParams.REQUEST_TAG);
    }

    private void handleBannerResponse(@NotNull RetailAuditBannerResponse response) {
        ArrayList<RetailAuditBannerResponse.AuditSceneInfoVo> data = response.data;

        // With null data the method returns before touching the callback, so the caller receives
        // neither onResult nor onComplete for this request.
        if(data == null){
            AppLogger.logError(TAG, "error auditList is null");
            return;
        }

        AuditBannerResult result = new AuditBannerResult();
        result.auditScenes = data;
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
