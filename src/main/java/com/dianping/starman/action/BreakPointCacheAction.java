package com.dianping.starman.action;

import com.dianping.starman.breakpoint.BreakPointModel;

/** Store of break-point records, keyed by the record id. */
public interface BreakPointCacheAction {
    void update(BreakPointModel breakPointModel);

    BreakPointModel get(String key);

    void remove(String downKey);
}
