/*
 * Groups keep-alive codes in nested interfaces: a switch state of off 0 and on 1, primary and
 * secondary polling modes of 1 and 2, and a push-received event name.
 */
package com.sankuai.meituan.keepalive.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class KeepAliveDefines {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface SwitchState {
        int STATE_OFF = 0;
        int STATE_ON = 1;
    }

    public interface PollingMode {
        int MODE_PRIMARY = 1;
        int MODE_SECONDARY = 2;
    }

    public interface PushEvents {
        String PUSH_RECEIVED_EVENT = "push_received";
    }

    static {
        Paladin.record(-423191785467454947L);
    }
}
