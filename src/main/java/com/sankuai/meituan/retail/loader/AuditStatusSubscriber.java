/*
 * Takes the open-check response and passes it to the owning fetcher's listener: the data payload
 * on success, a failure signal on error. Each callback reads listener2 at that moment, so the
 * listener set when the response arrives is the one told, not the one set when fetch() ran.
 */
package com.sankuai.meituan.retail.loader;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.bean.SGPoiAuditStatusVo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class AuditStatusSubscriber extends ResponseSubscriber<BaseResponse<SGPoiAuditStatusVo>> {
    public final AuditStatusFetcher fetcher;

    public AuditStatusSubscriber(AuditStatusFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<SGPoiAuditStatusVo> sgPoiAuditStatusVoBaseResponse) {
        // data may be null and is passed on unchecked; OpenGateRetailLoader stores the null and
        // skips its refresh.
        final SGPoiAuditStatusVo auditInfo = sgPoiAuditStatusVoBaseResponse.data;
            if (fetcher.listener2 != null) {
                fetcher.listener2.onLoadCompelete(auditInfo);
            }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<SGPoiAuditStatusVo>> errorWrapper) {
        super.handleError(errorWrapper);
        if (fetcher.listener2 != null) {
            fetcher.listener2.onLoadFailed();
        }
    }
}
