/*
 * Handles the response of one SPU lookup for the goods selector presenter. It holds the presenter,
 * to reach its view through static accessors, and the optional callback for the older product
 * value data. On success it hides progress and hands the data to the callback. On error it hides
 * progress and, for response code 2, opens a qualification dialog with the server message on the
 * host activity.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.contract;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.response.GetSpuByIdResponse;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class RetailGoodsSelectorPresenter$3 extends ResponseSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; in that case a successful response only hides progress.
     */
    public final RetailGoodsSelectorContract.RetailGoodsSelectorBasePresenter.EditProductValueCallback callback;
    public final RetailGoodsSelectorPresenter presenter;

    public RetailGoodsSelectorPresenter$3(RetailGoodsSelectorPresenter retailGoodsSelectorPresenter, RetailGoodsSelectorContract.RetailGoodsSelectorBasePresenter.EditProductValueCallback editProductValueCallback) {
        this.presenter = retailGoodsSelectorPresenter;
        this.callback = editProductValueCallback;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        // The cast assumes this subscriber is used only for requests answered with
        // GetSpuByIdResponse; any other type throws ClassCastException here.
        GetSpuByIdResponse getSpuByIdResponse = (GetSpuByIdResponse) baseResponse;
        RetailGoodsSelectorPresenter.getProgressView(this.presenter).hideProgress();
        // Progress is hidden before the null checks, so it closes even when nothing is delivered.
        if (getSpuByIdResponse.data == null || this.callback == null) {
            return;
        }
        this.callback.onResult(getSpuByIdResponse.data);
    }

    private void onSpuResponse(@NonNull GetSpuByIdResponse getSpuByIdResponse) {
        RetailGoodsSelectorPresenter.getProgressView(this.presenter).hideProgress();
        if (getSpuByIdResponse.data == null || this.callback == null) {
            return;
        }
        this.callback.onResult(getSpuByIdResponse.data);
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper responseWrapper) {
        // The base error handling runs first, and progress is hidden after it.
        super.handleError(responseWrapper);
        RetailGoodsSelectorPresenter.getErrorProgressView(this.presenter).hideProgress();
        // A missing response or any code other than 2 ends here after hiding progress; only code 2
        // shows the dialog, using the response's msg.
        if (responseWrapper.response == null || ((GetSpuByIdResponse) responseWrapper.response).code != 2) {
            return;
        }
        QualificationDialogs.showQualificationDialog(RetailGoodsSelectorPresenter.getActivityView(this.presenter).getHostActivity(), ((GetSpuByIdResponse) responseWrapper.response).msg);
    }
}
