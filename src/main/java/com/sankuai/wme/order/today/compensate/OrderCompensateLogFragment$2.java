/*
 * Handles the response for one page request of the compensation-order log, merging the returned
 * orders into the fragment's adapter and reporting the outcome to its paging loader. page and
 * loadType are fixed when createCallback builds the instance for a request. onSuccess accepts data
 * only when the server's page number equals the requested page and the list is non-empty: page 1
 * replaces the adapter data and later pages append to it. An empty or mismatched result and
 * onError both report false to the loader and write a message into the footer.
 */
package com.sankuai.wme.order.today.compensate;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.OrderCompensateBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.List;

public final class OrderCompensateLogFragment$2 extends ResponseCallback<BaseResponse<OrderCompensateBean>> {
    public final OrderCompensateLogFragment outer;
    /**
     * Robust hot-patch redirect.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final int page;
    public final PagingLoader.PagingLoadType loadType;
    public List<Order> orders;
    public int currentPage;

    public OrderCompensateLogFragment$2(OrderCompensateLogFragment arg1, int page, PagingLoader.PagingLoadType loadType) {
        outer = arg1;
        this.page = page;
        this.loadType = loadType;
    }

    @Override
    public final void onSuccess(BaseResponse<OrderCompensateBean> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "f63b1e6392f44457edae6a3fc43de72c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "f63b1e6392f44457edae6a3fc43de72c");
            return;
        }

        // With null data, currentPage stays 0 and orders stays null, so the check below takes the
        // empty branch. Likewise, a request for page 3 that gets pageNum 2 back is treated as
        // empty.
        if (response.data != null) {
            currentPage = response.data.pageNum;
            orders = response.data.cansunList;
        }
        if (currentPage == page && orders != null && orders.size() != 0) {
            if (page == 1) {
                outer.adapter.setData(orders);
            } else {
                // Appends to the adapter's current list, or to a new one if the adapter has none;
                // for example, 20 orders on page 2 after 20 on page 1 give setData 40 orders.
                List<Order> tempOrders = outer.adapter.getData();
                if (tempOrders == null) {
                    tempOrders = new ArrayList<>();
                }
                tempOrders.addAll(orders);
                outer.adapter.setData(tempOrders);
            }
            outer.getPagingLoader().onLoadFinished(loadType, true);
        } else {
            // The footer shows the fragment's emptyText, the same wording that showEmptyView gave
            // the empty view.
            outer.getPagingLoader().onLoadFinished(loadType, false);
            OrderCompensateLogFragment.showMessage(outer, outer.emptyText);
        }
    }

    @Override
    public final void onError(@NonNull ResponseError<BaseResponse<OrderCompensateBean>> error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "20f08f903faecc52e25f69faecf8f474", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "20f08f903faecc52e25f69faecf8f474");
            return;
        }

        // The superclass handling runs first, then the footer shows the generic error text and the
        // load is reported as false.
        super.onError(error);
        OrderCompensateLogFragment.showErrorMessage(outer, outer.getString(R.string.order_empty_data_error));
        outer.getPagingLoader().onLoadFinished(loadType, false);
    }
}
