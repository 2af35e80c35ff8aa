package com.sankuai.meituan.retail.workbench.presenter;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLogisticsAbnormalManager;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.workbench2.usecase.OrderSyncUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

/**
 * Presenter of the abnormal-logistics page (RetailOrderAbnormalLogisticsFragment), as the newer workbench's
 * OrderTodayPresenter does it: every load syncs the orders (OrderSyncUseCase) and shows the abnormal
 * orders OrderLogisticsAbnormalManager holds; an order that turned normal is announced in the tip bar
 * for 3 seconds while the page is shown.
 */
public class AbnormalLogisticsPresenter extends RetailOrderPresenter {

    private static final long TIP_DURATION_MS = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideTip = new Runnable() {
        @Override
        public void run() {
            if (view != null) {
                ((OrderPresenterContract.AbnormalView) view).hideTip();
            }
        }
    };
    private OrderSyncUseCase syncUseCase;

    @Override
    public void refresh() {
        loadOrders(PagingLoader.PagingLoadType.REFRESH);
    }

    @Override
    public void reload() {
        loadOrders(PagingLoader.PagingLoadType.RELOAD);
    }

    @Override
    public void load(boolean isLoading) {
        loadOrders(PagingLoader.PagingLoadType.RELOAD);
    }

    @Override
    public void loadMore() {
        loadOrders(PagingLoader.PagingLoadType.LOAD_MORE);
    }

    /** The page stopped: the running sync is stopped. */
    public void onViewStopped() {
        if (syncUseCase != null) {
            syncUseCase.getRequest();
        }
    }

    private void loadOrders(final PagingLoader.PagingLoadType loadType) {
        checkChangeToNormalOrder();
        if (syncUseCase == null) {
            syncUseCase = new OrderSyncUseCase(ObjectIdentity.identityOf((Fragment) view));
        }
        PresenterManager.getInstance().attach(syncUseCase, new ModelCallback<OrderSyncUseCase.OrderSyncState>(this) {
            @Override
            public void handleResult(OrderSyncUseCase.OrderSyncState state) {
                if (!state.notEmpty && loadType == PagingLoader.PagingLoadType.REFRESH) {
                    ToastUtils2.showToastRes(R.string.retail_order_no_more_data);
                }
                orderList.setValue(OrderLogisticsAbnormalManager.getInstance().orders);
            }

            @Override
            public void handleComplete() {
                finishLoad(loadType);
            }
        });
        orderList.setValue(OrderLogisticsAbnormalManager.getInstance().orders);
    }

    private void checkChangeToNormalOrder() {
        handler.removeCallbacks(hideTip);
        Order order = OrderLogisticsAbnormalManager.getInstance().currentOrder;
        if (order != null && view != null && ((Fragment) view).getUserVisibleHint()) {
            OrderLogisticsAbnormalManager.getInstance().clearShownOrder(order);
            OrderPresenterContract.AbnormalView abnormalView = (OrderPresenterContract.AbnormalView) view;
            abnormalView.setTipContent(TextResources.getFormattedString(R.string.retail_order_abnormal_change_to_normal_tip, order.order_num));
            abnormalView.showTip();
            handler.postDelayed(hideTip, TIP_DURATION_MS);
        } else {
            hideTip.run();
        }
    }
}
