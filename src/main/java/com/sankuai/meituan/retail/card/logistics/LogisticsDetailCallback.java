/*
 * Receives the result of a logistics-detail request tied to a lifecycle owner and shows the
 * delivery choice. On a result it hides the activity's progress, then passes the result data, the
 * order and the caller's Action1 to CampusDialogHelper.showDeliverySelectDialog; on completion it
 * hides progress again. The Action1 is only forwarded, never called here, so what the dialog does
 * with it decides when the caller hears back.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsDetailUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.orderapi.bean.Order;

import rx.functions.Action1;

public final class LogisticsDetailCallback extends LifecycleCallback<LogisticsDetailUseCase.Result> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Untyped Action1, so the compiler does not check what value the dialog passes to it.
     */
    public final Action1 callback;
    /**
     * Activity whose progress indicator both hide calls act on and which hosts the delivery select
     * dialog.
     */
    public final BaseActivity activity;
    public final RetailOrderLogisticsViewBinder binder;
    public final Order order;

    public LogisticsDetailCallback(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder, android.arch.lifecycle.LifecycleOwner lifecycle, BaseActivity baseActivity, Order order, Action1 action1) {
        super(lifecycle);
        this.binder = retailOrderLogisticsViewBinder;
        this.activity = baseActivity;
        this.order = order;
        this.callback = action1;
    }

    @Override
    public final void handleComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dd8a54670a5896b7f064c29a8012e530", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dd8a54670a5896b7f064c29a8012e530");
        } else {
            // Progress is hidden here as well as in handleResult, so it is cleared by whichever of
            // the two runs; a result followed by completion hides it twice.
            this.activity.hideProgress();
        }
    }

    public final void onSuccess(@NonNull Object o) {
        LogisticsDetailUseCase.Result result = (LogisticsDetailUseCase.Result) o;
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fb61c7bb04089cfc097ea1694907eb24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fb61c7bb04089cfc097ea1694907eb24");
            return;
        }
        this.activity.hideProgress();
        CampusDialogHelper.showDeliverySelectDialog(this.activity, result.data, this.order, this.callback);
    }

    @Override
    public final void handleResult(@NonNull LogisticsDetailUseCase.Result result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fb61c7bb04089cfc097ea1694907eb24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fb61c7bb04089cfc097ea1694907eb24");
            return;
        }
        // Progress is hidden before the dialog is shown, so the dialog does not appear while the
        // progress indicator is still up.
        this.activity.hideProgress();
        CampusDialogHelper.showDeliverySelectDialog(this.activity, result.data, this.order, this.callback);
    }
}
