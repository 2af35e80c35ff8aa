/*
 * Receives the reportLogistics reply and forwards it to the presenter that started the call. A
 * valid reply becomes a ReportLogisticsResult passed to the callback's onResult. An error ends
 * with onComplete after the base error handling. A reply with code 1 always counts as valid, and
 * any other code is judged by the base class.
 */
package com.sankuai.meituan.retail.card.prepare;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class ReportLogisticsSubscriber extends ResponseSubscriber<BaseResponse<Void>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReportLogisticsPresenter presenter;

    public ReportLogisticsSubscriber(ReportLogisticsPresenter reportLogisticsPresenter) {
        super();
        this.presenter = reportLogisticsPresenter;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<Void> resp) {
        // Only code and msg are kept, since the body type is Void.
        this.presenter.callback.onResult(new ReportLogisticsPresenter.ReportLogisticsResult(resp.code, resp.msg));
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<Void>> wrapper) {
        // Base error handling runs before the callback is told the call is over.
        super.handleError(wrapper);
        this.presenter.callback.onComplete();
    }

    @Override
    public final boolean isValidResponse(@NonNull BaseResponse<Void> response) {
        Object[] objArr = new Object[]{response};
        ChangeQuickRedirect changeQuickRedirect = ReportLogisticsSubscriber.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eb138acd1b45638aa0e0994bd5df08e9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eb138acd1b45638aa0e0994bd5df08e9");
        }
        // Example: code 1 returns true here, while code 0 falls through to the base check.
        if (response != null && response.code == 1) {
            return true;
        }
        return super.isValidResponse(response);
    }
}
