package com.dianping.nvnetwork.debug;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.util.RxBus;

/**
 * An event for a debug panel (request counts per tunnel, push tunnel state), sent over
 * {@link RxBus} while {@link NVGlobal#debug()} is on; in release builds nothing is sent.
 */
public class NVDebugEvent {

    public final int code;
    public final Object data;

    public NVDebugEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public static void post(int code) {
        post(code, null);
    }

    public static void post(int code, Object data) {
        if (NVGlobal.debug()) {
            RxBus.getDefault().post(new NVDebugEvent(code, data));
        }
    }
}
