/*
 * Implements Logan2 by turning the tag list into an array and handing the entry to LoganLogger.
 */
package com.meituan.android.pay.uniffi.kernel.impl.logan;

import com.meituan.android.pay.uniffi.kernel.Logan2;

import java.util.List;

public final class LoganLogWriter implements Logan2 {

    @Override
    public void log(
            Integer type,
            String message,
            List<String> extraTags) {
        LoganLogger.logWarn(type, message, toStringArray(extraTags));
    }

    /**
     * A null list stays null and does not become an empty array. The array is sized exactly, so
     * toArray fills it in place.
     */
    private String[] toStringArray(List<String> extraTags) {
        if (extraTags == null) {
            return null;
        }
        return extraTags.toArray(new String[extraTags.size()]);
    }
}
