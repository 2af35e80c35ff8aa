/*
 * Logging contract taking an integer level, a tag and a list of message strings, which LoganHandle
 * forwards to native code.
 */
package com.meituan.android.pay.uniffi.kernel;

import java.util.List;

public interface Logan2 {
    public void log(Integer level, String tag, List<String> messages);
}
