package com.sankuai.meituan.retail.workbench.presenter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.usecase.OrderAmountUseCase;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.Date;

/**
 * Presenter of the today order management page (RetailOrderManageTodayFragment): today's orders with the
 * page's filter type, in the sort order kept per poi, and today's order statistics in the page header, as
 * the newer workbench's today page does (OrderListPresenter5: pagedCustomerTimeQuery, OrderAmountUseCase).
 */
public class OrderManagePresenter extends OrderDbPresenter {

    private int filterType;
    private final int sortType = RetailInfoHelper.getLocalSPForPoi().allOrderSortType;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    @Override
    protected OrderQueries.OrderQuery getQuery() {
        return OrderQueries.pagedCustomerTimeQuery(pageIndex, 20, TimeUtil2.getTodayMonthDay(), filterType, sortType);
    }

    @Override
    protected void sync(PagingLoader.PagingLoadType loadType) {
        super.sync(loadType);
        OrderAmountUseCase.OrderAmountRequest request = new OrderAmountUseCase.OrderAmountRequest(
                new Date(TimeUtil2.getServerTimeMillis()), filterType == 0 ? 0 : 3);
        PresenterManager.getInstance().attach(new OrderAmountUseCase(ObjectIdentity.identityOf((Fragment) view)), request, new ModelCallback(this) {
            @Override
            public void handleResult(@NonNull Object model) {
                ((OrderManageContract.OrderManageView) view).setHeaderText(((OrderAmountUseCase.OrderAmountResult) model).value);
            }

            @Override
            public void handleComplete() {
            }
        });
    }
}
