/*
 * Decides from the gray-result response whether the audit status badge is needed. If the store
 * enters the new open-store flow, a flag is saved and the badge is hidden. Otherwise, or on any
 * error, the loader falls back to requesting the audit status.
 */
package com.sankuai.meituan.retail.loader;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.bean.GrayResult;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.sp.SpManager;

public final class GrayResultSubscriber extends ResponseSubscriber<BaseResponse<GrayResult>> {
    public final OpenGateRetailLoader loader;

    public GrayResultSubscriber(OpenGateRetailLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<GrayResult> grayResultBaseResponse) {
        final GrayResult result = grayResultBaseResponse.data;
        // A null payload is treated like enterNewOpenStore being false, so it leads to an
        // audit-status fetch.
        if (result != null && result.enterNewOpenStore) {
            // Saved under the key that refreshStatus checks first, so later refreshes keep the
            // badge hidden.
            SpManager.clearObservers().saveEncrypted(OpenGateRetailLoader.auditStatusKey, true);
            OpenGateRetailLoader.hideAuditStatusView(loader);
        } else {
            OpenGateRetailLoader.fetchAuditStatus(loader);
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<GrayResult>> errorWrapper) {
        super.handleError(errorWrapper);
        OpenGateRetailLoader.fetchAuditStatus(loader);
    }
}
