// Stand-in for Shark push's SharkPushRequest (com.dianping.sharkpush): written from SharkPushService's and the app's calls (not the original).
package com.dianping.sharkpush;

/**
 * One registration for pushes of a command (several commands joined with "|"). The callback runs
 * on the main thread unless callbackOnMainThread is false; a timeout above 0 ms ends the
 * registration after that time or after the first push.
 */
public class SharkPushRequest {

    public interface PushCallback {
        void onReceive(String cmd, byte[] data);

        void onError(String cmd, int code, String message);
    }

    private final String cmd;
    private final PushCallback callback;
    private final boolean callbackOnMainThread;
    private final boolean globalCmd;
    private final long timeout;

    public SharkPushRequest(String cmd, PushCallback callback, boolean callbackOnMainThread, boolean globalCmd, long timeout) {
        this.cmd = cmd;
        this.callback = callback;
        this.callbackOnMainThread = callbackOnMainThread;
        this.globalCmd = globalCmd;
        this.timeout = timeout;
    }

    public String cmd() {
        return cmd;
    }

    public PushCallback callback() {
        return callback;
    }

    public boolean callbackOnMainThread() {
        return callbackOnMainThread;
    }

    /** A global command is delivered without registering it with the server. */
    public boolean globalCmd() {
        return globalCmd;
    }

    public long timeout() {
        return timeout;
    }
}
