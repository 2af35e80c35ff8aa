package com.sankuai.meituan.retail.workbench.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.text.TextResources;

import java.util.Observable;
import java.util.Observer;

/**
 * Presenter of the new-order page (RetailNewOrderFragment): the orders of the newer workbench's new-order
 * list (WorkbenchListPresenter's query), read again whenever the order table changes while the page
 * observes it. The page runs the auto-accept check itself with RetailNewOrderPresenter$4 as callback.
 * Written from the page.
 */
public class RetailNewOrderPresenter extends OrderDbPresenter {
    public static ChangeQuickRedirect patchRedirect;

    /** Reads the orders again on every order table change, between startObserving and cancelRequests. */
    private final Observer orderObserver = new Observer() {
        @Override
        public void update(Observable o, Object arg) {
            query(PagingLoader.PagingLoadType.RELOAD);
        }
    };

    @Override
    protected OrderQueries.OrderQuery getQuery() {
        return OrderQueries.closedOrdersQuery();
    }

    /** Loads the orders with the given load type: syncs them from the server, then reads them. */
    public void load(PagingLoader.PagingLoadType loadType) {
        sync(loadType);
    }

    public void startObserving() {
        DbManager.getInstance().addObserver(Order.class, orderObserver);
    }

    /**
     * Called once the page shows the loaded orders: the empty text follows the store, which shows its own
     * status text while its status is 3, as the newer new-order page does.
     */
    public void onOrdersShown() {
        PoiInfo info = PoiManager.getInstance().getPoiInfo();
        if (info != null && info.status == 3L) {
            emptyMessage.setValue(info.statusDescInfo);
        } else {
            emptyMessage.setValue(TextResources.getString(R.string.empty_new_order));
        }
    }

    /** Stops observing the order table and a running sync. */
    public void cancelRequests() {
        DbManager.getInstance().removeObserver(Order.class, orderObserver);
        detach();
    }
}
