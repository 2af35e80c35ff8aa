package com.sankuai.xm.base.trace;

/**
 * How trace reports go out; NORMAL is the default of a rule. Only the strategy the sources name is
 * listed.
 */
public enum ReportStrategy {
    NORMAL
}
