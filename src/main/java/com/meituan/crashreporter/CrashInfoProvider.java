// Stand-in for the crash-reporting SDK's crash info hook (outside code, not the original); written from its implementers.
package com.meituan.crashreporter;

import java.util.Map;

/**
 * Supplies extra tags for a crash (isCrash true) or other report of the named business.
 */
public interface CrashInfoProvider {
    Map<String, Object> getCrashInfo(String bizName, boolean isCrash);
}
