package com.sankuai.wme.me.logistics.presenter;

import com.sankuai.wme.me.logistics.data.PeriodEntity;

/**
 * One period card shown by LogisticsPeriodAdapter: the period, whether its header (name, time,
 * valid badge) is shown, whether it is the normal period, and the logistics code it belongs to.
 * Newer form of the older delivery.manage.presenter.PeriodItem.
 */
public class LogisticsManager {

    private final boolean showPeriodInfo;

    private final PeriodEntity period;

    private final boolean normalPeriod;

    private final String logisticsType;

    /**
     * 1 when the plan can be upgraded (DeliveryFunctionVO.canUpgrade).
     */
    private final int canUpgrade;

    private String title;

    /**
     * 0 shows the period's plans; 1 marks a normal period without any plan.
     */
    private int status;

    public LogisticsManager(boolean showPeriodInfo, PeriodEntity period, boolean normalPeriod, String logisticsType, int canUpgrade) {
        this.showPeriodInfo = showPeriodInfo;
        this.period = period;
        this.normalPeriod = normalPeriod;
        this.logisticsType = logisticsType;
        this.canUpgrade = canUpgrade;
    }

    public boolean isShowPeriodInfo() {
        return showPeriodInfo;
    }

    public PeriodEntity getPeriod() {
        return period;
    }

    public boolean isNormalPeriod() {
        return normalPeriod;
    }

    public String getLogisticsType() {
        return logisticsType;
    }

    public String getPeriodName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The "not valid" badge is shown on cards that carry the period header (separate cards), not on
     * the merged card whose plans show their own flags.
     */
    public boolean isInvalidFlagVisible() {
        return showPeriodInfo;
    }

    /**
     * Plan rows show their own "not valid" flag only on the merged card (no period header).
     */
    public boolean needShowInvalidFlag() {
        return !showPeriodInfo;
    }
}
