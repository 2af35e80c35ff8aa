/*
 * Forwards the reason use case's outcome to the presenter's current CancelView. handleResult
 * passes a non-empty reason list to onGetReasons, and handleComplete calls onGetFailed. The
 * presenter is stored separately from the BasePresenter2 handed to ModelCallback, so the view is
 * read at delivery time rather than when the callback is made.
 */
package com.sankuai.meituan.retail.card.footer.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.footer.bean.CancelReason;
import com.sankuai.meituan.retail.card.footer.usecase.CancelReasonUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

public final class CancelReasonsCallback extends ModelCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CancelOrderPresenter presenter;

    /**
     * Both arguments are the same presenter in CancelOrderPresenter.requestReasons.
     */
    public CancelReasonsCallback(CancelOrderPresenter cancelOrderPresenter, BasePresenter2 basePresenter2) {
        super(basePresenter2);
        this.presenter = cancelOrderPresenter;
    }

    @Override
    public final void handleResult(@NonNull Object obj) {
        // The cast requires the use case to deliver a CancelReasonResult; any other type throws
        // ClassCastException here.
        CancelReasonUseCase.CancelReasonResult cancelReasonResult = (CancelReasonUseCase.CancelReasonResult) obj;
        Object[] objArr = {cancelReasonResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e2e1a977f4154d895a5ed7f09f85e53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e2e1a977f4154d895a5ed7f09f85e53");
        } else if (!CollectionUtil.isEmpty(cancelReasonResult.reasons)) {
            ((CancelOrderContract.CancelView) this.presenter.view).onGetReasons(cancelReasonResult.reasons);
        }
    }

    @Override
    public final void handleComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1478ff4325658e4905fd4c95eba08377", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1478ff4325658e4905fd4c95eba08377");
            return;
        }
        ((CancelOrderContract.CancelView) this.presenter.view).onGetFailed();
    }

    /**
     * Same check and forwarding as handleResult on a typed argument, sharing its redirect key.
     */
    private void showReasons(@NonNull CancelReasonUseCase.CancelReasonResult cancelReasonResult) {
        Object[] objArr = {cancelReasonResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e2e1a977f4154d895a5ed7f09f85e53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e2e1a977f4154d895a5ed7f09f85e53");
            return;
        }
        List<CancelReason> list = cancelReasonResult.reasons;
        if (!CollectionUtil.isEmpty(list)) {
            ((CancelOrderContract.CancelView) this.presenter.view).onGetReasons(list);
        }
    }
}
