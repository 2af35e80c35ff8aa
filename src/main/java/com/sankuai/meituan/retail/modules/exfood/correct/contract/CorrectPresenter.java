/*
 * Presenter for a stock-correction screen that loads change info for a view and submits
 * corrections through WMNetwork. requestChangeInfo may start two requests together, change info
 * and SPU data, and they share callCount so that whichever finishes second hides the progress. The
 * SPU request fills editProductValue, or on failure clears spuDataValid. requestSaveCorrect reads
 * both: a cleared flag blocks the save, and editProductValue is passed to the view with the save
 * result. Each public method and callback first checks PatchProxy and, if a redirect is
 * registered, forwards the call and skips its own body.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.contract;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.contract.BaseObtainPresenter;
import com.sankuai.meituan.retail.modules.exfood.correct.data.GetChangeInfoByIdReqData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.StockDataPageEnum;
import com.sankuai.meituan.retail.modules.exfood.data.CorrectData;
import com.sankuai.meituan.retail.modules.exfood.data.request.SaveCorrectReqData;
import com.sankuai.meituan.retail.response.GetSpuByIdResponse;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;

import java.util.concurrent.atomic.AtomicInteger;

public final class CorrectPresenter extends BaseObtainPresenter<StockCorrectContract.StockCorrectView> implements StockCorrectContract.StockCorrectPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Counts finished requests across the paired change-info and SPU calls; it starts at zero and
     * the shown code only ever increments it.
     */
    public AtomicInteger callCount;
    /**
     * SPU data from the last successful SPU request; it stays null if that request never ran or
     * failed, and that null is then passed to onSaveCorrect.
     */
    public RetailEditProductValueData editProductValue;
    public CorrectRequestFactory repository;
    /**
     * Starts true and is only set false, by a failed SPU request; once false, requestSaveCorrect
     * shows an error message and sends nothing.
     */
    public boolean spuDataValid;

    static {
        Paladin.record(5376505138493408327L);
    }

    public CorrectPresenter(StockCorrectContract.StockCorrectView exfoodView) {
        super(exfoodView);
        Object[] objArr = {exfoodView};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "48c67b966c680ee56f632fe7ea3cf695", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "48c67b966c680ee56f632fe7ea3cf695");
            return;
        }
        // The request factory builds every request this presenter sends; the counter and flag
        // start in their initial state.
        this.repository = new CorrectRequestFactory();
        this.callCount = new AtomicInteger(0);
        this.spuDataValid = true;
    }

    @Override
    public final void requestChangeInfo(GetChangeInfoByIdReqData getChangeInfoByIdReqData, @StockDataPageEnum int i) {
        Object[] objArr = {getChangeInfoByIdReqData, new Integer(i)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9397b1509a74ccb94472f10109b57e9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9397b1509a74ccb94472f10109b57e9f");
            return;
        }
        // Progress is shown before any request starts, and each callback path below decides
        // whether it is the one that hides it.
        this.view.showProgress(R.string.commonutil_data_loading);
        // When true, a second request for the SPU data runs alongside; progress hides after both have finished.
        final boolean z = String.valueOf(0).equals(getChangeInfoByIdReqData.getCurrentSpId()) && 2 == i;
        // Change-info result: on success with non-null data the view gets that data, and on error
        // it gets null.
        WMNetwork.request(this.repository.getChangeInfoById(getChangeInfoByIdReqData), new ResponseCallback<GetChangeInfoByIdResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(@NonNull GetChangeInfoByIdResponse getChangeInfoByIdResponse) {
                // When z is false, this is the only request and it hides progress at once. When z
                // is true it hides only if the SPU request already finished, taking the count from
                // 1 to 2.
                if (CorrectPresenter.this.callCount.addAndGet(1) >= 2 || !z) {
                    CorrectPresenter.this.view.hideProgress();
                }
                if (getChangeInfoByIdResponse == null || getChangeInfoByIdResponse.data == null) {
                    return;
                }
                CorrectPresenter.this.view.onGetChangeInfo(getChangeInfoByIdResponse.data);
            }

            @Override
            public void handleError(@NonNull ResponseError<GetChangeInfoByIdResponse> bVar) {
                super.handleError(bVar);
                // The null result reaches the view whether or not this call also hides progress.
                if (CorrectPresenter.this.callCount.addAndGet(1) >= 2 || !z) {
                    CorrectPresenter.this.view.hideProgress();
                }
                CorrectPresenter.this.view.onGetChangeInfo(null);
            }
        }, this.view.getNetWorkTag());
        // Example: a current SP id of "0" with page value 2 sends both requests; the first to
        // finish raises the count to 1 and keeps progress, and the second raises it to 2 and hides
        // it.
        if (z) {
            WMNetwork.request(this.repository.getSpuById(getChangeInfoByIdReqData), new ResponseCallback<GetSpuByIdResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(GetSpuByIdResponse getSpuByIdResponse) {
                    // No check of z is needed here, since this request runs only when z is true,
                    // so a count of 2 means both have finished.
                    if (CorrectPresenter.this.callCount.addAndGet(1) >= 2) {
                        CorrectPresenter.this.view.hideProgress();
                    }
                    if (CorrectPresenter.this.view == null || getSpuByIdResponse == null || getSpuByIdResponse.data == null) {
                        return;
                    }
                    // Kept for the later save, where it goes to the view with the save result.
                    CorrectPresenter.this.editProductValue = getSpuByIdResponse.data;
                }

                @Override
                public void handleError(@NonNull ResponseError<GetSpuByIdResponse> bVar) {
                    super.handleError(bVar);
                    // Cleared before anything else, so the save is blocked even when no dialog
                    // follows.
                    CorrectPresenter.this.spuDataValid = false;
                    if (CorrectPresenter.this.callCount.addAndGet(1) >= 2) {
                        CorrectPresenter.this.view.hideProgress();
                    }
                    // Only a response with code 2 opens the qualification dialog, showing the
                    // server message; other errors just finish the counting above.
                    if (bVar.response == null || bVar.response.code != 2) {
                        return;
                    }
                    QualificationDialogs.showQualificationDialog(CorrectPresenter.this.view.getFragmentActivity(), bVar.response.msg);
                }
            }, this.view.getNetWorkTag());
        }
    }

    @Override
    public final void requestSaveCorrect(SaveCorrectReqData saveCorrectReqData) {
        Object[] objArr = {saveCorrectReqData};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "86ba06450d2cf148ba1fde17262d291d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "86ba06450d2cf148ba1fde17262d291d");
        } else if (!this.spuDataValid) {
            // The failure text goes through showProgress, the same call used for the in-progress
            // text, and no request is sent.
            this.view.showProgress(R.string.retail_correct_error_fail_get_spu_data);
        } else {
            this.view.showProgress(R.string.retail_correct_progress);
            WMNetwork.request(this.repository.saveCorrect(saveCorrectReqData), new ResponseCallback<BaseResponse<CorrectData>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(BaseResponse<CorrectData> baseResponse) {
                    Object[] objArr2 = {baseResponse};
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "54648df9d34e436b210971a355656ae4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "54648df9d34e436b210971a355656ae4");
                        return;
                    }
                    // Progress is hidden here and again in onCompleted, so it is hidden on success
                    // whether or not onCompleted runs.
                    CorrectPresenter.this.view.hideProgress();
                    if (baseResponse != null) {
                        // A null response skips the view update but still hides progress.
                        CorrectPresenter.this.view.onSaveCorrect(baseResponse.data, CorrectPresenter.this.editProductValue);
                    }
                }

                @Override
                public void onCompleted() {
                    Object[] objArr2 = new Object[0];
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "28a9bf7c68bb61bea879ba4ef7543a1a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "28a9bf7c68bb61bea879ba4ef7543a1a");
                        return;
                    }
                    super.onCompleted();
                    CorrectPresenter.this.view.hideProgress();
                }

                @Override
                public void handleError(@NonNull ResponseError<BaseResponse<CorrectData>> bVar) {
                    Object[] objArr2 = {bVar};
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "9f798b29998a7b5478d8d2c45b934e88", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "9f798b29998a7b5478d8d2c45b934e88");
                    } else {
                        super.handleError(bVar);
                        // After the base handling, the error is passed to this presenter's own
                        // handleResponse from the base class; this callback does not hide progress
                        // itself.
                        CorrectPresenter.this.handleResponse(bVar);
                    }
                }
            }, this.view.getNetWorkTag());
        }
    }
}
