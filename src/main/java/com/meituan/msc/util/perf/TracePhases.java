/*
 * One-letter phase codes that CompositeTracer puts on each PerfClock to mark its event kind.
 */
package com.meituan.msc.util.perf;

public interface TracePhases {
    //瞬时事件
    String PHASE_INSTANT = "i";
    //标准开始事件
    String PHASE_BEGIN = "B";
    //标准结束事件
    String PHASE_END = "E";
    //普通事件：有起始时间
    String PHASE_COMPLETE = "X";
    //持续时间
    String PHASE_DURATION = "d";
}
