/*
 * Holds one process-wide integer session id in a static field, which getSessionId reads and which
 * starts at 0 until something assigns it.
 */
package com.sankuai.waimai.log.judas;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class JudasSession {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int sessionId;

    static {
        Paladin.record(205329755036834383L);
    }

    public static int getSessionId() {
        return sessionId;
    }

    private static void setSessionId(int sessionId) {
        JudasSession.sessionId = sessionId;
    }
}
