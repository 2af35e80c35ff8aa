/*
 * Holds one process-wide instance that issues quick-shelf network calls through WMNetwork: paged
 * product lists, per-shelf product counts and verification of a selected product list. Each call
 * builds a QuickShelfService request and passes the given ResponseSubscriber and tag to
 * WMNetwork.sendRequest, so results arrive only through the callback. The shelfId field is the
 * only state and is set from outside.
 */
package com.sankuai.meituan.retail.quickShelf;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfCountBean;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfVerifiedBean;
import com.sankuai.meituan.retail.quickShelf.domain.service.QuickShelfService;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.List;

public final class QuickShelfManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the value last passed to setShelfId; fetchProductCount does not read it and uses its
     * own shelfId parameter instead.
     */
    public long shelfId;
    private int getPageSize() {
        return 3;
    }

    private QuickShelfManager() { }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so INSTANCE is
     * created lazily and exactly once even when the first calls are concurrent.
     */
    private static final class SingletonHolder {

        public SingletonHolder() { }

        public static QuickShelfManager getInstance() {
            return INSTANCE;
        }

        public static final QuickShelfManager INSTANCE = new QuickShelfManager();
    }

    public static QuickShelfManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private long getShelfId() {
        return shelfId;
    }

    public void setShelfId(long shelfId) {
        this.shelfId = shelfId;
    }

    /**
     * type 3 selects the existing-products paging endpoint; any other value, such as 4, selects
     * the new-products endpoint. All other arguments pass through unchanged and in the same order.
     */
    private void fetchProducts(
            int type,
            long categoryId,
            String keyword,
            String offset,
            int page,
            int pageSize,
            ResponseSubscriber<RetailBaseResponse<List<QuickShelfProduct>>> callback,
            String tag) {

        if (type == 3) { // 3表示已加
            WMNetwork.sendRequest(WMNetwork.getService(QuickShelfService.class)
                    .getExistProductsPagingList(categoryId,
                            keyword,
                            offset,
                            page,
                            pageSize), callback, tag);

        } else {
            WMNetwork.sendRequest(WMNetwork.getService(QuickShelfService.class).getNewProductsPagingList(
                    categoryId,
                    keyword,
                    offset,
                    page,
                    pageSize), callback, tag);
        }

    }

    public void fetchProductCount(
            String tag,
            long shelfId,
            String sourceType,
            String keyword,
            ResponseSubscriber<RetailBaseResponse<QuickShelfCountBean>> callback) {
        WMNetwork.sendRequest(WMNetwork.getService(QuickShelfService.class).getProductCountByCategoryId(
                shelfId,
                sourceType,
                keyword), callback, tag);
    }


    private void verifySelectedProducts(
            String tag,
            List<QuickShelfProduct> request,
            ResponseSubscriber<RetailBaseResponse<QuickShelfVerifiedBean>> callback) {
        // The product list is serialized to a JSON string, which is the only argument passed to
        // verifySelectedData.
        String requestBody = ProductUtil.toJson((Object) request);
        WMNetwork.sendRequest(WMNetwork.getService(QuickShelfService.class)
                .verifySelectedData(requestBody), callback, tag);
    }

}
