package com.sankuai.xm.base.trace;

/**
 * One node of a trace: its trace id, its name and its kind; a rule is chosen for it by
 * IRuleService.getNodeRule.
 */
public class TraceInfo {
    private String traceId;
    private String name;
    private TraceType type = TraceType.normal;

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TraceType getType() {
        return type;
    }

    public void setType(TraceType type) {
        this.type = type;
    }
}
