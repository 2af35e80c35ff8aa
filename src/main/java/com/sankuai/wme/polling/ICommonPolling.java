/*
 * Adapter contract for logging a polling event as action, detail, value and extra.
 */
package com.sankuai.wme.polling;

import com.sankuai.wme.adapter.Adapter;

public interface ICommonPolling extends Adapter {
    void logPollingEvent(String action, String detail, long value, String extra);
}
