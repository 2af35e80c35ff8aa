/*
 * Keeps one static callback, possibly null, that MainProHandler invokes when the linked
 * web-process binder dies.
 */
package com.sankuai.wm.webview.multipro.mainprocess;

public final class DeathCallbackHolder {

    public static DeathCallback deathCallback;

    public static DeathCallback getDeathCallback() {
        return deathCallback;
    }

    public static void setDeathCallback(DeathCallback deathCallback) {
        DeathCallbackHolder.deathCallback = deathCallback;
    }

    public interface DeathCallback {
        void onWebProcessDied();
    }

}
