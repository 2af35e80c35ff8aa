package com.sankuai.wme.me.logistics.presenter;

import java.util.List;

/**
 * One row of PeriodContainerAdapter: the normal period group, the special period group, or (with
 * autoDelivery set) the auto-delivery switch row. The card list may be null or empty, which shows
 * the empty placeholder. Newer form of the older delivery.manage.presenter.PeriodGroup.
 */
public class PeriodItem {

    private final List<LogisticsManager> periods;

    private final boolean normalPeriod;

    private final boolean autoDelivery;

    public PeriodItem(List<LogisticsManager> periods, boolean normalPeriod) {
        this(periods, normalPeriod, false);
    }

    public PeriodItem(List<LogisticsManager> periods, boolean normalPeriod, boolean autoDelivery) {
        this.periods = periods;
        this.normalPeriod = normalPeriod;
        this.autoDelivery = autoDelivery;
    }

    public List<LogisticsManager> getPeriods() {
        return periods;
    }

    public boolean isNormalPeriod() {
        return normalPeriod;
    }

    public boolean isAutoDelivery() {
        return autoDelivery;
    }
}
