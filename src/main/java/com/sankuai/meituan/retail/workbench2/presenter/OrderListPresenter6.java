/*
 * Drives an order list screen through a paged search. Status selection and refresh build a request
 * from the shared search keyword, status code and page number. The result handler shows a page
 * only when its page number matches pageNum, then advances pageNum and records whether more pages
 * exist. searchOrders sends a time-range search through OrderSearchCallback, which applies the
 * same page check through this class's static accessors, while loadOrders fetches search tags
 * through SearchTagsCallback. Each method first lets a registered Robust replacement run in its
 * place and skips its own body when one does.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.workbench2.usecase.OrderSearchUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.SearchTagsUseCase;
import com.sankuai.wme.utils.text.TextResources;

/**
 * 外卖订单列表Presenter。
 */
public final class OrderListPresenter6 extends
        BasePresenter2<OrderProcessingContract.View2> implements OrderProcessingContract.Presenter {

    /**
     * Page numbers are 1-based; the constructor and selectStatus both reset pageNum to this value.
     */
    public static final int PAGE_START = 1;     // start index of page
    /**
     * statusCode keeps this value until selectStatus sets a status, and loadOrders2 sends it
     * unchanged as the code param.
     */
    public static final int NO_CODE = -1;       // status of invalid code
    public static final String SORT_DEFAULT = "0"; // default sort method
    public static final String SOURCE_FLAG = "1";  // source flag
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * pageNum is the page the next request asks for. The result handlers add one after each
     * accepted page, so it runs one ahead of the last page shown.
     */
    public int pageNum, statusCode;                // params of request
    public String searchKeyword;                   // params of request
    public boolean reloadPending;                  // if has next page

    static {
        Paladin.record(-5915226798124848737L);
    }

    public OrderListPresenter6() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderListPresenter6.changeQuickRedirect;
        // When a replacement implementation is registered for this constructor, it runs instead
        // and the defaults below are not set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5b5b036dcb3b76554ea717b6e77d6985",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5b5b036dcb3b76554ea717b6e77d6985");
            return;
        }
        this.pageNum = PAGE_START;
        this.statusCode = NO_CODE;
    }

    // accessors used by the search callbacks
    public static int getPageNum(OrderListPresenter6 presenter) {
        return presenter.pageNum;
    }

    /**
     * Returns the value it stored, so a caller can use the assignment as an expression.
     */
    public static boolean setReloadPending(OrderListPresenter6 presenter, boolean reloadPending) {
        presenter.reloadPending = reloadPending;
        return reloadPending;
    }

    /**
     * Post-increment: returns the page number from before the increment, e.g. 2 when pageNum goes
     * from 2 to 3.
     */
    public static int incrementPageNum(OrderListPresenter6 presenter) {
        return presenter.pageNum++;
    }

    /**
     * Requests only the search tags, which SearchTagsCallback hands to view.onGetTag; no order
     * page is requested here.
     */
    @Override
    public final void loadOrders() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderListPresenter6.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4a95b5692374b919c3ea35c452a03e4b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4a95b5692374b919c3ea35c452a03e4b");
            return;
        }
        // 加载搜索标签
        PresenterManager.getInstance().attach(new SearchTagsUseCase(view.getNetWorkTag()),
                new SearchTagsCallback(this, this));
    }

    private int getCurrentPageNum() {
        return pageNum;
    }

    @Override
    public final void selectStatus(String searchKeyword, int statusCode) {
        Object[] objArr = {searchKeyword, Integer.valueOf(statusCode)};
        ChangeQuickRedirect changeQuickRedirect = OrderListPresenter6.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "80446692a0128dc25ebb0af065cf925d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "80446692a0128dc25ebb0af065cf925d");
            return;
        }
        // reset related mark params
        this.searchKeyword = searchKeyword;
        // Restarting from PAGE_START lets the first reply to the new query pass the page check in
        // the result handler.
        this.statusCode = statusCode;
        this.pageNum = PAGE_START;

        // request and show the list of orders in target status
        loadOrders2();
    }

    /**
     * Searches by time range and status code using the current pageNum, which this method leaves
     * as it is.
     */
    @Override
    public final void searchOrders(String start, String end, int code) {
        Object[] objArr = {start, end, Integer.valueOf(code)};
        ChangeQuickRedirect changeQuickRedirect = OrderListPresenter6.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bd61b61de4167e495a09dd739390704d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bd61b61de4167e495a09dd739390704d");
            return;
        }
        // OrderSearchCallback hides this progress on both result and completion.
        view.showProgress(TextResources.getString(R.string.retail_order_loading));

        ParamsRequest request = new ParamsRequest();
        request.putParam("startTime", start);
        request.putParam("endTime", end);
        // The source is sent as the literal 1, the same value as SOURCE_FLAG.
        request.putParam("source", String.valueOf(1));
        request.putParam("pageNum", String.valueOf(pageNum));
        request.putParam("code", String.valueOf(code));
        request.putParam("sort", SORT_DEFAULT);

        // OrderSearchCallback receives this presenter twice: once as the object whose fields it
        // updates, and once as the BasePresenter2 for its superclass.
        PresenterManager.getInstance().attach(new OrderSearchUseCase(view.getNetWorkTag()), request,
                new OrderSearchCallback(this, this));
    }

    @Override
    public final void refreshOrders() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderListPresenter6.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eb3cd551dcda53d304fbe34cad06f3fd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eb3cd551dcda53d304fbe34cad06f3fd");
            return;
        }
        // reloadPending holds the hasNext flag of the last accepted page. When it is true, a
        // refresh fetches the page at pageNum; otherwise only the refresh indicator is stopped.
        if (reloadPending) {
            loadOrders2();
        } else {
            if (view != null) {
                view.stopRefresh();
            }
        }
    }

    // load orders with the current search params
    private void loadOrders2() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "0644aa16bfd67a2bc5e79c17941fec0b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "0644aa16bfd67a2bc5e79c17941fec0b");
            return;
        }
        // Without a view there is no network tag to give the use case and no progress to show, so
        // nothing is requested.
        if (view == null) {
            return;
        }

        view.showProgress(TextResources.getString(R.string.retail_order_loading));

        ParamsRequest request = new ParamsRequest();
        // searchKeyword is null until selectStatus first sets it.
        request.putParam("searchItem", searchKeyword);
        request.putParam("pageNum", String.valueOf(pageNum));
        request.putParam("code", String.valueOf(statusCode));
        request.putParam("sort", SORT_DEFAULT);

        // The anonymous callback reads and writes the presenter's fields directly, while
        // OrderSearchCallback does the same through the static accessors.
        PresenterManager.getInstance().attach(new OrderSearchUseCase(view.getNetWorkTag()), request,
                new ModelCallback<OrderSearchUseCase.OrderSearchResult>(this) {
                    @Override
                    public void handleResult(@NonNull OrderSearchUseCase.OrderSearchResult searchOrderResult) {
                        // The indicators are cleared before the page check, so a discarded reply
                        // still ends the loading display.
                        view.hideProgress();
                        view.stopRefresh();
                        // Drops stale replies. If pageNum is 3 because page 2 was already
                        // accepted, a late reply for page 2 is ignored; a reply for page 3 is
                        // shown and moves pageNum to 4.
                        if (pageNum == searchOrderResult.pageNum) {
                            reloadPending = searchOrderResult.hasNext;
                            view.setHeader(searchOrderResult.total);
                            view.onGetOrders(searchOrderResult.orders);
                            pageNum++;
                        }
                    }

                    private void handleOrders(@NonNull OrderSearchUseCase.OrderSearchResult searchOrderResult) {
                        view.hideProgress();
                        view.stopRefresh();
                        if (pageNum != searchOrderResult.pageNum) {
                            return;
                        }
                        reloadPending = searchOrderResult.hasNext;
                        view.setHeader(searchOrderResult.total);
                        view.onGetOrders(searchOrderResult.orders);
                        pageNum++;
                    }

                    @Override
                    public void handleComplete() {
                        // Clears the same two indicators when the request completes.
                        view.hideProgress();
                        view.stopRefresh();
                    }
                });
    }

    private boolean isReloadPending() {
        return reloadPending;
    }
}
