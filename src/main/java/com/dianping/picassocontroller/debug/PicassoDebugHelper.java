package com.dianping.picassocontroller.debug;

/**
 * Debug settings of the Picasso controller: the address of the debug server the JS engine's
 * debugger connects to (set by PicassoBindDebuggerActivity). Written from its callers (not the
 * original).
 */
public class PicassoDebugHelper {

    /** The debug server's address; null until one is bound. */
    public static volatile String serverip;
}
