// Stand-in for com.dianping.sdk.pike.PikeGlobal: Pike's global settings, written from the app's calls (not the original). This build has no Pike tunnel.
package com.dianping.sdk.pike;

import android.content.Context;

/**
 * Process-wide Pike settings: the app id, where the device's unionid comes from, which server
 * environment (production, beta or stage) to use and a debug server address.
 */
public final class PikeGlobal {

    /** Supplies the device unionid when Pike needs it. */
    public interface UnionidCallback {
        String unionid();
    }

    private static volatile Context sContext;
    private static volatile int sAppId;
    private static volatile UnionidCallback sUnionidCallback;
    private static volatile boolean sBeta;
    private static volatile boolean sStage;
    private static volatile String sDebugIpAndPort;

    private PikeGlobal() {
    }

    public static void init(Context context, int appId, UnionidCallback unionidCallback) {
        sContext = context == null ? null : context.getApplicationContext();
        sAppId = appId;
        sUnionidCallback = unionidCallback;
    }

    /** true switches to the beta environment, false back to production. */
    public static void changeEnv(boolean beta) {
        sBeta = beta;
    }

    public static void changeStageEnv(boolean stage) {
        sStage = stage;
    }

    public static boolean isBeta() {
        return sBeta;
    }

    public static boolean isStage() {
        return sStage;
    }

    /** A debug server as "ip:port", used in beta. */
    public static void setDebugIpAndPort(String ipAndPort) {
        sDebugIpAndPort = ipAndPort;
    }
}
