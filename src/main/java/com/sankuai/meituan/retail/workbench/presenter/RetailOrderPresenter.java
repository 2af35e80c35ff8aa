package com.sankuai.meituan.retail.workbench.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.workbench.view.base.RetailOrderView;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

/**
 * Base presenter of the retail order list pages (RetailOrderBaseFragment): holds the order list and the
 * empty-page text as LiveData the page observes; each page's presenter (OrderManage, Processing, PickUp, ...)
 * does the loading. Written from RetailOrderBaseFragment's calls.
 */
public abstract class RetailOrderPresenter extends BasePresenter2<ViewHost> {

    protected final MutableLiveData<List<Order>> orderList = new MutableLiveData<>();
    protected final MutableLiveData<String> emptyMessage = new MutableLiveData<>();

    public MutableLiveData<List<Order>> getOrderList() {
        return orderList;
    }

    public MutableLiveData<String> getEmptyMessage() {
        return emptyMessage;
    }

    /** Pull-to-refresh: loads the first page again. */
    public abstract void refresh();

    /** Loads the first page again without the pull-to-refresh state. */
    public abstract void reload();

    /** Loads the list, showing the loading state when isLoading. */
    public abstract void load(boolean isLoading);

    /** Loads the next page. */
    public abstract void loadMore();

    /** Called when the page becomes visible in its pager. */
    public void onPageVisible() {
    }

    /** Called when the page stops being visible in its pager. */
    public void onPageInvisible() {
    }

    /** Tells the page a load of the given type is done, so it ends its pull indicators. */
    protected final void finishLoad(PagingLoader.PagingLoadType loadType) {
        if (view instanceof RetailOrderView) {
            ((RetailOrderView) view).handlePagingLoad(loadType);
        }
    }
}
