/*
 * Cancels orders and loads the tip and reason data for the cancel screen, working only through the
 * attached CancelView. requestTip and requestReasons pair a use case, tagged with the view's
 * network tag, with a callback class that pushes results into the view. cancelOrder asks for
 * confirmation on cycle orders and otherwise goes straight to requestCancel. requestCancel builds
 * the request from the chosen reason and order and shows a progress dialog; when the reply arrives
 * it hides the dialog and reports either success or an error toast. Every view call casts
 * this.view to CancelView, so attachView must have received one.
 */
package com.sankuai.meituan.retail.card.footer.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ContextThemeWrapper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.RetailCancelOrderActivity;
import com.sankuai.meituan.retail.card.footer.bean.CancelReason;
import com.sankuai.meituan.retail.card.footer.presenter.CancelOrderContract.CancelPresenter;
import com.sankuai.meituan.retail.card.footer.presenter.CancelOrderContract.CancelView;
import com.sankuai.meituan.retail.card.footer.usecase.CancelOrderTipUseCase;
import com.sankuai.meituan.retail.card.footer.usecase.CancelOrderUseCase;
import com.sankuai.meituan.retail.card.footer.usecase.CancelReasonUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.orderapi.bean.Order;

import java.net.ConnectException;

public final class CancelOrderPresenter extends BasePresenter2 implements CancelPresenter {

    /**
     * Redirect hook that the guarded methods pass to PatchProxy.isSupport. The anonymous callbacks
     * declare their own static field under the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public CancelReason cancelReason;

    static {
        Paladin.record(-1064560600539262275L);
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        Object[] objArr = {viewHost, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport matches this method's key, accessDispatch handles the call and
        // the local body is skipped. The same guard opens most methods below, each with its own
        // key string.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "243f37eea9fcc0dab1fac9ec4b442994", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "243f37eea9fcc0dab1fac9ec4b442994");
        } else {
            // The cast makes attach fail with ClassCastException for a host that is not a
            // CancelView, which every later (CancelView) this.view cast depends on.
            super.attachView((CancelView) viewHost, bundle);
        }
    }

    /**
     * Same body as attachView, but typed to CancelView, and it shares attachView's redirect key.
     */
    private void attachCancelView(CancelView cancelView, @Nullable Bundle bundle) {
        Object[] objArr = {cancelView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "243f37eea9fcc0dab1fac9ec4b442994", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "243f37eea9fcc0dab1fac9ec4b442994");
            return;
        }
        super.attachView(cancelView, bundle);
    }

    public void requestTip(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "91b2c846f3f63e425e7b6df92109206c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "91b2c846f3f63e425e7b6df92109206c");
            return;
        }
        // The long argument is wrapped in LongRequest as the tip use case's input. Results go to
        // CancelTipCallback, which sets the view's tip text.
        LongRequest longRequest = new LongRequest(j);
        PresenterManager.getInstance().attach(new CancelOrderTipUseCase(((CancelView) this.view).getNetWorkTag()), longRequest, new CancelTipCallback(this, this));
    }

    public void requestReasons() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "238465ea3992fd0bd27be5ea1e07fab0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "238465ea3992fd0bd27be5ea1e07fab0");
            return;
        }
        // Replies for this use case go to CancelReasonsCallback, which passes only non-empty
        // reason lists to the view and calls onGetFailed from handleComplete.
        new CancelReasonUseCase(((CancelView) this.view).getNetWorkTag()).setCallback(new CancelReasonsCallback(this, this));
    }

    private CancelReason getCancelReason() {
        return this.cancelReason;
    }

    private void setCancelReason(CancelReason cancelReason2) {
        this.cancelReason = cancelReason2;
    }

    private void requestCancel(CancelReason cancelReason, Order order, String str) {
        Object[] objArr = {cancelReason, order, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98a995793c6198c973f1637c8f84b17b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "98a995793c6198c973f1637c8f84b17b");
            return;
        }
        ((CancelView) this.view).showProgressDialog();
        // The progress dialog is shown before the request is attached, and both handleResult and
        // onResponse hide it. Both order and cancelReason must be non-null, because their fields
        // are read right here.
        CancelOrderUseCase.CancelOrderParams cancelOrderParams = new CancelOrderUseCase.CancelOrderParams();
        // Mapping: the order's view_id identifies the order, and the reason's id string is the
        // code. The caller's text goes in as reasonText, reasonType as extraInfo, and reasonData
        // as source.
        cancelOrderParams.orderId = order.view_id;
        cancelOrderParams.reasonCode = cancelReason.getIdStr();
        cancelOrderParams.reasonText = str;
        cancelOrderParams.extraInfo = cancelReason.reasonType;
        cancelOrderParams.source = cancelReason.reasonData;
        // The use case gets the view's context and the whole Order. The callback is built with the
        // view's Lifecycle.
        PresenterManager.getInstance().attach(new CancelOrderUseCase(((CancelView) this.view).getContext(), order), cancelOrderParams, new LifecycleResponseCallback(((CancelView) this.view).getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleResult(@NonNull Object obj) {
                // The reply is cast to EmptyResponse2 and its contents are not read, so success is
                // signalled only by this method being reached.
                Object[] objArr = {(EmptyResponse2) obj};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e9f012af1950526ae4e9245daf72220b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e9f012af1950526ae4e9245daf72220b");
                } else {
                    ((CancelView) CancelOrderPresenter.this.view).hiddenProgressDialog();
                    ((CancelView) CancelOrderPresenter.this.view).cancelSuccess();
                }
            }

            // Mirrors handleResult with a typed parameter and uses the same redirect key.
            private void handleCancelSuccess(@NonNull EmptyResponse2 emptyResponse2) {
                Object[] objArr = {emptyResponse2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e9f012af1950526ae4e9245daf72220b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e9f012af1950526ae4e9245daf72220b");
                    return;
                }
                ((CancelView) CancelOrderPresenter.this.view).hiddenProgressDialog();
                ((CancelView) CancelOrderPresenter.this.view).cancelSuccess();
            }

            @Override
            public final void onResponse(@NonNull ResponseWrapper responseWrapper) {
                Object[] objArr = {responseWrapper};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c0b2bc4da9aace5a58afa385e1a5c34b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c0b2bc4da9aace5a58afa385e1a5c34b");
                    return;
                }
                ((CancelView) CancelOrderPresenter.this.view).hiddenProgressDialog();
                // Error toasts go on the choose dialog when the view has one. A ConnectException
                // shows the network message and any other error shows the server message. Without
                // a dialog, ToastFacade.showError receives the view's context cast to Activity, so
                // that context must be an Activity.
                Dialog chooseDialog = ((CancelView) CancelOrderPresenter.this.view).getChooseDialog();
                if (chooseDialog != null) {
                    if (responseWrapper.error instanceof ConnectException) {
                        ToastFacade.showNetError(chooseDialog);
                    } else {
                        ToastFacade.showServerError(chooseDialog);
                    }
                } else {
                    ToastFacade.showError((Activity) ((CancelView) CancelOrderPresenter.this.view).getContext(), responseWrapper.error);
                }
            }
        });
    }

    @Override
    public final void cancelOrder(CancelReason cancelReason, Order order, String str) {
        // For cycle orders the dialog is built on the view cast to RetailCancelOrderActivity and
        // themed with Theme_RooDesign, so this branch needs that activity as the view. Other
        // orders go straight to requestCancel.
        Object[] objArr = {cancelReason, order, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a3d0b34a46bf7a0c0dd18f338b4559e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a3d0b34a46bf7a0c0dd18f338b4559e2");
        } else if (OrderUtils.isCycleOrder(order)) {
            // These orders ask for confirmation before the cancel request is sent
            new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper((RetailCancelOrderActivity) this.view, R.style.Theme_RooDesign)).setTitle(R.string.retail_order_adapter_order_cancel).setMessage(R.string.retail_order_cancel_recheck).setPositiveButton(R.string.retail_common_confirm, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    // dismiss is guarded against a null DialogInterface before the request is
                    // started.
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                    // The request runs only after confirmation, through the static invokeCancel,
                    // because requestCancel is private to the outer class.
                    CancelOrderPresenter.invokeCancel(CancelOrderPresenter.this, cancelReason, order, str);
                }
            }).setNegativeButton(R.string.retail_common_cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    // Cancelling only dismisses the dialog: no request is sent and no progress
                    // dialog appears.
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                }
            }).show();
        } else {
            requestCancel(cancelReason, order, str);
        }
    }

    /**
     * Static access point to the private requestCancel. It has no redirect guard of its own, but
     * requestCancel still runs its own check.
     */
    public static void invokeCancel(CancelOrderPresenter cancelOrderPresenter, CancelReason cancelReason, Order order, String str) {
        cancelOrderPresenter.requestCancel(cancelReason, order, str);
    }
}
