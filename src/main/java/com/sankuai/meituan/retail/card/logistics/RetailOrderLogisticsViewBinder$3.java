/*
 * Handles a tap on the logistics card by recording the click, then either starting the
 * send-logistics task for the order or, once logistics_status has reached 20, only showing a
 * toast. The binder, order and context are captured at construction and read on every click. The
 * task gets its card data from the binder's presenter.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.meituan.retail.card.prepare.SendLogisticsUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

public final class RetailOrderLogisticsViewBinder$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final Order order;
    public final Context context;

    public RetailOrderLogisticsViewBinder$3(final RetailOrderLogisticsViewBinder binder, final Order order, final Context context) {
        this.binder = binder;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onClick(final View view) {
        final Object[] array;
        final Object[] array2 = array = new Object[]{view};
        final ChangeQuickRedirect changeQuickRedirect = RetailOrderLogisticsViewBinder$3.changeQuickRedirect;
        // When PatchProxy reports a patch for this method, accessDispatch runs the patched body
        // and the return skips everything below, including the click log.
        if (PatchProxy.isSupport(array2, this, changeQuickRedirect, false, "d21014430cff6b6589be285460138b87", 4611686018427387906L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "d21014430cff6b6589be285460138b87");
            return;
        }
        ClickStatistics.logClick("b_ixvoza_online_e_6funfmhf_mc");
        // Only orders not yet dispatched (status below 20) can still be prepared
        if (this.order.logistics_status < 20) {
            final SendLogisticsUseCase prepareTask = new SendLogisticsUseCase(this.context, this.order);
            // The data source is set before the task is handed to PresenterManager, so it is
            // already in place when the manager takes the task.
            prepareTask.setCardDataSource(RetailOrderLogisticsViewBinder.getPresenter(this.binder));
            PresenterManager.getInstance().attach(prepareTask);
            return;
        }
        ToastUtils2.showToast(this.context, R.string.retail_order_toast_food_has_sended);
    }
}
