package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import java.util.List;

/**
 * One row of PeriodContainerAdapter: the normal period group or the special period group. The
 * period list may be null or empty, which shows the empty placeholder.
 */
public class PeriodGroup {

    private final List<PeriodItem> periods;

    private final boolean normal;

    public PeriodGroup(List<PeriodItem> periods, boolean normal) {
        this.periods = periods;
        this.normal = normal;
    }

    public List<PeriodItem> getPeriods() {
        return periods;
    }

    public boolean isNormal() {
        return normal;
    }
}
