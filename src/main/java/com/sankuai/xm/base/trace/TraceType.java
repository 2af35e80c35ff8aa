package com.sankuai.xm.base.trace;

/**
 * Kind of a trace node; normal nodes are only logged (see monitor.trace.rule.DefaultRule). Only
 * the kind the sources name is listed.
 */
public enum TraceType {
    normal
}
