package com.sankuai.wme.me.logistics.presenter;

import android.support.annotation.NonNull;

/**
 * What the delivery period list asks of its screen.
 */
public interface LogisticsContract {

    interface PeriodListener {
        /**
         * Opens the editor for the period at position.
         */
        void editPeriod(int position, @NonNull LogisticsManager logisticsManager);

        /**
         * Switches the store to the logistics with the given shipping method code.
         */
        void submitChangeLogistics(String shippingMethod);
    }
}
