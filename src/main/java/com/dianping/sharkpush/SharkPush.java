// Stand-in for Shark push's entry point (com.dianping.sharkpush.SharkPush): written from SharkPushService's and the app's calls (not the original).
package com.dianping.sharkpush;

import com.dianping.nvnetwork.NVGlobal;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Static entry to Shark push: registrations are handed to SharkPushService and kept under the id
 * returned to the caller for unregistering.
 */
public final class SharkPush {
    public static boolean DEBUG = false;

    private static final ConcurrentHashMap<Integer, SharkPushRequest> sRequests = new ConcurrentHashMap<>();

    private SharkPush() {
    }

    public static void init() {
        SharkPushService.instance();
    }

    public static boolean isSharkPushReady() {
        return SharkPushService.instance().isTunnelReady();
    }

    /** The shark tunnel's status: 10000 while connected, -10000 otherwise. */
    public static int tunnelStatus() {
        return NVGlobal.sharkTunnelStatus();
    }

    /**
     * Registers callback for cmd, delivered on the main thread. Returns the id for unRegisterPush,
     * or -1 when the registration was refused (the callback then gets onError).
     */
    public static int registerPush(String cmd, SharkPushRequest.PushCallback callback) {
        SharkPushRequest request = new SharkPushRequest(cmd, callback, true, false, 0);
        if (!SharkPushService.instance().registerPush(request)) {
            return -1;
        }
        int id = PushUtils.generateRequestId();
        sRequests.put(id, request);
        return id;
    }

    public static void unRegisterPush(int id) {
        SharkPushRequest request = sRequests.remove(id);
        if (request != null) {
            SharkPushService.instance().unRegisterPush(request);
        }
    }

    public static void updateUnionid(String unionid) {
        SharkPushService.instance().updateUnionid(unionid);
    }
}
