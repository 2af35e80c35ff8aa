package com.dianping.prenetwork;

/**
 * Life cycle of a PrefetchModel: INIT when created, PREPARE or WAIT (waiting on the models it
 * depends on), ING while the request runs, SUCCESS or FAIL when it returns, INVALID once its data
 * may no longer be served.
 */
public enum PrefetchStatus {
    INIT,
    PREPARE,
    WAIT,
    ING,
    SUCCESS,
    FAIL,
    INVALID
}
