/*
 * Handles one page of the day's orders and writes it into the presenter's LiveData. Each instance
 * is tied to the load type of the request that created it. A response either replaces the list or
 * appends to it, then reports paging state and whether more data may follow. On completion it
 * reports the load as not loaded.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.workbench2.usecase.DayOrderUseCase;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

public final class OrderListObserver extends ModelCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once per request, so the same observer knows whether to replace or append.
     */
    private final PagingLoader.PagingLoadType loadType;
    private final OrderListPresenter4 presenter;

    public OrderListObserver(OrderListPresenter4 presenter, BasePresenter2<OrderListContract3.View2> presenter2, PagingLoader.PagingLoadType loadType) {
        super(presenter2);
        this.presenter = presenter;
        this.loadType = loadType;
    }

    @Override
    public final void handleComplete() {
        // If a Robust patch is installed for this method, PatchProxy runs it in place of the body
        // below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1e50f02ea11c3675b53f2fdbe10f440", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1e50f02ea11c3675b53f2fdbe10f440");
        } else {
            this.presenter.loadPage(this.loadType, false);
        }
    }

    @Override
    public final void handleResult(@NonNull Object o) {
        DayOrderUseCase.DayOrderResult dayRes =
                (DayOrderUseCase.DayOrderResult) o;
        handleResult(dayRes);
    }

    private void handleResult(@NonNull DayOrderUseCase.DayOrderResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "26b51e968f5ba038a1479af736ae9064", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "26b51e968f5ba038a1479af736ae9064");
            return;
        }
        // Code 2013 asks for a captcha only while the page is visible to the user; orderData is
        // left untouched in that case. When the page is hidden, the response falls through and is
        // handled like any other.
        if (result.code == 2013 && this.presenter.view.getUserVisibleHint()) {
            this.presenter.loadPage(this.loadType, false);
            AccountManager2.getInstance().startCaptcha(this.presenter.view.getActivity14(), 100, "1");
            return;
        }
        // A missing orders wrapper gives a null list, so z is false.
        List<Order> list = result.orders == null ? null : result.orders.orders;
        boolean z = !CollectionUtil.isEmpty(list);

        // Refresh and first loads replace the list even with null or empty data. A load-more with
        // nothing new leaves the current list as it is.
        if (this.loadType != PagingLoader.PagingLoadType.LOAD_MORE) {
            this.presenter.orderData.setValue(list);
        } else if (z) {
            List<Order> value = this.presenter.orderData.getValue();
            if (value != null) {
                // Appends in place to the list already held by the LiveData.
                value.addAll(list);
            } else {
                value = list;
            }
            // setValue is called again on the same reference so that observers are notified of the
            // appended rows.
            this.presenter.orderData.setValue(value);
        }
        this.presenter.loadPage(this.loadType, z);
        MutableLiveData<Boolean> viewModel2 = this.presenter.loadingState;
        int size = CollectionUtils2.getSize(list);
        boolean z2 = true;
        // Fewer than 20 rows means no more pages: 25 rows set true, 12 set false.
        if (size < 20) {
            z2 = false;
        }
        viewModel2.setValue(z2);
    }
}
