package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import com.sankuai.wme.me.logistics.data.PeriodEntity;

/**
 * One period of a PeriodGroup as shown by LogisticsPeriodAdapter: the period, whether its header
 * (title and time) is shown, and whether it is the normal period.
 */
public class PeriodItem {

    private final boolean showHeader;

    private final PeriodEntity period;

    private final boolean normalPeriod;

    private String title;

    /**
     * 0 shows the period's plans; 1 marks a normal period without any plan.
     */
    private int displayMode;

    public PeriodItem(boolean showHeader, PeriodEntity period, boolean normalPeriod) {
        this.showHeader = showHeader;
        this.period = period;
        this.normalPeriod = normalPeriod;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public PeriodEntity getPeriod() {
        return period;
    }

    public boolean isNormalPeriod() {
        return normalPeriod;
    }

    public String getName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
