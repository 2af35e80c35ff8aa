/*
 * Read-only source of a platform number plus poi and account ids.
 */
package com.sankuai.wme.seed;

public interface LogContext {
    int getPlatform();

    String getWmPoiId();

    String getAcctId();
}
