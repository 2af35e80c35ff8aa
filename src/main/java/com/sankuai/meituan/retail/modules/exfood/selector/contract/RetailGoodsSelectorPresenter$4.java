/*
 * Subscribes to the SPU lookup that returns the newer product value data for the goods selector
 * presenter. It keeps the presenter, whose view it reaches through static accessors, and the
 * optional callback for RetailEditProductValueDataNew. On success progress is hidden and non-null
 * data goes to the callback. On error progress is hidden after the base handling, and code 2 opens
 * a qualification dialog with the message on the host activity.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.contract;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.response.GetSpuByIdResponseNew;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class RetailGoodsSelectorPresenter$4 extends ResponseSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nullable; without it a success only closes the progress indicator.
     */
    public final RetailGoodsSelectorContract.RetailGoodsSelectorBasePresenter.EditProductValueNewCallback callback;
    public final RetailGoodsSelectorPresenter presenter;

    public RetailGoodsSelectorPresenter$4(RetailGoodsSelectorPresenter retailGoodsSelectorPresenter, RetailGoodsSelectorContract.RetailGoodsSelectorBasePresenter.EditProductValueNewCallback editProductValueNewCallback) {
        this.presenter = retailGoodsSelectorPresenter;
        this.callback = editProductValueNewCallback;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        // Valid only for GetSpuByIdResponseNew responses; the cast throws for any other response
        // type.
        GetSpuByIdResponseNew getSpuByIdResponseNew = (GetSpuByIdResponseNew) baseResponse;
        RetailGoodsSelectorPresenter.getNewProgressView(this.presenter).hideProgress();
        // Both data and callback must be present; if either is null, the result is dropped
        // silently after progress is hidden.
        if (getSpuByIdResponseNew.data == null || this.callback == null) {
            return;
        }
        this.callback.onResult(getSpuByIdResponseNew.data);
    }

    private void onSpuNewResponse(@NonNull GetSpuByIdResponseNew getSpuByIdResponseNew) {
        RetailGoodsSelectorPresenter.getNewProgressView(this.presenter).hideProgress();
        if (getSpuByIdResponseNew.data == null || this.callback == null) {
            return;
        }
        this.callback.onResult(getSpuByIdResponseNew.data);
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper responseWrapper) {
        super.handleError(responseWrapper);
        RetailGoodsSelectorPresenter.getNewErrorProgressView(this.presenter).hideProgress();
        // The error response is cast to the new type as well; a null response or a code other than
        // 2 stops here after progress is hidden.
        if (responseWrapper.response == null || ((GetSpuByIdResponseNew) responseWrapper.response).code != 2) {
            return;
        }
        QualificationDialogs.showQualificationDialog(RetailGoodsSelectorPresenter.getNewActivityView(this.presenter).getHostActivity(), ((GetSpuByIdResponseNew) responseWrapper.response).msg);
    }
}
