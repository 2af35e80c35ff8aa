/*
 * Base reporting rule: a strategy ordinal plus a bit set of report tools, with Logan at bit 0 and
 * monitoring at bit 1.
 */
package com.sankuai.xm.monitor.trace.rule;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.trace.ReportStrategy;

public class Rule {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-476997071564633121L);
    }

    public static int TOOL_LOGAN = 0x1; //日志

    public static int TOOL_MONITOR = 0x1 << 1; //监控

    public int strategy = ReportStrategy.NORMAL.ordinal(); //上报策略

    /**
     * Defaults to logging only.
     */
    public int tool = Rule.TOOL_LOGAN; //上报工具组合
}
