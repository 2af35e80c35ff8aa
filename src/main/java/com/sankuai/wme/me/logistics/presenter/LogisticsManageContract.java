package com.sankuai.wme.me.logistics.presenter;

/**
 * What a delivery scope row asks of the delivery management screen.
 */
public interface LogisticsManageContract {

    interface LogisticsManageView {
        /**
         * Redraws the delivery scopes on the map.
         */
        void refreshMap();
    }
}
