package com.sankuai.wme.me.logistics.presenter.view;

import com.sankuai.wme.me.logistics.presenter.LogisticsContract;
import com.sankuai.wme.me.logistics.presenter.LogisticsManageContract;

/**
 * The delivery management screen as its period list, period adapters and scope rows see it.
 */
public interface LogisticsManageView extends LogisticsContract.PeriodListener, LogisticsManageContract.LogisticsManageView {

    /**
     * Opens the editor for a new normal period.
     */
    void addNormalPeriod();

    /**
     * Opens the editor for a new special period; size is the number of special periods so far.
     */
    void addSpecialPeriod(int size);
}
