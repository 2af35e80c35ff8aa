/*
 * Receives the result of the refund-time signature request sent by RefundTimeConfirmListener; on
 * success it only writes the response message to the debug log.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.utils.AppLogger;

public final class RefundTimeSignatureCallback extends ResponseSubscriber<BaseResponse<String>> {

    public final RefundTimeConfirmListener parent;

    public RefundTimeSignatureCallback(final RefundTimeConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(BaseResponse<String> baseResponse) {
        AppLogger.logDebug(baseResponse.msg);
    }
}
