/*
 * Sends the open-check request through OpenGateService and reports the result to one listener.
 * fetch() builds the observable and sends it under requestTag. The AuditStatusSubscriber it
 * creates reads listener2 only when the response arrives, so the listener must be in place before
 * then.
 */
package com.sankuai.meituan.retail.loader;

import com.sankuai.meituan.retail.bean.SGPoiAuditStatusVo;
import com.sankuai.meituan.retail.service.OpenGateService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import rx.Observable;

public final class AuditStatusFetcher {

    /**
     * Read by AuditStatusSubscriber at callback time; while it is null, results are dropped.
     */
    public AuditStatusListener listener2;
    public final String requestTag;


    public AuditStatusFetcher(String tag) {
        this.requestTag = tag;
    }

    public final void setListener(AuditStatusListener listener) {
        this.listener2 = listener;
    }

    public final void fetch() {
        final Observable<BaseResponse<SGPoiAuditStatusVo>> observable = WMNetwork.getService(
                OpenGateService.class)
                .openCheckList();

        WMNetwork.sendRequest(observable, createCallback(), requestTag);
    }

    private ResponseSubscriber<BaseResponse<SGPoiAuditStatusVo>> createCallback() {
        return new AuditStatusSubscriber(this);
    }

    private void release() {
    }

    public interface AuditStatusListener {
        void onLoading();
        void onLoadCompelete(SGPoiAuditStatusVo auditStatusVo);
        void onLoadFailed();
    }
}
