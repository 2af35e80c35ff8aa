/*
 * Passes the text from the cancel-tip use case to the presenter's CancelView through onGetTip.
 * handleResult forwards the text, and handleComplete sends an empty string. The view is read from
 * the stored presenter each time, so a tip goes to whichever view is attached when the reply
 * comes.
 */
package com.sankuai.meituan.retail.card.footer.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.footer.usecase.CancelOrderTipUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;

public final class CancelTipCallback extends ModelCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CancelOrderPresenter presenter;

    /**
     * Both arguments are the same presenter in CancelOrderPresenter.requestTip.
     */
    public CancelTipCallback(CancelOrderPresenter cancelOrderPresenter, BasePresenter2 basePresenter2) {
        super(basePresenter2);
        this.presenter = cancelOrderPresenter;
    }

    @Override
    public final void handleResult(@NonNull Object obj) {
        // The result must be a CancelOrderTipResult or the cast throws.
        CancelOrderTipUseCase.CancelOrderTipResult cancelOrderTipResult = (CancelOrderTipUseCase.CancelOrderTipResult) obj;
        Object[] objArr = {cancelOrderTipResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a67ff3bc9d1f88464c22a63da23d43f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a67ff3bc9d1f88464c22a63da23d43f");
        } else {
            ((CancelOrderContract.CancelView) this.presenter.view).onGetTip(cancelOrderTipResult.text);
        }
    }

    // On failure the tip is cleared
    @Override
    public final void handleComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7d1c5843863119ee35c46832c00f3b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7d1c5843863119ee35c46832c00f3b9");
            return;
        }
        ((CancelOrderContract.CancelView) this.presenter.view).onGetTip("");
    }

    /**
     * Same forwarding as handleResult on a typed argument, sharing its redirect key.
     */
    private void showTip(@NonNull CancelOrderTipUseCase.CancelOrderTipResult cancelOrderTipResult) {
        Object[] objArr = {cancelOrderTipResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a67ff3bc9d1f88464c22a63da23d43f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a67ff3bc9d1f88464c22a63da23d43f");
            return;
        }
        ((CancelOrderContract.CancelView) this.presenter.view).onGetTip(cancelOrderTipResult.text);
    }
}
