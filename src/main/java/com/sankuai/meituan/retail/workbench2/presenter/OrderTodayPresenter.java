/*
 * Drives today's workbench order list and a timed tip saying an abnormal order has become normal.
 * Attaching a view builds three use cases, once, from the view's title. Each paging load first
 * checks OrderLogisticsAbnormalManager for an order to announce. It then starts the order sync and
 * copies the manager's orders into orderData without waiting for the sync. A NormalOrderHandler
 * message, posted 3 seconds after the tip is shown, hides it. The on-time remind and shut requests
 * run on demand with OnTimeCallback and StatusCallback.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLogisticsAbnormalManager;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.usecase.OrderOnTimeRemindUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.OrderOnTimeShutUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.OrderSyncUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.WeakHandler;
import com.sankuai.wme.utils.text.TextResources;

/**
 * 工作台订单列表，并提示异常订单已转为正常
 */
public final class OrderTodayPresenter extends BasePagingPresenter {
    
    static {
        Paladin.record(1621348213217925727L);
    }

    /**
     * Posts the delayed hide message. handleMessage skips the hide once getTarget returns null.
     */
    public NormalOrderHandler handler;

    public OrderSyncUseCase orderListUseCase;
    public OrderOnTimeRemindUseCase orderOnTimeUseCase;
    public OrderOnTimeShutUseCase orderStatusUseCase;

    public OrderTodayPresenter() {
        handler = new NormalOrderHandler(this);
    }

    /**
     * Both attachView overloads go through initUseCases, which does the superclass attach and
     * needs the view to implement OrderOnTimeView.
     */
    @Override
    public final void attachView(ViewHost view, @Nullable final Bundle savedInstanceState) {
        initUseCases((OrderOnTimeContract.OrderOnTimeView) view, savedInstanceState);
    }

    @Override
    public final void attachView(PagedListView view, @Nullable Bundle savedInstanceState) {
        initUseCases((OrderOnTimeContract.OrderOnTimeView) view, savedInstanceState);
    }

    @Override
    public final void subscribeData() {
        // Shows the orders the abnormal-order manager holds and sets loadingState to false, as
        // OrderListPresenter2 does after a short last page.
        orderData.setValue(OrderLogisticsAbnormalManager.getInstance().orders);
        loadingState.setValue(false);
    }

    private void initUseCases(OrderOnTimeContract.OrderOnTimeView view, @Nullable Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);

        // Use cases are created only on the first attach. A later attach keeps the ones built from
        // the first view's title.
        if (orderListUseCase == null) {
            orderListUseCase = new OrderSyncUseCase(((OrderOnTimeContract.OrderOnTimeView) this.view).getTitle());
            orderOnTimeUseCase = new OrderOnTimeRemindUseCase(((OrderOnTimeContract.OrderOnTimeView) this.view).getTitle());
            orderStatusUseCase = new OrderOnTimeShutUseCase(((OrderOnTimeContract.OrderOnTimeView) this.view).getTitle());
        }
    }

    @Override
    public final void onPagingLoadResult(final int pageNum, final PagingLoader.PagingLoadType loadType, boolean retried) {
        // The tip check runs before the context check, so it happens even when a missing context
        // skips the sync.
        checkChangeToNormalOrder();
        if (((OrderOnTimeContract.OrderOnTimeView) view).getContext() == null) {
            return;
        }
        PresenterManager.getInstance().attach(orderListUseCase, new ModelCallback<OrderSyncUseCase.OrderSyncState>(this) {
            @Override
            public final void handleResult(@NonNull OrderSyncUseCase.OrderSyncState orderSyncState) {
                // An empty sync on a pull refresh shows a no-more-data toast, while an empty
                // load-more stays silent. Both still report the page as loaded.
                if (!orderSyncState.notEmpty && loadType == PagingLoader.PagingLoadType.REFRESH) {
                    ToastUtils2.showToastRes(R.string.retail_order_no_more_data);
                }
                loadPage(loadType, true);
            }

            @Override
            public final void handleComplete() {
                loadPage(loadType, false);
            }
        });
        // Runs right after the sync is attached rather than in its callback.
        subscribeData();
    }

    @Nullable
    @Override
    public final OrderQueries.OrderQuery getQuery() {
        return null;
    }


    /**
     * 延迟隐藏异常转正常提示
     */
    private static final class NormalOrderHandler extends WeakHandler<OrderTodayPresenter> {
        public static final int MSG_CHECK = 0x1;
        public NormalOrderHandler(final OrderTodayPresenter presenter) {
            super(presenter);
        }

        @Override
        public void handleMessage(final Message msg) {
            // Other message codes are ignored.
            if (msg.what == MSG_CHECK) {
                final OrderTodayPresenter presenter = getTarget();
                if (presenter != null) {
                    presenter.hideChangeToNormalTip();
                }
            }
        }
    }

    public final void requestOnTimeRemind() {
        PresenterManager.getInstance().attach(orderOnTimeUseCase, new OnTimeCallback(this, this));
    }

    public final void requestOnTimeShut() {
        PresenterManager.getInstance().attach(orderStatusUseCase, new StatusCallback(this, this));
    }

    /**
     * 有异常转正常的订单且页面可见时展示提示，3 秒后隐藏；否则直接隐藏提示
     */
    private void checkChangeToNormalOrder() {
        // Removing any pending hide first gives a new tip a full 3 seconds, so an earlier message
        // cannot cut it short.
        this.handler.removeMessages(NormalOrderHandler.MSG_CHECK);
        Order order = OrderLogisticsAbnormalManager.getInstance().currentOrder;
        // The tip needs a current order, an attached view and a visible page. Otherwise the tip is
        // hidden at once and the current order is left uncleared.
        if (order != null && view != null && ((OrderOnTimeContract.OrderOnTimeView) view).getUserVisibleHint()) {
            OrderLogisticsAbnormalManager.getInstance().clearShownOrder(order);
            if (view != null) {
                ((OrderOnTimeContract.OrderOnTimeView) view).refreshUi();
                ((OrderOnTimeContract.OrderOnTimeView) view).showMessage2(TextResources.getFormattedString(R.string.retail_order_abnormal_change_to_normal_tip, order.order_num));
            }
            // After 3000 ms, NormalOrderHandler calls hideChangeToNormalTip.
            this.handler.sendEmptyMessageDelayed(NormalOrderHandler.MSG_CHECK, 3000L);
        } else {
            hideChangeToNormalTip();
        }
    }

    /**
     * Hides the tip by calling showLoading on the view, and does nothing when no view is attached.
     */
    private void hideChangeToNormalTip() {
        if (view != null) {
            ((OrderOnTimeContract.OrderOnTimeView) view).showLoading();
        }
    }

    public final void releaseOrderSync() {
        OrderSyncUseCase orderListUseCase = this.orderListUseCase;
        if (orderListUseCase != null) {
            orderListUseCase.getRequest();
        }
    }

}
