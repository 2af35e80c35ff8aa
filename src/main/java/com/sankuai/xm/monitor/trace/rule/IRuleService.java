/*
 * Supplies the error-limit rule, which is never null, and a rule for each trace.
 */
package com.sankuai.xm.monitor.trace.rule;

import android.support.annotation.NonNull;

import com.sankuai.xm.base.trace.TraceInfo;

public interface IRuleService {

    @NonNull
    ErrorRule getErrorRule();

    Rule getNodeRule(TraceInfo traceInfo);
}
