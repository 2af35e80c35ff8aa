/*
 * Picks the report tools for a trace type: normal traces go to Logan logging only, and every other
 * type also goes to monitoring.
 */
package com.sankuai.xm.monitor.trace.rule;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.trace.TraceType;

public class DefaultRule extends Rule {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7344678000635156531L);
    }

    public DefaultRule(TraceType traceType) {
        Object[] args = {traceType};
        ChangeQuickRedirect changeQuickRedirect = DefaultRule.changeQuickRedirect;
        // When PatchProxy supports a replacement, it runs instead and the tool setup below is
        // skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fad76e8900c3a7f521814749d5989eea",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fad76e8900c3a7f521814749d5989eea");
            return;
        }
        // The tool field is a bit set, so for non-normal types 0x1 | 0x2 gives 3, meaning both
        // tools.
        if (traceType == TraceType.normal) {
            this.tool = TOOL_LOGAN;
        } else {
            this.tool = TOOL_MONITOR | TOOL_LOGAN;
        }
    }
}
