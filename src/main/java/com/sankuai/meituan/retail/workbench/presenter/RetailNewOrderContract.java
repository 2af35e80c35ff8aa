package com.sankuai.meituan.retail.workbench.presenter;

import com.sankuai.meituan.retail.workbench.view.base.RetailOrderView;
import com.sankuai.wme.orderapi.IntentHandler;

/**
 * Contract of the new-order page (RetailNewOrderFragment and RetailNewOrderPresenter). Written from the
 * page, the presenter's auto-accept callback (RetailNewOrderPresenter$4) and AutoAcceptListener.
 */
public interface RetailNewOrderContract {

    interface OrderView extends RetailOrderView, IntentHandler {

        /** Request tag of the page, used for the page's requests. */
        String getFragmentTag();

        /** Shows the auto-accept status while there are no orders and auto-accept is on, else hides it. */
        void refreshAcceptStatus();

        /** Shows the auto-accept status and refreshes it. */
        void registerReceiver2();

        /** Hides the auto-accept status. */
        void hideAcceptStatus();

        /** Forces the business stream to load again. */
        void unregisterReceiver2();

        /** Reloads the orders and the business stream. */
        void onReload();

        /** Ends a refresh the host started. */
        void cancelJob();
    }
}
