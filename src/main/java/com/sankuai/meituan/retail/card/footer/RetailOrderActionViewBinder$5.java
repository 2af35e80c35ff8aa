/*
 * Click handler that starts a SendLogisticsUseCase for the order while its logistics_status is
 * below 20, and otherwise only shows a toast. The use case gets the presenter as its card data
 * source and is then handed to the shared PresenterManager through attach.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.meituan.retail.card.prepare.SendLogisticsUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

public final class RetailOrderActionViewBinder$5 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailOrderActionViewBinder binder;
    public final Order order;
    public final Context context;
    public final BaseCardPresenter presenter;

    public RetailOrderActionViewBinder$5(RetailOrderActionViewBinder retailOrderActionViewBinder, Order order, Context context, BaseCardPresenter baseCardPresenter) {
        this.binder = retailOrderActionViewBinder;
        this.order = order;
        this.context = context;
        this.presenter = baseCardPresenter;
    }

    @Override
    public final void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ae79e163b63092f02980beb05f61ae75", 4611686018427387906L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ae79e163b63092f02980beb05f61ae75");
            return;
        }
        // Example: status 10 starts the use case, while 20 or more, say 40, shows the toast
        // instead.
        if (this.order.logistics_status < 20) {
            SendLogisticsUseCase useCase = new SendLogisticsUseCase(this.context, this.order);
            // The data source is set before attach, so the use case already holds the presenter
            // when PresenterManager receives it.
            useCase.setCardDataSource(this.presenter);
            PresenterManager.getInstance().attach(useCase);
        } else {
            // This toast call passes only the string resource and no context.
            ToastUtils2.show(R.string.retail_order_toast_food_has_sended);
        }
    }
}
